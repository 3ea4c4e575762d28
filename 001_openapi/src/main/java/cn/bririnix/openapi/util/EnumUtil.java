/*
 * Reads the apiName from the OpenApi annotation on an object's runtime class.
 */
package cn.bririnix.openapi.util;

import cn.bririnix.openapi.inter.OpenApi;

/**
 * 枚举工具类
 */
public class EnumUtil {
    /**
     * 获取apiName
     * @param bean
     * @return
     */
    public static String getApiName(Object bean){
        // If the class has no OpenApi annotation, this is null and the next line throws
        // NullPointerException.
        OpenApi interAnnotation = bean.getClass().getAnnotation(OpenApi.class);
        return interAnnotation.apiName();
    }
}
