/*
 * Shows a PopupWindow below an anchor view, and skips the call when the Activity is null or
 * finishing or there is no popup.
 */
package com.velranor.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 在控件下方弹出 PopupWindow
 */
public class PopupWindowUtils {

    public static void showHelper(Activity activity, PopupWindow popupWindow, View anchor) {
        if (activity == null || activity.isFinishing() || popupWindow == null) {
            return;
        }
        popupWindow.showAsDropDown(anchor);
    }
}
