/*
 * Builds the one ApiServer that requests go through, at most once per process. It uses OkHttp with
 * 15-second connect and 30-second read timeouts, and three interceptors in order: the geocoder
 * redirect, then HeaderInterceptor, then TokenInterceptor. Gson reads the bodies and RxJava2 types
 * can be returned. getInstance creates it lazily on the first call, and getApiServer hands back
 * that same instance afterward.
 */
package com.bradetro.yuanleliving.data.network;

import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.network.interceptor.HeaderInterceptor;
import com.bradetro.yuanleliving.data.network.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of ApiServer. The backend's base URL is the string resource api_base_url,
 * which the system property "api.base.url" overrides; requests for the external geocoder host go
 * to the string resource geocoder_base_url, which the system property "geocoder.base.url" overrides.
 */
public class RetrofitClient {
    /**
     * Volatile, so the double-checked locking in getInstance can't give another thread a
     * half-built client.
     */
    private static volatile RetrofitClient sInstance;
    private final ApiServer mApiServer;

    /**
     * Reads string resources through MyApplication.getInstance(), so it needs the application
     * object to exist on the first getInstance call.
     */
    private RetrofitClient() {
        // The resource string is looked up even when the property is set, because Java evaluates
        // the default argument first. Both URLs are read only here, so changing the properties
        // later has no effect on this client.
        String baseUrl = System.getProperty("api.base.url",
                MyApplication.getInstance().getString(R.string.api_base_url));
        String geocoder = System.getProperty("geocoder.base.url",
                MyApplication.getInstance().getString(R.string.geocoder_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    // Redirects only when the path ends in "/geocoder" and the full URL doesn't
                    // start with baseUrl. A backend call on the base URL that happens to end in
                    // "/geocoder" keeps its URL.
                    if (url.encodedPath().endsWith("/geocoder")
                            && !url.toString().startsWith(baseUrl)) {
                        // The new URL is the geocoder base plus one "geocoder" segment, with the
                        // old encoded query copied over. The old host and the rest of the old path
                        // are dropped, while the copied request keeps its method, headers and
                        // body.
                        HttpUrl to = HttpUrl.get(geocoder).newBuilder().addPathSegment("geocoder")
                                .encodedQuery(url.encodedQuery()).build();
                        return chain.proceed(chain.request().newBuilder().url(to).build());
                    }
                    // Every other request passes through unchanged.
                    return chain.proceed(chain.request());
                })
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
        // Retrofit's baseUrl must end in "/" or the builder throws, so whichever URL wins needs
        // that trailing slash.
        mApiServer = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * The outer check skips the lock once an instance exists. The inner one stops two threads that
     * both saw null from each building a client.
     */
    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitClient.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitClient();
                }
            }
        }
        return sInstance;
    }

    public ApiServer getApiServer() {
        return mApiServer;
    }
}
