// Stand-in for the Qiniu upload SDK's Configuration (the SDK finds its upload hosts over HTTPS,
// which can't reach the backend stand-in): only what this app calls.
package com.qiniu.android.storage;

public final class Configuration {

    private Configuration() {
    }

    public static class Builder {
        public Configuration build() {
            return new Configuration();
        }
    }
}
