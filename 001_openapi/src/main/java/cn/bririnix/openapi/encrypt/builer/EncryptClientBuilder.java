/*
 * Fluent builder that collects the sysId, the remote public key and the operation for a new
 * Encrypt; every setter returns this, so the calls chain in any order.
 */
package cn.bririnix.openapi.encrypt.builer;

import cn.bririnix.openapi.encrypt.Encrypt;
import cn.bririnix.openapi.inject.ComposeOperation;

public class EncryptClientBuilder {
    private String sysId;
    private String remotePublicKey;
    private ComposeOperation operation;

    public static EncryptClientBuilder builder() {
        return new EncryptClientBuilder();
    }

    public EncryptClientBuilder sysId(String sysId) {
        this.sysId = sysId;
        return this;
    }

    public EncryptClientBuilder remotePublicKey(String remotePublicKey) {
        this.remotePublicKey = remotePublicKey;
        return this;
    }

    public EncryptClientBuilder operation(ComposeOperation operation) {
        this.operation = operation;
        return this;
    }

    public Encrypt build() {
        // Nothing is checked here; unset values reach Encrypt as null and only cause trouble once
        // a message is created.
        return new Encrypt(operation, sysId, remotePublicKey);
    }
}
