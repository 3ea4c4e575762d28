/*
 * Pairs a BaseHeader with its signature string. getApiName and getSysId read through to the
 * header, which the no-argument constructor leaves null.
 */
package cn.bririnix.openapi.rsa.beans;

import cn.bririnix.openapi.inter.message.Message;

public class BaseMessage implements Message {

    private BaseHeader request;

    private String signature;


    public BaseMessage(BaseHeader header, String signature) {
        this.request = header;
        this.signature = signature;
    }

    @Override
    public String getApiName() {
        return getRequest().getApiName();
    }

    @Override
    public String getSysId() {
        return getRequest().getSysId();
    }
    
    public BaseHeader getRequest() {
        return request;
    }

    public String getSignature() {
        return signature;
    }
    
    public BaseMessage() {
    }
    
}
