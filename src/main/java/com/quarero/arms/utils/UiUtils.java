/*
 * Shows a short toast with the application instance as its context, so callers need no Context of
 * their own.
 */
package com.quarero.arms.utils;

import android.widget.Toast;

import com.velranor.apppro.window.SuperApplication;

/**
 * 界面工具
 */
public class UiUtils {

    /** 短提示 */
    public static void makeText(String text) {
        Toast.makeText(SuperApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
