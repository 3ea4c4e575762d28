/*
 * Fluent builder that collects a private key and an operation, then passes them to a new Decrypt.
 */
package cn.bririnix.openapi.encrypt.builer;

import cn.bririnix.openapi.encrypt.Decrypt;
import cn.bririnix.openapi.inject.ComposeOperation;

public class DecryptBuilder {
    private String localPrivateKey;
    private ComposeOperation operation;

    public static DecryptBuilder builder() {
        return new DecryptBuilder();
    }

    public DecryptBuilder localPrivateKey(String localPrivateKey) {
        this.localPrivateKey = localPrivateKey;
        return this;
    }

    public DecryptBuilder operation(ComposeOperation operation) {
        this.operation = operation;
        return this;
    }

    public Decrypt build() {
        // Unset values arrive as null; the Decrypt constructor calls getRSAInstance at once, so a
        // missing operation fails here.
        return new Decrypt(operation, localPrivateKey);
    }
}
