/*
 * Checks the ecology and member tabs of the main screen. A signed-in user's click on the eco entry
 * opens the car-net entrance and is recorded on the stub as a recent use, while a user with no
 * saved token is sent to login instead. The member tab's button returns to the home tab.
 */
package com.velranor.apppro.window.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.stub.AppsRoutes;
import coms.tima.carteam.view.activity.EntranceActivity;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ecology tabs: the car-net entrance for a signed-in user, the member page back to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class EcoTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    @Test
    public void ecoTabOpensTheCarNetEntranceAndRecordsTheUse() {
        String mobile = TabsHelper.newMobile();
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        TabsHelper.select(main, "生态");
        main.findViewById(R.id.tima_eco_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("status", -1));
        // The use is recorded through a request, so the wait covers both the key appearing and its
        // list filling; the single recorded id is 26.
        TestUtil.until(() -> AppsRoutes.recentUse.containsKey(mobile) && !AppsRoutes.recentUse.get(mobile).isEmpty());
        assertEquals(Collections.singletonList(26), AppsRoutes.recentUse.get(mobile));
    }

    @Test
    public void ecoTabSendsASignedOutUserToLogin() {
        // Removing only the saved token is what counts as signed out here.
        SuperManage.superSp().remove(RuntimeEnvironment.getApplication(), SuperCommonImpl.TOKEN_KEY);
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        TabsHelper.select(main, "生态");
        main.findViewById(R.id.tima_eco_layout).performClick();
        assertEquals(WindowLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberTabButtonGoesBackToTheHomeTab() {
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        TabsHelper.select(main, "会员");
        // main_home being hidden proves the member tab replaced the home content before the button
        // is tried.
        assertEquals(View.GONE, main.findViewById(R.id.main_home).getVisibility());
        main.findViewById(R.id.tima_home_member_btn).performClick();
        // The condition is already true; the tab switch asserted next is expected to have landed
        // once TestUtil.until returns.
        TestUtil.until(() -> true);
        assertEquals(0, main.getSelectTab());
        assertTrue(main.findViewById(R.id.main_home).getVisibility() == View.VISIBLE);
    }
}
