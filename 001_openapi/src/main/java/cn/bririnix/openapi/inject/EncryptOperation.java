/*
 * Cryptographic hooks a concrete protocol must supply: key algorithm instances, building an
 * encrypted message for a remote key, checking and parsing incoming messages, and converting
 * gateway replies for clients.
 */
package cn.bririnix.openapi.inject;

import cn.bririnix.openapi.inter.algorithm.AesAlgorithm;
import cn.bririnix.openapi.inter.algorithm.RsaAlgorithm;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

public interface EncryptOperation<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient> extends CustomiseOperation {
    /**
     * Decrypt passes only the local private key here, with null for the remote key.
     */
    RsaAlgorithm getRSAInstance(String localPrivateKey, String remotePublicKey);

    AesAlgorithm getAESInstance(String key);

    N createMessage(String remotePublicKey, String sysId, String apiName, String payLoadJson);

    /**
     * Gets the decrypted plain text along with the original message.
     */
    X parseMessage(N message, String decryptedText);

    /**
     * Decrypt calls this before decrypting and throws OpenApiAuthException when it returns false.
     */
    boolean verifySignature(N message);

    Z gatewayToClient(String remotePublicKey, Y responseToGateway);
}
