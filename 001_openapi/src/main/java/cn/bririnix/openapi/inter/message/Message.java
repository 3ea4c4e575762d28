/*
 * Request message contract that exposes only an API name and a sysId.
 */
package cn.bririnix.openapi.inter.message;

/***
 * 客户端请求报文
 */
public interface Message {

    public String getApiName();
    public String getSysId();
}
