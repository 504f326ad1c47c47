// Stand-in for the AMap search service client (com.amap.api:search): plain-http calls to its REST host, only what the app calls.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.RestCall;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Place search: with a bound GET /v3/place/around?location=lng,lat&radius=.., else
 * GET /v3/place/text?city=..; both with keywords, types, offset (page size) and page (from 1).
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here too, and no key goes with the request, unlike the AMap search
     * client, which takes its key through the context.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        if (bound != null && bound.getCenter() == null) {
            // the client refuses an around search without a centre (invalid parameter)
            deliver(null, 1901);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.getQueryString());
        params.put("types", query.getCategory());
        params.put("offset", String.valueOf(query.getPageSize()));
        params.put("page", String.valueOf(query.getPageNum() + 1));
        String path = "/v3/place/text";
        if (bound != null) {
            path = "/v3/place/around";
            params.put("location", bound.getCenter().getLongitude() + "," + bound.getCenter().getLatitude());
            params.put("radius", String.valueOf(bound.getRange()));
            params.put("sortrule", bound.isDistanceSort() ? "distance" : "weight");
        } else {
            params.put("city", query.getCity());
        }
        RestCall.get(path, params, new RestCall.Answer() {
            @Override
            public void on(JSONObject json, int rCode) {
                if (json == null) {
                    deliver(null, rCode);
                    return;
                }
                ArrayList<PoiItem> pois = new ArrayList<>();
                JSONArray list = json.optJSONArray("pois");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject o = list.optJSONObject(i);
                    String[] at = o.optString("location").split(",");
                    PoiItem item = new PoiItem(o.optString("id"), new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])),
                            o.optString("name"), o.optString("address"));
                    item.setCityName(o.optString("cityname"));
                    item.setAdName(o.optString("adname"));
                    pois.add(item);
                }
                deliver(new PoiResult(query, pois), 1000);
            }
        });
    }

    private void deliver(PoiResult result, int rCode) {
        if (listener != null) {
            listener.onPoiSearched(result, rCode);
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: keywords, category types ("a|b") and city; page size and page number (from 0). */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: centre, radius in metres, and whether results come nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int range, boolean distanceSort) {
            this.center = center;
            this.range = range;
            this.distanceSort = distanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
