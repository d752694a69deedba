/*
 * Builds the app and dms endpoint prefixes once, when the class loads, by appending a path segment
 * to SuperUrl.getService().
 */
package com.velranor.app.utils;

import com.velranor.apppro.window.utils.SuperUrl;

/**
 * 接口地址：都在设置 server_url 之下
 */
public class Constants {

    public static final String HTTP_URL = SuperUrl.getService() + "app/";

    public static final String HTTP_URL_DMS = SuperUrl.getService() + "dms/";
}
