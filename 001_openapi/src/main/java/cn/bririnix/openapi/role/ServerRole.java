/*
 * Server side of the exchange: it decrypts incoming request text and encrypts replies for the
 * client. Requests are decrypted with an ApiKey's local private key. When only a loader is given,
 * the sysId is first read from the raw body through a RequestHelper built on the same operation.
 * Replies are built by an Encrypt configured with the key's remote public key and sysId, and every
 * response overload ends in the ErrorObj-plus-payload form. A single ComposeOperation from the
 * constructor backs all calls.
 */
package cn.bririnix.openapi.role;

import cn.bririnix.openapi.base.RequestHelper;
import cn.bririnix.openapi.encrypt.Decrypt;
import cn.bririnix.openapi.encrypt.Encrypt;
import cn.bririnix.openapi.encrypt.builer.DecryptBuilder;
import cn.bririnix.openapi.encrypt.builer.EncryptClientBuilder;
import cn.bririnix.openapi.exception.OpenApiAuthException;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.inter.message.Message;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;
import cn.bririnix.openapi.keys.ApiKey;
import cn.bririnix.openapi.keys.ApiKeyLoader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/***
 * 服务端类
 * 可以接收各种JSON格式的 加密报文字符串
 * 可以将相应相应结果进行加密变成加密的字符串
 */
public class ServerRole<
        N extends Message,
        X extends ParsedMessage,
        Y extends ResponseToGateway,
        Z extends ResponseToClient> {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    // ComposeOperation 为加密和解密逻辑执行者
    private ComposeOperation<N, X, Y, Z> operation;

    /**
     * The raw operation is stored unchecked, so its types must match N, X, Y and Z.
     */
    public ServerRole(ComposeOperation operation) {
        this.operation = operation;

    }

    /**
     * 处理客户端请求的 加密报文
     *
     * @param apiKey      根据报文中带的sysId获取到的密钥对象
     */
    public ParsedMessage processRequestBody(String messageText, ApiKey apiKey) {
        try {
            // A null apiKey fails here inside the try, so it surfaces as OpenApiAuthException like
            // any decryption error.
            Decrypt client = DecryptBuilder.builder().operation(operation).localPrivateKey(apiKey.localPrivateKey).build();
            // decryptMessageText takes the whole request text, whereas ClientRole parses JSON
            // before it decrypts.
            return client.decryptMessageText(messageText);
        } catch (Exception e) {
            throw new OpenApiAuthException("处理请求报文失败", e);
        }
    }

    /**
     * 处理客户端请求的 加密报文
     *
     * @param loader      从报文中获取sysId，通过sysId去加载ApiKey
     */
    public ParsedMessage processRequestBody(String requestBody, ApiKeyLoader loader) {

        // The sysId is read from the raw body before any decryption because it selects the key; a
        // new RequestHelper is created on each call.
        String sysId = new RequestHelper<>(this.operation).getSysIdFromRequestBody(requestBody);
        // The full body, not just the sysId, is passed to the ApiKey overload.
        return processRequestBody(requestBody, loader.loadApiKey(sysId));
    }


    public ResponseToClient responseWithEncryptedStringData(ErrorObj errorObj, Object payLoadObj, ApiKey apiKey) {
        try {
            // The sysId here is taken from the ApiKey itself, not from a separate argument.
            Encrypt client = EncryptClientBuilder.builder()
                    .remotePublicKey(apiKey.remotePublicKey)
                    .sysId(apiKey.getSysId())
                    .operation(operation)
                    .build();

            // Any failure, including a null key, is wrapped as OpenApiAuthException.
            return client.response(errorObj, payLoadObj);
        } catch (Exception e) {
            throw new OpenApiAuthException("构建客户端响应结果失败", e);
        }
    }

    public ResponseToClient responseWithEncryptedStringData(ErrorObj errorObj, Object payLoad,
                                                            String sysId, ApiKeyLoader loader) {
        // The sysId argument only selects the key; the sysId in the response comes from the loaded
        // key.
        return responseWithEncryptedStringData(errorObj, payLoad, loader.loadApiKey(sysId));
    }


    public ResponseToClient responseWithEncryptedStringData(ResponseToClient response, ApiKey apiKey) {
        // This re-encrypts an existing response's error object and payload and returns a newly
        // built response, not the object that was passed in.
        return responseWithEncryptedStringData(response.getErrorObj(), response.getPayloadObject(), apiKey);
    }

    public ResponseToClient responseWithEncryptedStringData(ResponseToClient response, String sysId, ApiKeyLoader loader) {
        // Same as the overload above, with the key loaded by sysId.
        return responseWithEncryptedStringData(response.getErrorObj(), response.getPayloadObject(), loader.loadApiKey(sysId));
    }


}
