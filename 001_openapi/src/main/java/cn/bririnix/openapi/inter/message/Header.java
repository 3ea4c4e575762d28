/*
 * Empty marker interface: implementors must provide no methods at all.
 */
package cn.bririnix.openapi.inter.message;

public interface Header {
}
