// Stand-in for the AMap search service client (com.amap.api:search): plain-http calls to its REST host, only what the app calls.
package com.amap.api.services.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET to the REST host over plain http (OkHttp, so the JVM's http proxy setting applies). The
 * answer reaches the callback on the main thread with rCode 1000 and the JSON, or with an error
 * code (1804 no answer, 1900 a refusal) and null.
 */
public final class RestCall {
    public static final String HOST = "http://restapi.amap.com";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Answer {
        void on(JSONObject json, int rCode);
    }

    private RestCall() {
    }

    public static void get(String path, Map<String, String> params, final Answer answer) {
        Uri.Builder url = Uri.parse(HOST + path).buildUpon();
        for (Map.Entry<String, String> p : params.entrySet()) {
            url.appendQueryParameter(p.getKey(), p.getValue() == null ? "" : p.getValue());
        }
        url.appendQueryParameter("output", "json");
        CLIENT.newCall(new Request.Builder().url(url.build().toString()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(answer, null, 1804);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    post(answer, "1".equals(json.optString("status")) ? json : null,
                            "1".equals(json.optString("status")) ? 1000 : 1900);
                } catch (Exception e) {
                    post(answer, null, 1804);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(final Answer answer, final JSONObject json, final int rCode) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                answer.on(json, rCode);
            }
        });
    }
}
