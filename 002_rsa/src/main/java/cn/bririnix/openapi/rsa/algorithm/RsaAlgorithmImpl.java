/*
 * Adapts a Hutool RSA key pair to RsaAlgorithm: text is encrypted with the public key and
 * decrypted with the private key, so a sender needs only the remote public key. generateKeyPairs
 * ignores the held keys and returns a fresh pair.
 */
package cn.bririnix.openapi.rsa.algorithm;

import cn.bririnix.openapi.inter.algorithm.RsaAlgorithm;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

public class RsaAlgorithmImpl implements RsaAlgorithm {

	
	private RSA rsa;
	public RsaAlgorithmImpl(String privateKeyBase64, String publicKeyBase64) {
		//privateKeyBase64为null则表示创建远端的RSA算法实例
		rsa = new RSA(privateKeyBase64, publicKeyBase64);
	}
	
	@Override
	public String encryptBase64(String text) {
		//用公钥加密数据
		return rsa.encryptBase64(text, KeyType.PublicKey);
	}

	@Override
	public String decryptBase64(String text) {
		return rsa.decryptStr(text,KeyType.PrivateKey);
	}

	@Override
	public String[] generateKeyPairs() {
		//新生成一对密钥，[0]为公钥，[1]为私钥
		RSA keyPair = new RSA();
		return new String[]{keyPair.getPublicKeyBase64(), keyPair.getPrivateKeyBase64()};
	}

	
}
