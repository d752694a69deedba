/*
 * Reads a whole file into memory and returns it as single-line Base64, or null when the file
 * cannot be opened or read.
 */
package com.quarero.jmc.core.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /** 图片文件内容的 Base64 编码；读不到时为 null */
    public static String getImageStr(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                // Loops because read may return fewer bytes than asked for; if the file ends
                // early, only the bytes actually read are encoded.
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
