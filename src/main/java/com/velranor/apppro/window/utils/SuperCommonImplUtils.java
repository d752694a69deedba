/*
 * Static holder for the app-wide SuperCommonInterface. getSuperCommon returns null until
 * setSuperCommon is called, and a later call replaces the earlier value.
 */
package com.velranor.apppro.window.utils;

import com.velranor.apppro.window.interfaces.SuperCommonInterface;

/**
 * 公共方法的实现，由 Application 设置
 */
public class SuperCommonImplUtils {

    private static SuperCommonInterface superCommon;

    public static void setSuperCommon(SuperCommonInterface common) {
        superCommon = common;
    }

    public static SuperCommonInterface getSuperCommon() {
        return superCommon;
    }
}
