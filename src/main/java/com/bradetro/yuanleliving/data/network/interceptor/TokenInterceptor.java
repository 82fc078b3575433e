/*
 * Watches responses for an expired login. After the request proceeds, a 200 body is peeked for a
 * BaseResp code of 203. If it matches, the user is logged out and the login screen is started from
 * the application context. The response itself is returned unchanged either way.
 */
package com.bradetro.yuanleliving.data.network.interceptor;

import android.content.Intent;

import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.data.Resp.BaseResp;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 登录过期
 */
public class TokenInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Response response = chain.proceed(chain.request());
            if (isTokenExpired(response)) {
                UserUtils.logout();

                Intent intent = new Intent();
                intent.setClass(MyApplication.getInstance().getApplicationContext(), LoginActivity.class);
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().getApplicationContext().startActivity(intent);
            }
            return response;
        } catch (Exception e) {
            throw new ConnectException(e.getMessage());
        }
    }

    private boolean isTokenExpired(Response response) {
        ResponseBody responseBody = response.body();
        // Only HTTP 200 bodies are inspected; a read or JSON parse failure is logged and counts as
        // not expired.
        if (response.code() == 200 && responseBody != null) {
            try {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // Reading a clone leaves the buffered bytes in place, so the body can still be
                // read in full downstream.
                String responseBodyString = buffer.clone().readString(UTF8);
                BaseResp baseResp = new Gson().fromJson(responseBodyString, BaseResp.class);
                if (203 == baseResp.code) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
