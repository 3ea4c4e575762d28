/*
 * Wraps a Hutool AES cipher built once from a Base64-decoded key; encryptBase64 returns Base64
 * ciphertext and decryptBase64 turns such text back into a plain string.
 */
package cn.bririnix.openapi.rsa.algorithm;

import cn.bririnix.openapi.inter.algorithm.AesAlgorithm;
import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

/**
 *    AES算法，密钥以Base64字符串传入
 *
 */
public class AESAlgorithmImpl implements AesAlgorithm {

	private AES aes;

	public AESAlgorithmImpl(String randomKey) {
		aes = SecureUtil.aes(Base64.decode(randomKey));
	}
	
	@Override
	public String encryptBase64(String text) {
		return aes.encryptBase64(text);
	}

	@Override
	public String decryptBase64(String text) {

		// Hutool's decryptStr decodes the Base64 text before decrypting it with the same key.
		return aes.decryptStr(text);
	}




}
