/*
 * Helpers the Robolectric tests share for working with StubServer and with answers that arrive
 * asynchronously. A test's @Before calls server(), which starts the server, waits out requests
 * left from the previous test and re-enables clicks. Tests then sign in a user by writing
 * preferences and wait on conditions by repeatedly idling the main looper, which is where the
 * app's callbacks run.
 */
package com.velranor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.stub.StubState;
import com.velranor.stub.StubServer;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the server stand-in, and waiting for the app's asynchronous HTTP calls. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Starts the server stand-in; call in @Before. */
    public static void server() {
        StubServer.start();
        settled();
        clicksEnabled();
    }

    /**
     * Lets the answers to the previous test's requests arrive and run now, so that none lands in
     * the middle of this test.
     */
    private static void settled() {
        // Sleeps at least once even with nothing in flight, and after 5 s stops waiting without
        // failing. The final idle runs whatever callbacks those answers posted.
        long deadline = System.currentTimeMillis() + 5_000;
        do {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (StubServer.inFlight() > 0 && System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops clicks until a runnable it posted runs; a test
     * that ends right after a click leaves the next test's clicks dropped. This lets clicks through.
     */
    public static void clicksEnabled() {
        try {
            // enabled is static, so null is passed as the target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the app's double-click guard keeps the last click across tests, while the clock restarts
        com.velranor.apppro.window.utils.SuperControllerUtils.isFastDoubleClick(0, 0);
    }

    /** A user on the server stand-in, signed in on the app (token and phone number stored as login stores them). */
    public static StubState.User signedIn(Context context, String mobile) {
        // Reuses the user already registered for this mobile and creates one with a fixed password
        // otherwise, so repeated calls share one user.
        StubState.User user = StubState.users.get(mobile);
        if (user == null) {
            user = StubState.addUser(mobile, "Passw0rd");
        }
        // Overwrites any stored token with a fresh one from StubState.newToken.
        SuperManage.superSp().save(context, SuperCommonImpl.TOKEN_KEY, StubState.newToken(user));
        SuperManage.superSp().save(context, "TIMANETWORK_PHONENUMBER_KEY", mobile);
        return user;
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    public static void until(BooleanSupplier cond) {
        // Idles before the first check, so until(() -> true) amounts to a single idle.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * With the server down, scrolls the list to its last item, whose next page then fails (the
     * toast says so); then, with the server up, scrolls away and back so that item shows again.
     */
    public static void nextPageFailsThenShowsAgain(android.support.v7.widget.RecyclerView list, int last) {
        // Measuring and laying out at 1080x600 gives the RecyclerView a size, so scrolling binds
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 600);
        // down is reset in finally, so a failed wait does not leave the server down for later
        // tests.
        StubServer.down = true;
        try {
            list.scrollToPosition(last);
            until(() -> "service unavailable".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.down = false;
        }
        list.setItemViewCacheSize(0);   // rows coming back are bound again, as after a longer scroll
        list.scrollToPosition(0);
        // One main-looper pass processes the scroll to 0 before scrolling back.
        until(() -> true);
        list.scrollToPosition(last);
    }
}
