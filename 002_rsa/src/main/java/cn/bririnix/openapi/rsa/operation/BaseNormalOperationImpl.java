/*
 * Supplies the non-cryptographic operations for the Base message types: which classes to use,
 * reading the AES ciphertext and encrypted key from a message's header, and converting between
 * client responses, gateway responses and error objects. All JSON goes through one Gson instance
 * with HTML escaping turned off.
 */
package cn.bririnix.openapi.rsa.operation;

import cn.bririnix.openapi.inject.NormalOperation;
import cn.bririnix.openapi.inter.ErrorObj;
import cn.bririnix.openapi.rsa.beans.BaseMessage;
import cn.bririnix.openapi.rsa.beans.BaseParsedMessage;
import cn.bririnix.openapi.rsa.beans.BaseResponseToClient;
import cn.bririnix.openapi.rsa.beans.BaseResponseToGateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BaseNormalOperationImpl implements NormalOperation<BaseMessage, BaseParsedMessage, BaseResponseToGateway, BaseResponseToClient> {

	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	
	@Override
	public Class<BaseMessage> messageClass() {
		return BaseMessage.class;
	}

	@Override
	public Class<BaseResponseToClient> responseToClientClass() {
		return BaseResponseToClient.class;
	}

	@Override
	public Class<BaseResponseToGateway> responseToGatewayClass() {
		return BaseResponseToGateway.class;
	}


	@Override
	public BaseResponseToGateway buildResponseToGateway(BaseParsedMessage parsedMessage, BaseResponseToClient responseToClient) {
        // The client's data object becomes the JSON payload string, while sysId and apiName come
        // from the parsed request rather than from the response.
        return new BaseResponseToGateway(responseToClient.getCode(), responseToClient.getMsg(), parsedMessage.getSysId(), parsedMessage.getApiName(),
                gson.toJson(responseToClient.getData()));
	}

	@Override
	public ErrorObj processToErrorObj(BaseResponseToClient baseResponseToClient) {
		// The numeric code becomes a string error code, and the flag is true only when the code is
		// exactly 200.
		return new ErrorObj(
        		String.valueOf(baseResponseToClient.getCode()), 
        		baseResponseToClient.getMsg(),
        		200==baseResponseToClient.getCode());
	}

	@Override
	public String getKeyEncrypted(BaseMessage message) {
		
		return message.getRequest().getKeyEncrypted();
	}

	@Override
	public String getEncryptedText(BaseMessage message) {
		return message.getRequest().getEncrypted();
	}

	@Override
	public BaseMessage getMessageFromResponse(BaseResponseToClient responseToClient) {
		// Expects the data's toString to be the JSON of a BaseMessage, such as the string
		// gatewayToClient stores; null data throws.
		return gson.fromJson(responseToClient.getData().toString(), BaseMessage.class);
	}

	@Override
	public BaseResponseToClient getResponseToClientInstance(ErrorObj errorObj, Object data) {
		
		// Integer.valueOf throws NumberFormatException when the error code is not a decimal
		// integer.
		return BaseResponseToClient.init(Integer.valueOf(errorObj.getErrCode()), errorObj.getErrMsg()).data(data);
	}
}
