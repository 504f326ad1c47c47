// Stand-in for the Umeng SDK (share/sign-in/analytics service, not served on Maven Central): only the members this app calls.
package com.umeng.socialize;

/** The app ids and keys the share platforms are set up with; records them. */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String weixinFileProvider;
    private static String qqId;
    private static String qqKey;
    private static String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
        qqKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    /** Recorded: WeChat app id, secret and file provider authority (null when not set). */
    public static String[] getWeixin() {
        return new String[]{weixinId, weixinSecret, weixinFileProvider};
    }

    /** Recorded: QQ app id, key and file provider authority (null when not set). */
    public static String[] getQQZone() {
        return new String[]{qqId, qqKey, qqFileProvider};
    }
}
