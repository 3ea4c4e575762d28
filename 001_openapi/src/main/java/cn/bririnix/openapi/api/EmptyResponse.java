/*
 * Serializable payload with no fields, annotated with the API name emptyResponse, which Encrypt
 * uses when a reply has no data.
 */
package cn.bririnix.openapi.api;

import cn.bririnix.openapi.inter.OpenApi;

import lombok.Data;

import java.io.Serializable;

@Data
@OpenApi(apiName = "emptyResponse")
public class EmptyResponse implements Serializable {
}
