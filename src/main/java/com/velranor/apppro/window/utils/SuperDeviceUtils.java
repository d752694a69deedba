/*
 * Reads the device's ANDROID_ID setting and returns an empty string instead of null, so callers
 * can concatenate or compare it directly.
 */
package com.velranor.apppro.window.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class SuperDeviceUtils {

    /** 设备号（ANDROID_ID） */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
