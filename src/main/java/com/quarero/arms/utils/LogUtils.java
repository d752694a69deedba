/*
 * Thin wrappers over Android debug logging; the one-argument form logs under a fixed default tag.
 */
package com.quarero.arms.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "quarero";

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugInfo(String msg) {
        Log.d(DEFAULT_TAG, msg);
    }
}
