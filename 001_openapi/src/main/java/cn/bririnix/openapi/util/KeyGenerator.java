/*
 * Asks the given RsaAlgorithm for a new key pair and writes both keys to the log.
 */
package cn.bririnix.openapi.util;

import cn.bririnix.openapi.inter.algorithm.RsaAlgorithm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成秘钥
 */
public class KeyGenerator {

    private static final Logger log = LoggerFactory.getLogger(KeyGenerator.class);
    private RsaAlgorithm rsaAlgorithm;

    public KeyGenerator(RsaAlgorithm rsaAlgorithm){
        this.rsaAlgorithm = rsaAlgorithm;
    }

    /**
     * 生成秘钥
     */
    public void generateKeys(){
        // Index 0 is logged as the public key and index 1 as the private key; the keys are neither
        // returned nor stored.
        String[] keys = rsaAlgorithm.generateKeyPairs();
        log.info("公钥："+ keys[0]);
        log.info("私钥："+ keys[1]);
    }
}
