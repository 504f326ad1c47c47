// Stand-in for the Umeng SDK (share/sign-in/analytics service, not served on Maven Central): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Starts the Umeng service; records what it was started with. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }

    /** Recorded: whether init has been called in this process. */
    public static boolean isInit() {
        return appKey != null;
    }

    /** Recorded: the app key given to init. */
    public static String getAppKey() {
        return appKey;
    }

    /** Recorded: the channel given to init. */
    public static String getChannel() {
        return channel;
    }

    /** Recorded: the device type given to init. */
    public static int getDeviceType() {
        return deviceType;
    }

    /** Recorded: the push secret given to init. */
    public static String getPushSecret() {
        return pushSecret;
    }
}
