// Stand-in for the Umeng SDK (share/sign-in/analytics service, not served on Maven Central): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One share to one platform. There is no platform app behind it: share() records the share and
 * reports it to the callback as started and then done.
 */
public class ShareAction {

    private static final List<ShareAction> SHARED = new ArrayList<>();

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        // the sharing screen is not kept: the record outlives it
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARED.add(this);
        UMShareListener listener = callback;
        callback = null; // the record must not hold on to the sharing screen
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }

    /** Recorded: every share made in this process, oldest first. */
    public static List<ShareAction> getShared() {
        return Collections.unmodifiableList(SHARED);
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }
}
