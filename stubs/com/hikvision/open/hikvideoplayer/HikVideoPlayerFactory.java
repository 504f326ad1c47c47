// Stand-in for the Hikvision HikVideoPlayer SDK (a live-stream player, not served on Maven Central): only the members this app calls.
package com.hikvision.open.hikvideoplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sets up the player library and hands out players; records both for inspection. */
public class HikVideoPlayerFactory {

    private static boolean libInitialised;
    private static boolean logEnabled;
    private static final List<HikVideoPlayer> PLAYERS = new ArrayList<>();

    public static void initLib(String licenseKey, boolean logEnable) {
        libInitialised = true;
        logEnabled = logEnable;
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        HikVideoPlayer player = new HikVideoPlayer();
        PLAYERS.add(player);
        return player;
    }

    /** Recorded: whether initLib has run in this process. */
    public static boolean isLibInitialised() {
        return libInitialised;
    }

    /** Recorded: the logging switch given to initLib. */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /** Recorded: every player handed out, oldest first. */
    public static List<HikVideoPlayer> getProvidedPlayers() {
        return Collections.unmodifiableList(PLAYERS);
    }
}
