/*
 * OkHttp interceptor that puts the stored user token into a "token" header on each outgoing
 * request.
 */
package com.bradetro.yuanleliving.data.network.interceptor;

import android.text.TextUtils;

import com.bradetro.yuanleliving.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = UserUtils.getToken();
        // A missing token still sends the header, with an empty value.
        if (TextUtils.isEmpty(token)){
            token = "";
        }

        // header() replaces any existing token header rather than adding a second one.
        Request request = chain.request().newBuilder()
                .header("token", token)
                .build();
        return chain.proceed(request);
    }
}
