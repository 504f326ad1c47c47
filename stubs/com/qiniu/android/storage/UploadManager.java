// Stand-in for the Qiniu upload SDK's UploadManager (the real SDK finds its upload hosts over HTTPS,
// which can't reach the backend stand-in): posts the file's bytes with "UpToken <token>" to the
// upload host over plain HTTP (the proxy setting takes it to the backend stand-in) and reports the
// stored key on the main thread, as the SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final String UP_HOST = "http://upload.qiniup.com/";

    public UploadManager(Configuration config) {
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject json = null;
                try {
                    Request request = new Request.Builder().url(UP_HOST)
                            .header("Authorization", "UpToken " + token)
                            .post(RequestBody.create(MediaType.parse("application/octet-stream"), Files.readAllBytes(file.toPath())))
                            .build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        String body = response.body().string();
                        json = new JSONObject(body);
                        info = new ResponseInfo(response.code(), response.isSuccessful() ? null : json.optString("error"));
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
                final ResponseInfo done = info;
                final JSONObject result = json;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(result == null ? key : result.optString("key", key), done, result);
                    }
                });
            }
        }).start();
    }
}
