// Stand-in for the Douyin open SDK (share service, not served on Maven Central): only the members this app calls.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * The Douyin API for one activity. There is no Douyin app behind it; handleIntent() reads an
 * answer that arrives at the app's entry activity (see Share.Response.toBundle) and hands it on.
 */
public class DouYinOpenApi {

    private final String clientKey;

    public DouYinOpenApi(String clientKey) {
        this.clientKey = clientKey;
    }

    /** Passes an answer from Douyin to the handler; false when the intent carries none. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        Share.Response response = intent == null ? null : Share.Response.from(intent.getExtras());
        if (response == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        handler.onResp(response);
        return true;
    }

    /** Recorded: the client key this API was made with (null before DouYinOpenApiFactory.init). */
    public String getClientKey() {
        return clientKey;
    }
}
