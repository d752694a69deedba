/*
 * Thin wrappers over android.util.Log at info and error level; String.valueOf makes a null message
 * log as "null".
 */
package com.velranor.apppro.window.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class SuperLogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
