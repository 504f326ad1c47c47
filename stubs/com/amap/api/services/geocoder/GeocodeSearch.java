// Stand-in for the AMap search service client (com.amap.api:search): plain-http calls to its REST host, only what the app calls.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RestCall;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reverse geocoding: GET /v3/geocode/regeo?location=lng,lat&radius=..; the answer goes to the listener. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    /**
     * This stub ignores the context, unlike the AMap search client, which reads the app's key from
     * the manifest through it; the request built here carries no key.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("location", p.getLongitude() + "," + p.getLatitude());
        params.put("radius", String.valueOf(Math.round(query.getRadius())));
        RestCall.get("/v3/geocode/regeo", params, new RestCall.Answer() {
            @Override
            public void on(JSONObject json, int rCode) {
                if (listener == null) {
                    return;
                }
                JSONObject regeo = json == null ? null : json.optJSONObject("regeocode");
                if (regeo == null) {
                    listener.onRegeocodeSearched(null, rCode == 1000 ? 1900 : rCode);
                    return;
                }
                JSONObject c = regeo.optJSONObject("addressComponent");
                if (c == null) {
                    c = new JSONObject();
                }
                RegeocodeAddress address = new RegeocodeAddress(regeo.optString("formatted_address"), c.optString("country"),
                        c.optString("province"), c.optString("city"), c.optString("district"));
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
