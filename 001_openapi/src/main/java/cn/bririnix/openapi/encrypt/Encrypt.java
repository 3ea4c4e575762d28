/*
 * Builds outgoing messages for one remote system, given by sysId and the public key they are
 * encrypted for. Payload objects are turned into JSON and their api name is looked up through
 * EnumUtil, and the operation creates the message. For replies, the finished message is itself
 * turned into JSON and wrapped together with an ErrorObj into the client response.
 */
package cn.bririnix.openapi.encrypt;

import cn.bririnix.openapi.api.EmptyResponse;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.util.EnumUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * payLoadJson --> createMessage                                        --- requestPayloadObject
 * ErrorObj, payLoadJson --> createMessage --> responseToClient         --- response
 *
 */
public class Encrypt {
    private static final Logger log = LoggerFactory.getLogger(Encrypt.class);
    private String sysId;
    private String remotePublicKey;
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private ComposeOperation operation;

    public Encrypt(ComposeOperation operation, String sysId, String remotePublicKey) {
        this.operation = operation;
        this.sysId = sysId;
        this.remotePublicKey = remotePublicKey;
    }

    public Message requestPayloadObject(@NonNull Object payLoadObj) {
        // Lombok's @NonNull makes a null payload throw NullPointerException before the name
        // lookup.
        return createMessage(EnumUtil.getApiName(payLoadObj), gson.toJson(payLoadObj));
    }


    public Message createMessage(String apiName, String payLoadJson) {
        // The same remote key and sysId, fixed at construction, are used for every message.
        return operation.createMessage(remotePublicKey, sysId, apiName, payLoadJson);
    }

    public ResponseToClient response(ErrorObj obj, Object payLoadObj) {
        //payLoadObj 可以是空，此时使用 EmptyResponse
        payLoadObj = payLoadObj == null ? new EmptyResponse() : payLoadObj;
        // A null payload becomes an EmptyResponse, annotated emptyResponse, which Gson writes as
        // {}.
        return response(obj, EnumUtil.getApiName(payLoadObj), gson.toJson(payLoadObj));
    }

    public ResponseToClient response(ErrorObj errorObj, String apiName, String payLoadJson) {
        Message message = createMessage(apiName, payLoadJson);
        // The whole message object is turned into JSON and logged, not only its ciphertext.
        String text = gson.toJson(message);
        log.debug("密文：" + text);
        // That JSON text becomes the payload of the client response, next to the error status.
        return operation.getResponseToClientInstance(errorObj, text);
    }
}
