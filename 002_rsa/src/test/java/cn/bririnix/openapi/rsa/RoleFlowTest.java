/*
 * Drives full request and response round trips between the client, server and gateway roles, which
 * all share one ComposeOperationImpl and use RSA pairs generated at run time. keys() runs once
 * before any test and builds two mirrored ApiKey records, so every test depends on it. Requests
 * are built through requestBody and read by the server or RequestHelper. Replies come back through
 * client.handleResponse, either into a Recorder callback or as a returned ParsedMessage. Failure
 * paths are checked by expecting OpenApiAuthException.
 */
package cn.bririnix.openapi.rsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.bririnix.openapi.api.EmptyResponse;
import cn.bririnix.openapi.base.RequestHelper;
import cn.bririnix.openapi.base.ResponseHelper;
import cn.bririnix.openapi.exception.OpenApiAuthException;
import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.inter.OpenApi;
import cn.bririnix.openapi.inter.ResponseCallBack;
import cn.bririnix.openapi.inter.message.ParsedMessage;
import cn.bririnix.openapi.inter.message.ResponseToClient;
import cn.bririnix.openapi.inter.message.ResponseToGateway;
import cn.bririnix.openapi.keys.ApiKey;
import cn.bririnix.openapi.keys.ApiKeyLoader;
import cn.bririnix.openapi.role.ClientRole;
import cn.bririnix.openapi.role.GatewayRole;
import cn.bririnix.openapi.role.ServerRole;
import cn.bririnix.openapi.role.builder.ClientRoleBuilder;
import cn.bririnix.openapi.role.builder.GatewayRoleBuilder;
import cn.bririnix.openapi.role.builder.ServerRoleBuilder;
import cn.bririnix.openapi.rsa.algorithm.RsaAlgorithmImpl;
import cn.bririnix.openapi.rsa.beans.BaseParsedMessage;
import cn.bririnix.openapi.rsa.beans.BaseResponseToClient;
import cn.bririnix.openapi.rsa.operation.ComposeOperationImpl;
import cn.bririnix.openapi.util.KeyGenerator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RoleFlowTest {

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @OpenApi(apiName = "queryOrder")
    static class QueryOrder {
        private String orderNo;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @OpenApi(apiName = "orderInfo")
    static class OrderInfo {
        private String orderNo;
        private int amount;
    }

    static class Unnamed {
        String orderNo = "A1";
    }

    /** Records which callback was called and with what. */
    static class Recorder implements ResponseCallBack<ParsedMessage> {
        /**
         * Stays null until one of the callbacks runs, so a test can tell which path handleResponse
         * took.
         */
        String outcome;
        ErrorObj errorObj;
        ParsedMessage message;

        public void onSuccess(ErrorObj obj, ParsedMessage payLoadObj) {
            record("success", obj, payLoadObj);
        }

        public void onFailure(ErrorObj obj, ParsedMessage payLoadObj) {
            record("failure", obj, payLoadObj);
        }

        private void record(String outcome, ErrorObj obj, ParsedMessage payLoadObj) {
            this.outcome = outcome;
            this.errorObj = obj;
            this.message = payLoadObj;
        }
    }

    /**
     * HTML escaping is turned off so that characters such as '=' in Base64 padding stay literal in
     * the JSON and are not written as unicode escapes.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * The single operation instance is shared by all three roles, so a message built by one role
     * uses the same algorithm setup when another role reads it.
     */
    private static final ComposeOperationImpl operation = new ComposeOperationImpl();
    private static final ClientRole client = ClientRoleBuilder.builder().operation(operation).build();
    private static final ServerRole server = ServerRoleBuilder.builder().operation(operation).build();
    private static final GatewayRole gateway = GatewayRoleBuilder.builder().operation(operation).build();

    private static ApiKey clientKey;
    private static ApiKey serverKey;

    @BeforeAll
    static void keys() {
        // An instance created with no keys is used here only to generate fresh pairs.
        String[] clientPair = operation.getRSAInstance(null, null).generateKeyPairs();
        String[] serverPair = operation.getRSAInstance(null, null).generateKeyPairs();
        // Each side holds the other side's public key and its own pair, so the client seals data
        // for the server and the server seals data for the client.
        clientKey = new ApiKey("S1", "shop", serverPair[0], clientPair[0], clientPair[1]);
        serverKey = new ApiKey("S1", "shop", clientPair[0], serverPair[0], serverPair[1]);
    }

    /**
     * Serializes the client's request object to JSON, as the server would receive it over the
     * wire.
     */
    private static String requestBody(Object payload) {
        return gson.toJson(client.requestPayloadObject("S1", payload, clientKey));
    }

    @Test
    void generatedKeysAreANewWorkingPair() {
        RsaAlgorithmImpl rsa = new RsaAlgorithmImpl(null, null);
        String[] keys = rsa.generateKeyPairs();
        // Index 0 of the pair seals and index 1 opens, so the pair counts as working only if that
        // round trip returns the original text.
        String sealed = new RsaAlgorithmImpl(null, keys[0]).encryptBase64("aes-key");
        assertEquals("aes-key", new RsaAlgorithmImpl(keys[1], null).decryptBase64(sealed));
        assertNotEquals(keys[0], rsa.generateKeyPairs()[0]);
        // Only checks that KeyGenerator completes without an exception.
        new KeyGenerator(rsa).generateKeys();
    }

    @Test
    void serverReadsAndOpensTheClientsRequest() {
        String body = requestBody(new QueryOrder("A1"));

        RequestHelper helper = new RequestHelper<>(operation);
        assertEquals("S1", helper.getSysIdFromRequestBody(body));
        assertEquals("queryOrder", helper.getApiNameFromRequestBody(body));

        // The cast selects the loader overload of processRequestBody; the loader hands back
        // serverKey for any sysId.
        ParsedMessage parsed = server.processRequestBody(body, (ApiKeyLoader) sysId -> serverKey);
        assertEquals("S1", parsed.getSysId());
        assertEquals("queryOrder", parsed.getApiName());
        assertEquals(new QueryOrder("A1"), parsed.getBean(QueryOrder.class));
    }

    @Test
    void badRequestsEndInOpenApiAuthException() {
        String body = requestBody(new QueryOrder("A1"));
        // Changes every quoted "S1" value in the body, so the signed content no longer matches and
        // the server is expected to reject it.
        String tampered = body.replace("\"S1\"", "\"S2\"");
        assertThrows(OpenApiAuthException.class, () -> server.processRequestBody(tampered, serverKey));
        // A loader that returns null means no key was found for the sysId, which is expected to
        // end in the same exception.
        assertThrows(OpenApiAuthException.class, () -> server.processRequestBody(body, (ApiKeyLoader) sysId -> null));
        // The client's key set holds the wrong private key for opening a request sealed for the
        // server.
        assertThrows(OpenApiAuthException.class, () -> server.processRequestBody(body, clientKey));
        assertThrows(OpenApiAuthException.class, () -> requestBody(new Unnamed()));
    }

    @Test
    void clientOpensTheServersReply() {
        ResponseToClient response = server.responseWithEncryptedStringData(new ErrorObj("200", "ok", true), new OrderInfo("A1", 5), serverKey);
        Recorder recorder = new Recorder();
        client.handleResponse(gson.toJson(response), clientKey, recorder);

        assertEquals("success", recorder.outcome);
        assertEquals("orderInfo", recorder.message.getApiName());
        assertEquals(new OrderInfo("A1", 5), recorder.message.getBean(OrderInfo.class));
    }

    @Test
    void replyThatIsNot200ReachesOnFailure() {
        // Code 500 makes getErrorObj report failure, yet the encrypted payload is still delivered
        // and must decode to the same bean.
        ResponseToClient response = server.responseWithEncryptedStringData(BaseResponseToClient.init(500, "busy").data(new OrderInfo("A1", 0)), serverKey);
        Recorder recorder = new Recorder();
        client.handleResponse(gson.toJson(response), clientKey, recorder);

        assertEquals("failure", recorder.outcome);
        assertEquals("500", recorder.errorObj.getErrCode());
        assertEquals("busy", recorder.errorObj.getErrMsg());
        assertEquals(new OrderInfo("A1", 0), recorder.message.getBean(OrderInfo.class));
    }

    @Test
    void nullPayloadArrivesAsEmptyResponse() {
        // A null payload is expected to come back under the api name "emptyResponse" with a
        // non-null EmptyResponse bean, not as null.
        ResponseToClient response = server.responseWithEncryptedStringData(new ErrorObj("200", "ok", true), null, "S1", sysId -> serverKey);
        // Without a callback, handleResponse returns the parsed message directly.
        ParsedMessage parsed = client.handleResponse(gson.toJson(response), "S1", sysId -> clientKey);

        assertEquals("emptyResponse", parsed.getApiName());
        assertNotNull(parsed.getBean(EmptyResponse.class));
    }

    @Test
    void gatewaySealsTheServersPlainReplyForTheClient() {
        BaseParsedMessage request = (BaseParsedMessage) server.processRequestBody(requestBody(new QueryOrder("A1")), serverKey);
        // The server builds a plain, unsealed reply from the parsed request, which is why the bean
        // can be read back with no key.
        ResponseToGateway toGateway = new ResponseHelper<>(operation)
                .buildResponseMessage(request, BaseResponseToClient.init(200, "ok").data(new OrderInfo("A1", 7)));
        assertEquals("S1", toGateway.getSysId());
        assertEquals(new OrderInfo("A1", 7), toGateway.getBean(OrderInfo.class));

        // The gateway seals that plain reply with the client's own public key, so the client can
        // open it with its private key.
        ResponseToClient response = gateway.buildResponse(clientKey.localPublicKey, toGateway);
        Recorder recorder = new Recorder();
        client.handleResponse(gson.toJson(response), clientKey, recorder);

        assertEquals("success", recorder.outcome);
        assertEquals(new OrderInfo("A1", 7), recorder.message.getBean(OrderInfo.class));
    }
}
