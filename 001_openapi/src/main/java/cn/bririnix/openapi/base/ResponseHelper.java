/*
 * Lets callers build the reply sent back to the gateway from a parsed request and the
 * client-facing response, passing all the work to the supplied operation.
 */
package cn.bririnix.openapi.base;

import cn.bririnix.openapi.inject.NormalOperation;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

public class ResponseHelper<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient> {

    private NormalOperation<N, X, Y, Z> operation;

    public ResponseHelper(NormalOperation<N, X, Y, Z> operation) {
        this.operation = operation;
    }

    /**
     * 由 parsedMessage 和 responseToClient 构建 ResponseToGateway
     */
    public <T> ResponseToGateway buildResponseMessage(X parsedMessage, Z responseToClient) {
        // Nothing is checked here, so null arguments reach the operation unchanged.
        return operation.buildResponseToGateway(parsedMessage, responseToClient);
    }
}
