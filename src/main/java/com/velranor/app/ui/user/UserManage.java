/*
 * Returns the current user's token by asking the shared SuperCommon implementation with the given
 * context.
 */
package com.velranor.app.ui.user;

import android.content.Context;

import com.velranor.apppro.window.utils.SuperCommonImplUtils;

/**
 * 当前登录用户
 */
public class UserManage {

    public static String getToken(Context context) {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(context);
    }
}
