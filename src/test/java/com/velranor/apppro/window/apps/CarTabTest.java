/*
 * Checks the car tab of the main screen against vehicles added to the stub server for a freshly
 * signed-in user. It covers the status, location and check-time fields, the reaction to logout and
 * to a login started from the tab's empty prompt, the refill of its info fragment when its view is
 * rebuilt, and the service pages. setUp starts the server, clears sticky EventBus events and signs
 * a new mobile in, so each test sees only its own vehicle.
 */
package com.velranor.apppro.window.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowSettingActivity;
import com.velranor.apppro.window.beans.GetLastAnnualexaminationBean;
import com.velranor.apppro.window.fragments.BasicInfoFragment;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.VechilesManager;
import com.velranor.stub.AppsRoutes;
import com.velranor.stub.StubState;
import com.quarero.jmc.core.view.activity.CarLocationActivity;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The car tab: vehicle status, location, check times and the remote services of the current car. */
@RunWith(RobolectricTestRunner.class)
public class CarTabTest {

    /**
     * A new number per test, used both to sign in and to add vehicles to that account on the stub.
     */
    private String mobile;
    /**
     * The stub's record for the signed-in user, kept so a test can set its password.
     */
    private StubState.User user;

    @Before
    public void setUp() {
        TestUtil.server();
        // Sticky events stay in the default bus between tests, and a sticky status left by an
        // earlier test could fill this test's car fields.
        EventBus.getDefault().removeAllStickyEvents();
        mobile = TabsHelper.newMobile();
        user = TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
    }

    /**
     * Gives null while the view is not yet in the hierarchy, as before the car tab has been shown,
     * so polling conditions can call it early.
     */
    private static String text(WindowMainActivity main, int id) {
        View view = main.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void carTabFollowsLogoutAndLoginFromItsPrompt() {
        // The status value under V015 is what the tab shows in txt_mileage, with km added: 321
        // becomes 321km.
        AppsRoutes.addVehicle(mobile, "LJXCU4AB8KT000002", "赣A54321", "V348MCA2", "ELECTRIC").status.put("V015", new String[] {"321", "0"});
        // The stub keeps the password in the form addSecret gives, while the login below types the
        // plain Passw0rd.
        user.password = SuperControllerUtils.addSecret("Passw0rd");
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        TabsHelper.select(main, WindowMainActivity.TAB_CAR);
        TestUtil.until(() -> "321km".equals(text(main, R.id.txt_mileage)));

        WindowSettingActivity settings = Robolectric.buildActivity(WindowSettingActivity.class).setup().get();
        // Logout happens on a separate settings screen while main stays alive, so the tab must
        // follow the change without being rebuilt.
        settings.findViewById(R.id.tima_setting_logout).performClick();
        TestUtil.until(settings::isFinishing);
        assertEquals("登录后查看爱车", text(main, R.id.control_empty));
        assertEquals(View.GONE, main.findViewById(R.id.control_container).getVisibility());

        TestUtil.clicksEnabled();
        main.findViewById(R.id.control_empty).performClick();
        WindowLoginActivity login = Robolectric.buildActivity(WindowLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tima_login_phone_1).performClick();
        ((TextView) login.findViewById(R.id.tima_login_ps_ed_number)).setText(mobile);
        ((TextView) login.findViewById(R.id.tima_login_ps_ed_enterps)).setText("Passw0rd");
        TestUtil.clicksEnabled();
        login.findViewById(R.id.tima_login_login_btn).performClick();
        // Success shows both as login finishing and as main hiding its prompt; the mileage is then
        // expected back for the new session.
        TestUtil.until(() -> login.isFinishing() && main.findViewById(R.id.control_empty).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.control_container).getVisibility());
        assertEquals("321km", text(main, R.id.txt_mileage));
    }

