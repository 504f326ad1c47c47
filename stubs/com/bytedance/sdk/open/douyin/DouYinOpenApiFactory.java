// Stand-in for the Douyin open SDK (share service, not served on Maven Central): only the members this app calls.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/** Holds the client key given at start-up and makes the API for an activity (its entry activity). */
public class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        if (openConfig == null || openConfig.clientKey == null || openConfig.clientKey.isEmpty()) {
            return false;
        }
        config = openConfig;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(config == null ? null : config.clientKey);
    }

    /** Recorded: the configuration given to init, or null. */
    public static DouYinOpenConfig getConfig() {
        return config;
    }
}
