/*
 * EncryptAlgorithm subtype that can also produce a key pair as a String array.
 */
package cn.bririnix.openapi.inter.algorithm;

public interface RsaAlgorithm extends EncryptAlgorithm{

    public String[] generateKeyPairs();

}
