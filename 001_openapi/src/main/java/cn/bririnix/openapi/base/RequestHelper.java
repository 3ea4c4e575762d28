/*
 * Reads routing fields from a raw request body before any decryption. The body is parsed as JSON
 * into the operation's message class, and only its api name or sys id is returned.
 */
package cn.bririnix.openapi.base;

import cn.bririnix.openapi.inject.NormalOperation;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RequestHelper<N extends Message, X extends ParsedMessage, Y extends ResponseToGateway, Z extends ResponseToClient> {

    private NormalOperation<N, X, Y, Z> operation;

    public RequestHelper(NormalOperation operation) {
        this.operation = operation;
    }

    public String getApiNameFromRequestBody(String requestBody) {
        // Each call parses the whole body again, so asking for both fields parses it twice.
        return getGsonInstance().fromJson(requestBody, operation.messageClass()).getApiName();
    }

    public String getSysIdFromRequestBody(String requestBody) {
        return getGsonInstance().fromJson(requestBody, operation.messageClass()).getSysId();
    }

    /**
     * A new Gson is built on every call rather than shared.
     */
    private static Gson getGsonInstance() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
