/*
 * Builds a GatewayRole in the same way as the client builder: operation() stores the
 * ComposeOperation, and build() hands it to the GatewayRole constructor.
 */
package cn.bririnix.openapi.role.builder;

import cn.bririnix.openapi.inject.ComposeOperation;
import cn.bririnix.openapi.role.GatewayRole;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 网关建造者
 */
public class GatewayRoleBuilder{
    /**
     * 复写的gson
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * rsa、aes实现类的组合
     */
    private ComposeOperation operation;
    /**
     * 工厂方法
     * @return
     */
    public static GatewayRoleBuilder builder(){
        return new GatewayRoleBuilder();
    }
    /**
     * 使用自定义的 AES、RSA实现类
     * @param operation
     * @return
     */
    public GatewayRoleBuilder operation(ComposeOperation operation){
        this.operation = operation;
        // Returns the same builder for chaining, so each later call changes this one instance.
        return this;
    }

    public GatewayRole build(){
        // Each call creates a new GatewayRole; if operation() was never called, the field passed
        // is null.
        return new GatewayRole(operation);
    }
}
