/*
 * Runs the register, change-password and forgot-password flows screen by screen, as the app would
 * chain them. verify drives the shared phone plus SMS-code step and returns the intent of the
 * screen it started, which Account.start then launches; setPassword fills both password fields and
 * submits. logsIn builds a fresh login screen and reports whether it closed, so each flow is
 * proven by what the server now accepts. The refusal test also checks that reaching the password
 * step without a verified number registers nobody.
 */
package com.velranor.apppro.window.account;

import static com.velranor.apppro.window.account.Account.click;
import static com.velranor.apppro.window.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowPasswordEXActivity;
import com.velranor.apppro.window.activity.WindowPasswordEXEnterActivity;
import com.velranor.apppro.window.activity.WindowPasswordEnterActivity;
import com.velranor.apppro.window.activity.WindowPasswordFindBackActivity;
import com.velranor.apppro.window.activity.WindowRegisterActivity;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.stub.AccountRoutes;
import com.velranor.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register, change password, forgot password; each ends with a login on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /** The phone + SMS code step: asks for a code, enters it, goes on; returns the next screen's intent. */
    private static Intent verify(Activity a, String mobile) {
        click(a, R.id.tima_common_getcap_valid1);
        // AccountRoutes.code only has a code once the request has gone through, so it must not be
        // read before this wait.
        TestUtil.until(() -> Account.codeSent(mobile));
        type(a, R.id.tima_register_common_enter_cap, AccountRoutes.code(mobile));
        click(a, R.id.tima_common_next1);
        // peek leaves the intent queued, so the get below still returns it.
        TestUtil.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Both fields get the same value; the mismatch case is tested with separate type calls.
     */
    private static void setPassword(Activity a, String password) {
        type(a, R.id.tima_common_first_ps, password);
        type(a, R.id.tima_common_second_ps, password);
        click(a, R.id.tima_common_next1);
    }

    /** Logs in with mobile and password; true when the login screen closed. */
    private static boolean logsIn(String mobile, String password) {
        WindowLoginActivity login = Robolectric.buildActivity(WindowLoginActivity.class).setup().get();
        click(login, R.id.tima_login_phone_1);
        type(login, R.id.tima_login_ps_ed_number, mobile);
        type(login, R.id.tima_login_ps_ed_enterps, password);
        // Clearing toasts keeps an earlier toast from ending the wait at once; the wait stops on
        // either outcome, the screen closing or a toast appearing.
        ShadowToast.reset();
        click(login, R.id.tima_login_login_btn);
        TestUtil.until(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    @Test
    public void registerCreatesTheUserWhoCanThenLogIn() throws Exception {
        String mobile = Account.newMobile();
        WindowRegisterActivity register = Robolectric.buildActivity(WindowRegisterActivity.class).setup().get();
        type(register, R.id.tima_register_common_enterphone, mobile);
        ((android.widget.CheckBox) register.findViewById(R.id.tima_register_checked)).setChecked(true);
        // The terms checkbox is ticked before verifying, and the returned intent carries the
        // number as the phonenumber extra.
        Intent next = verify(register, mobile);
        assertEquals(mobile, next.getStringExtra("phonenumber"));

        WindowPasswordEnterActivity enter = Account.start(next);
        type(enter, R.id.tima_common_first_ps, "newpass1");
        type(enter, R.id.tima_common_second_ps, "newpass2");
        click(enter, R.id.tima_common_next1);
        // The mismatch is caught on the click itself, before any request, so no wait is needed.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        setPassword(enter, "newpass1");
        TestUtil.until(() -> shadowOf(enter).peekNextStartedActivity() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WindowMainActivity.class.getName(),
                shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
        // The stored password is SuperControllerUtils.addSecret of the plain text, so the expected
        // value goes through the same function.
        assertEquals(SuperControllerUtils.addSecret("newpass1"), StubState.users.get(mobile).password);
        assertTrue(logsIn(mobile, "newpass1"));
    }

    @Test
    public void registeredNumbersAndUnverifiedNumbersAreRefused() {
        StubState.User user = Account.newUser("secret1");
        WindowRegisterActivity register = Robolectric.buildActivity(WindowRegisterActivity.class).setup().get();
        type(register, R.id.tima_register_common_enterphone, user.mobile);
        click(register, R.id.tima_common_getcap_valid1);
        TestUtil.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the code button keeps its original label, meaning no countdown started.
        assertEquals("获取验证码", Account.text(register, R.id.tima_common_getcap_valid1));

        // the password step alone registers nobody: the number was never verified
        String mobile = Account.newMobile();
        // Started directly with a phonenumber extra, skipping verify, so this mobile was never
        // verified.
        WindowPasswordEnterActivity enter = Robolectric.buildActivity(WindowPasswordEnterActivity.class,
                new Intent().putExtra("phonenumber", mobile)).setup().get();
        setPassword(enter, "newpass1");
        TestUtil.until(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StubState.users.get(mobile));
    }

    @Test
    public void changePasswordLogsOutAndOnlyTheNewPasswordWorks() throws Exception {
        StubState.User user = Account.newUser("oldpass1");
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), user.mobile);
        WindowPasswordEXActivity ex = Robolectric.buildActivity(WindowPasswordEXActivity.class).setup().get();
        // The change-password screen fills in the signed-in mobile itself.
        assertEquals(user.mobile, Account.text(ex, R.id.tima_register_common_enterphone));
        Intent next = verify(ex, user.mobile);
        // This flow passes the number as the mobile extra, not phonenumber as registration does.
        assertEquals(user.mobile, next.getStringExtra("mobile"));

        WindowPasswordEXEnterActivity enter = Account.start(next);
        assertEquals("修改密码", Account.text(enter, R.id.tima_newcommon_title));
        setPassword(enter, "newpass1");
        TestUtil.until(() -> shadowOf(enter).peekNextStartedActivity() != null);
        assertEquals(WindowLoginActivity.class.getName(),
                shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
        // Changing the password signs out: both screens finish, the saved token is empty and no
        // token in StubState.tokens maps to this mobile.
        assertTrue(enter.isFinishing() && ex.isFinishing());
        assertEquals("", Account.token());
        assertTrue(StubState.tokens.values().stream().noneMatch(user.mobile::equals));

        // logsIn cleared toasts first, so this wrong-password toast comes from the old-password
        // attempt.
        assertFalse(logsIn(user.mobile, "oldpass1"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn(user.mobile, "newpass1"));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        StubState.User user = Account.newUser("oldpass1");
        WindowPasswordFindBackActivity find = Robolectric.buildActivity(WindowPasswordFindBackActivity.class).setup().get();
        // Forgot password needs no login and reuses WindowPasswordEXEnterActivity; the title tells
        // the two flows apart.
        assertEquals("找回密码", Account.text(find, R.id.tima_newcommon_title));
        type(find, R.id.tima_register_common_enterphone, user.mobile);
        WindowPasswordEXEnterActivity enter = Account.start(verify(find, user.mobile));
        assertEquals("找回密码", Account.text(enter, R.id.tima_newcommon_title));
        setPassword(enter, "newpass1");
        TestUtil.until(() -> shadowOf(enter).peekNextStartedActivity() != null);
        assertTrue(logsIn(user.mobile, "newpass1"));
    }
}
