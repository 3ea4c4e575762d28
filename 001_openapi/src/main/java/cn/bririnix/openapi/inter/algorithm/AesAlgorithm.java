/*
 * Marker subtype of EncryptAlgorithm that adds no methods of its own.
 */
package cn.bririnix.openapi.inter.algorithm;

public interface AesAlgorithm extends EncryptAlgorithm{

}
