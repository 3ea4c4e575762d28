/*
 * Client side of the exchange: it builds encrypted outgoing requests and decrypts the server's
 * responses. An outgoing payload goes through an Encrypt built with the remote public key and the
 * sysId. Incoming JSON is parsed with Gson into the operation's response-to-client class, the
 * operation extracts the message, and a Decrypt built with the local private key decrypts it.
 * Every call uses the one ComposeOperation given at construction, and each ApiKeyLoader overload
 * loads the key by sysId and then delegates. Failures while building a request or decrypting a
 * response are rethrown as OpenApiAuthException.
 */
package cn.bririnix.openapi.role;

import cn.bririnix.openapi.encrypt.Decrypt;
import cn.bririnix.openapi.encrypt.Encrypt;
import cn.bririnix.openapi.encrypt.builer.DecryptBuilder;
import cn.bririnix.openapi.encrypt.builer.EncryptClientBuilder;
import cn.bririnix.openapi.exception.OpenApiAuthException;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.inter.ResponseCallBack;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;
import cn.bririnix.openapi.keys.ApiKey;
import cn.bririnix.openapi.keys.ApiKeyLoader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lombok.extern.slf4j.Slf4j;

/**
 * 客户端角色类
 */
@Slf4j
public class ClientRole<
        N extends Message,
        X extends ParsedMessage,
        Y extends ResponseToGateway,
        Z extends ResponseToClient> {

    /**
     * Gson instances are thread-safe, so one static parser serves every ClientRole.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private ComposeOperation<N, X, Y, Z> operation;

    /**
     * The raw parameter is assigned unchecked, so the caller must pass an operation whose types
     * match N, X, Y and Z.
     */
    public ClientRole(ComposeOperation operation) {
        this.operation = operation;
    }

    /**
     * 根据参数 创建Message消息对象
     */
    public Message requestPayloadObject(String sysId, Object payLoadObj, ApiKey apiKey) {
        try {
            // A new Encrypt is built on each call, so nothing about the remote key is cached
            // between requests.
            Encrypt client =
                    EncryptClientBuilder.builder().remotePublicKey(apiKey.remotePublicKey)
                            .sysId(sysId).operation(operation).build();

            return client.requestPayloadObject(payLoadObj);

        } catch (Exception e) {
            log.error("创建报文失败", e);
            // The caught exception is kept as the cause, and the same text is logged first.
            throw new OpenApiAuthException("创建报文失败", e);
        }
    }

    public Message requestPayloadObject(String sysId, Object payLoadObj, ApiKeyLoader keyLoader) {
        // If the loader returns null, reading remotePublicKey inside the delegate's try fails, and
        // that failure is wrapped as OpenApiAuthException.
        return requestPayloadObject(sysId, payLoadObj, keyLoader.loadApiKey(sysId));
    }


    public X handleResponse(Z response, ApiKey apiKey) {
        try {
            // Decryption needs only the local private key; the operation decides how the message
            // is read from the response.
            Decrypt<N, X, Y, Z> client = DecryptBuilder.builder().operation(operation).localPrivateKey(apiKey.localPrivateKey).build();
            // getMessageFromResponse pulls the message out of the client response, and
            // decryptMessage then turns it into X.
            return client.decryptMessage(operation.getMessageFromResponse(response));
        } catch (Exception e) {
            throw new OpenApiAuthException("处理服务端响应报文失败", e);
        }
    }

    public ParsedMessage handleResponse(String responseToClientText, ApiKey apiKey, ResponseCallBack callBack) {
        // Parsing runs outside any try, so malformed JSON propagates as Gson's own exception, not
        // as OpenApiAuthException.
        Z response = gson.fromJson(responseToClientText, operation.responseToClientClass());

        // Decryption runs before the status check, so even a failed response must decrypt, or
        // neither callback is reached.
        X parsedMessage = handleResponse(response, apiKey);

        ErrorObj errorObj = operation.processToErrorObj(response);
        // The branch depends only on errorObj.isSuccess(); in both cases the same parsed message
        // is passed to the callback and also returned.
        if (errorObj.isSuccess()) {
            callBack.onSuccess(errorObj, parsedMessage);
        } else {
            callBack.onFailure(errorObj, parsedMessage);
        }

        return parsedMessage;

    }

    public ParsedMessage handleResponse(String responseToClientText, String sysId, ApiKeyLoader keyLoader, ResponseCallBack callBack) {
        return handleResponse(responseToClientText, keyLoader.loadApiKey(sysId), callBack);
    }

    public ParsedMessage handleResponse(String responseToClientText, String sysId, ApiKeyLoader keyLoader) {
        Z response = gson.fromJson(responseToClientText, operation.responseToClientClass());
        // Unlike the callback overload, this one inspects no ErrorObj, so the caller gets the
        // decrypted message whether or not the response reports success.
        return handleResponse(response, keyLoader.loadApiKey(sysId));
    }

}
