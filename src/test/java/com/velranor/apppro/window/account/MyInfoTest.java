/*
 * Checks the two personal-centre screens, WindowMyInfoActivity2 and WindowMyInfoActivity, for a
 * signed-in and a signed-out user: the name, grouped phone number and car label they load, and
 * which activity each button starts. signedIn creates a user with a fixed name and marks the app
 * as logged in before any screen is built, since the screens read the login when created. opened
 * clicks a view and returns the class name of the activity it started, consuming that intent so
 * each call sees only its own.
 */
package com.velranor.apppro.window.account;

import static com.velranor.apppro.window.account.Account.click;
import static com.velranor.apppro.window.account.Account.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowFeedback1Activity;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowMyInfoActivity;
import com.velranor.apppro.window.activity.WindowMyInfoActivity2;
import com.velranor.apppro.window.activity.WindowPersonaInfoActivity;
import com.velranor.apppro.window.activity.WindowQRCodeActivity;
import com.velranor.apppro.window.activity.WindowSettingActivity;
import com.velranor.stub.AppsRoutes;
import com.velranor.stub.StubState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    @Before
    public void setUp() {
        TestUtil.server();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static StubState.User signedIn() {
        StubState.User user = Account.newUser("secret1");
        // The name is set on the user record, and the screens show what they load for this mobile.
        user.name = "张三";
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), user.mobile);
        return user;
    }

    private static String opened(Activity a, int id) {
        click(a, id);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void personalCentreShowsTheUserAndCarAndOpensItsPages() {
        StubState.User user = signedIn();
        // Adds one vehicle for this mobile; the screen labels it as model, a space, then plate.
        AppsRoutes.addVehicle(user.mobile, "LVIN0000000000001", "赣A12345", "N800", "FUEL");
        WindowMyInfoActivity2 me = Robolectric.buildActivity(WindowMyInfoActivity2.class).setup().get();
        // Name and car arrive asynchronously, hence the waits instead of plain asserts.
        TestUtil.until(() -> "张三".equals(text(me, R.id.tima_myinfo_name)));
        // The number is shown in 3-4-rest groups, so 13800001111 becomes 138-0000-1111.
        assertEquals(user.mobile.substring(0, 3) + "-" + user.mobile.substring(3, 7) + "-" + user.mobile.substring(7),
                text(me, R.id.tima_myinfo_phonenumber));
        TestUtil.until(() -> "N800 赣A12345".equals(text(me, R.id.timanet_super_info_car)));

        assertEquals(WindowPersonaInfoActivity.class.getName(), opened(me, R.id.tima_myinfo_headicon));
        assertEquals(WindowSettingActivity.class.getName(), opened(me, R.id.tima_myinfo_settingbtn));
        assertEquals(WindowFeedback1Activity.class.getName(), opened(me, R.id.tima_myinfo_bottom_btn3));
        assertEquals(WindowQRCodeActivity.class.getName(), opened(me, R.id.tima_myinfo_bottom_btn8));
        click(me, R.id.tima_myinfo_backbtn);
        assertTrue(me.isFinishing());
    }

    @Test
    public void notLoggedInAsksToLogIn() {
        WindowMyInfoActivity2 me = Robolectric.buildActivity(WindowMyInfoActivity2.class).setup().get();
        // Without a login the name field shows a log-in prompt, and bottom_btn0 leads to the login
        // screen.
        assertEquals("请先登录", text(me, R.id.tima_myinfo_name));
        assertEquals(WindowLoginActivity.class.getName(), opened(me, R.id.tima_myinfo_bottom_btn0));
    }

    @Test
    public void olderPersonalCentreShowsTheUserAndRoutesTheSameWay() {
        signedIn();
        WindowMyInfoActivity me = Robolectric.buildActivity(WindowMyInfoActivity.class).setup().get();
        TestUtil.until(() -> "张三".equals(text(me, R.id.tima_myinfo_name)));
        // No vehicle is added in this test, so the car label shows the unbound text.
        TestUtil.until(() -> "未绑定车辆".equals(text(me, R.id.timanet_super_info_car)));
        // On the older screen the name itself, not the head icon, opens the personal-info page.
        assertEquals(WindowPersonaInfoActivity.class.getName(), opened(me, R.id.tima_myinfo_name));
        assertEquals(WindowFeedback1Activity.class.getName(), opened(me, R.id.tima_myinfo_bottom_btn3));
    }
}
