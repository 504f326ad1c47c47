// Stand-in for the Hikvision HikVideoPlayer SDK (a live-stream player, not served on Maven Central): only the members this app calls.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

/**
 * A live-stream player with no camera behind it: it records what it is asked to play and on what
 * surface, and reports through the callback that the stream plays (or fails without a surface or
 * URL, as a real player would).
 */
public class HikVideoPlayer {

    /** Error code reported with FAILED when there is no surface or no URL to play. */
    public static final int ERROR_NO_SURFACE_OR_URL = -1;

    private boolean hardDecode = true;
    private boolean smartDetect;
    private SurfaceTexture surfaceTexture;
    private String requestedUrl;
    private boolean playing;
    private boolean stopped;

    HikVideoPlayer() {
    }

    public void setHardDecodePlay(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    public void setSmartDetect(boolean smartDetect) {
        this.smartDetect = smartDetect;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
        requestedUrl = url;
        stopped = false;
        boolean ok = surfaceTexture != null && url != null && url.length() > 0;
        playing = ok;
        if (callback != null) {
            if (ok) {
                callback.onPlayerStatus(HikVideoPlayerCallback.Status.SUCCESS, 0);
            } else {
                callback.onPlayerStatus(HikVideoPlayerCallback.Status.FAILED, ERROR_NO_SURFACE_OR_URL);
            }
        }
        return ok;
    }

    public boolean stopPlay() {
        boolean wasPlaying = playing;
        playing = false;
        stopped = true;
        return wasPlaying;
    }

    /** Recorded: the URL last given to startRealPlay. */
    public String getRequestedUrl() {
        return requestedUrl;
    }

    /** Recorded: whether that stream is playing now. */
    public boolean isPlaying() {
        return playing;
    }

    /** Recorded: whether stopPlay has been called since the last start. */
    public boolean isStopped() {
        return stopped;
    }

    /** Recorded: the decoding choice. */
    public boolean isHardDecodePlay() {
        return hardDecode;
    }

    /** Recorded: whether smart detection was switched on. */
    public boolean isSmartDetect() {
        return smartDetect;
    }
}
