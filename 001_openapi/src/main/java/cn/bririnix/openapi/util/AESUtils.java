/*
 * Creates a random AES key through the standard JCA KeyGenerator and returns its raw encoded
 * bytes, with no wrapping or encoding.
 */
package cn.bririnix.openapi.util;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * aes工具类
 */
public class AESUtils {
    /**
     * 生成随机的aes秘钥
     * @param keySize 秘钥位数
     * @param random 随机源，为null时使用默认的
     * @return 秘钥字节
     */
    public static byte[] getRandomKey(int keySize, SecureRandom random) {
        try {
            javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES");
            // keySize must be a size the AES provider accepts, such as 128 or 256, or init throws;
            // passing null for random lets the provider use its own source.
            generator.init(keySize, random);
            return generator.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            // A JCA runtime is required to provide AES, so a missing algorithm is turned into an
            // unchecked error instead of a checked one.
            throw new IllegalStateException(e);
        }
    }
}
