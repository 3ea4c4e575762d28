/*
 * Response returned to the client, pairing an ErrorObj status with a typed payload; ServerRole
 * reads both parts to build an encrypted reply.
 */
package cn.bririnix.openapi.inter.message;

import cn.bririnix.openapi.inter.ErrorObj;

/****
 * 解析后的Gateway响应消息
 * errorObj和PayloadObject
 * <p>
 * 最终返回给消息发出方的消息
 */
public interface ResponseToClient<T> {

    public ErrorObj getErrorObj();

    public T getPayloadObject();

}
