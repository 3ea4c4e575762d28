/*
 * Joins the encryption and the plain message operations into one interface, which Decrypt, Encrypt
 * and their builders take, so one implementation supplies both sides.
 */
package cn.bririnix.openapi.inject;

import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

public interface ComposeOperation<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient> extends EncryptOperation<N, X, Y, Z>, NormalOperation<N, X, Y, Z> {
}
