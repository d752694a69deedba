/*
 * Thin wrapper over one private preferences file. Each getInstance builds a new wrapper, but
 * Android returns the same SharedPreferences object for a given name, so all wrappers share the
 * same data.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 车联网模块的 SharedPreferences；没有保存过的键读出空串
 */
public class TimaSpUtils {
    private final SharedPreferences sp;

    private TimaSpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("tima_sp", Context.MODE_PRIVATE);
    }

    public static TimaSpUtils getInstance(Context context) {
        return new TimaSpUtils(context);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, yet a read right after it already sees the new
        // value in memory.
        sp.edit().putString(key, value).apply();
    }
}
