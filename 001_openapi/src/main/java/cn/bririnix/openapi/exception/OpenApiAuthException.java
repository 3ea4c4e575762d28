/*
 * Exception type that is unchecked, so callers need not declare it, and can keep the lower-level
 * cause.
 */
package cn.bririnix.openapi.exception;

/**
 * 报文加密、解密、验签失败时抛出
 */
public class OpenApiAuthException extends RuntimeException {

    public OpenApiAuthException(String message) {
        super(message);
    }

    public OpenApiAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
