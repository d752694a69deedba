package com.velranor.apppro.window.base;

/**
 * 全局常量
 */
public class BaseConst {

    /** 是否首次登录，启动时读取 */
    public static boolean isFirstLogin;
}
