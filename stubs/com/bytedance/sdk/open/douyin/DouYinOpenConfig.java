// Stand-in for the Douyin open SDK (share service, not served on Maven Central): only the members this app calls.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
