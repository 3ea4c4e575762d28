/*
 * Hashes a string by encoding it as UTF-8 bytes, taking the MD5 digest and writing each of its 16
 * bytes as two hex digits.
 */
package cn.bririnix.openapi.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5工具类
 */
public class MD5Util {
    /**
     * 文本（UTF-8）的md5，32位小写十六进制
     */
    public static String getMD5Str(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a Byte argument, %x formats the unsigned value, so a digest byte of -1
                // becomes "ff" and 10 becomes "0a"; the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
