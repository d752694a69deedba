/*
 * Reads the device's ANDROID_ID from the system secure settings through the given context's
 * content resolver.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** 本机的 ANDROID_ID */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
