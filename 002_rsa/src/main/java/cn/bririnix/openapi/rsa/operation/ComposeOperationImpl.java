/*
 * Adds the cryptographic steps on top of the base operations. createMessage encrypts a JSON
 * payload through EncryptUtil with the remote public key, stores both ciphertexts in a new header
 * and signs the header's Gson JSON with MD5. verifySignature recomputes that hash, and
 * gatewayToClient seals a gateway reply into such a message for the client.
 */
package cn.bririnix.openapi.rsa.operation;

import cn.bririnix.openapi.api.EmptyResponse;
import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.inter.algorithm.AesAlgorithm;
import cn.bririnix.openapi.inter.algorithm.RsaAlgorithm;
import cn.bririnix.openapi.rsa.algorithm.AESAlgorithmImpl;
import cn.bririnix.openapi.rsa.algorithm.RsaAlgorithmImpl;
import cn.bririnix.openapi.rsa.beans.BaseHeader;
import cn.bririnix.openapi.rsa.beans.BaseMessage;
import cn.bririnix.openapi.rsa.beans.BaseParsedMessage;
import cn.bririnix.openapi.rsa.beans.BaseResponseToClient;
import cn.bririnix.openapi.rsa.beans.BaseResponseToGateway;
import cn.bririnix.openapi.util.EncryptUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComposeOperationImpl extends BaseNormalOperationImpl implements ComposeOperation<BaseMessage, BaseParsedMessage, BaseResponseToGateway, BaseResponseToClient> {

	private static final Logger log = LoggerFactory.getLogger(ComposeOperationImpl.class);
	
	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	
	@Override
	public RsaAlgorithm getRSAInstance(String privateKeyBase64, String publicKeyBase64) {
		return new RsaAlgorithmImpl(privateKeyBase64,publicKeyBase64);
	}
	
	@Override
	public AesAlgorithm getAESInstance(String key) {
		return new AESAlgorithmImpl(key);
	}

	@Override
	public BaseMessage createMessage(String remotePublicKey, String sysId, String apiName, String payLoadJson) {
		// A null payload becomes the JSON of an empty response, so an encrypted payload is always
		// produced.
		payLoadJson = payLoadJson!=null? payLoadJson : gson.toJson(new EmptyResponse());
		
		// The RSA instance holds only the remote public key; keys[0] is stored as the AES
		// ciphertext and keys[1] as the encrypted key.
		String[] keys = new EncryptUtil(this).encryptByRandomKey(getRSAInstance(null,remotePublicKey), payLoadJson);
		
		BaseHeader header = BaseHeader.buildHeader(sysId, keys[0], keys[1], apiName);
		// The hash covers every header field, including the timestamp set when the header was
		// built.
		String signature = EncryptUtil.md5(gson.toJson(header));
		return new BaseMessage(header, signature);
	}

	@Override
	public boolean verifySignature(BaseMessage message) {
		String signature = message.getSignature();
		// A header changed after signing, or a null signature, makes this false.
		return EncryptUtil.md5(gson.toJson(message.getRequest())).equals(signature) ;
		
	}

	@Override
	public BaseParsedMessage parseMessage(BaseMessage message, String decryptedText) {
		return new BaseParsedMessage(message.getRequest().getSysId(), message.getRequest().getTimeStamp(), message.getRequest().getApiName(), decryptedText);
	}

	@Override
	public BaseResponseToClient gatewayToClient(String remotePublicKey, BaseResponseToGateway gateWayResponse) {
		BaseMessage message = createMessage(remotePublicKey, gateWayResponse.getSysId(),
        		gateWayResponse.getApiName(), gateWayResponse.getPayLoadJson());
        String text = gson.toJson(message);
        log.debug("密文："+text);
		// The whole signed message, as JSON, becomes the client response's data, keeping the
		// gateway's code and message.
		return BaseResponseToClient.init(gateWayResponse.getCode(), gateWayResponse.getMsg()).data(text);
	}

}
