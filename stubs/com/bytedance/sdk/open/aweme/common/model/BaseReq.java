// Stand-in for the Douyin open SDK (share service, not served on Maven Central): only the members this app calls.
package com.bytedance.sdk.open.aweme.common.model;

/** A request sent to Douyin. */
public abstract class BaseReq {

    public abstract int getType();
}
