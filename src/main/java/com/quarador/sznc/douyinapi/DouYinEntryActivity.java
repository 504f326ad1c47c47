/*
 * Receives the result of a DouYin open-platform request. onCreate builds the API object and passes
 * it the launching intent, and the SDK then calls onReq, onResp or onErrorIntent on this activity.
 * Any response closes the screen; an intent the SDK cannot handle only shows a toast.
 */
package com.quarador.sznc.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.douYinOpenApi = DouYinOpenApiFactory.create(this);
        this.douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp baseResp) {
        // Type 4 is treated as a share result and cast to Share.Response.
        if (baseResp.getType() == 4) {
            Share.Response response = (Share.Response)baseResp;
        }
        // Runs for every response type, so the activity leaves after each result.
        onBackPressed();
    }

    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }
}
