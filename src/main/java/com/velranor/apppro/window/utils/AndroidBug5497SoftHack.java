/*
 * Works around fullscreen windows that do not shrink when the soft keyboard opens. A global layout
 * listener on the frame measures the visible window area on every layout pass. While the keyboard
 * covers part of the window, it sets the content's height to that area, and it restores
 * MATCH_PARENT once the visible height reaches the frame's height.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏页面弹出软键盘时 adjustResize 不起作用（Android bug 5497）：按可见区域的高度调整内容的高度
 */
public class AndroidBug5497SoftHack {

    private final View frame;
    private final View content;
    /**
     * The last height applied; it starts at 0, so the first positive measurement is always
     * applied.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity, int frameId, int contentId) {
        // No reference is kept; the instance stays reachable through the listener registered on
        // the frame's view tree observer.
        new AndroidBug5497SoftHack(activity.findViewById(frameId), activity.findViewById(contentId));
    }

    private AndroidBug5497SoftHack(View frame, View content) {
        this.frame = frame;
        this.content = content;
        frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect visible = new Rect();
        frame.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // Skipping unchanged heights matters because requestLayout causes another global layout,
        // which would otherwise repeat forever.
        if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Example: with a 1920 px frame and a keyboard leaving 1100 px visible, the content
            // gets 1100. Once the keyboard closes, 1920 is not below 1920, so MATCH_PARENT is
            // restored.
            params.height = usableHeight < frame.getHeight() ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
