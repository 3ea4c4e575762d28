/*
 * Carries a received message's header fields together with its decrypted payload text; Lombok
 * generates the accessors and both constructors. getBean maps the decrypted JSON onto a class the
 * caller chooses, using Gson.
 */
package cn.bririnix.openapi.rsa.beans;

import cn.bririnix.openapi.inter.message.ParsedMessage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseParsedMessage implements ParsedMessage {
    /**
     * sysId
     */
    private String sysId;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 接口名
     */
    private String apiName;
    /**
     * paylodJson解密后的字符串
     */
    private String decryptedText;


    @Override
    public <T> T getBean(Class<T> requestBeanClass) {

        // Null, empty or whitespace-only text gives null, and Gson is never called on it.
        if(getDecryptedText()==null || "".equals(getDecryptedText().trim()))return null;

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.fromJson(getDecryptedText(), requestBeanClass);
    }
}
