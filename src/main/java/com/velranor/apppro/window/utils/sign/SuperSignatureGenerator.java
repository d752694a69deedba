/*
 * Concatenates the path, the parameters sorted by key and the secret, then returns the MD5 of that
 * text as 32 uppercase hex digits.
 */
package com.velranor.apppro.window.utils.sign;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：MD5(路径 + 按键名排序的 key=value 以 & 连接 + 密钥)，32 位大写
 */
public class SuperSignatureGenerator {

    public static String generate(String url, Map<String, String> params, String secret) throws Exception {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // The first pair follows ? and later pairs follow &. Path a/b with {b=2, a=1} and
            // secret S hashes "a/b?a=1&b=2S"; with no parameters it hashes "a/bS".
            sb.append(first ? "?" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        sb.append(secret);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
