/*
 * Gateway side: it turns a gateway response into a client response by handing the response and the
 * remote public key to the operation supplied at construction, and it wraps any failure as
 * OpenApiAuthException.
 */
package cn.bririnix.openapi.role;

import cn.bririnix.openapi.exception.OpenApiAuthException;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

/**
 * 网关服务类
 */
public class GatewayRole<
        N extends Message,
        X extends ParsedMessage,
        Y extends ResponseToGateway,
        Z extends ResponseToClient> {

    private ComposeOperation<N, X, Y, Z> operation;

    /**
     * The operation is stored unchecked, so its types must match N, X, Y and Z.
     */
    public GatewayRole(ComposeOperation operation) {
        this.operation = operation;
    }

    public ResponseToClient buildResponse(String remotePublicKey, Y responseMessage) {
        try {
            // The conversion is fully delegated; this class adds only the exception wrapping.
            return operation.gatewayToClient(remotePublicKey, responseMessage);
        } catch (Exception e) {
            throw new OpenApiAuthException("网关报文转换失败", e);
        }
    }

}
