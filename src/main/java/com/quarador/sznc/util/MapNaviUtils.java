/*
 * Opens a driving route in one of three map apps through each app's URI scheme, after checking
 * through the package manager whether it is installed. Each open method builds its query string,
 * adds the start point only when it is not (0, 0), URL-encodes place names (null becomes empty)
 * and hands the URI to open, which pins the intent to that app's package. Callers should check the
 * matching isXInstalled first: with the package missing, startActivity throws
 * ActivityNotFoundException.
 */
package com.quarador.sznc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quarador.sznc.base.MyApplication;

/**
 * Route planning in the map apps installed on the phone (Amap, Baidu, Tencent), by their URI
 * schemes. Coordinates are GCJ-02, the system the app's own (Amap) data uses. A start of (0, 0)
 * means "from where I am".
 */
public class MapNaviUtils {
    /**
     * These names serve both the install check and setPackage, so the intent can only reach that
     * app.
     */
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package data; the call only needs to succeed or throw
            // NameNotFoundException.
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Amap driving route to (dlat, dlon) named dname.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        // sourceApplication names the calling app to Amap.
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(encode(context.getPackageName()));
        // True unless both values are exactly 0, so a start at (0, 5) is still sent; with no start
        // Amap routes from the device's position.
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(encode(sname));
        }
        // dev=0 marks the coordinates as already GCJ-02, so Amap applies no offset, and t=0 asks
        // for driving.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(encode(dname)).append("&dev=0&t=0");
        open(context, uri.toString(), PN_GAODE_MAP);
    }

    /**
     * Baidu driving route to (dlat, dlon) named dname.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The trailing "&" joins the origin to the destination, giving for example
        // "origin=latlng:31.2,121.4|name:A&destination=...".
        if (slat != 0 || slon != 0) {
            uri.append("origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(encode(sname)).append("&");
        }
        // coord_type=gcj02 tells Baidu the points are not in its own coordinate system, so they
        // are converted rather than placed off target.
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(encode(dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(encode(context.getPackageName()));
        open(context, uri.toString(), PN_BAIDU_MAP);
    }

    /**
     * Tencent driving route to (dlat, dlon) named dname.
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        // Unlike the other two, Tencent is given an explicit start in both cases.
        if (slat != 0 || slon != 0) {
            uri.append("&from=").append(encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            // CurrentLocation is Tencent's keyword for starting from the device's position.
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(encode(context.getPackageName()));
        open(context, uri.toString(), PN_TENCENT_MAP);
    }

    private static void open(Context context, String uri, String packageName) {
        // ACTION_VIEW with a custom scheme is resolved by the app that registers it; setPackage
        // narrows that to the one app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task or it throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String encode(String text) {
        // Escapes characters such as &, |, spaces and Chinese text so a place name cannot break
        // the query.
        return text == null ? "" : Uri.encode(text);
    }
}
