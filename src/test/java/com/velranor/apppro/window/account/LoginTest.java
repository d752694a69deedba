/*
 * Drives the login screen under Robolectric through password login, SMS-code login, server error
 * toasts, links to other screens and WeChat sign-in, and checks what each path leaves behind: the
 * saved token, preference values, the sticky login event and the screen finishing. Each test
 * builds a fresh WindowLoginActivity, acts on it through the Account click and type helpers, and
 * waits with TestUtil.until because replies arrive asynchronously. Users come from
 * Account.newUser, and Account.newMobile gives a number with no account, which the unknown-user
 * case relies on.
 */
package com.velranor.apppro.window.account;

import static com.velranor.apppro.window.account.Account.click;
import static com.velranor.apppro.window.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowBindPhoneActivity;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowPasswordFindBackActivity;
import com.velranor.apppro.window.activity.WindowRegisterActivity;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.stub.AccountRoutes;
import com.velranor.stub.StubState;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Application context used to read preferences and to install packages through the package
     * manager shadow.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestUtil.server();
        // Sticky events stay in the default EventBus across tests; without clearing, the sticky
        // MutualLoginBeansEvent check could read an event posted by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
        // With no uid set, tapping the WeChat button ends as a cancelled sign-in, which the WeChat
        // test checks before it sets one.
        UMShareAPI.setSignInUid(null);
    }

    /**
     * setup() runs create, start and resume, so the returned screen is laid out and clickable;
     * every call builds a new instance.
     */
    private WindowLoginActivity login() {
        return Robolectric.buildActivity(WindowLoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginStoresTheLoginAndCloses() {
        StubState.User user = Account.newUser("secret1");
        WindowLoginActivity login = login();
        // tima_login_phone_1 toggles between the default SMS-code mode and password mode; from the
        // default, one click shows the password controls.
        click(login, R.id.tima_login_phone_1);
        assertTrue(Account.visible(login, R.id.tima_login_ps_controller_1));
        type(login, R.id.tima_login_ps_ed_number, user.mobile);
        type(login, R.id.tima_login_ps_ed_enterps, "secret1");
        click(login, R.id.tima_login_login_btn);
        // The screen finishing is the sign that the login succeeded; until keeps polling while the
        // reply is pending.
        TestUtil.until(login::isFinishing);

        // Account.token() reads the token the app saved and StubState.tokens maps issued tokens to
        // mobiles, so this ties the stored token to this user.
        assertEquals(user.mobile, StubState.tokens.get(Account.token()));
        assertTrue(SuperManage.mainMethodInstance().isLogin(app));
        assertEquals(user.uid, SuperCommonImplUtils.getSuperCommon().getLoginInfo(app).getUid());
        assertEquals(user.mobile, SuperManage.superSp().getValue(app, "TIMANETWORK_PHONENUMBER_KEY"));
        assertEquals(user.mobile, SuperManage.superSp().getValue(app, "TIMANETWORK_LOGIN_PHONENUMBER_2"));
        // A successful login posts MutualLoginBeansEvent as a sticky event with code 1.
        assertEquals(1, EventBus.getDefault().getStickyEvent(MutualLoginBeansEvent.class).code);
        // the next login screen offers the saved number in the field of the mode it opens in
        assertEquals(user.mobile, Account.text(login(), R.id.tima_login_phone_number));
    }

    @Test
    public void wrongPasswordUnknownUserAndWrongCodeShowTheServersMessage() {
        StubState.User user = Account.newUser("secret1");
        WindowLoginActivity login = login();
        click(login, R.id.tima_login_phone_1);
        type(login, R.id.tima_login_ps_ed_number, user.mobile);
        type(login, R.id.tima_login_ps_ed_enterps, "secret2");
        click(login, R.id.tima_login_login_btn);
        // The screen stays open after the error, so the next attempt reuses it with the wrong
        // password still typed.
        TestUtil.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the number changes, to one with no account, which brings a different server
        // message.
        type(login, R.id.tima_login_ps_ed_number, Account.newMobile());
        click(login, R.id.tima_login_login_btn);
        TestUtil.until(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        // A second click toggles back to SMS-code mode, whose number field is
        // tima_login_phone_number.
        click(login, R.id.tima_login_phone_1);
        type(login, R.id.tima_login_phone_number, user.mobile);
        click(login, R.id.tima_login_getvalid_code_1);
        TestUtil.until(() -> Account.codeSent(user.mobile));
        // The x prefix gives a code that cannot match the one AccountRoutes.code reports for this
        // mobile.
        type(login, R.id.tima_login_enter_valid_code, "x" + AccountRoutes.code(user.mobile));
        click(login, R.id.tima_login_login_btn);
        TestUtil.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After all three failures the screen is still open and the saved token is the empty
        // string.
        assertFalse(login.isFinishing());
        assertEquals("", Account.token());
    }

    @Test
    public void smsCodeLoginStartsTheTimerAndLogsIn() {
        StubState.User user = Account.newUser("secret1");
        WindowLoginActivity login = login();
        type(login, R.id.tima_login_phone_number, user.mobile);
        click(login, R.id.tima_login_getvalid_code_1);
        // The countdown label is set on the click itself, before the code request completes, so it
        // is checked before waiting.
        assertEquals("剩余59s", Account.text(login, R.id.tima_login_getvalid_code_1));
        // AccountRoutes.code only has a code for this mobile once the request has gone through.
        TestUtil.until(() -> Account.codeSent(user.mobile));

        type(login, R.id.tima_login_enter_valid_code, AccountRoutes.code(user.mobile));
        click(login, R.id.tima_login_login_btn);
        TestUtil.until(login::isFinishing);
        assertEquals(user.mobile, StubState.tokens.get(Account.token()));
    }

    @Test
    public void linksOpenRegisterAndPasswordRecovery() {
        WindowLoginActivity login = login();
        // getNextStartedActivity consumes the intent, so the second check sees the recovery screen
        // and not the register one.
        click(login, R.id.tima_login_newuser_1);
        assertEquals(WindowRegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.tima_login_forgetps_1);
        assertEquals(WindowPasswordFindBackActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // gotoLogin starts from the application context, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK; the intent is read from the application shadow.
        SuperManage.mainMethodInstance().gotoLogin(app);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WindowLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void wechatSignInOfAnUnknownIdBindsAPhoneAndLogsIn() throws Exception {
        // The WeChat button is shown only when a package named com.tencent.mm is installed, and a
        // fresh screen is built after installing it.
        assertFalse(Account.visible(login(), R.id.img_wechat));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        WindowLoginActivity login = login();
        assertTrue(Account.visible(login, R.id.img_wechat));

        click(login, R.id.img_wechat);
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());

        // nanoTime gives an id no user is bound to yet, so sign-in leads to the phone-binding
        // screen.
        UMShareAPI.setSignInUid("wx-" + System.nanoTime());
        click(login, R.id.img_wechat);
        TestUtil.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WindowBindPhoneActivity.class.getName(), intent.getComponent().getClassName());

        StubState.User user = Account.newUser("secret1");
        // Account.start launches the bind screen from the intent the login screen started.
        WindowBindPhoneActivity bind = Account.start(intent);
        type(bind, R.id.tima_register_common_enterphone, user.mobile);
        click(bind, R.id.tima_common_getcap_valid1);
        TestUtil.until(() -> Account.codeSent(user.mobile));
        type(bind, R.id.tima_register_common_enter_cap, AccountRoutes.code(user.mobile));
        click(bind, R.id.tima_common_next1);
        TestUtil.until(bind::isFinishing);
        // Binding closes both screens, saves a token for the bound mobile and stores the WeChat id
        // on that user.
        assertTrue(login.isFinishing());
        assertEquals(user.mobile, StubState.tokens.get(Account.token()));
        assertTrue(user.wechatId.startsWith("wx-"));
    }
}
