/*
 * Empty common parent of EncryptOperation and NormalOperation, which both extend it as a raw type
 * with no type arguments.
 */
package cn.bririnix.openapi.inject;

import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

public interface CustomiseOperation<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient> {
}
