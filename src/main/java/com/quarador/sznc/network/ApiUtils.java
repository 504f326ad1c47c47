package com.quarador.sznc.network;

import android.text.TextUtils;

import com.quarador.sznc.util.MSPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one MyApi.Api that every model calls. Each request carries the stored login
 * ("login_type login_token") as its Authorization header; a token request carries the app's
 * client credentials (MyApi.BasicString) as Basic auth instead.
 */
public class ApiUtils {
    private static MyApi.Api api;
    // The HTTP proxy the client was built for; a changed proxy setting gets a fresh client, so no
    // pooled connection to an old proxy is reused.
    private static String builtForProxy;

    public static synchronized MyApi.Api getApi() {
        String proxy = System.getProperty("http.proxyHost") + ":" + System.getProperty("http.proxyPort");
        if (api == null || !proxy.equals(builtForProxy)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new AuthInterceptor())
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(MyApi.BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MyConverterFactory.create())
                    .build()
                    .create(MyApi.Api.class);
            builtForProxy = proxy;
        }
        return api;
    }

    private static class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if ((request.url().encodedPath() + "/").contains("/token/")) {
                builder.header("Authorization", "Basic " + MyApi.BasicString);
            } else {
                String token = (String) MSPUtils.get("login_token", "");
                if (!TextUtils.isEmpty(token)) {
                    builder.header("Authorization", MSPUtils.get("login_type", "") + " " + token);
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
