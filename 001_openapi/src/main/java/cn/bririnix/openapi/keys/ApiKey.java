package cn.bririnix.openapi.keys;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/***
 * 密钥信息
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ApiKey {
    // 内部分配给系统的SysId
    public String sysId;
    // 系统名称
    public String sysName;
    // 远程服务端的 公钥
    public String remotePublicKey;
    // 服务端发给远程客户端的 公钥
    public String localPublicKey;
    // 服务端 私钥
    public String localPrivateKey;
}
