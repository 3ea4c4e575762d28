package cn.bririnix.openapi.inter.message;

/***
 * 报文网关响应
 */
public interface ResponseToGateway {
    /**
     * Routing fields mirror Message, so the gateway can pick a key without reading the payload.
     */
    public String getApiName();

    public String getSysId();

    /**
     * Deserializes the payload JSON into the caller's response type.
     */
    public <T> T getBean(Class<T> responseBeanClass);

}
