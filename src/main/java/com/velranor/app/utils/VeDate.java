/*
 * Pads one-character date parts with a leading zero.
 */
package com.velranor.app.utils;

/**
 * 日期文字
 */
public class VeDate {

    /** 一位数前补 0，如 "3" 为 "03" */
    public static String changeToString(String value) {
        return value.length() == 1 ? "0" + value : value;
    }
}
