// Stand-in for xUtils 2's LogUtils (com.lidroid.xutils.util), which no registry serves: hands on to
// android.util.Log with the caller's class name as tag.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void e(String content) {
        Log.e(tag(), content);
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        // The tag is only the caller's simple class name; xUtils 2's LogUtils also adds the method
        // name and line number.
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
