/*
 * Whole-string regex checks. For example, 13812345678 passes the phone check, while 12812345678
 * fails on its second digit and a 12-digit number fails on length.
 */
package com.quarero.jmc.core.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegExUtils {

    /** input 整体匹配 regex */
    public static boolean match(String regex, String input) {
        return Pattern.matches(regex, input);
    }

    /** 11 位手机号：1 开头，第二位 3-9 */
    public static boolean matchPhoneNumber(String mobile) {
        return match("1[3-9]\\d{9}", mobile);
    }
}
