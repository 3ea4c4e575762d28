/*
 * Callback that receives a status and a parsed payload, with one method for success and one for
 * failure.
 */
package cn.bririnix.openapi.inter;

import cn.bririnix.openapi.inter.message.ParsedMessage;

public interface ResponseCallBack<X extends ParsedMessage> {
    void onSuccess(ErrorObj obj, X payLoadObj);
    void onFailure(ErrorObj obj, X payLoadObj);
}
