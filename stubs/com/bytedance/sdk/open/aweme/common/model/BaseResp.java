// Stand-in for the Douyin open SDK (share service, not served on Maven Central): only the members this app calls.
package com.bytedance.sdk.open.aweme.common.model;

/** An answer from Douyin; errorCode 0 is success. */
public abstract class BaseResp {

    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
