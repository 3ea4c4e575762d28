/*
 * String-in, string-out encrypt and decrypt contract extended by AesAlgorithm and RsaAlgorithm.
 */
package cn.bririnix.openapi.inter.algorithm;

/***
 * 加密算法接口
 */
public interface EncryptAlgorithm {

    public String encryptBase64(String data);

    public String decryptBase64(String data);

}
