/*
 * Builds a ServerRole from a ComposeOperation set by operation(); build() passes the stored field
 * as it stands, so it stays null if operation() is never called.
 */
package cn.bririnix.openapi.role.builder;

import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.role.ServerRole;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 服务端建造者
 */
public class ServerRoleBuilder{
    /**
     * 复写的gson
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * rsa、aes实现类
     */
    private ComposeOperation operation;
    /**
     * 工厂方法
     * @return
     */
    public static ServerRoleBuilder builder(){
        return new ServerRoleBuilder();
    }
    /**
     * 使用自定义的 AES、RSA实现类
     * @param operation
     * @return
     */
    public ServerRoleBuilder operation(ComposeOperation operation){
        this.operation = operation;
        // Returns this builder for chaining; calling operation() again replaces the earlier value.
        return this;
    }

    public ServerRole build(){
        // Each call creates a new ServerRole that shares the same operation object.
        return new ServerRole(operation);
    }
}
