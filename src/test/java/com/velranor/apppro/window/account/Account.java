/*
 * Small helpers for the account tests: clicking and reading views of a running activity, building
 * the activity a captured intent names, and making users and checking codes and tokens through
 * AccountRoutes, StubState and the app's own utilities.
 */
package com.velranor.apppro.window.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.stub.AccountRoutes;
import com.velranor.stub.StubState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared by the account tests. */
final class Account {
    private Account() {
    }

    /** A click as the user makes it: not a double click, then the main looper runs. */
    static void click(Activity a, int id) {
        SuperControllerUtils.isFastDoubleClick(0, 0);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The activity the intent starts, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component; an intent without one fails here
        // with a NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Static and never reset, so mobiles stay distinct across every test in the JVM.
     */
    private static int mobiles;

    /** A mobile no user has yet. */
    static String newMobile() {
        // The first call gives 13700000001; past 9999 the number grows to twelve digits.
        return String.format("1370000%04d", ++mobiles);
    }

    /** A new user on the server. */
    static StubState.User newUser(String password) {
        // The password is stored in the form SuperControllerUtils.addSecret turns it into, under a
        // fresh mobile.
        return StubState.addUser(newMobile(), SuperControllerUtils.addSecret(password));
    }

    /** The server keeps a code for mobile and the app has its answer. */
    static boolean codeSent(String mobile) {
        // Both must hold: the server kept a code for the mobile, and the latest toast is the sent
        // message.
        return AccountRoutes.code(mobile) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
    }

    static String token() {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(RuntimeEnvironment.getApplication());
    }
}
