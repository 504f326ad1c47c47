// Part of the backend stand-in (see BackendStandIn): what the app reads about places — home
// page blocks, stores and their services, routes, impressions, the travel calendar and map,
// search, events and the knock-about listings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import backend.BackendStandIn.Req;

import static backend.Routes.arr;
import static backend.Routes.obj;
import static backend.Routes.refuse;
import static backend.Routes.uid;
import static backend.Store.str;

/**
 * Services ("services" records) have a kind: "agri" (eat well, drink well), "home" (homestay
 * rooms) or "farming" (farming experiences); native products are "products". A store ("shops")
 * offers whatever services and products name it as shopId / linkShopId.
 */
final class Content {
    private final Routes rt;

    Content(Routes rt) {
        this.rt = rt;
    }

    void register() {
        home();
        stores();
        routesAndImpressions();
        map();
        searchAndEvents();
        knockAbout();
    }

    // ---------------------------------------------------------------- shared views

    JsonArray services(String shopId, String kind) {
        return Store.filter(rt.col("services"), s -> (shopId == null || shopId.equals(str(s, "shopId")))
                && (kind == null || kind.equals(str(s, "kind"))));
    }

    JsonArray products(String shopId) {
        return Store.where(rt.col("products"), "linkShopId", shopId);
    }

    JsonObject shop(String id) {
        return rt.need("shops", id, "店铺不存在");
    }

    /** Whether a shop offers this kind of thing ("native" for products). */
    boolean offers(JsonObject shop, String kind) {
        String id = str(shop, "id");
        return "native".equals(kind) ? products(id).size() > 0 : services(id, kind).size() > 0;
    }

    /** The shop's goods of a kind as the list rows show them (id, name, label, canBuy, salePrice). */
    JsonArray goodsRows(String shopId, String kind) {
        JsonArray rows = new JsonArray();
        JsonArray src = "native".equals(kind) ? products(shopId) : services(shopId, kind);
        for (JsonElement e : src) {
            JsonObject g = e.getAsJsonObject();
            rows.add(obj("id", str(g, "id"), "name", name(g), "label", str(g, "label"), "canBuy", str(g, "canBuy"),
                    "salePrice", g.get("salePrice"), "img", str(g, "img")));
        }
        return rows;
    }

    static String name(JsonObject g) {
        return g.has("nativeProductName") ? str(g, "nativeProductName") : str(g, "name");
    }

    /** A shop as the list screens show it, with its goods of a kind (all kinds when null). */
    JsonObject shopCard(JsonObject shop, String kind, Req r) {
        JsonObject c = obj("id", str(shop, "id"), "mainBodyName", str(shop, "mainBodyName"), "bannerUrl", str(shop, "bannerUrl"),
                "showImage", str(shop, "bannerUrl"), "score", shop.get("score"), "shopLabel", str(shop, "shopLabel"),
                "shopDistance", Routes.distance(shop, r), "latitude", str(shop, "latitude"), "longitude", str(shop, "longitude"));
        JsonArray goods = new JsonArray();
        for (String k : kind == null ? Arrays.asList("agri", "farming", "home", "native") : Arrays.asList(kind)) {
            goods.addAll(goodsRows(str(shop, "id"), k));
        }
        c.add("goodsList", goods);
        return c;
    }

    /**
     * The list of shops offering a kind, filtered as the list screens ask (name, serviceLabel ids,
     * minPrice/maxPrice on the goods) and sorted by sortMode ("0" score, "1" distance).
     */
    JsonArray shopList(String kind, Req r) {
        List<JsonObject> out = new ArrayList<>();
        String name = r.p("name");
        List<String> labels = r.p("serviceLabel") == null ? new ArrayList<>() : Arrays.asList(r.p("serviceLabel").split(","));
        double min = Routes.parse(r.p("minPrice"), -1);
        double max = Routes.parse(r.p("maxPrice"), Double.MAX_VALUE);
        for (JsonElement e : rt.col("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!offers(shop, kind)) {
                continue;
            }
            JsonObject card = shopCard(shop, kind, r);
            JsonArray goods = Store.filter(card.getAsJsonArray("goodsList"),
                    g -> Store.num(g, "salePrice") >= min && Store.num(g, "salePrice") <= max);
            boolean nameOk = name == null || str(shop, "mainBodyName").contains(name)
                    || Store.like(goods, "name", name).size() > 0;
            boolean labelsOk = true;
            for (String l : labels) {
                labelsOk &= l.isEmpty() || shop.getAsJsonArray("labelIds").toString().contains("\"" + l + "\"");
            }
            if (goods.size() > 0 && nameOk && labelsOk) {
                card.add("goodsList", goods);
                out.add(card);
            }
        }
        sort(out, r.p("sortMode"), r);
        return arr(out);
    }

