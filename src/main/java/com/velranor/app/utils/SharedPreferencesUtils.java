/*
 * Reads and writes string preferences by passing each call straight to SuperManage.superSp(), so
 * both classes see the same stored values.
 */
package com.velranor.app.utils;

import android.content.Context;

import com.velranor.apppro.window.utils.SuperManage;

/**
 * 应用的 SharedPreferences（与 SuperManage.superSp() 同一份）
 */
public class SharedPreferencesUtils {

    public static String getValue(Context context, String key) {
        return SuperManage.superSp().getValue(context, key);
    }

    public static void saveValue(Context context, String key, String value) {
        SuperManage.superSp().save(context, key, value);
    }
}
