// Stand-in for the AMap navigation SDK (its routing engine and device parts are not rebuilt): only the members this app calls.
package com.amap.api.navi.model;

/**
 * A navigation event's data. The app only names this type in listener methods it leaves empty,
 * and the stand-in never sends that event.
 */
public class AMapNaviLocation {
}
