/*
 * Tests the settings screen against the stub server: its entries' target screens, the switch, the
 * update check, logout and account cancellation, also when the screen is destroyed before the
 * server answers, and WeChat unbinding on the third-party screen. setUp signs in a random number
 * and keeps the stub's user record, which the tests change and check directly; loginInfo writes
 * the stored login info whose userType decides whether cancellation goes ahead.
 */
package com.velranor.apppro.window.settings;

import static com.velranor.apppro.window.settings.HelpTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.ThirdBindActivity;
import com.velranor.apppro.window.activity.WindowAboutActivity;
import com.velranor.apppro.window.activity.WindowAgreementActivity;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowPasswordEXActivity;
import com.velranor.apppro.window.activity.WindowSettingActivity;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.common.PersonalBean;
import com.velranor.stub.StartRoutes;
import com.velranor.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    private StubState.User user;

    @Before
    public void setUp() {
        TestUtil.server();
        app = RuntimeEnvironment.getApplication();
        // The suffix runs from 0 to 9999; the returned record is the one the stub keeps, so
        // changes to it are seen by the server side.
        user = TestUtil.signedIn(app, "1390000" + (int) (Math.random() * 10000));
    }

    private void loginInfo(String userType) {
        PersonalBean info = new PersonalBean();
        info.setUid(user.uid);
        info.setMobile(user.mobile);
        info.setUserType(userType);
        // Stored as JSON under the login-info key; a userType of TSP makes cancellation only close
        // its dialog.
        SuperManage.superSp().save(app, SuperCommonImpl.LOGIN_INFO_KEY, new Gson().toJson(info));
    }

    private static String started(WindowSettingActivity s, int id) {
        click(s.findViewById(id));
        // Consumes the started intent, so each call sees only the screen its own click started.
        return shadowOf(s).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesSwitchUpdateAndLogout() {
        WindowSettingActivity s = Robolectric.buildActivity(WindowSettingActivity.class).setup().get();
        assertEquals(WindowAboutActivity.class.getName(), started(s, R.id.tima_setting_about));
        assertEquals(WindowAgreementActivity.class.getName(), started(s, R.id.tima_setting_personal));
        assertEquals(WindowPasswordEXActivity.class.getName(), started(s, R.id.tima_setting_exps));
        assertEquals(ThirdBindActivity.class.getName(), started(s, R.id.tima_setting_thirdpart));

        click(s.findViewById(R.id.tima_setting_switchbtn));
        // The switch's new state is read back through getMeStatus and is expected to turn true.
        TestUtil.until(() -> SuperManage.mainMethodInstance().getMeStatus(app));

        // With the stub reporting 4.0.1 the app counts as up to date and only a toast shows; 4.1.0
        // brings the update dialog.
        StartRoutes.latestVersion = "4.0.1";
        click(s.findViewById(R.id.tima_setting_flash));
        TestUtil.until(() -> "当前已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));
        StartRoutes.latestVersion = "4.1.0";
        StartRoutes.apkURL = "http://127.0.0.1:8090/app.apk";
        click(s.findViewById(R.id.tima_setting_flash));
        // the loading box is an AlertDialog too: wait for the update dialog itself
        TestUtil.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button starts a view of the APK link, carried as the intent's data.
        assertEquals("http://127.0.0.1:8090/app.apk", shadowOf(s).getNextStartedActivity().getDataString());
        // StartRoutes fields are static, so the version is set back before later tests run.
        StartRoutes.latestVersion = "4.0.1";

        click(s.findViewById(R.id.tima_setting_logout));
        TestUtil.until(s::isFinishing);
        // Logout finishes the screen, empties the stored token and starts the login screen.
        assertEquals("", token());
        assertEquals(WindowLoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    private String token() {
        return SuperManage.superSp().getValue(app, SuperCommonImpl.TOKEN_KEY);
    }

    @Test
    public void cancelAccountRemovesTheUserUnlessTsp() {
        loginInfo("TSP");
        WindowSettingActivity s = Robolectric.buildActivity(WindowSettingActivity.class).setup().get();
        click(s.findViewById(R.id.tima_setting_cancle));
        AlertDialog tsp = ShadowAlertDialog.getLatestAlertDialog();
        // A TSP account gets a dialog without the cancel view; its sure button only closes the
        // dialog and the screen stays.
        assertNull(tsp.findViewById(R.id.txt_cancle));
        tsp.findViewById(R.id.txt_sure).performClick();
        assertFalse(tsp.isShowing());

        // An empty userType lets cancellation proceed: the stub user is removed and the token
        // emptied.
        loginInfo("");
        click(s.findViewById(R.id.tima_setting_cancle));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_sure).performClick();
        TestUtil.until(s::isFinishing);
        assertFalse(StubState.users.containsKey(user.mobile));
        assertEquals("", token());
    }

    @Test
    public void logoutAndCancelHoldWhenTheScreenIsLeftBeforeTheAnswer() {
        ActivityController<WindowSettingActivity> c = Robolectric.buildActivity(WindowSettingActivity.class).setup();
        // A bare performClick with no looper run, then the screen is destroyed at once: logout
        // must still complete after the screen is gone.
        c.get().findViewById(R.id.tima_setting_logout).performClick();
        c.pause().stop().destroy();
        TestUtil.until(() -> "".equals(token()));

        // Logout cleared the sign-in, so the user signs in again before the cancellation half.
        TestUtil.signedIn(app, user.mobile);
        loginInfo("");
        c = Robolectric.buildActivity(WindowSettingActivity.class).setup();
        click(c.get().findViewById(R.id.tima_setting_cancle));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_sure).performClick();
        c.pause().stop().destroy();
        TestUtil.until(() -> "".equals(token()));
        assertFalse(StubState.users.containsKey(user.mobile));
    }

    @Test
    public void thirdBindShowsAndUnbindsWechat() {
        // Set on the stub user before the screen loads, so the first load shows it as bound.
        user.wechatId = "wx_owner";
        ThirdBindActivity bind = Robolectric.buildActivity(ThirdBindActivity.class).setup().get();
        TextView state = bind.findViewById(R.id.tima_third_bind_wechat_state);
        TestUtil.until(() -> "已绑定 wx_owner".equals(state.getText().toString()));
        click(bind.findViewById(R.id.tima_third_bind_wechat_unbind));
        TestUtil.until(() -> "未绑定".equals(state.getText().toString()));
        // Unbinding cleared the field on the stub user and hid the unbind button.
        assertNull(user.wechatId);
        assertEquals(View.GONE, bind.findViewById(R.id.tima_third_bind_wechat_unbind).getVisibility());
    }
}
