/*
 * Builds the welcome activity with native graphics after StubServer starts, so its requests are
 * answered. It prints every view with its id, text and bounds, and saves the screen as a PNG with
 * any showing dialog drawn on top. main runs the same test through JUnitCore and reports the
 * result through the exit code.
 */
package com.velranor.apppro.window;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import com.velranor.apppro.window.activity.WindowWelcomeActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": starts the server stand-in, launches the launcher activity WindowWelcomeActivity, prints its view tree and writes a PNG.
 * Run from a plain main() (JUnitCore) -- see the 'launch' profile in pom.xml -- or as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        // Failures print their stack trace to standard error; exit code 0 means the launch test
        // passed and 1 means it failed.
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        com.velranor.stub.StubServer.start();
        WindowWelcomeActivity activity = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        // Runs posted work so the first-launch dialog is showing before anything is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        // xhdpi is twice the base density, so a full-screen decor is about 720 by 1280 pixels; a
        // zero-sized decor would make createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        // the first launch shows the agreement dialog over the welcome screen
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            dump(top, "dialog: ");
            // Centres the dialog: for a 720-pixel-wide decor and a 600-pixel-wide dialog, the
            // shift is 60 pixels.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path comes from the shot.file system property, and otherwise is shot.png in the
        // working directory.
        File out = new File(System.getProperty("shot.file", "shot.png")).getAbsoluteFile();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + decor.getWidth() + "x" + decor.getHeight() + " -> " + out);
    }

    private static void dump(View v, String indent) {
        // Views without an id have View.NO_ID, which is -1, so only positive ids are named.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + "," + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children are printed depth first, two spaces deeper per level, with left and top
                // relative to the parent.
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View v) {
        try {
            // Ids with no resource entry, such as ones made at run time, throw here, and the hex
            // id is printed instead.
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return " #0x" + Integer.toHexString(v.getId());
        }
    }
}
