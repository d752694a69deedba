/*
 * Resolves the server base address, preferring a JVM system property named server_url over the
 * string resource; the application instance must already exist.
 */
package com.velranor.apppro.window.utils;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.SuperApplication;

/**
 * 服务器地址：来自设置 server_url（同名的系统属性优先）
 */
public class SuperUrl {

    public static String getService() {
        String url = System.getProperty("server_url");
        return url != null ? url : SuperApplication.getInstance().getString(R.string.server_url);
    }
}
