/*
 * Computed once at class load, so a later change of service address needs baseUrl assigned again.
 */
package com.quarero.jmc.core.model.api;

import com.velranor.apppro.window.utils.SuperUrl;

/**
 * 车联网服务的地址：应用的 server_url 设置下的 jmc/
 */
public class HttpContext {
    public static String baseUrl = SuperUrl.getService() + "jmc/";
}
