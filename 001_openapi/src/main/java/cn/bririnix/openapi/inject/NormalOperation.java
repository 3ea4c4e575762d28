/*
 * Non-cryptographic hooks for a protocol: the concrete classes that Gson maps JSON to, plus
 * accessors that read parts of a message or build replies and error status.
 */
package cn.bririnix.openapi.inject;

import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

public interface NormalOperation<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient> extends CustomiseOperation {

    /**
     * Used as the Gson target class when a raw body is parsed, in both RequestHelper and Decrypt.
     */
    Class<N> messageClass();

    Class<Z> responseToClientClass();

    Class<Y> responseToGatewayClass();

    Y buildResponseToGateway(X parsedMessage, Z responseToClient);

    ErrorObj processToErrorObj(Z responseToClient);

    String getKeyEncrypted(N message);

    String getEncryptedText(N message);

    N getMessageFromResponse(Z response);

    /**
     * Encrypt passes the JSON text of an encrypted message as payLoadObj.
     */
    Z getResponseToClientInstance(ErrorObj obj, Object payLoadObj);
}
