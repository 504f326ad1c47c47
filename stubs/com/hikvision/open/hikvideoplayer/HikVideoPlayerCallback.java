// Stand-in for the Hikvision HikVideoPlayer SDK (a live-stream player, not served on Maven Central): only the members this app calls.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {

    enum Status {
        /** The stream is playing. */
        SUCCESS,
        /** The stream could not be started. */
        FAILED
    }

    void onPlayerStatus(Status status, int errorCode);
}
