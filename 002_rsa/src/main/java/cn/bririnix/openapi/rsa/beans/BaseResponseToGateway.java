/*
 * Holds a result code, message, system ID, API name and JSON payload string for a reply; getBean
 * turns the payload into an object of the requested type with Gson.
 */
package cn.bririnix.openapi.rsa.beans;

import cn.bririnix.openapi.inter.message.ResponseToGateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 封装返回的数据对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseResponseToGateway implements ResponseToGateway {

    private int code;
    private String msg;
    /**
     * 本次返回的系统ID
     */
    private String sysId;
    /**
     * 本次返回的API名
     */
    private String apiName;
    /**
     * 本次返回的payload,字符串类型(packJson)
     */
    private String payLoadJson;

    @Override
    public <T> T getBean(Class<T> responseBeanClass) {
        // A null or blank payload such as "   " returns null rather than being parsed.
        if(getPayLoadJson()==null || "".equals(getPayLoadJson().trim()))return null;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.fromJson(getPayLoadJson(), responseBeanClass);
    }
}
