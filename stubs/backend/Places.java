// Part of the backend stand-in (see BackendStandIn): the AMap search REST host (restapi.amap.com /v3/...)
// that the AMap search client stand-in calls, answered from the places the store holds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn.Reply;
import backend.BackendStandIn.Req;

/**
 * Places are the shops and the map points (name, address, latitude/longitude); each lies in the
 * seeded district (config.regions) its address names, else the nearest one. Answers in AMap's
 * form: {"status":"1","info":"OK","infocode":"10000",...}, or status "0" with INVALID_PARAMS.
 * <ul>
 * <li>place/around: location=lng,lat, radius (metres, default 3000), keywords ("a|b", any matches
 * name or address; empty matches all), offset/page; nearest first, each with its distance.</li>
 * <li>place/text: keywords, city (a district's or city's name or code; empty is anywhere), offset/page.</li>
 * <li>geocode/regeo: location=lng,lat, radius (default 1000): the nearest district's names, and the
 * formatted address: those names plus the street part of the nearest place within the radius.</li>
 * </ul>
 */
final class Places {
    private final Routes rt;

    Places(Routes rt) {
        this.rt = rt;
    }

    Reply answer(Req r, String path) {
        double[] at = point(r.p("location"));
        String keywords = r.p("keywords", "");
        List<JsonObject> hits = new ArrayList<>();
        if (path.equals("v3/place/around") && at != null) {
            for (JsonObject p : places()) {
                double m = metres(at, p);
                if (m <= r.i("radius", 3000) && matches(p, keywords)) {
                    p.addProperty("distance", String.valueOf(Math.round(m)));
                    hits.add(p);
                }
            }
            hits.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            return page(hits, r);
        }
        if (path.equals("v3/place/text")) {
            String city = r.p("city", "");
            for (JsonObject p : places()) {
                JsonObject reg = p.remove("region").getAsJsonObject();
                String where = s(reg, "cityName") + s(reg, "areaName") + s(reg, "cityCode") + s(reg, "areaCode");
                if (matches(p, keywords) && where.contains(city)) {
                    hits.add(p);
                }
            }
            return page(hits, r);
        }
        if (path.equals("v3/geocode/regeo") && at != null) {
            JsonObject reg = nearest(at, rt.config("regions").getAsJsonArray());
            JsonObject place = nearest(at, places());
            String street = place != null && metres(at, place) <= r.i("radius", 1000) ? s(place, "address") : "";
            JsonObject component = Routes.obj("country", "中国", "province", s(reg, "provinceName"),
                    "city", s(reg, "cityName"), "district", s(reg, "areaName"), "adcode", s(reg, "areaCode"));
            JsonObject regeo = Routes.obj("formatted_address",
                    s(reg, "provinceName") + s(reg, "cityName") + s(reg, "areaName") + street, "addressComponent", component);
            return Reply.json(200, ok("regeocode", regeo));
        }
        return Reply.json(200, Routes.obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000"));
    }

    /** Every place in AMap's POI form, with its district kept under "region" (dropped when answered). */
    private List<JsonObject> places() {
        JsonArray regions = rt.config("regions").getAsJsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (String col : new String[]{"shops", "mapPoints"}) {
            for (JsonElement e : rt.col(col)) {
                JsonObject o = e.getAsJsonObject();
                String address = s(o, "address");
                JsonObject reg = null;
                for (JsonElement g : regions) {
                    if (!address.isEmpty() && address.contains(s(g.getAsJsonObject(), "areaName"))) {
                        reg = g.getAsJsonObject();
                    }
                }
                double[] at = {Double.parseDouble(s(o, "latitude")), Double.parseDouble(s(o, "longitude"))};
                reg = reg != null ? reg : nearest(at, regions);
                // the street part: the address without the province, city and district names
                String street = address.replace(s(reg, "provinceName"), "").replace(s(reg, "cityName"), "")
                        .replace(s(reg, "areaName"), "");
                out.add(Routes.obj("id", col + "-" + s(o, "id"), "name", s(o, "name"), "type", s(o, "label"),
                        "location", s(o, "longitude") + "," + s(o, "latitude"), "address", street.isEmpty() ? s(o, "name") : street,
                        "pname", s(reg, "provinceName"), "cityname", s(reg, "cityName"), "adname", s(reg, "areaName"),
                        "latitude", s(o, "latitude"), "longitude", s(o, "longitude"), "region", reg));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject place, String keywords) {
        for (String k : keywords.split("\\|")) {
            if (s(place, "name").contains(k.trim()) || s(place, "address").contains(k.trim())) {
                return true;
            }
        }
        return false;
    }

    private Reply page(List<JsonObject> hits, Req r) {
        int size = Math.max(1, r.i("offset", 20));
        int from = Math.max(0, r.i("page", 1) - 1) * size;
        JsonArray pois = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) {
            JsonObject p = hits.get(i);
            for (String k : new String[]{"region", "latitude", "longitude"}) {
                p.remove(k);
            }
            pois.add(p);
        }
        JsonObject out = ok("pois", pois);
        out.addProperty("count", String.valueOf(hits.size()));
        return Reply.json(200, out);
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject o = Routes.obj("status", "1", "info", "OK", "infocode", "10000");
        o.add(name, value);
        return o;
    }

    private static JsonObject nearest(double[] at, Iterable<? extends JsonElement> records) {
        JsonObject best = null;
        for (JsonElement e : records) {
            if (best == null || metres(at, e.getAsJsonObject()) < metres(at, best)) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    /** "lng,lat" as {lat, lng}, or null. */
    private static double[] point(String location) {
        try {
            String[] p = location.split(",");
            return new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double metres(double[] at, JsonObject o) {
        double lat = Double.parseDouble(s(o, "latitude"));
        double lng = Double.parseDouble(s(o, "longitude"));
        double dLat = Math.toRadians(lat - at[0]);
        double dLng = Math.toRadians(lng - at[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String s(JsonObject o, String field) {
        String v = Store.str(o, field);
        return v == null ? "" : v;
    }
}
