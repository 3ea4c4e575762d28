/*
 * Decrypted message view: API name, sysId, and a payload obtained as a caller-supplied class
 * through getBean.
 */
package cn.bririnix.openapi.inter.message;

public interface ParsedMessage {
    public <T> T getBean(Class<T> requestBeanClass);
    String getApiName();
    String getSysId();
}
