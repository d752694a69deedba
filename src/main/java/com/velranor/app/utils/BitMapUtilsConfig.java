/*
 * Keeps one lazily created BitmapUtils image loader that every caller shares.
 */
package com.velranor.app.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/**
 * 共用的图片加载器
 */
public class BitMapUtilsConfig {

    private static BitmapUtils bitmapUtils;

    public static BitmapUtils getInstance(Context context) {
        if (bitmapUtils == null) {
            // The application context keeps the cached loader from holding on to an Activity.
            bitmapUtils = new BitmapUtils(context.getApplicationContext());
        }
        return bitmapUtils;
    }
}
