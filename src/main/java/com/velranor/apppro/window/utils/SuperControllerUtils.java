/*
 * Stateless helpers for click throttling, version comparison, MD5 hex hashing and checks on server
 * text; only the click check keeps static state.
 */
package com.velranor.apppro.window.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * 通用控制方法
 */
public class SuperControllerUtils {

    /**
     * Matches a tag whose name starts with a letter after an optional slash, so "<br/>" matches
     * but "a < b" and "<1>" do not.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

    /**
     * Shared by every caller, so a click on another id resets the window: clicking id 1, then 2,
     * then 1 within the interval returns false each time.
     */
    private static int lastClickId;
    private static long lastClickTime;

    /** 同一个 id 在 interval 毫秒内再次点击返回 true */
    public static synchronized boolean isFastDoubleClick(int id, long interval) {
        long now = SystemClock.uptimeMillis();
        boolean fast = id == lastClickId && now - lastClickTime < interval;
        lastClickId = id;
        lastClickTime = now;
        return fast;
    }

    /**
     * 版本比较：v1 大于 v2 返回 1，小于返回 -1，相等返回 0；空版本视为 0
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = TextUtils.isEmpty(v1) ? new String[0] : v1.split("\\.");
        String[] b = TextUtils.isEmpty(v2) ? new String[0] : v2.split("\\.");
        // Missing parts count as 0 and non-numeric parts parse as 0: "1.10" vs "1.9" gives 1, and
        // "1.0" vs "1" gives 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 密码加密：MD5（32 位大写） */
    public static String addSecret(String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest(password.getBytes("UTF-8"))) {
                // Each byte becomes two uppercase hex digits, giving 32 characters for the 16-byte
                // digest.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 服务器文字中的 "\n" 转为换行 */
    public static String updateStr(String str) {
        // Replaces the two characters backslash and n, not an existing newline.
        return str == null ? "" : str.replace("\\n", "\n");
    }

    /** 内容中含有 html 标签 */
    public static boolean isHtmlContent(String content) {
        return !TextUtils.isEmpty(content) && HTML_TAG.matcher(content).find();
    }
}
