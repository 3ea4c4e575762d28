/*
 * Resolves an ApiKey by sysId; the role classes call it before encrypting or decrypting.
 */
package cn.bririnix.openapi.keys;

/****
 * 密钥获取接口：通过sysId获取密钥信息
 *
 */
public interface ApiKeyLoader {
    public ApiKey loadApiKey(String sysId);
}
