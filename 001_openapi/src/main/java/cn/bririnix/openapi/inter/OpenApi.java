/*
 * Type-level annotation kept at runtime that stores an api name, so the name can be read by
 * reflection while the program runs.
 */
package cn.bririnix.openapi.inter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来标识apiName
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OpenApi {
    String apiName();
}
