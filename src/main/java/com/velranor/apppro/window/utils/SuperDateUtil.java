/*
 * Formats epoch milliseconds as minute-precision text in the device's default time zone. A new
 * formatter per call means no SimpleDateFormat instance is shared between threads.
 */
package com.velranor.apppro.window.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class SuperDateUtil {

    /** 消息中心、反馈的时间：yyyy-MM-dd HH:mm */
    public static String getMessageCenterDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
