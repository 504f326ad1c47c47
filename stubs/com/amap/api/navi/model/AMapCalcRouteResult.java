// Stand-in for the AMap navigation SDK (its routing engine and device parts are not rebuilt): only the members this app calls.
package com.amap.api.navi.model;

/**
 * The outcome of a route calculation: the ids of the routes made (see AMapNavi.getNaviPaths), or
 * the error code of a failure (0 on success).
 */
public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeid;

    /** Made by the stand-in AMapNavi. */
    public AMapCalcRouteResult(int errorCode, int[] routeid) {
        this.errorCode = errorCode;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
