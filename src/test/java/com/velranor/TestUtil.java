package com.velranor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.velranor.stub.StubServer;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the server stand-in, and waiting for the app's asynchronous HTTP calls. */
public final class TestUtil {
    private TestUtil() {
    }

    public static void server() {
        StubServer.start();
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    public static void until(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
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
}
