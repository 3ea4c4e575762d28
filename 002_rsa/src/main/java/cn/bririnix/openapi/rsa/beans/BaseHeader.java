/*
 * Holds the plaintext envelope of a request: system ID, API name, AES ciphertext, RSA-encrypted
 * key and a timestamp. Both constructors set the timestamp when the object is created, so even the
 * no-argument form carries a creation time.
 */
package cn.bririnix.openapi.rsa.beans;

import cn.bririnix.openapi.inter.message.Header;
import lombok.Getter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseHeader implements Header {

    public BaseHeader(String sysId, String encrypted, String keyEncrypted, String apiName) {
        this.sysId = sysId;
        this.encrypted = encrypted;
        this.keyEncrypted = keyEncrypted;
        this.timeStamp = generateTimeStamp();
        this.apiName = apiName;
    }
    
    public static BaseHeader buildHeader(String sysId, String encrypted, String keyEncrypted, String apiName) {
        return new BaseHeader(sysId, encrypted, keyEncrypted, apiName);
    }

    public BaseHeader(){
        this.timeStamp = generateTimeStamp();
    }
    
    private String generateTimeStamp() {
        // Gives fourteen digits from year to second in the JVM's default time zone; a new
        // formatter per call means no SimpleDateFormat is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

    /**业务系统ID或者网关ID*/
    @Getter
    public String sysId;
    /**AES算法的密文（字符串）*/
    @Getter
    public String encrypted;
    /**RSA算法的密文（字符串）*/
    @Getter
    public String keyEncrypted;
    /**时间戳*/
    @Getter
    public String timeStamp;
    /**API接口名*/
    @Getter
    public String apiName;

}
