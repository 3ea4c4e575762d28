/*
 * Standard Base64 encoding of raw bytes to text, with padding characters.
 */
package cn.bririnix.openapi.util;

import java.util.Base64;

/**
 * base64工具类
 */
public class Base64Util {
    /**
     * 标准Base64编码，带填充
     */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
