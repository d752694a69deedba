/*
 * Symmetric encryption helper. Both directions derive a 16-byte key from the MD5 of the seed, run
 * AES in ECB mode with PKCS5 padding, and carry the ciphertext as single-line Base64. Any failure,
 * from a wrong seed to malformed Base64, comes out as an unchecked IllegalStateException.
 */
package com.quarero.jmc.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密：密钥取 seed 的 MD5（128 位），密文为 Base64
 */
public class AESUtils {

    public static String encrypt(String seed, String content) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, seed);
            // Padding rounds up to whole 16-byte blocks: the 5 UTF-8 bytes of hello become 16
            // bytes, which encode to 24 Base64 characters.
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String seed, String content) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, seed);
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String seed) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
