/*
 * Maps an app key to its signing secret: only the exact key SUPERAPP gets SUPERAPP_SECRET, and any
 * other key, or null, gets an empty string.
 */
package com.velranor.apppro.window.utils.sign;

/**
 * 签名所用的应用密钥
 */
public class SuperSignConstants {

    public static final String SUPERAPP_SECRET = "superapp-window-secret";

    public static String getAppSecret(String appKey) {
        return "SUPERAPP".equals(appKey) ? SUPERAPP_SECRET : "";
    }
}