    static void sort(List<JsonObject> list, String mode, Req r) {
        if ("0".equals(mode)) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> -Store.num(o, "score")));
        } else if ("1".equals(mode)) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> Routes.km(o, r)));
        }
    }

    /** Recommended goods of a kind (RecommendBean rows: id, name, img, mainBodyName, salePrice, score). */
    JsonArray recommend(String kind) {
        JsonArray out = new JsonArray();
        JsonArray src = "native".equals(kind) ? rt.col("products") : services(null, kind);
        for (JsonElement e : src) {
            JsonObject g = e.getAsJsonObject();
            JsonObject shop = Store.byId(rt.col("shops"), "native".equals(kind) ? str(g, "linkShopId") : str(g, "shopId"));
            out.add(obj("id", str(g, "id"), "name", name(g), "img", str(g, "img"), "mainBodyName", str(shop, "mainBodyName"),
                    "salePrice", g.get("salePrice"), "score", shop == null ? 5 : shop.get("score"), "label", str(g, "label")));
        }
        return out;
    }

    /** Whether the signed-in user keeps this item among the favourites of that type. */
    boolean collected(Req r, String relateId, String type) {
        return r.user != null && Store.filter(rt.mine("favourites", r),
                f -> relateId.equals(str(f, "relateId")) && type.equals(str(f, "type"))).size() > 0;
    }

    /** The avatars of the users who keep this item among their favourites. */
    JsonArray fans(String relateId, String type) {
        JsonArray heads = new JsonArray();
        for (JsonElement f : Store.filter(rt.col("favourites"), f -> relateId.equals(str(f, "relateId")) && type.equals(str(f, "type")))) {
            JsonObject u = Store.byId(rt.col("users"), str(f.getAsJsonObject(), "userId"));
            if (u != null) {
                heads.add(obj("headImg", str(u, "avatar")));
            }
        }
        return heads;
    }

    // ---------------------------------------------------------------- home page

    private void home() {
        rt.open("GET", "app/banner/queryBanner", r -> Store.where(rt.col("banners"), "showType", r.p("showType")));
        rt.open("GET", "app/config/listKingkong", r -> rt.config("kingkong"));
        rt.open("GET", "app/config/listPalmItem", r -> rt.config("palmItems"));
        rt.open("GET", "app/config/getCurrVersion", r -> rt.config("version"));
        rt.open("GET", "app/config/getPlateformInfo", r -> rt.config("platform"));
        rt.open("GET", "app/config/getBuyNotice", r -> rt.config("buyNotice"));
        rt.open("GET", "app/config/listReserveNotice", r -> rt.config("reserveNotices"));
        rt.open("GET", "app/config/listFarmExper", r -> rt.config("farmingLabels"));
        rt.open("GET", "app/config/getFarmHouse", r -> rt.config("homeLabels"));
        rt.open("GET", "app/config/getEatDrink", r -> rt.config("agriLabels"));
        rt.open("GET", "app/config/getProductType", r -> rt.config("productTypes"));
        rt.open("GET", "app/farmSearchRecord/getSearchTopOne", r -> {
            JsonElement hint = rt.db.getAsJsonObject("config").getAsJsonObject("searchHints").get(r.p("type", "1"));
            return obj("searchContent", hint == null ? "" : hint.getAsString());
        });
        rt.open("GET", "app/config/getConfigTitle", r -> {
            JsonElement title = rt.db.getAsJsonObject("config").getAsJsonObject("boardTitles").get(r.p("code", ""));
            if (title == null) {
                throw refuse("没有这个榜单");
            }
            return title;
        });
        rt.open("GET", "app/hot/indexList", r -> {
            JsonArray boards = new JsonArray();
            for (JsonElement e : rt.config("hotBoards").getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement s : shopList(str(b, "kind"), r)) {
                    list.add(obj("id", str(s.getAsJsonObject(), "id"), "mainBodyName", str(s.getAsJsonObject(), "mainBodyName")));
                }
                b.add("list", list);
                boards.add(b);
            }
            return boards;
        });
        // the hot boards' full lists: scenery = farming farms, goods = eat well, home = stays
        rt.open("GET", "app/hot/sceneryPage", r -> Store.page(shopList("farming", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/hot/farmingPage", r -> Store.page(shopList("farming", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/hot/goodsPage", r -> Store.page(shopList("agri", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/hot/homePage", r -> Store.page(shopList("home", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/hot/nativePage", r -> Store.page(shopList("native", r), r.i("current", 1), r.i("size", 10)));

        // the months from the current one on, the current one shown
        rt.open("GET", "app/farmTravelCalendar/list", r -> {
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            List<JsonObject> months = new ArrayList<>();
            for (JsonElement e : rt.col("calendarMonths")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("show", String.valueOf(month).equals(str(m, "monthCode")));
                months.add(m);
            }
            months.sort(Comparator.comparingInt((JsonObject m) -> (Integer.parseInt(str(m, "monthCode")) - month + 12) % 12));
            return arr(months);
        });
        rt.open("GET", "app/farmTravelCalendar/list/{}", r -> Store.filter(rt.col("calendarItems"),
                c -> r.var(0).equals(str(c, "monthId")) || r.var(0).equals(str(c, "linkMonthCode"))));
        rt.open("GET", "app/farmTravelCalendar/detail/{}", r -> rt.need("calendarItems", r.var(0), "没有这条出游日历"));
        rt.open("GET", "app/farmTravelCalendar/storePage", r -> {
            JsonObject item = rt.need("calendarItems", r.p("id"), "没有这条出游日历");
            JsonArray stores = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("farmTravelCalendarStoreVOS")) {
                JsonObject shop = Store.byId(rt.col("shops"), str(e.getAsJsonObject(), "storeId"));
                if (shop == null) {
                    continue;
                }
                JsonArray experiences = new JsonArray();
                for (JsonElement g : goodsRows(str(shop, "id"), "farming")) {
                    experiences.add(g);
                }
                if (experiences.size() == 0) {
                    experiences = goodsRows(str(shop, "id"), "agri");
                }
                stores.add(obj("storeId", str(shop, "id"), "storeName", str(shop, "mainBodyName"), "bannerUrl", str(shop, "bannerUrl"),
                        "shopLabel", str(shop, "shopLabel"), "shopDistance", Routes.distance(shop, r), "score", shop.get("score"),
                        "experienceList", experiences));
            }
            return Store.page(stores, r.i("current", 1), r.i("size", 10));
        });
    }

    // ---------------------------------------------------------------- stores and their services

    private void stores() {
        rt.open("GET", "app/farmingExperience/page", r -> Store.page(shopList("farming", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmHomeStay/page", r -> Store.page(shopList("home", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmAgritainment/page", r -> Store.page(shopList("agri", r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmAgritainment/otherPage", r -> Store.page(recommend("agri"), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmHomeStay/otherPage", r -> Store.page(recommend("home"), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmingExperience/otherPage", r -> Store.page(recommend("farming"), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmNativeProduct/otherPage", r -> Store.page(recommend("native"), r.i("current", 1), r.i("size", 10)));

        rt.open("GET", "app/farmingExperience/detail", r -> serviceDetail(r.p("id"), "farming"));
        rt.open("GET", "app/farmAgritainment/detail", r -> serviceDetail(r.p("id"), "agri"));
        rt.open("GET", "app/farmHomeStay/detail", r -> serviceDetail(r.p("id"), "home"));
        rt.open("GET", "app/farmHomeStay/search", r -> {
            JsonObject room = serviceDetail(r.p("id"), "home");
            JsonObject stay = stay(room, r.p("startDate"), r.p("endDate"));
            return Store.merge(stay, obj("canBuy", str(room, "canBuy"), "salePrice", stay.get("totalPrice")));
        });
        rt.open("GET", "app/farmHomeStay/searchList", r -> {
            JsonObject stay = null;
            JsonArray rooms = new JsonArray();
            for (JsonElement e : services(r.p("mainBodyId"), "home")) {
                JsonObject room = e.getAsJsonObject().deepCopy();
                stay = stay(room, r.p("startDate"), r.p("endDate"));
                room.add("salePrice", stay.get("totalPrice"));
                room.add("stockNum", stay.get("stockNum"));
                rooms.add(room);
            }
            JsonObject out = stay == null ? stay(null, r.p("startDate"), r.p("endDate")) : stay;
            out.add("list", rooms);
            return out;
        });

        rt.open("GET", "app/farmShop", r -> storeDetail(shop(r.p("id")), r));
        rt.open("GET", "app/farmShopWeather/queryShopWeatherList", r -> {
            JsonObject shop = shop(r.p("shopId"));
            return shop.has("weather") ? shop.get("weather") : rt.config("weather");
        });
        rt.open("GET", "app/baseMonitor/queryBaseMonitorList", r -> {
            JsonObject shop = shop(r.p("shopId"));
            return shop.has("monitors") ? shop.get("monitors") : new JsonArray();
        });
        rt.open("GET", "app/baseMonitor/queryBaseMonitorVideoUrl", r -> {
            if (r.p("monitorCode") == null) {
                throw refuse("监控设备不存在");
            }
            return obj("url", "http://" + r.host + "/live/" + r.p("monitorCode") + ".m3u8");
        });
        rt.open("GET", "app/farmShare/getShareInfo", r -> share(r));
    }

    JsonObject serviceDetail(String id, String kind) {
        JsonObject s = Store.byId(rt.col("services"), id);
        if (s == null || !kind.equals(str(s, "kind"))) {
            throw refuse("该服务不存在或已下架");
        }
        JsonObject out = s.deepCopy();
        JsonObject shop = Store.byId(rt.col("shops"), str(s, "shopId"));
        out.addProperty("mainBodyName", str(shop, "mainBodyName"));
        out.addProperty("mainBodyId", str(shop, "id"));
        out.addProperty("newLinkPhone", str(shop, "newLinkPhone"));
        return out;
    }

    /**
     * A stay from startDate to endDate ("yyyy-MM-dd", default tonight): week day names, the number
     * of nights (size), the price of the whole stay and the rooms left (the room's stock less the
     * bookings that overlap).
     */
    JsonObject stay(JsonObject room, String start, String end) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Date from;
        Date to;
        try {
            from = start == null ? day.parse(day.format(new Date())) : day.parse(start);
            to = end == null ? new Date(from.getTime() + 86400000L) : day.parse(end);
        } catch (Exception e) {
            throw refuse("日期格式不正确");
        }
        int nights = (int) Math.max(1, Math.round((to.getTime() - from.getTime()) / 86400000.0));
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        String weekStart = week[c.get(Calendar.DAY_OF_WEEK) - 1];
        c.setTime(to);
        String weekEnd = week[c.get(Calendar.DAY_OF_WEEK) - 1];
        JsonObject out = obj("weekStart", weekStart, "weekEnd", weekEnd, "size", nights,
                "startDate", day.format(from), "endDate", day.format(to));
        if (room != null) {
            int booked = 0;
            for (JsonElement e : rt.col("orders")) {
                JsonObject o = e.getAsJsonObject();
                if ("3".equals(str(o, "fromType")) && !"6".equals(str(o, "status")) && o.has("startDate")
                        && str(o, "startDate").compareTo(day.format(to)) < 0 && str(o, "endDate").compareTo(day.format(from)) > 0
                        && str(room, "id").equals(str(o.getAsJsonArray("orderItemList").get(0).getAsJsonObject(), "productId"))) {
                    booked += o.getAsJsonArray("orderItemList").get(0).getAsJsonObject().get("productQuantity").getAsInt();
                }
            }
            out.addProperty("stockNum", Math.max(0, room.get("stockNum").getAsInt() - booked));
            out.addProperty("totalPrice", Math.round(Store.num(room, "salePrice") * nights * 100) / 100.0);
        }
        return out;
    }

    /** The store page: the store with one group per kind it offers (absent groups stay null). */
    JsonObject storeDetail(JsonObject shop, Req r) {
        JsonObject out = shop.deepCopy();
        String id = str(shop, "id");
        out.addProperty("shopDistance", Routes.distance(shop, r));
        JsonObject names = rt.config("goodsGroupNames").getAsJsonObject();
        if (offers(shop, "native")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : products(id)) {
                list.add(productCard(e.getAsJsonObject()));
            }
            out.add("nativeGoods", obj("configGoodsName", str(names, "native"), "list", list));
        }
        String[][] groups = {{"agri", "agriGoods"}, {"home", "homeGoods"}, {"farming", "farmingGoods"}};
        for (String[] g : groups) {
            if (offers(shop, g[0])) {
                JsonObject group = obj("configGoodsName", str(names, g[0]), "list", services(id, g[0]));
                if ("home".equals(g[0])) {
                    group.add("rankType", shop.get("rankType"));
                    group.add("rank", shop.get("rank"));
                    group.add("farmhouseLabelList", shop.get("farmhouseLabelList"));
                }
                out.add(g[1], group);
            }
        }
        return out;
    }

    /** A product as the shop grids show it, with its SKU names. */
    static JsonObject productCard(JsonObject p) {
        JsonArray skus = new JsonArray();
        for (JsonElement s : p.getAsJsonArray("list")) {
            skus.add(obj("name", str(s.getAsJsonObject(), "standardsName")));
        }
        return obj("id", str(p, "id"), "img", str(p, "img"), "name", str(p, "nativeProductName"), "canBuy", str(p, "canBuy"),
                "salePrice", p.get("salePrice"), "skuNameList", skus, "score", p.get("score"), "saleNum", p.get("saleNum"));
    }

    /** Share texts for an item: type 2/9 product, 3 agri, 4 home, 5 farming, 6 event, 7 impression, 8 route, 10 listing. */
    private JsonObject share(Req r) {
        String type = r.p("type", "");
        String id = r.p("id", "");
        String[] from = {"1", "shops", "2", "products", "9", "products", "3", "services", "4", "services", "5", "services",
                "6", "events", "7", "impressions", "8", "routes", "10", "ldleInfos"};
        JsonObject item = null;
        for (int i = 0; i < from.length; i += 2) {
            if (from[i].equals(type)) {
                item = Store.byId(rt.col(from[i + 1]), id);
            }
        }
        if ("6".equals(type) && item == null) {
            // the user-home's detail page shares its activity (or the category its grid tile names) as type 6
            item = Store.byId(rt.col("activities"), id) != null ? Store.byId(rt.col("activities"), id) : Store.byId(rt.col("activityTypes"), id);
        }
        if ("9".equals(type) && item == null) {
            JsonObject spike = Store.byId(rt.col("spikes"), id);
            item = spike == null ? null : Store.byId(rt.col("products"), str(spike, "productId"));
        }
        if (item == null) {
            throw refuse("分享内容不存在");
        }
        String title = str(item, "nativeProductName") != null ? str(item, "nativeProductName")
                : str(item, "routeName") != null ? str(item, "routeName") : str(item, "name") != null ? str(item, "name") : str(item, "description");
        String img = str(item, "img") != null ? str(item, "img") : str(item, "bannerUrl") != null ? str(item, "bannerUrl")
                : str(item, "image3") != null ? str(item, "image3") : str(item, "imgUrl") != null ? str(item, "imgUrl") : str(item, "icon");
        String content = str(rt.config("platform").getAsJsonObject(), "appName") + " · " + title;
        return obj("shareUrl", "http://" + r.host + "/share?type=" + type + "&id=" + id, "title", title, "content", content,
                "imgUrl", img, "shareImgInfo", obj("title", title, "content", content, "imgUrl", img));
    }

    // ---------------------------------------------------------------- routes and impressions

    private void routesAndImpressions() {
        rt.open("GET", "app/farmTravelRoute/page", r -> Store.page(routeList(r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmTravelRoute/getSearchLabel", r -> rt.config("routeSearchLabel"));
        rt.open("GET", "app/farmTravelRoute/more", r -> Store.page(Store.filter(rt.col("routes"),
                o -> !str(o, "id").equals(r.p("id"))), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmTravelRoute/{}", r -> routeDetail(rt.need("routes", r.var(0), "路线不存在"), r));
        rt.open("GET", "app/farmTravelMap/getTravelRouteDetail", r -> {
            JsonArray found = mapRoutes(r);
            if (found.size() == 0) {
                throw refuse("附近没有符合条件的路线");
            }
            return routeDetail(found.get(0).getAsJsonObject(), r);
        });
        rt.open("GET", "app/farmTravelMap/getTravelRoute", r -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : mapRoutes(r)) {
                lines.add(e.getAsJsonObject().get("points"));
            }
            return lines;
        });
        rt.open("GET", "app/farmTravelMap/getTravelMap", r -> rt.config("travelMap"));
        rt.user("GET", "app/farmUserCollect/listRoute", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : Store.where(rt.mine("favourites", r), "type", "1")) {
                JsonObject route = Store.byId(rt.col("routes"), str(f.getAsJsonObject(), "relateId"));
                if (route != null && (r.p("name") == null || str(route, "routeName").contains(r.p("name")))) {
                    out.add(route);
                }
            }
            return out;
        });

        rt.open("GET", "app/farmCountryImpress/page", r -> Store.page(Store.like(rt.col("impressions"), "name", r.p("name")),
                r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "app/farmCountryImpress/getDetail", r -> {
            JsonObject imp = rt.need("impressions", r.p("id"), "乡村印象不存在");
            imp.addProperty("scanNum", imp.get("scanNum").getAsInt() + 1);
            JsonObject out = imp.deepCopy();
            out.addProperty("collectFlag", collected(r, r.p("id"), "2") ? 1 : 0);
            out.add("userHeadImgList", fans(r.p("id"), "2"));
            return out;
        });
        rt.open("GET", "app/farmCountryImpress/listMore", r -> Store.filter(rt.col("impressions"), o -> !str(o, "id").equals(r.p("id"))));
    }

    /** Routes by name, label ids (labels), day count (dayNums) and order (orderFlag 2 score, 3 distance). */
    private JsonArray routeList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.like(rt.col("routes"), "routeName", r.p("name"))) {
            JsonObject o = e.getAsJsonObject();
            if (hasLabels(o, r.p("labels")) && (r.p("dayNums") == null || Arrays.asList(r.p("dayNums").split(",")).contains(str(o, "dayNum")))) {
                out.add(o);
            }
        }
        if ("2".equals(r.p("orderFlag")) || "0".equals(r.p("sortMode"))) {
            out.sort(Comparator.comparingDouble((JsonObject o) -> -Store.num(o, "score")));
        } else if ("3".equals(r.p("orderFlag")) || "1".equals(r.p("sortMode"))) {
            out.sort(Comparator.comparingDouble((JsonObject o) -> Routes.km(o, r)));
        }
        return arr(out);
    }

    private static boolean hasLabels(JsonObject route, String labels) {
        if (labels == null) {
            return true;
        }
        for (String l : labels.split(",")) {
            if (!l.isEmpty() && Store.find(route.getAsJsonArray("farmLabelDataVOS"), "id", l) == null) {
                return false;
            }
        }
        return true;
    }

    /** Routes for the travel map: with the labels asked and starting within distance km (if asked). */
    private JsonArray mapRoutes(Req r) {
        double max = Routes.parse(r.p("distance"), Double.MAX_VALUE);
        return Store.filter(rt.col("routes"), o -> hasLabels(o, r.p("labels")) && Routes.km(o, r) <= max);
    }

    private JsonObject routeDetail(JsonObject route, Req r) {
        route.addProperty("readCount", route.get("readCount").getAsInt() + 1);
        JsonObject out = route.deepCopy();
        out.addProperty("collectFlag", collected(r, str(route, "id"), "1") ? 1 : 0);
        out.add("userHeadImgList", fans(str(route, "id"), "1"));
        return out;
    }

    // ---------------------------------------------------------------- travel map and digital farm

    private void map() {
        rt.open("GET", "app/farmTravelMap/list", r -> rt.config("mapIcons"));
        rt.open("GET", "app/farmTravelMap/listTravelMapDetail", r -> {
            JsonArray out = markers(r.p("type", ""), r);
            return r.p("name") == null ? out : Store.like(out, "name", r.p("name"));
        });
        rt.open("GET", "app/farmTravelMap/getShopInfo", r -> {
            JsonObject m = Store.byId(markers(r.p("type", ""), r), r.p("id"));
            if (m == null) {
                throw refuse("地点不存在");
            }
            return m;
        });
        rt.open("GET", "app/farmProductCategoryGroup/list", r -> rt.config("categoryGroups"));
        rt.open("GET", "app/farmBaseInfo/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.col("shops")) {
                JsonObject s = e.getAsJsonObject();
                if ((r.p("groupCode") == null || s.getAsJsonArray("groupCodes").toString().contains("\"" + r.p("groupCode") + "\""))
                        && (r.p("name") == null || str(s, "mainBodyName").contains(r.p("name")))) {
                    out.add(obj("id", str(s, "id"), "name", str(s, "mainBodyName"), "distance", Routes.distance(s, r),
                            "latitude", str(s, "latitude"), "longitude", str(s, "longitude"), "showIcon", str(s, "showIcon")));
                }
            }
            return out;
        });
        rt.open("GET", "app/farmBaseInfo/getDetail", r -> {
            JsonObject s = shop(r.p("shopId"));
            return obj("id", str(s, "id"), "name", str(s, "mainBodyName"), "distance", Routes.distance(s, r), "score", s.get("score"),
                    "imgUrl", str(s, "bannerUrl"), "farmGoodsVO", goodsRows(str(s, "id"), "native"));
        });
    }

    /**
     * Map points of a type: 1 eat well, 2 stays, 3 farming, 4 native goods (the shops offering
     * them, with their goods), other types the places in mapPoints (parking, toilets...).
     */
    private JsonArray markers(String type, Req r) {
        String[] kinds = {"1", "agri", "2", "home", "3", "farming", "4", "native"};
        JsonArray out = new JsonArray();
        for (int i = 0; i < kinds.length; i += 2) {
            if (!kinds[i].equals(type)) {
                continue;
            }
            for (JsonElement e : rt.col("shops")) {
                JsonObject s = e.getAsJsonObject();
                if (offers(s, kinds[i + 1])) {
                    out.add(obj("id", str(s, "id"), "type", type, "name", str(s, "mainBodyName"), "latitude", str(s, "latitude"),
                            "longitude", str(s, "longitude"), "distance", Routes.distance(s, r), "score", s.get("score"),
                            "imgUrl", str(s, "bannerUrl"), "showIcon", str(s, "showIcon"), "label", str(s, "shopLabel"),
                            "farmGoodsVO", goodsRows(str(s, "id"), kinds[i + 1])));
                }
            }
            return out;
        }
        for (JsonElement e : Store.where(rt.col("mapPoints"), "type", type)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("distance", Routes.distance(p, r));
            out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- search and events

    private void searchAndEvents() {
        rt.open("GET", "app/record/search", r -> {
            String name = r.p("name", "");
            if (!name.isEmpty()) {
                String userId = uid(r) == null ? "" : uid(r);
                Store.remove(rt.col("searchHistory"), h -> userId.equals(str(h, "userId")) && name.equals(str(h, "searchContent")));
                rt.col("searchHistory").add(obj("id", Store.nextId(rt.col("searchHistory")), "userId", userId,
                        "searchContent", name, "createTime", Routes.now()));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : rt.col("shops")) {
                JsonObject card = shopCard(e.getAsJsonObject(), null, r);
                if (str(card, "mainBodyName").contains(name) || (str(card, "shopLabel") + "").contains(name)
                        || Store.like(card.getAsJsonArray("goodsList"), "name", name).size() > 0) {
                    out.add(card);
                }
            }
            return Store.page(arr(out), r.i("current", 1), r.i("size", 10));
        });
        rt.open("GET", "app/record/historyList", r -> {
            String userId = uid(r) == null ? "" : uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Store.where(rt.col("searchHistory"), "userId", userId)) {
                out.add(0, e.getAsJsonObject());
            }
            return arr(out);
        });
        rt.open("DELETE", "app/record", r -> {
            String userId = uid(r) == null ? "" : uid(r);
            Store.remove(rt.col("searchHistory"), h -> userId.equals(str(h, "userId")));
            return null;
        });

        // events on the home page ("banner" activities); status "1" lists the ones the user joined
        rt.open("GET", "app/banner/queryActive", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.col("events")) {
                JsonObject ev = event(e.getAsJsonObject(), r);
                if (!"1".equals(r.p("status")) || "1".equals(str(ev, "status"))) {
                    out.add(ev);
                }
            }
            return Store.page(out, r.i("current", 1), r.i("size", 10));
        });
        rt.open("GET", "app/banner/getDetail", r -> {
            JsonObject ev = rt.need("events", r.p("id"), "活动不存在");
            ev.addProperty("scanNum", ev.get("scanNum").getAsInt() + 1);
            return event(ev, r);
        });
        rt.open("GET", "app/banner/listMore", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.col("events")) {
                out.add(event(e.getAsJsonObject(), r));
            }
            return out;
        });
        rt.user("POST", "app/banner/singupActive", r -> {
            JsonObject ev = rt.need("events", r.p("bannerId"), "活动不存在");
            String now = Routes.now();
            if (str(ev, "endTime") != null && str(ev, "endTime").compareTo(now) < 0) {
                throw refuse("活动已结束");
            }
            if (str(ev, "lastRegistTime") != null && str(ev, "lastRegistTime").compareTo(now) < 0) {
                throw refuse("报名已截止");
            }
            if (r.p("userName") == null) {
                throw refuse("请输入姓名");
            }
            if (!Routes.isPhone(r.p("mobile"))) {
                throw refuse("请输入正确的手机号");
            }
            if (Store.find(ev.getAsJsonArray("signups"), "userId", uid(r)) != null) {
                throw refuse("您已报名该活动");
            }
            ev.getAsJsonArray("signups").add(obj("userId", uid(r), "userName", r.p("userName"), "mobile", r.p("mobile"), "createTime", now));
            return new Routes.Msg("报名成功", null);
        });

        // activities of the user home (basedata)
        rt.open("GET", "basedata/activityType/activityList", r -> rt.col("activityTypes"));
        rt.open("GET", "basedata/activity/queryActive", r -> Store.page(activities(r), r.i("current", 1), r.i("size", 10)));
        rt.open("GET", "basedata/activity/listMore", r -> Store.page(activities(r), 1, 100));
        rt.open("GET", "basedata/activity/getDetail", r -> activity(rt.need("activities", r.p("id"), "活动不存在"), r));
        rt.user("POST", "basedata/activityUser/singupActive", r -> {
            JsonObject act = rt.need("activities", r.p("activityId"), "活动不存在");
            if (act.getAsJsonArray("signups").toString().contains("\"" + uid(r) + "\"")) {
                throw refuse("您已报名该活动");
            }
            act.getAsJsonArray("signups").add(uid(r));
            return new Routes.Msg("报名成功", null);
        });
        rt.open("GET", "app/farmConfigInvest/page", r -> Store.page(rt.col("articles"), r.i("current", 1), r.i("size", 10)));
    }

    /** An event with the caller's sign-up status ("1" signed up) and its head count and faces. */
    private JsonObject event(JsonObject ev, Req r) {
        JsonObject out = ev.deepCopy();
        JsonArray signups = out.remove("signups").getAsJsonArray();
        out.addProperty("status", r.user != null && Store.find(signups, "userId", uid(r)) != null ? "1" : "0");
        out.addProperty("userCount", signups.size());
        JsonArray heads = new JsonArray();
        for (JsonElement s : signups) {
            JsonObject u = Store.byId(rt.col("users"), str(s.getAsJsonObject(), "userId"));
            heads.add(obj("headImg", u == null ? null : str(u, "avatar")));
        }
        out.add("userHeadImgList", heads);
        return out;
    }

    private JsonArray activities(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rt.col("activities")) {
            JsonObject a = e.getAsJsonObject();
            if ((r.p("activityTypeId") == null || r.p("activityTypeId").equals(str(a, "activityTypeId")))
                    && (r.p("farmSectionType") == null || r.p("farmSectionType").equals(str(a, "farmSectionType")))
                    && (r.p("name") == null || str(a, "name").contains(r.p("name")))) {
                out.add(activity(a, r));
            }
        }
        return out;
    }

    private JsonObject activity(JsonObject a, Req r) {
        JsonObject out = a.deepCopy();
        JsonArray signups = out.remove("signups").getAsJsonArray();
        out.addProperty("userCount", signups.size());
        out.addProperty("status", r.user != null && signups.toString().contains("\"" + uid(r) + "\"") ? "1" : "0");
        out.addProperty("distance", Routes.distance(a, r));
        return out;
    }

    // ---------------------------------------------------------------- knock-about listings

    private void knockAbout() {
        rt.open("GET", "basedata/farmLdleTransType/listAll", r -> Store.where(rt.col("ldleTypes"), "parentId", "0"));
        rt.open("GET", "basedata/farmLdleTransType/kingkongList", r -> Store.where(rt.col("ldleTypes"), "parentId", "0"));
        rt.open("GET", "basedata/farmLdleTransType/list", r -> Store.where(rt.col("ldleTypes"), "parentId", r.p("parentId", "0")));
        rt.open("GET", "basedata/farmLdleTransInfo/page", r -> {
            JsonArray list = Store.filter(rt.col("ldleInfos"), o -> (r.p("type") == null || r.p("type").equals(str(o, "type")))
                    && (r.p("searchKey") == null || (str(o, "description") + str(o, "typeDesc") + str(o, "subTypeDesc")).contains(r.p("searchKey"))));
            return Store.page(newestFirst(list), r.i("current", 1), r.i("size", 10));
        });
        rt.open("GET", "basedata/farmLdleTransInfo/detail/{}", r -> {
            JsonObject info = rt.need("ldleInfos", r.var(0), "信息不存在或已删除");
            info.addProperty("viewsNum", info.get("viewsNum").getAsInt() + 1);
            return info;
        });
        rt.user("GET", "basedata/farmLdleTransInfo/myList", r -> newestFirst(Store.like(rt.mine("ldleInfos", r), "description", r.p("searchKey"))));
        rt.user("GET", "basedata/farmLdleTransInfo/myLdleTransInfo", r -> obj("userName", str(r.user, "nickName"),
                "avatar", str(r.user, "avatar"), "phone", str(r.user, "phone"), "count", rt.mine("ldleInfos", r).size()));
        rt.user("POST", "basedata/farmLdleTransInfo/save", r -> {
            JsonObject info = checkListing(r.json(), r);
            info.addProperty("id", Store.nextId(rt.col("ldleInfos")));
            info.addProperty("userId", uid(r));
            info.addProperty("viewsNum", 0);
            info.addProperty("createTime", Routes.now());
            rt.col("ldleInfos").add(info);
            return new Routes.Msg("发布成功", null);
        });
        rt.user("POST", "basedata/farmLdleTransInfo/update", r -> {
            JsonObject info = myListing(str(r.json(), "id"), r);
            JsonObject change = checkListing(r.json(), r);
            change.remove("id");
            Store.merge(info, change);
            info.addProperty("updateTime", Routes.now());
            return new Routes.Msg("修改成功", null);
        });
        rt.user("POST", "basedata/farmLdleTransInfo/delete/{}", r -> {
            JsonObject info = myListing(r.var(0), r);
            rt.col("ldleInfos").remove(info);
            return new Routes.Msg("删除成功", null);
        });
    }

    private JsonObject myListing(String id, Req r) {
        JsonObject info = rt.need("ldleInfos", id, "信息不存在或已删除");
        if (!uid(r).equals(str(info, "userId"))) {
            throw refuse("只能修改自己发布的信息");
        }
        return info;
    }

    private JsonObject checkListing(JsonObject body, Req r) {
        if (str(body, "type") == null || str(body, "type").isEmpty()) {
            throw refuse("请选择乡助类型");
        }
        if (str(body, "description") == null || str(body, "description").trim().isEmpty()) {
            throw refuse("请输入描述");
        }
        if (str(body, "contactPhone") != null && !str(body, "contactPhone").isEmpty() && !Routes.isPhone(str(body, "contactPhone"))) {
            throw refuse("请输入正确的联系电话");
        }
        JsonObject info = body.deepCopy();
        JsonObject type = Store.byId(rt.col("ldleTypes"), str(body, "type"));
        if (type == null) {
            throw refuse("乡助类型不存在");
        }
        info.addProperty("typeDesc", str(type, "name"));
        JsonObject sub = Store.byId(rt.col("ldleTypes"), str(body, "subType"));
        if (sub != null) {
            info.addProperty("subTypeDesc", str(sub, "name"));
        }
        info.addProperty("appName", str(rt.config("platform").getAsJsonObject(), "appName"));
        return info;
    }

    private static JsonArray newestFirst(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime") + "").reversed());
        return arr(out);
    }
}
