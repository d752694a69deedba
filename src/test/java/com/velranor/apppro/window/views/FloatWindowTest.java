/*
 * Checks that FloatWindow moves its view to the coordinates given to updatePos and keeps the view
 * horizontally inside the visible display frame. The window is bound by naming Activity as a
 * show-activity and calling update with the running activity, after which updatePos positions the
 * 100×100 view.
 */
package com.velranor.apppro.window.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Test
    public void dragFollowsTheFingerWithinTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        FloatWindow window = new FloatWindow(view);
        window.setShowActivities(Activity.class);
        window.update(activity);
        // A point inside the screen is applied exactly to x and y.
        window.updatePos(200, 300);
        assertEquals(200f, view.getX(), 0f);
        assertEquals(300f, view.getY(), 0f);
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // An x of 100000 lies far past the right edge, so x is clamped to the frame width minus
        // the view's 100-pixel width, keeping the whole view visible.
        window.updatePos(100000, 300);
        assertEquals(frame.width() - 100f, view.getX(), 0f);
    }
}
