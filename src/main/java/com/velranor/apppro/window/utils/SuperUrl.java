package com.velranor.apppro.window.utils;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.SuperApplication;

/**
 * 服务器地址：来自设置 server_url
 */
public class SuperUrl {

    public static String getService() {
        return SuperApplication.getInstance().getString(R.string.server_url);
    }
}
