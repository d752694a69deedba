/*
 * Gate for login-only actions: returns true when a token is stored, otherwise opens the login page
 * and returns false so the caller can stop.
 */
package com.velranor.apppro.window.utils;

import android.content.Context;

/**
 * 需要登录的入口：未登录时打开登录页
 */
public class SuperSubUtil {

    public static boolean isLogin(Context context) {
        if (SuperManage.mainMethodInstance().isLogin(context)) {
            return true;
        }
        SuperManage.mainMethodInstance().gotoLogin(context);
        return false;
    }
}
