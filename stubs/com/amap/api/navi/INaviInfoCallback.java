// Stand-in for the AMap navigation SDK (its routing engine and device parts are not rebuilt): only the members this app calls.
package com.amap.api.navi;

import android.view.View;

/**
 * Receives the events of the SDK's ready-made navigation page. The stand-in has no such page, so
 * nothing calls these; they are declared for the classes that implement them.
 */
public interface INaviInfoCallback {
    void onArriveDestination(boolean isEmulator);

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    void onMapTypeChanged(int mapType);

    void onNaviDirectionChanged(int direction);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    void onScaleAutoChanged(boolean auto);

    void onStopSpeaking();

    View getCustomNaviView();

    View getCustomMiddleView();

    View getCustomNaviBottomView();
}
