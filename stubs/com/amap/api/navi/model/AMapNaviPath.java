// Stand-in for the AMap navigation SDK (its routing engine and device parts are not rebuilt): only the members this app calls.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A calculated route: its points from start to end.
 */
public class AMapNaviPath {
    private final List<NaviLatLng> coordList;

    /** Made by the stand-in AMapNavi from the points of the request. */
    public AMapNaviPath(List<NaviLatLng> coordList) {
        this.coordList = new ArrayList<>(coordList);
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }
}
