/*
 * Converts between date text and epoch milliseconds with SimpleDateFormat under Locale.CHINA, and
 * builds a new formatter on each call.
 */
package com.velranor.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字与毫秒互转
 */
public class DateUtil {

    public static boolean isValidateDateString(String dateStr, String pattern) {
        if (dateStr == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over into the next year.
        format.setLenient(false);
        try {
            format.parse(dateStr);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** 解析失败为 0 */
    public static long dateStringToLong(String dateStr, String pattern) {
        try {
            // Catching Exception means a null string or an invalid pattern also returns 0, not
            // only a parse failure.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String longToDateString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
