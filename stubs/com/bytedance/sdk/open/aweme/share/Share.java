// Stand-in for the Douyin open SDK (share service, not served on Maven Central): only the members this app calls.
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Sharing to Douyin: the answer Douyin sends back to the app's entry activity. */
public class Share {

    public static final int TYPE_SHARE_RESPONSE = 4;

    /** Extra naming the kind of answer an intent from Douyin carries. */
    private static final String KEY_TYPE = "douyin_open_type";
    private static final String KEY_ERROR_CODE = "douyin_open_error_code";
    private static final String KEY_ERROR_MSG = "douyin_open_error_msg";

    public static class Response extends BaseResp {

        @Override
        public int getType() {
            return TYPE_SHARE_RESPONSE;
        }

        /** Writes this answer as intent extras, the way Douyin hands it to the app. */
        public void toBundle(Bundle bundle) {
            bundle.putInt(KEY_TYPE, TYPE_SHARE_RESPONSE);
            bundle.putInt(KEY_ERROR_CODE, errorCode);
            bundle.putString(KEY_ERROR_MSG, errorMsg);
        }

        /** Reads an answer back from intent extras; null when they carry none. */
        public static Response from(Bundle bundle) {
            if (bundle == null || bundle.getInt(KEY_TYPE) != TYPE_SHARE_RESPONSE) {
                return null;
            }
            Response response = new Response();
            response.errorCode = bundle.getInt(KEY_ERROR_CODE);
            response.errorMsg = bundle.getString(KEY_ERROR_MSG);
            return response;
        }
    }
}
