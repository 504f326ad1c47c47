// Stand-in for the AMap navigation SDK (its routing engine and device parts are not rebuilt): only the members this app calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Route calculation. With no routing engine, a drive route is the straight legs from the first
 * start point through the way points to the first end point. The result is sent to the listeners
 * on the main thread, after the calling code has returned.
 */
public class AMapNavi {
    /** The stand-in's error code for a request without valid start and end points. */
    public static final int ERROR_INVALID_POINTS = 1;

    private static AMapNavi instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private int nextRouteId = 1;

    private AMapNavi(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application. */
    public static synchronized AMapNavi getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new AMapNavi(appContext);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * The drive strategy for the given wishes, as bit flags (1 avoid congestion, 2 avoid
     * highways, 4 avoid tolls, 8 prefer highways, 16 several routes); -1 when highways are both
     * avoided and preferred.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) return -1;
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * Calculates a drive route and reports it through onCalculateRouteSuccess, or through
     * onCalculateRouteFailure (ERROR_INVALID_POINTS) when a start or end point is missing or a
     * point is out of range. Returns whether the request was accepted.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        if (from != null && !from.isEmpty()) points.add(copy(from.get(0)));
        if (wayPoints != null) {
            for (NaviLatLng point : wayPoints) {
                points.add(copy(point));
            }
        }
        if (to != null && !to.isEmpty()) points.add(copy(to.get(0)));
        boolean valid = from != null && !from.isEmpty() && to != null && !to.isEmpty() && strategy >= 0;
        for (NaviLatLng point : points) {
            if (point == null || Math.abs(point.getLatitude()) > 90 || Math.abs(point.getLongitude()) > 180) {
                valid = false;
            }
        }
        final AMapCalcRouteResult result;
        if (valid) {
            synchronized (naviPaths) {
                int id = nextRouteId++;
                naviPaths.clear();
                naviPaths.put(id, new AMapNaviPath(points));
                result = new AMapCalcRouteResult(0, new int[]{id});
            }
        } else {
            result = new AMapCalcRouteResult(ERROR_INVALID_POINTS, new int[0]);
        }
        final boolean success = valid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : listeners) {
                    if (success) {
                        listener.onCalculateRouteSuccess(result);
                    } else {
                        listener.onCalculateRouteFailure(result);
                    }
                }
            }
        });
        return valid;
    }

    /** The routes of the last successful calculation, by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        synchronized (naviPaths) {
            return new HashMap<>(naviPaths);
        }
    }

    private static NaviLatLng copy(NaviLatLng point) {
        return point == null ? null : new NaviLatLng(point.getLatitude(), point.getLongitude());
    }
}
