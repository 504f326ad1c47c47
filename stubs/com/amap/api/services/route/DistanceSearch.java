// Stand-in for the AMap search service client (com.amap.api:search): plain-http calls to its REST host, only what the app calls.
package com.amap.api.services.route;

import android.content.Context;

/** Driving distance queries; the app creates one but never starts a query. */
public class DistanceSearch {
    public DistanceSearch(Context context) {
    }

    public static class DistanceQuery {
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
