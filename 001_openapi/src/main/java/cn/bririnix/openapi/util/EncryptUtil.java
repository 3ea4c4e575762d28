/*
 * Performs hybrid encryption: a fresh random AES key encrypts the payload, and RSA encrypts that
 * key so both can be sent together. decryptText reverses this by recovering the key with RSA and
 * then decrypting the payload with AES. The static helpers take the RSA instance as an argument,
 * while the AES methods need the ComposeOperation given to the constructor to build an AES
 * instance for each key. All failures are rethrown as OpenApiAuthException with the cause
 * attached.
 */
package cn.bririnix.openapi.util;

import cn.bririnix.openapi.exception.OpenApiAuthException;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.algorithm.EncryptAlgorithm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 加密工具类
 */
public class EncryptUtil {
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(EncryptUtil.class);

    /**
     * Used only by the instance AES methods, so the static helpers work without it.
     */
    private ComposeOperation operation;

    public EncryptUtil(ComposeOperation operation){
        this.operation = operation;
    }

    /**
     * 生成md5码
     * @param text
     * @return
     */
    public static String md5(String text){
        return MD5Util.getMD5Str(text);
    }

    /**
     * 私钥解密
     * @param rsaInstance
     * @param encrypt 加密文本
     * @return
     */
    public static String decryptStrByPrivateKey(EncryptAlgorithm rsaInstance, String encrypt){
        try {
            return rsaInstance.decryptBase64(encrypt);
        }catch (Exception e){
            // Any exception from the algorithm is wrapped here, so callers only need to handle
            // OpenApiAuthException.
            throw new OpenApiAuthException("RSA私钥解密失败", e);
        }
    }
    /**
     * 公钥加密
     * @param text 原文
     * @return
     */
    public static String encryptByPublicKey(EncryptAlgorithm rsaInstance,String text){
        try {
            return rsaInstance.encryptBase64(text);
        }catch (Exception e){
            throw new OpenApiAuthException("RSA公钥加密失败", e);
        }
    }
    /**
     * 生成随机秘钥
     * @return
     */
    public static String getRandomKey(){
        // The raw key is Base64-encoded so it can be passed as a string to getAESInstance and
        // RSA-encrypted like any other text.
        return Base64Util.encode(AESUtils.getRandomKey(128,null));
    }
    /**
     * aes加密数据
     * @param content 加密的数据
     * @param randomKey base64编码后的随机秘钥
     * @return
     */
    public String encodeByAES(String content,String randomKey){
        try {
            // A new AES instance is built from the Base64 key string on every call; nothing is
            // cached between messages.
            EncryptAlgorithm aes = operation.getAESInstance(randomKey);
            return aes.encryptBase64(content);
        }catch (Exception e){
            // Only the encryption path logs the error before rethrowing; decodeByAES just wraps
            // and rethrows.
            log.error("AES加密报文失败",e);
            throw new OpenApiAuthException("AES加密报文失败", e);
        }
    }
    /**
     * 解密数据
     * @param sourceText base64后的密文
     * @param randomKey base64编码后的随机秘钥
     * @return
     */
    public String decodeByAES(String sourceText, String randomKey){
        try {
            EncryptAlgorithm aes = operation.getAESInstance(randomKey);
            return aes.decryptBase64(sourceText);
        }catch (Exception e){
            throw new OpenApiAuthException("AES解密报文失败", e);
        }
    }
    /**
     *使用随机秘钥 加密
     * @param rsa
     * @param payLoadJson  业务数据
     * @return String[0]:encrypted  String[1]:keyEncrypted
     */
    public String[] encryptByRandomKey(EncryptAlgorithm rsa , String payLoadJson){
        //用随机aes秘钥加密报文，再用rsa公钥加密该随机秘钥，二者一起传输
        String randomKey = EncryptUtil.getRandomKey();
        // The same randomKey must be used for both steps, or the receiver cannot decrypt the
        // payload with the key it recovers.
        String encrypted = encodeByAES(payLoadJson,randomKey);
        String keyEncrypted = EncryptUtil.encryptByPublicKey(rsa , randomKey);
        // Index 0 is the AES ciphertext and index 1 is the RSA-encrypted key.
        return new String[]{encrypted , keyEncrypted};
    }
    /**
     * 对数据进行解密
     * @param rsa
     * @param keyEncrypted
     * @param encrypted
     * @return
     */
    public String decryptText(EncryptAlgorithm rsa,String keyEncrypted,String encrypted){
        //私钥解密获取aes-key
        String randomKey = EncryptUtil.decryptStrByPrivateKey(rsa,keyEncrypted);
        //使用aes-key解密
        String decryptedText = decodeByAES(encrypted,randomKey);
        // decryptText takes keyEncrypted before encrypted, which is the reverse of the array order
        // returned by encryptByRandomKey.
        return decryptedText;
    }
}