    @Test
    public void carInfoViewIsRebuiltAndOutlivesItsCheckTimes() {
        AppsRoutes.addVehicle(mobile, "LJXCU4AB8KT000003", "赣A00003", "V348MCA2", "FUEL").status.put("V015", new String[] {"456", "0"});
        // Being in preCheckingUsers gives this user a pre-check time, so txt_pre_checking_time
        // loses its 获取中 text once the answer arrives.
        AppsRoutes.preCheckingUsers.add(mobile);
        ActivityController<WindowMainActivity> controller = Robolectric.buildActivity(WindowMainActivity.class).setup();
        WindowMainActivity main = controller.get();
        TabsHelper.select(main, WindowMainActivity.TAB_CAR);
        TestUtil.until(() -> "456km".equals(text(main, R.id.txt_mileage)) && !text(main, R.id.txt_pre_checking_time).contains("获取中"));
        Fragment basic = null;
        // BasicInfoFragment sits inside a tab fragment's child manager, so each top fragment's
        // children are searched; the last match is kept.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                basic = child instanceof BasicInfoFragment ? child : basic;
            }
        }
        // the view is dropped and made again while the fragment lives: the sticky status fills it
        FragmentManager fm = basic.getFragmentManager();
        // commitNow runs each step at once: detach drops the fragment's view and attach makes a
        // new one while the fragment instance stays.
        fm.beginTransaction().detach(basic).commitNow();
        fm.beginTransaction().attach(basic).commitNow();
        // No waiting here: the mileage must already be in the new view before any new answer could
        // be awaited.
        assertEquals("456km", text(main, R.id.txt_mileage));
        // the check times asked for just now answer after the screen has gone
        assertEquals("上次预年检：获取中...", text(main, R.id.txt_pre_checking_time));
        controller.pause().stop().destroy();
        // A one-element array lets the anonymous callback set a flag that the lambda below reads.
        // Either callback counts, since the test only needs an answer to come after the screen is
        // gone.
        boolean[] answered = {false};
        VechilesManager.getInstance().getLastPreChekcingInfo(new VechilesManager.NavinfoCallback<GetLastAnnualexaminationBean>() {
            @Override
            public void onSucceed(GetLastAnnualexaminationBean response) {
                answered[0] = true;
            }

            @Override
            public void onFailed(GetLastAnnualexaminationBean response, String msg) {
                answered[0] = true;
            }
        });
        TestUtil.until(() -> answered[0]);
    }

    @Test
    public void electricCarShowsStatusLocationChecksAndServices() {
        AppsRoutes.Vehicle v = AppsRoutes.addVehicle(mobile, "LJXCU4AB8KT000001", "赣A12345", "V348MCA2", "ELECTRIC");
        v.status.put("E010", new String[] {"80.6", "0"});
        v.status.put("V015", new String[] {"12345", "0"});
        v.status.put("V052", new String[] {"260", "0"});
        v.status.put("V054", new String[] {"23", "0"});
        v.status.put("E001", new String[] {"1", "0"});
        v.status.put("E067", new String[] {"135", "0"});
        v.address = "江西省南昌市青山湖区";
        v.lastExaminationTime = "2026-12-01 10:00";
        // Removing the user from preCheckingUsers is what the GONE check on layout_pre_checking
        // expects.
        AppsRoutes.preCheckingUsers.remove(mobile);

        ActivityController<WindowMainActivity> controller = Robolectric.buildActivity(WindowMainActivity.class).setup();
        WindowMainActivity main = controller.get();
        TabsHelper.select(main, WindowMainActivity.TAB_CAR);
        // The four parts come from separate answers, so the wait covers each one; txt_oil may
        // still be absent, hence its null check. 80.6 must show as 80%, the fraction dropped
        // rather than rounded up to 81.
        TestUtil.until(() -> main.findViewById(R.id.txt_oil) != null && "80%".equals(String.valueOf(((TextView) main.findViewById(R.id.txt_oil)).getText()))
                && main.findViewById(R.id.service_view_pagger).getVisibility() == View.VISIBLE
                && ((TextView) main.findViewById(R.id.txt_location)).getText().length() > 0
                && String.valueOf(((TextView) main.findViewById(R.id.txt_selfchecking_time)).getText()).contains("2026"));
        assertEquals("电量", ((TextView) main.findViewById(R.id.txt_enginetype)).getText().toString());
        assertEquals("12345km", ((TextView) main.findViewById(R.id.txt_mileage)).getText().toString());
        assertEquals("260km", ((TextView) main.findViewById(R.id.txt_endurance)).getText().toString());
        assertEquals("23", ((TextView) main.findViewById(R.id.txt_temprature)).getText().toString());
        // 135 shows as 2时15分, the split 2×60+15.
        assertEquals("充电中,2时15分后完成", ((TextView) main.findViewById(R.id.txt_change)).getText().toString());
        assertEquals("江西省南昌市青山湖区", ((TextView) main.findViewById(R.id.txt_location)).getText().toString());
        assertEquals("上次体检：2026-12-01 10:00", ((TextView) main.findViewById(R.id.txt_selfchecking_time)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.layout_pre_checking).getVisibility());
        // five services: a page of four and a page of one, with two dots
        ViewPager pager = main.findViewById(R.id.service_view_pagger);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) main.findViewById(R.id.service_view_indecator)).getChildCount());

        main.findViewById(R.id.layout_location).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarLocationActivity.class.getName(), next.getComponent().getClassName());

        // services in server order: 远程锁车, 远程空调, 车窗控制, 寻车 | 远程解锁
        View page1 = pager.getChildAt(0);
        ((View) page1.findViewById(R.id.service_item_3).findViewById(R.id.service_layout)).performClick();
        // service_item_3 is the third in the order above, 车窗控制, which opens a screen rather than
        // sending a command.
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarWindowControlActivity.class.getName(), next.getComponent().getClassName());

        // a plain service becomes a command on the server (clicks count again after a resume)
        controller.pause().resume();
        ((View) page1.findViewById(R.id.service_item_1).findViewById(R.id.service_layout)).performClick();
        // The toast is awaited because the command goes through the server; v.commands then holds
        // it as the first command sent for this car.
        TestUtil.until(() -> "远程锁车指令已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("RLU/REMOTE_CONTROL/LOCK/", v.commands.get(0));
    }
}
