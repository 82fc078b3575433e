/*
 * Unwraps a BaseResp inside an RxJava mapping step: codes 200 or 0 yield the data payload, and any
 * other code becomes an HttpException carrying that code and the message.
 */
package com.bradetro.yuanleliving.data.network.handler;

import com.bradetro.yuanleliving.data.Resp.BaseResp;
import com.bradetro.yuanleliving.data.network.error.HttpException;

import io.reactivex.functions.Function;

public class ModelHandler<T> implements Function<BaseResp<T>, T> {
    @Override
    public T apply(BaseResp<T> baseResp) throws Exception {
        if (200 == baseResp.code || 0 == baseResp.code) {
            if (baseResp.data == null) {
                // RxJava 2 rejects null results, so a missing payload is replaced by an empty
                // string.
                baseResp.data = (T) "";
            }
            return baseResp.data;
        } else {
            String errMsg = baseResp.msg.replaceAll("\\?", "");
            throw new HttpException(baseResp.code + "", errMsg);
        }
    }
}
