package com.quarador.sznc.util;

import com.quarador.sznc.network.MyApi;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain OkHttp calls made outside Retrofit, such as the OAuth token request. They carry the app's
 * client credentials (MyApi.BasicString) as Basic auth; the answer goes to the given callback on
 * OkHttp's thread.
 */
public class HttpUtils {
    /**
     * Posts url's query parameters as a form to url without its query, so credentials stay out of
     * the request line that servers and proxies log.
     */
    public static void doPost(String url, Callback callback) {
        HttpUrl full = HttpUrl.get(url);
        String form = full.encodedQuery() == null ? "" : full.encodedQuery();
        Request request = new Request.Builder()
                .url(full.newBuilder().query(null).build())
                .header("Authorization", "Basic " + MyApi.BasicString)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form))
                .build();
        // A client per call, so a changed proxy setting never meets a pooled connection to the old one.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(callback);
    }
}
