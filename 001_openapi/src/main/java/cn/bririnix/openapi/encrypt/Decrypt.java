/*
 * Turns an incoming signed, encrypted message into the operation's parsed type. The signature is
 * checked first. The encrypted key and the ciphertext taken from the message then go to
 * EncryptUtil with the shared RSA instance, and the plain text is handed back to the operation for
 * parsing.
 */
package cn.bririnix.openapi.encrypt;

import cn.bririnix.openapi.exception.OpenApiAuthException;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.algorithm.RsaAlgorithm;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;
import cn.bririnix.openapi.util.EncryptUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 用来解密，流程：getKeyEncrypted --> getEncryptedText --> decrypt
 */
public class Decrypt<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient>{
    private static final Logger log = LoggerFactory.getLogger(Decrypt.class);
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /***
     * 本地的私钥，解密使用
     */
    private String localPrivateKey;
    private RsaAlgorithm rsaInstance;
    private ComposeOperation<N, X, Y, Z> operation;

    public Decrypt(ComposeOperation operation, String localPrivateKey) {
        this.operation = operation;
        this.localPrivateKey = localPrivateKey;
        // Built once from the private key, with null for the remote public key, and reused for
        // every message.
        rsaInstance = operation.getRSAInstance(this.localPrivateKey, null);
    }

    public X decryptMessage(N message) {
        //验签
        if (!operation.verifySignature(message)) {
            // A failed check stops here, before any decryption is attempted.
            throw new OpenApiAuthException("验签失败");
        }
        String decryptedText = new EncryptUtil(operation).decryptText(rsaInstance, operation.getKeyEncrypted(message), operation.getEncryptedText(message));

        // The full plain text is written to the log at debug level.
        log.debug("解密：" + decryptedText);

        // The original message is passed along so the operation can combine its fields with the
        // decrypted content.
        return operation.parseMessage(message, decryptedText);
    }

    public X decryptMessageText(String messageText){
        // The raw JSON is mapped to the operation's message class and then goes through the same
        // verify-and-decrypt path.
        N message = gson.fromJson(messageText, operation.messageClass());
        return decryptMessage(message);
    }
}
