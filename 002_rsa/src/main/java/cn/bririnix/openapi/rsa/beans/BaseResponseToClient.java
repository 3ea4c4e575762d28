/*
 * Response envelope sent to the client, with a code, message and payload, that maps the numeric
 * code to an ErrorObj for the response handling code.
 */
package cn.bririnix.openapi.rsa.beans;

import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.inter.message.ResponseToClient;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 返回给客户端的数据对象：{"code":…,"msg":…,"data":…}
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseResponseToClient implements ResponseToClient<Object> {

    private int code;
    private String msg;
    /**
     * 加密报文的JSON字符串，或未加密的payload对象
     */
    private Object data;

    /**
     * Starts a response with no payload; chain data(...) to attach one.
     */
    public static BaseResponseToClient init(int code, String msg) {
        return new BaseResponseToClient(code, msg, null);
    }

    /**
     * Sets the payload and returns this same instance, so init(500, "busy").data(x) builds a whole
     * response in one expression.
     */
    public BaseResponseToClient data(Object data) {
        this.data = data;
        return this;
    }

    @Override
    public ErrorObj getErrorObj() {
        // Only code 200 counts as success: init(500, "busy") gives ErrorObj("500", "busy", false),
        // which the client test sees arrive through onFailure.
        return new ErrorObj(String.valueOf(code), msg, 200 == code);
    }

    @Override
    public Object getPayloadObject() {
        return data;
    }
}
