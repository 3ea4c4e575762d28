/*
 * Builds a ClientRole from the ComposeOperation supplied through operation(); build() passes the
 * field as it stands, so it stays null if operation() is never called.
 */
package cn.bririnix.openapi.role.builder;

import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.role.ClientRole;

/**
 * 客户端建造者
 */
public class ClientRoleBuilder{
    /**
     * rsa、aes实现类的组合
     */
    private ComposeOperation operation;
    /**
     * 工厂方法
     * @return
     */
    public static ClientRoleBuilder builder(){
        return new ClientRoleBuilder();
    }
    /**
     * 使用自定义的 AES、RSA实现类
     * @param operation
     * @return
     */
    public ClientRoleBuilder operation(ComposeOperation operation){
        this.operation = operation;
        // Returns this builder so calls can be chained, for example
        // builder().operation(op).build().
        return this;
    }

    public ClientRole build(){
        return new ClientRole(operation);
    }
}
