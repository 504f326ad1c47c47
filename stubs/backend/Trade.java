// Part of the backend stand-in (see BackendStandIn): the signed-in user's side — account, addresses,
// the shop, cart, orders and after-sales, coupons, evaluations, favourites, feedback and uploads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendStandIn.Req;

import static backend.Routes.arr;
import static backend.Routes.obj;
import static backend.Routes.refuse;
import static backend.Routes.uid;
import static backend.Store.str;

/**
 * Orders: status "0" unpaid, "1" paid service waiting to be used, "2" paid goods waiting to be
 * shipped, "3" shipped, "4" completed, "5" completed and evaluated, "6" closed. fromType "1"
 * goods, "2" eat-well package, "3" homestay, "4"/"5" farming experience. Payment is a stand-in:
 * the cashier page charges nothing and orders stay unpaid.
 */
final class Trade {
    private final Routes rt;

    Trade(Routes rt) {
        this.rt = rt;
    }

    void register() {
        account();
        addresses();
        shop();
        cart();
        orders();
        afterSales();
        coupons();
        social();
    }

    static BigDecimal money(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString()).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(JsonObject o, String field) {
        return money(o == null ? null : o.get(field));
    }

    // ---------------------------------------------------------------- account

    private void account() {
        rt.open("GET", "admin/account/consumer/send/{}", r -> {
            if (!Routes.isPhone(r.var(0))) {
                throw refuse("请输入正确的手机号");
            }
            rt.backend.makeSmsCode(r.var(0));
            return new Routes.Msg("验证码已发送", null);
        });
        rt.open("GET", "app/login/in", r -> {
            JsonObject u = Store.find(rt.col("users"), "phone", r.p("phone"));
            if (u == null || !r.p("password", "").equals(str(u, "password"))) {
                throw refuse("手机号或密码错误");
            }
            return rt.backend.issueToken(str(u, "id"));
        });
        rt.user("GET", "admin/user/info", r -> {
            JsonObject sysUser = r.user.deepCopy();
            sysUser.remove("password");
            sysUser.add("userId", r.user.get("id"));
            return obj("sysUser", sysUser, "roles", new JsonArray(), "permissions", new JsonArray());
        });
        rt.user("GET", "app/userCenter/getCenter", r -> {
            JsonArray counts = new JsonArray();
            for (String s : new String[]{"0", "1", "2", "3"}) {
                counts.add(obj("status", s, "orderCount", Store.where(rt.mine("orders", r), "status", s).size()));
            }
            counts.add(obj("status", "5", "orderCount", Store.filter(rt.mine("orders", r), this::inAfterSales).size()));
            String next = null;
            for (JsonElement e : rt.col("events")) {
                JsonObject ev = e.getAsJsonObject();
                if (Store.find(ev.getAsJsonArray("signups"), "userId", uid(r)) != null && str(ev, "beginTime").compareTo(Routes.now()) > 0
                        && (next == null || str(ev, "beginTime").compareTo(next) < 0)) {
                    next = str(ev, "beginTime");
                }
            }
            return obj("orderCount", counts, "latestActiveTime", next,
                    "routeCount", Store.where(rt.mine("favourites", r), "type", "1").size(),
                    "couponCount", Store.where(rt.mine("userCoupons", r), "status", "0").size());
        });
        rt.user("GET", "app/farmVipUserInfo/myVipInfo", r -> {
            JsonArray levels = rt.config("vipLevels").getAsJsonArray();
            int integral = r.user.get("integral").getAsInt();
            JsonObject level = levels.get(0).getAsJsonObject();
            JsonObject next = null;
            for (JsonElement e : levels) {
                if (e.getAsJsonObject().get("integral").getAsInt() <= integral) {
                    level = e.getAsJsonObject();
                } else if (next == null) {
                    next = e.getAsJsonObject();
                }
            }
            if (next == null) {
                next = level;
            }
            JsonObject tasks = rt.config("vipTasks").getAsJsonObject();
            return obj("level", level.get("level"), "nextLevel", next.get("level"), "integral", integral,
                    "nextIntegral", next.get("integral"), "farmVipInfo", obj("image2", str(level, "image2"), "name", str(level, "name")),
                    "farmVipUserTaskListVo", tasks);
        });
        rt.user("PUT", "admin/my/avatar", r -> {
            if (r.p("avatarUrl") == null) {
                throw refuse("请选择头像");
            }
            r.user.addProperty("avatar", r.p("avatarUrl"));
            return new Routes.Msg("修改成功", null);
        });
        rt.user("PUT", "admin/my/nickname", r -> {
            String name = r.p("nickName", "").trim();
            if (name.isEmpty()) {
                throw refuse("昵称不能为空");
            }
            if (name.length() > 16) {
                throw refuse("昵称不能超过16个字");
            }
            // the screens show the name as sysUser.realName, so both carry it
            r.user.addProperty("nickName", name);
            r.user.addProperty("realName", name);
            return new Routes.Msg("修改成功", null);
        });
        rt.user("PUT", "admin/my/send/changePhone/sms", r -> {
            String phone = r.p("newPhone");
            if (!Routes.isPhone(phone)) {
                throw refuse("请输入正确的手机号");
            }
            if (Store.find(rt.col("users"), "phone", phone) != null) {
                throw refuse("该手机号已被注册");
            }
            rt.backend.makeSmsCode(phone);
            return new Routes.Msg("验证码已发送", null);
        });
        rt.user("PUT", "admin/my/changePhone", r -> {
            String phone = r.p("newPhone");
            if (!rt.backend.takeSmsCode(phone, r.p("code"))) {
                throw refuse("验证码错误或已失效");
            }
            r.user.addProperty("phone", phone);
            return new Routes.Msg("修改成功", null);
        });
        rt.user("GET", "admin/my/send/cancel/sms", r -> {
            rt.backend.makeSmsCode(str(r.user, "phone"));
            return new Routes.Msg("验证码已发送", null);
        });
        rt.user("GET", "admin/my/cancel/account", r -> {
            if (!rt.backend.takeSmsCode(str(r.user, "phone"), r.p("code"))) {
                throw refuse("验证码错误或已失效");
            }
            rt.col("users").remove(r.user);
            rt.backend.dropTokens(uid(r));
            return new Routes.Msg("账号已注销", null);
        });
        rt.user("GET", "app/common/getQnToken", r -> obj("token", "standin-upload:" + UUID.randomUUID(),
                "url", "http://" + r.host + "/files/"));
        rt.user("POST", "app/feedback/addFeedback", r -> {
            JsonObject fb = r.json().deepCopy();
            String content = str(fb, "content");
            if (content == null || content.trim().isEmpty()) {
                throw refuse("请输入反馈内容");
            }
            fb.addProperty("id", Store.nextId(rt.col("feedback")));
            fb.addProperty("userId", uid(r));
            fb.addProperty("createTime", Routes.now());
            rt.col("feedback").add(fb);
            return new Routes.Msg("提交成功", null);
        });
    }

    // ---------------------------------------------------------------- addresses

    private void addresses() {
        rt.user("GET", "app/userAddress/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : rt.mine("addresses", r)) {
                JsonObject a = e.getAsJsonObject();
                if ("1".equals(str(a, "isDefault"))) {
                    out.add(0, a);
                } else {
                    out.add(a);
                }
            }
            return arr(out);
        });
        rt.user("POST", "app/userAddress/add", r -> {
            JsonObject a = checkAddress(r.json());
            a.addProperty("id", Store.nextId(rt.col("addresses")));
            a.addProperty("userId", uid(r));
            a.addProperty("isDefault", rt.mine("addresses", r).size() == 0 ? "1" : "0");
            rt.col("addresses").add(a);
            return new Routes.Msg("添加成功", null);
        });
        rt.user("POST", "app/userAddress/update", r -> {
            JsonObject a = myAddress(str(r.json(), "id"), r);
            JsonObject change = checkAddress(r.json());
            change.remove("id");
            change.remove("isDefault");
            Store.merge(a, change);
            return new Routes.Msg("修改成功", null);
        });
        rt.user("POST", "app/userAddress/delete", r -> {
            JsonObject a = myAddress(r.p("id"), r);
            rt.col("addresses").remove(a);
            JsonArray left = rt.mine("addresses", r);
            if ("1".equals(str(a, "isDefault")) && left.size() > 0) {
                left.get(0).getAsJsonObject().addProperty("isDefault", "1");
            }
            return new Routes.Msg("删除成功", null);
        });
        rt.user("POST", "app/userAddress/updateDefault", r -> {
            JsonObject a = myAddress(r.p("id"), r);
            for (JsonElement e : rt.mine("addresses", r)) {
                e.getAsJsonObject().addProperty("isDefault", "0");
            }
            a.addProperty("isDefault", "1");
            return new Routes.Msg("设置成功", null);
        });
        // reverse geocoding: the seeded district nearest to "lng,lat"
        rt.open("GET", "app/gao", r -> {
            String[] ll = r.p("location", "").split(",");
            if (ll.length != 2) {
                throw refuse("位置参数不正确");
            }
            Req at = new Req();
            at.q.put("lng", ll[0]);
            at.q.put("lat", ll[1]);
            JsonObject best = null;
            for (JsonElement e : rt.config("regions").getAsJsonArray()) {
                if (best == null || Routes.km(e.getAsJsonObject(), at) < Routes.km(best, at)) {
                    best = e.getAsJsonObject();
                }
            }
            return best;
        });
    }

    private JsonObject myAddress(String id, Req r) {
        JsonObject a = Store.byId(rt.col("addresses"), id);
        if (a == null || !uid(r).equals(str(a, "userId"))) {
            throw refuse("地址不存在");
        }
        return a;
    }

    private static JsonObject checkAddress(JsonObject body) {
        if (str(body, "contactName") == null || str(body, "contactName").trim().isEmpty()) {
            throw refuse("请输入联系人姓名");
        }
        if (!Routes.isPhone(str(body, "contactMobile"))) {
            throw refuse("请输入正确的手机号码");
        }
        if (str(body, "address") == null || str(body, "address").trim().isEmpty()) {
            throw refuse("请输入详细地址");
        }
        JsonObject a = body.deepCopy();
        a.addProperty("fullName", nz(str(a, "provinceName")) + nz(str(a, "cityName")) + nz(str(a, "areaName")) + str(a, "address"));
        return a;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---------------------------------------------------------------- the shop

    private void shop() {
        rt.open("GET", "app/farmGoodsCategory/list", r -> rt.col("categories"));
        rt.open("GET", "app/farmNativeProduct/shopGoodsPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : rt.col("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((r.p("categoriesId") == null || r.p("categoriesId").equals(str(p, "categoriesId")))
                        && (r.p("name") == null || str(p, "nativeProductName").contains(r.p("name")))) {
                    out.add(Content.productCard(p));
                }
            }
            if ("0".equals(r.p("sortMode"))) {
                out.sort(Comparator.comparingDouble((JsonObject o) -> -Store.num(o, "score")));
            } else if ("1".equals(r.p("sortMode"))) {
                out.sort(Comparator.comparingDouble((JsonObject o) -> -Store.num(o, "saleNum")));
            } else if ("2".equals(r.p("sortMode"))) {
                out.sort(Comparator.comparingDouble((JsonObject o) -> Store.num(o, "salePrice")));
            }
            return Store.page(arr(out), r.i("current", 1), r.i("size", 10));
        });
        rt.open("GET", "app/farmNativeProduct/detail", r -> productDetail(product(r.p("id")), r));
        rt.open("GET", "app/farmNativeProduct/queryFarming", r -> {
            JsonObject p = product(r.p("parentCode"));
            return p.has("traceability") ? p.get("traceability") : obj("companyHonorVO", new JsonArray(), "farmingVO", new JsonArray());
        });
        rt.open("GET", "app/market/farmProductSpike/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.col("spikes")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject p = product(str(s, "productId"));
                out.add(Store.merge(s.deepCopy(), obj("productName", str(p, "nativeProductName"), "bannerUrl", str(p, "img"),
                        "salePrice", p.get("salePrice"))));
            }
            return Store.page(out, r.i("current", 1), r.i("size", 10)).get("records");
        });
        rt.open("GET", "app/market/farmProductSpike/getProductForSpike", r -> {
            JsonObject s = rt.need("spikes", r.p("id"), "秒杀活动不存在");
            JsonObject out = productDetail(product(str(s, "productId")), r);
            JsonObject sku = Store.byId(out.getAsJsonArray("list"), str(s, "skuId"));
            JsonArray list = new JsonArray();
            list.add(Store.merge(sku, obj("salePrice", s.get("spikePrice"), "vipPrice", s.get("spikePrice"),
                    "stockNum", s.get("inventory"), "saleNum", s.get("totalSale"))));
            out.add("list", list);
            out.add("salePrice", s.get("spikePrice"));
            out.add("beginTime", s.get("beginTime"));
            out.add("endTime", s.get("endTime"));
            out.addProperty("spikeId", str(s, "id"));
            return out;
        });
    }

    JsonObject product(String id) {
        return rt.need("products", id, "商品不存在或已下架");
    }

    /** The product page: the product with its store's name, picture and phones, and its coupon kind. */
    private JsonObject productDetail(JsonObject p, Req r) {
        JsonObject out = p.deepCopy();
        JsonObject shop = Store.byId(rt.col("shops"), str(p, "linkShopId"));
        out.addProperty("linkShop", str(shop, "mainBodyName"));
        out.addProperty("mainBodyBannerUrl", str(shop, "bannerUrl"));
        out.addProperty("newLinkPhone", str(shop, "newLinkPhone"));
        boolean shopCoupon = Store.where(rt.col("couponRules"), "shopId", str(shop, "id")).size() > 0;
        boolean platformCoupon = Store.filter(rt.col("couponRules"), c -> str(c, "shopId") == null).size() > 0;
        out.addProperty("couponType", shopCoupon && platformCoupon ? "3" : platformCoupon ? "2" : shopCoupon ? "1" : "0");
        out.addProperty("collectFlag", r.user != null && Store.filter(rt.mine("favourites", r),
                f -> str(p, "id").equals(str(f, "relateId"))).size() > 0 ? 1 : 0);
        return out;
    }

    /** The SKU with this id and its product, as {product, sku}. */
    JsonObject[] sku(String skuId) {
        for (JsonElement e : rt.col("products")) {
            JsonObject sku = Store.byId(e.getAsJsonObject().getAsJsonArray("list"), skuId);
            if (sku != null) {
                return new JsonObject[]{e.getAsJsonObject(), sku};
            }
        }
        throw refuse("商品规格不存在");
    }

    // ---------------------------------------------------------------- the cart

    private void cart() {
        rt.user("POST", "app/farmShopCart/add", r -> {
            JsonObject b = r.json();
            JsonObject[] ps = sku(str(b, "productSkuId"));
            int qty = b.has("quantity") ? b.get("quantity").getAsInt() : 1;
            if (!"1".equals(str(ps[0], "canBuy"))) {
                throw refuse("商品已下架");
            }
            if (qty < 1) {
                throw refuse("数量至少为1");
            }
            JsonObject item = Store.find(rt.mine("cart", r), "productSkuId", str(ps[1], "id"));
            int total = qty + (item == null ? 0 : item.get("quantity").getAsInt());
            if (total > ps[1].get("stockNum").getAsInt()) {
                throw refuse("库存不足");
            }
            if (item == null) {
                rt.col("cart").add(obj("id", Store.nextId(rt.col("cart")), "userId", uid(r), "productId", str(ps[0], "id"),
                        "shopId", str(ps[0], "linkShopId"), "productSkuId", str(ps[1], "id"), "productAttr", str(ps[1], "standardsName"),
                        "quantity", total, "createTime", Routes.now()));
            } else {
                item.addProperty("quantity", total);
            }
            return new Routes.Msg("加入购物车成功", null);
        });
        rt.user("GET", "app/farmShopCart/list", r -> {
            Map<String, JsonObject> byShop = new LinkedHashMap<>();
            for (JsonElement e : rt.mine("cart", r)) {
                JsonObject row = cartRow(e.getAsJsonObject());
                if (row == null) {
                    continue;
                }
                String shopId = str(e.getAsJsonObject(), "shopId");
                JsonObject group = byShop.get(shopId);
                if (group == null) {
                    JsonObject shop = Store.byId(rt.col("shops"), shopId);
                    group = obj("shopInfo", obj("id", shopId, "mainBodyName", str(shop, "mainBodyName"), "selected", false),
                            "itemList", new JsonArray());
                    byShop.put(shopId, group);
                }
                group.getAsJsonArray("itemList").add(row);
            }
            return arr(byShop.values());
        });
        rt.user("GET", "app/farmShopCart/queryInvalidProductList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.mine("cart", r)) {
                JsonObject c = e.getAsJsonObject();
                if (cartRow(c) == null) {
                    JsonObject p = Store.byId(rt.col("products"), str(c, "productId"));
                    out.add(obj("id", str(c, "id"), "productId", str(c, "productId"), "productName", str(p, "nativeProductName"),
                            "productPic", str(p, "img"), "productAttr", str(c, "productAttr"), "price", p == null ? null : p.get("salePrice")));
                }
            }
            return out;
        });
        rt.user("POST", "app/farmShopCart/updateQuantity", r -> {
            JsonObject c = myCartItem(r.p("id"), r);
            int qty = r.i("quantity", 0);
            if (qty < 1) {
                throw refuse("数量至少为1");
            }
            JsonObject[] ps = sku(str(c, "productSkuId"));
            int stock = ps[1].get("stockNum").getAsInt();
            String msg = null;
            if (qty > stock) {
                qty = stock;
                msg = "库存不足，最多可购买" + stock + "件";
            }
            c.addProperty("quantity", qty);
            return obj("quantity", qty, "msg", msg);
        });
        rt.user("POST", "app/farmShopCart/delete", r -> {
            JsonArray ids = r.json().has("ids") ? r.json().getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) {
                throw refuse("请选择要删除的商品");
            }
            Store.remove(rt.col("cart"), c -> uid(r).equals(str(c, "userId")) && ids.toString().contains("\"" + str(c, "id") + "\""));
            return new Routes.Msg("删除成功", null);
        });
        rt.user("POST", "app/farmShopCart/checkStock", r -> {
            JsonArray ids = r.json().has("cartIds") ? r.json().getAsJsonArray("cartIds") : new JsonArray();
            if (ids.size() == 0) {
                throw refuse("请选择要结算的商品");
            }
            for (JsonElement id : ids) {
                checkCartItem(myCartItem(id.getAsString(), r));
            }
            return null;
        });
    }

    /** A cart line as the cart shows it, or null when its product or SKU can no longer be bought. */
    private JsonObject cartRow(JsonObject c) {
        JsonObject p = Store.byId(rt.col("products"), str(c, "productId"));
        JsonObject sku = p == null ? null : Store.byId(p.getAsJsonArray("list"), str(c, "productSkuId"));
        if (sku == null || !"1".equals(str(p, "canBuy")) || sku.get("stockNum").getAsInt() <= 0) {
            return null;
        }
        return obj("id", str(c, "id"), "productId", str(p, "id"), "productSkuId", str(sku, "id"), "productName", str(p, "nativeProductName"),
                "productPic", str(p, "img"), "productAttr", str(sku, "standardsName"), "price", sku.get("salePrice"),
                "quantity", c.get("quantity"), "stockNum", sku.get("stockNum"), "selected", false);
    }

    private JsonObject myCartItem(String id, Req r) {
        JsonObject c = Store.byId(rt.col("cart"), id);
        if (c == null || !uid(r).equals(str(c, "userId"))) {
            throw refuse("购物车中没有这件商品");
        }
        return c;
    }

    private JsonObject[] checkCartItem(JsonObject c) {
        JsonObject[] ps = sku(str(c, "productSkuId"));
        if (cartRow(c) == null) {
            throw refuse(str(ps[0], "nativeProductName") + "已失效");
        }
        if (c.get("quantity").getAsInt() > ps[1].get("stockNum").getAsInt()) {
            throw refuse(str(ps[0], "nativeProductName") + "库存不足");
        }
        return ps;
    }

    // ---------------------------------------------------------------- quotes and orders

    /** One line of a goods quote: product, SKU, price and quantity. */
    private static final class Line {
        JsonObject product;
        JsonObject sku;
        BigDecimal price;
        int quantity;
        String cartId;
    }

    /**
     * A goods quote: per shop the lines, their total, the freight (freightType "1" fixed, "0" free
     * from the freight amount on, else the default freight) and the coupon, then the whole pay
     * amount and the user's default address — the ShopConfirmBean / ShopCartConfirmBean shape.
     */
    private JsonObject quote(List<Line> lines, Map<String, String> couponByShop, Req r, boolean couponsAllowed) {
        Map<String, List<Line>> byShop = new LinkedHashMap<>();
        for (Line l : lines) {
            byShop.computeIfAbsent(str(l.product, "linkShopId"), k -> new ArrayList<>()).add(l);
        }
        JsonArray shops = new JsonArray();
        BigDecimal pay = BigDecimal.ZERO;
        for (Map.Entry<String, List<Line>> e : byShop.entrySet()) {
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal freight = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (Line l : e.getValue()) {
                BigDecimal sum = l.price.multiply(BigDecimal.valueOf(l.quantity));
                total = total.add(sum);
                items.add(obj("productId", str(l.product, "id"), "productSkuId", str(l.sku, "id"), "productImg", str(l.product, "img"),
                        "productName", str(l.product, "nativeProductName"), "productSkuAttr", str(l.sku, "standardsName"),
                        "productPrice", l.price, "productQuantity", l.quantity, "cartId", l.cartId));
            }
            for (Line l : e.getValue()) {
                BigDecimal f = "1".equals(str(l.product, "freightType")) ? money(l.product, "freight")
                        : total.compareTo(money(l.product, "freight")) >= 0 ? BigDecimal.ZERO : money(rt.config("defaultFreight"));
                freight = freight.max(f);
            }
            String couponId = couponsAllowed ? couponByShop.get(e.getKey()) : null;
            BigDecimal off = couponId == null ? BigDecimal.ZERO : couponAmount(couponId, e.getKey(), total, r);
            JsonObject shop = Store.byId(rt.col("shops"), e.getKey());
            BigDecimal shopPay = total.add(freight).subtract(off).max(BigDecimal.ZERO);
            pay = pay.add(shopPay);
            shops.add(obj("shopId", e.getKey(), "shopName", str(shop, "mainBodyName"), "couponId", couponId, "couponAmount", off,
                    "freightAmount", freight, "shopTotalAmount", total, "shopPayAmount", shopPay, "productItemList", items));
        }
        JsonObject address = null;
        for (JsonElement a : rt.mine("addresses", r)) {
            if ("1".equals(str(a.getAsJsonObject(), "isDefault"))) {
                address = a.getAsJsonObject();
            }
        }
        return obj("payAmount", pay, "shopItemList", shops, "defaultAddress", address);
    }

    /** The amount a coupon takes off a shop's total, or a refusal when it does not apply. */
    private BigDecimal couponAmount(String userCouponId, String shopId, BigDecimal total, Req r) {
        JsonObject c = Store.byId(rt.col("userCoupons"), userCouponId);
        if (c == null || !uid(r).equals(str(c, "userId")) || !"0".equals(str(c, "status"))) {
            throw refuse("优惠券不可用");
        }
        if (str(c, "shopId") != null && !str(c, "shopId").equals(shopId)) {
            throw refuse("该优惠券不适用于此店铺");
        }
        if (!"1".equals(str(c, "discountType")) && total.compareTo(money(c, "payAmount")) < 0) {
            throw refuse("未满足优惠券使用门槛");
        }
        return money(c, "couponAmount").min(total);
    }

    private Line line(String skuId, int quantity, boolean spike) {
        Line l = new Line();
        JsonObject[] ps = sku(skuId);
        l.product = ps[0];
        l.sku = ps[1];
        l.quantity = quantity;
        if (!"1".equals(str(ps[0], "canBuy"))) {
            throw refuse("商品已下架");
        }
        if (quantity < 1) {
            throw refuse("数量至少为1");
        }
        if (spike) {
            JsonObject s = spikeOf(skuId);
            if (s.get("totalSale").getAsInt() + quantity > s.get("inventory").getAsInt()) {
                throw refuse("已抢完");
            }
            l.price = money(s, "spikePrice");
        } else {
            if (quantity > ps[1].get("stockNum").getAsInt()) {
                throw refuse("库存不足");
            }
            l.price = money(ps[1], "salePrice");
        }
        return l;
    }

    /** The spike on sale now for this SKU. */
    private JsonObject spikeOf(String skuId) {
        String now = Routes.now();
        for (JsonElement e : rt.col("spikes")) {
            JsonObject s = e.getAsJsonObject();
            if (skuId.equals(str(s, "skuId")) || skuId.equals(str(s, "id"))) {
                if (str(s, "beginTime").compareTo(now) > 0) {
                    throw refuse("秒杀尚未开始");
                }
                if (str(s, "endTime").compareTo(now) < 0) {
                    throw refuse("秒杀已结束");
                }
                return s;
            }
        }
        throw refuse("该商品没有秒杀活动");
    }

    private List<Line> cartLines(JsonArray cartIds, Req r) {
        if (cartIds == null || cartIds.size() == 0) {
            throw refuse("请选择要结算的商品");
        }
        List<Line> lines = new ArrayList<>();
        for (JsonElement id : cartIds) {
            JsonObject c = myCartItem(id.getAsString(), r);
            JsonObject[] ps = checkCartItem(c);
            Line l = line(str(ps[1], "id"), c.get("quantity").getAsInt(), false);
            l.cartId = str(c, "id");
            lines.add(l);
        }
        return lines;
    }

    private static Map<String, String> coupons(JsonObject body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body.has("shopParamList")) {
            for (JsonElement e : body.getAsJsonArray("shopParamList")) {
                String c = str(e.getAsJsonObject(), "couponId");
                if (c != null && !c.isEmpty()) {
                    m.put(str(e.getAsJsonObject(), "shopId"), c);
                }
            }
        }
        return m;
    }

    private static int qty(JsonObject body) {
        return body.has("quantity") ? body.get("quantity").getAsInt() : 1;
    }

    private void orders() {
        rt.user("POST", "app/farmOrder/confirmCartOrder", r -> quote(cartLines(r.json().getAsJsonArray("cartIds"), r), coupons(r.json()), r, true));
        rt.user("POST", "app/farmOrder/confirmOrder", r -> quote(singleLine(r.json(), false), shopCoupon(r.json()), r, true));
        rt.user("POST", "app/farmOrder/seckillOrderConfirm", r -> quote(singleLine(r.json(), true), shopCoupon(r.json()), r, false));
        rt.user("POST", "app/farmOrder/confirmServiceOrder", r -> serviceQuote(r.json(), r));

        rt.user("POST", "app/farmOrder/generateOrder", r -> {
            JsonObject b = r.json();
            List<Line> lines = cartLines(b.getAsJsonArray("cartIds"), r);
            List<String> ids = goodsOrders(quote(lines, coupons(b), r, true), b, r, false);
            Store.remove(rt.col("cart"), c -> uid(r).equals(str(c, "userId")) && b.getAsJsonArray("cartIds").toString().contains("\"" + str(c, "id") + "\""));
            return obj("payResult", cashier(ids, r), "orderIds", ids);
        });
        rt.user("POST", "app/farmOrder/generateOrderBySku", r -> {
            List<String> ids = goodsOrders(quote(singleLine(r.json(), false), shopCoupon(r.json()), r, true), r.json(), r, false);
            return obj("payResult", cashier(ids, r), "orderIds", ids);
        });
        rt.user("POST", "app/farmOrder/seckillOrder", r -> {
            List<String> ids = goodsOrders(quote(singleLine(r.json(), true), shopCoupon(r.json()), r, false), r.json(), r, true);
            return obj("payResult", cashier(ids, r), "orderIds", ids);
        });
        rt.user("POST", "app/farmOrder/generateServiceOrder", r -> {
            JsonObject b = r.json();
            JsonObject q = serviceQuote(b, r);
            JsonObject service = Store.byId(rt.col("services"), str(b, "productId"));
            JsonObject shop = Store.byId(rt.col("shops"), str(service, "shopId"));
            if ("3".equals(str(b, "fromType"))) {
                if (str(b, "concatName") != null && str(b, "concatName").trim().isEmpty()) {
                    throw refuse("请输入入住人姓名");
                }
                if (str(b, "concatPhone") != null && !Routes.isPhone(str(b, "concatPhone"))) {
                    throw refuse("请输入正确的手机号");
                }
            }
            JsonObject order = newOrder(r, str(b, "fromType"), shop, q.get("payAmount"), q.get("couponAmount"), str(q, "couponId"), b);
            order.add("startDate", q.get("startDate"));
            order.add("endDate", q.get("endDate"));
            order.addProperty("concatName", str(b, "concatName"));
            order.addProperty("concatPhone", str(b, "concatPhone"));
            order.getAsJsonArray("orderItemList").add(obj("id", str(order, "id") + "1", "orderId", str(order, "id"),
                    "productId", str(service, "id"), "productName", str(service, "name"), "productPic", str(service, "img"),
                    "productAttr", q.get("productAttr"), "productPrice", q.get("productPrice"), "productRealPrice", q.get("payAmount"),
                    "productQuantity", q.get("quantity"), "labelDesc", str(service, "label"), "returnStatus", null, "afterSalesFlag", "0",
                    "concatName", str(b, "concatName"), "effectiveStartTime", q.has("startDate") ? str(q, "startDate") : str(service, "startDate"),
                    "effectiveEndTime", q.has("endDate") ? str(q, "endDate") : str(service, "endDate"),
                    "refundExplain", str(service, "refundExplain"), "subscribe", str(service, "subscribe")));
            rt.col("orders").add(order);
            List<String> ids = new ArrayList<>();
            ids.add(str(order, "id"));
            return obj("payResult", cashier(ids, r), "orderIds", ids);
        });

        rt.user("GET", "app/farmOrder/pay/{}", r -> {
            JsonObject o = myOrder(r.var(0), r);
            if (!"0".equals(str(o, "status"))) {
                throw refuse("订单状态已变更，无需支付");
            }
            List<String> ids = new ArrayList<>();
            ids.add(str(o, "id"));
            return obj("payResult", cashier(ids, r), "orderIds", ids);
        });
        rt.user("GET", "app/farmOrder/page", r -> {
            String status = r.p("status", "-1");
            String key = r.p("searchKey");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : rt.mine("orders", r)) {
                JsonObject o = e.getAsJsonObject();
                // "5" is the after-sales list (the My tab's 售后): orders with a refund applied for or done
                boolean statusOk = "5".equals(status) ? inAfterSales(o) : "-1".equals(status) || status.equals(str(o, "status"))
                        || ("4".equals(status) && "5".equals(str(o, "status")));
                if (statusOk && (key == null || (str(o, "orderSn") + str(o, "shopName") + o.get("orderItemList")).contains(key))) {
                    out.add(orderView(o));
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return Store.page(arr(out), r.i("current", 1), r.i("size", 10));
        });
        rt.user("GET", "app/farmOrder/detail/{}", r -> orderView(myOrder(r.var(0), r)));
        rt.user("GET", "app/express/searchResultUrl", r -> {
            JsonObject o = myOrder(r.p("orderId"), r);
            return obj("kdnUrl", "http://" + r.host + "/h5/express?orderSn=" + str(o, "orderSn"));
        });
        rt.open("GET", "app/config/getOrderCancelReason", r -> rt.config("cancelReasons"));
        rt.open("GET", "app/config/getGoodsRefundReason", r -> {
            JsonObject reasons = rt.config("goodsRefundReasons").getAsJsonObject();
            return reasons.has(r.p("type", "1")) ? reasons.get(r.p("type", "1")) : reasons.get("1");
        });
        rt.open("GET", "app/config/getCodeRefundReason", r -> rt.config("codeRefundReasons"));
        rt.user("POST", "app/farmOrder/cancelUserOrder", r -> {
            JsonObject o = myOrder(str(r.json(), "orderId"), r);
            if (!"0".equals(str(o, "status"))) {
                throw refuse("订单已支付，请申请退款");
            }
            if (str(r.json(), "reason") == null) {
                throw refuse("请选择取消原因");
            }
            o.addProperty("status", "6");
            o.addProperty("cancelReason", str(r.json(), "reason"));
            JsonObject c = Store.byId(rt.col("userCoupons"), str(o, "couponId"));
            if (c != null) {
                c.addProperty("status", "0");
            }
            for (JsonElement e : o.getAsJsonArray("orderItemList")) {
                restock(e.getAsJsonObject());
            }
            return new Routes.Msg("订单已取消", null);
        });
        rt.user("GET", "app/farmOrder/confirmReceiveOrder/{}", r -> {
            JsonObject o = myOrder(r.var(0), r);
            if (!"3".equals(str(o, "status"))) {
                throw refuse("订单当前状态不能确认收货");
            }
            o.addProperty("status", "4");
            o.addProperty("receiveTime", Routes.now());
            return new Routes.Msg("已确认收货", null);
        });
    }

    private List<Line> singleLine(JsonObject body, boolean spike) {
        List<Line> lines = new ArrayList<>();
        lines.add(line(str(body, "skuId"), spike ? 1 : qty(body), spike));
        return lines;
    }

    private Map<String, String> shopCoupon(JsonObject body) {
        Map<String, String> m = new LinkedHashMap<>();
        String c = str(body, "couponId");
        if (c != null && !c.isEmpty()) {
            JsonObject[] ps = sku(str(body, "skuId"));
            m.put(str(ps[0], "linkShopId"), c);
        }
        return m;
    }

    /**
     * A service quote (ConfirmOrderBean): a package, a farming experience or, for fromType "3",
     * a room for the nights from startDate to endDate; quantity stays within what is left.
     */
    private JsonObject serviceQuote(JsonObject b, Req r) {
        JsonObject s = Store.byId(rt.col("services"), str(b, "productId"));
        if (s == null) {
            throw refuse("该服务不存在或已下架");
        }
        if (!"1".equals(str(s, "canBuy"))) {
            throw refuse("该服务暂不可预订");
        }
        int quantity = Math.max(1, qty(b));
        BigDecimal price = money(s, "salePrice");
        JsonObject out = obj();
        String attr = str(s, "label");
        int stock = s.get("stockNum").getAsInt();
        if ("home".equals(str(s, "kind"))) {
            JsonObject stay = rt.content.stay(s, str(b, "startDate"), str(b, "endDate"));
            price = money(stay, "totalPrice");
            stock = stay.get("stockNum").getAsInt();
            attr = str(stay, "startDate") + "至" + str(stay, "endDate") + " 共" + stay.get("size").getAsInt() + "晚";
            out.add("startDate", stay.get("startDate"));
            out.add("endDate", stay.get("endDate"));
        }
        if (stock <= 0) {
            throw refuse("已售罄");
        }
        quantity = Math.min(quantity, stock);
        BigDecimal total = price.multiply(BigDecimal.valueOf(quantity));
        String couponId = str(b, "couponId");
        if (couponId != null && couponId.isEmpty()) {
            couponId = null;
        }
        BigDecimal off = couponId == null ? BigDecimal.ZERO : couponAmount(couponId, str(s, "shopId"), total, r);
        return Store.merge(out, obj("shopId", str(s, "shopId"), "productId", str(s, "id"), "productImg", str(s, "img"),
                "productName", str(s, "name"), "productAttr", attr, "refundExplain", str(s, "refundExplain"), "subscribe", str(s, "subscribe"),
                "productPrice", price, "quantity", quantity, "couponId", couponId, "couponAmount", off, "totalPrice", total,
                "payAmount", total.subtract(off).max(BigDecimal.ZERO)));
    }

    /** Creates the goods orders of a quote (one per shop), takes the stock and uses the coupons. */
    private List<String> goodsOrders(JsonObject q, JsonObject b, Req r, boolean spike) {
        JsonObject address = Store.byId(rt.col("addresses"), str(b, "receiveAddressId"));
        if (address == null || !uid(r).equals(str(address, "userId"))) {
            throw refuse("请选择收货地址");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("shopItemList")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject shop = Store.byId(rt.col("shops"), str(s, "shopId"));
            JsonObject order = newOrder(r, "1", shop, s.get("shopPayAmount"), s.get("couponAmount"), str(s, "couponId"), b);
            order.add("freightAmount", s.get("freightAmount"));
            order.addProperty("deliveryType", "0");
            order.addProperty("receiverName", str(address, "contactName"));
            order.addProperty("receiverPhone", str(address, "contactMobile"));
            order.addProperty("receiverDetailAddress", str(address, "fullName"));
            int n = 1;
            for (JsonElement it : s.getAsJsonArray("productItemList")) {
                JsonObject i = it.getAsJsonObject();
                int qty = i.get("productQuantity").getAsInt();
                JsonObject item = obj("id", str(order, "id") + n++, "orderId", str(order, "id"),
                        "productId", str(i, "productId"), "productSkuId", str(i, "productSkuId"), "productName", str(i, "productName"),
                        "productPic", str(i, "productImg"), "productAttr", str(i, "productSkuAttr"), "productPrice", i.get("productPrice"),
                        "productRealPrice", money(i, "productPrice").multiply(BigDecimal.valueOf(qty)), "productQuantity", qty,
                        "labelDesc", null, "returnStatus", null, "afterSalesFlag", "0", "refundExplain", "0", "subscribe", "0");
                // the stock is held from the moment the order is placed (for a spike, the spike's)
                if (spike) {
                    JsonObject sp = spikeOf(str(i, "productSkuId"));
                    sp.addProperty("totalSale", sp.get("totalSale").getAsInt() + qty);
                    item.addProperty("spikeId", str(sp, "id"));
                } else {
                    JsonObject[] ps = sku(str(i, "productSkuId"));
                    ps[1].addProperty("stockNum", ps[1].get("stockNum").getAsInt() - qty);
                }
                order.getAsJsonArray("orderItemList").add(item);
            }
            rt.col("orders").add(order);
            ids.add(str(order, "id"));
        }
        return ids;
    }

    private JsonObject newOrder(Req r, String fromType, JsonObject shop, JsonElement pay, JsonElement couponAmount, String couponId, JsonObject b) {
        String id = Store.nextId(rt.col("orders"));
        JsonObject c = couponId == null ? null : Store.byId(rt.col("userCoupons"), couponId);
        if (c != null) {
            c.addProperty("status", "1");
        }
        return obj("id", id, "userId", uid(r), "orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "status", "0", "fromType", fromType, "shopId", str(shop, "id"), "shopName", str(shop, "mainBodyName"),
                "newLinkPhone", str(shop, "newLinkPhone"), "payAmount", pay, "couponAmount", couponAmount, "couponId", couponId,
                "remark", str(b, "remark"), "createTime", Routes.now(), "paymentTime", null, "payType", null,
                "deliveryType", "1", "refundStatus", null, "afterSalesFlag", "0", "orderItemList", new JsonArray(), "userCodeList", new JsonArray());
    }

    /** The cashier page (on the stand-in) for these orders. */
    private static String cashier(List<String> ids, Req r) {
        return "http://" + r.host + "/payCenter?orderId=" + String.join(",", ids);
    }

    private JsonObject myOrder(String id, Req r) {
        JsonObject o = Store.byId(rt.col("orders"), id);
        if (o == null || !uid(r).equals(str(o, "userId"))) {
            throw refuse("订单不存在");
        }
        return o;
    }

    /** An order with its code counts (unused and all) worked out. */
    private static JsonObject orderView(JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonArray codes = o.getAsJsonArray("userCodeList");
        out.addProperty("userCodeTotal", codes.size());
        out.addProperty("userCodeCount", Store.where(codes, "status", "0").size());
        return out;
    }

    /** Gives a cancelled order item's held stock back (to the spike for a spike order). */
    private void restock(JsonObject item) {
        int qty = item.get("productQuantity").getAsInt();
        JsonObject spike = Store.byId(rt.col("spikes"), str(item, "spikeId"));
        if (spike != null) {
            spike.addProperty("totalSale", spike.get("totalSale").getAsInt() - qty);
        } else if (str(item, "productSkuId") != null) {
            JsonObject[] ps = sku(str(item, "productSkuId"));
            ps[1].addProperty("stockNum", ps[1].get("stockNum").getAsInt() + qty);
        }
    }

    // ---------------------------------------------------------------- after-sales

    private void afterSales() {
        rt.user("POST", "app/farmOrderReturnApply/goodsRefund", r -> {
            JsonObject b = r.json();
            Object[] found = myItem(str(b, "orderItemId"), r);
            JsonObject order = (JsonObject) found[0];
            JsonObject item = (JsonObject) found[1];
            if (!"2".equals(str(order, "status")) && !"3".equals(str(order, "status")) && !"4".equals(str(order, "status"))
                    && !"5".equals(str(order, "status"))) {
                throw refuse("订单当前状态不能申请售后");
            }
            if ("1".equals(str(item, "returnStatus")) || "2".equals(str(item, "returnStatus"))) {
                throw refuse("该商品已在售后中");
            }
            JsonObject refund = checkRefund(b, item);
            refund.addProperty("id", Store.nextId(rt.col("refunds")));
            refund.addProperty("userId", uid(r));
            refund.addProperty("orderId", str(order, "id"));
            refund.addProperty("status", "1");
            refund.addProperty("refundOrderSn", "R" + str(order, "orderSn") + str(item, "id"));
            refund.addProperty("createTime", Routes.now());
            rt.col("refunds").add(refund);
            item.addProperty("returnStatus", "1");
            order.addProperty("refundStatus", "1");
            return new Routes.Msg("申请已提交", null);
        });
        rt.user("POST", "app/farmOrderReturnApply/updateRefund", r -> {
            JsonObject b = r.json();
            JsonObject refund = Store.byId(rt.col("refunds"), str(b, "id"));
            if (refund == null || !uid(r).equals(str(refund, "userId")) || !"1".equals(str(refund, "status"))) {
                throw refuse("售后申请不存在或已处理");
            }
            Object[] found = myItem(str(refund, "orderItemId"), r);
            JsonObject change = checkRefund(b, (JsonObject) found[1]);
            change.remove("id");
            Store.merge(refund, change);
            refund.addProperty("updateTime", Routes.now());
            return new Routes.Msg("修改成功", null);
        });
        rt.user("GET", "app/farmOrderReturnApply/cancelRefund/{}", r -> {
            Object[] found = myItem(r.var(0), r);
            JsonObject refund = openRefund(r.var(0));
            if (refund == null) {
                throw refuse("没有进行中的售后申请");
            }
            refund.addProperty("status", "3");
            ((JsonObject) found[1]).addProperty("returnStatus", "3");
            JsonObject order = (JsonObject) found[0];
            boolean more = false;
            for (JsonElement e : order.getAsJsonArray("orderItemList")) {
                more |= "1".equals(str(e.getAsJsonObject(), "returnStatus"));
            }
            order.addProperty("refundStatus", more ? "1" : null);
            return new Routes.Msg("已撤销申请", null);
        });
        rt.user("GET", "app/farmOrderReturnApply/record/{}", r -> {
            Object[] found = myItem(r.var(0), r);
            JsonObject order = orderView((JsonObject) found[0]);
            JsonObject item = ((JsonObject) found[1]).deepCopy();
            JsonArray items = new JsonArray();
            items.add(item);
            order.add("orderItemList", items);
            // the refund in progress, else the one done (the progress page shows either)
            JsonObject open = openRefund(r.var(0));
            for (JsonElement e : Store.where(rt.col("refunds"), "orderItemId", r.var(0))) {
                if (open == null && "2".equals(str(e.getAsJsonObject(), "status"))) {
                    open = e.getAsJsonObject();
                }
            }
            JsonArray history = new JsonArray();
            for (JsonElement e : Store.where(rt.col("refunds"), "orderItemId", r.var(0))) {
                JsonObject f = e.getAsJsonObject();
                history.add(obj("refundApplyVO", f, "refundHandleVO", f.has("handle") ? f.get("handle") : null));
            }
            return obj("orderInfo", order, "refundInfo", open == null ? null : obj("id", str(open, "id"), "status", str(open, "status")),
                    "refundInfoList", history);
        });
        rt.user("POST", "app/farmOrderReturnApply/codeRefund", r -> {
            JsonObject b = r.json();
            JsonArray ids = b.has("codeIds") ? b.getAsJsonArray("codeIds") : new JsonArray();
            if (ids.size() == 0) {
                throw refuse("请选择要退款的券码");
            }
            if (str(b, "reasonId") == null && str(b, "reason") == null) {
                throw refuse("请选择退款原因");
            }
            JsonObject order = null;
            for (JsonElement e : rt.mine("orders", r)) {
                for (JsonElement id : ids) {
                    if (Store.byId(e.getAsJsonObject().getAsJsonArray("userCodeList"), id.getAsString()) != null) {
                        order = e.getAsJsonObject();
                    }
                }
            }
            if (order == null || !"1".equals(str(order, "status"))) {
                throw refuse("券码不存在或不能退款");
            }
            if ("1".equals(str(order.getAsJsonArray("orderItemList").get(0).getAsJsonObject(), "refundExplain"))) {
                throw refuse("该服务不支持退款");
            }
            for (JsonElement id : ids) {
                JsonObject code = Store.byId(order.getAsJsonArray("userCodeList"), id.getAsString());
                if (code == null || !"0".equals(str(code, "status"))) {
                    throw refuse("券码已使用或已退款");
                }
            }
            for (JsonElement id : ids) {
                Store.byId(order.getAsJsonArray("userCodeList"), id.getAsString()).addProperty("status", "2");
            }
            rt.col("refunds").add(Store.merge(b.deepCopy(), obj("id", Store.nextId(rt.col("refunds")), "userId", uid(r),
                    "orderId", str(order, "id"), "status", "2", "createTime", Routes.now())));
            JsonArray codes = order.getAsJsonArray("userCodeList");
            if (Store.where(codes, "status", "0").size() == 0) {
                order.addProperty("status", Store.where(codes, "status", "1").size() > 0 ? "4" : "6");
            }
            return new Routes.Msg("退款申请已提交", null);
        });
    }

    /** Whether the order has a refund in progress ("1") or done ("2"), for goods or codes. */
    private boolean inAfterSales(JsonObject order) {
        return Store.filter(Store.where(rt.col("refunds"), "orderId", str(order, "id")),
                f -> "1".equals(str(f, "status")) || "2".equals(str(f, "status"))).size() > 0;
    }

    /** {order, item} for an order item of the signed-in user. */
    private Object[] myItem(String itemId, Req r) {
        for (JsonElement e : rt.mine("orders", r)) {
            JsonObject item = Store.byId(e.getAsJsonObject().getAsJsonArray("orderItemList"), itemId);
            if (item != null) {
                return new Object[]{e.getAsJsonObject(), item};
            }
        }
        throw refuse("订单商品不存在");
    }

    private JsonObject openRefund(String itemId) {
        for (JsonElement e : Store.where(rt.col("refunds"), "orderItemId", itemId)) {
            if ("1".equals(str(e.getAsJsonObject(), "status"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject checkRefund(JsonObject b, JsonObject item) {
        if (str(b, "receiveStatus") == null) {
            throw refuse("请选择货物状态");
        }
        if (str(b, "reason") == null || str(b, "reason").isEmpty()) {
            throw refuse("请选择退款原因");
        }
        int count = b.has("productCount") ? b.get("productCount").getAsInt() : 0;
        if (count < 1 || count > item.get("productQuantity").getAsInt()) {
            throw refuse("退货数量不正确");
        }
        JsonObject refund = b.deepCopy();
        refund.addProperty("orderItemId", str(item, "id"));
        return refund;
    }

    // ---------------------------------------------------------------- coupons

    private void coupons() {
        rt.open("GET", "app/farmCouponRule/page", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.col("couponRules")) {
                out.add(ruleView(e.getAsJsonObject(), r));
            }
            return Store.page(out, r.i("current", 1), r.i("size", 10));
        });
        rt.user("GET", "app/farmCouponRule/receive/{}", r -> {
            JsonObject rule = rt.need("couponRules", r.var(0), "优惠券不存在");
            if (Store.where(rt.mine("userCoupons", r), "couponRuleId", r.var(0)).size() > 0) {
                throw refuse("您已领取过该优惠券");
            }
            if (rule.get("remainNum").getAsInt() <= 0) {
                throw refuse("优惠券已领完");
            }
            rule.addProperty("remainNum", rule.get("remainNum").getAsInt() - 1);
            JsonObject c = rule.deepCopy();
            c.remove("remainNum");
            c.addProperty("id", Store.nextId(rt.col("userCoupons")));
            c.addProperty("couponRuleId", str(rule, "id"));
            c.addProperty("userId", uid(r));
            c.addProperty("status", "0");
            c.addProperty("receiveTime", Routes.now());
            rt.col("userCoupons").add(c);
            return new Routes.Msg("领取成功", obj("id", str(c, "id")));
        });
        rt.user("GET", "app/farmUserCoupon/page", r -> Store.page(rt.mine("userCoupons", r), r.i("current", 1), r.i("size", 10)));
        // the coupons for an order or a shop: the user's unused ones that apply ("1") and, not yet
        // taken, the ones that could be received ("0")
        rt.open("POST", "app/farmUserCoupon/selectList", r -> {
            JsonObject b = r.json();
            String shopId = str(b, "shopId");
            BigDecimal amount = str(b, "payAmount") == null ? null : money(b, "payAmount");
            String skip = b.has("couponIdList") ? b.get("couponIdList").toString() : "[]";
            JsonArray out = new JsonArray();
            for (JsonElement e : rt.col("couponRules")) {
                JsonObject rule = e.getAsJsonObject();
                boolean fits = (str(rule, "shopId") == null || str(rule, "shopId").equals(shopId))
                        && (amount == null || "1".equals(str(rule, "discountType")) || amount.compareTo(money(rule, "payAmount")) >= 0);
                if (!fits) {
                    continue;
                }
                JsonArray taken = r.user == null ? new JsonArray() : Store.where(rt.mine("userCoupons", r), "couponRuleId", str(rule, "id"));
                if (taken.size() == 0) {
                    JsonObject v = ruleView(rule, r);
                    v.add("id", null);
                    out.add(v);
                } else {
                    JsonObject c = taken.get(0).getAsJsonObject();
                    if ("0".equals(str(c, "status")) && !skip.contains("\"" + str(c, "id") + "\"")) {
                        out.add(Store.merge(c.deepCopy(), obj("receiveStatus", "1")));
                    }
                }
            }
            return out;
        });
    }

    /** A coupon rule with receiveStatus "1" when the signed-in user has taken it, else "0". */
    private JsonObject ruleView(JsonObject rule, Req r) {
        JsonObject v = rule.deepCopy();
        v.addProperty("couponRuleId", str(rule, "id"));
        v.addProperty("receiveStatus", r.user != null && Store.where(rt.mine("userCoupons", r), "couponRuleId", str(rule, "id")).size() > 0 ? "1" : "0");
        return v;
    }

    // ---------------------------------------------------------------- evaluations and favourites

    private void social() {
        rt.open("GET", "app/farmEvaluate/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : rt.col("evaluations")) {
                JsonObject v = e.getAsJsonObject();
                if ((r.p("mainBodyId") == null || r.p("mainBodyId").equals(str(v, "mainBodyId")))
                        && (r.p("relationId") == null || r.p("relationId").equals(str(v, "relationId")))
                        && (r.p("relationType") == null || r.p("relationType").equals(str(v, "relationType")))) {
                    out.add(v);
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
            return Store.page(arr(out), r.i("current", 1), r.i("size", 10));
        });
        rt.user("POST", "app/farmEvaluate", r -> {
            JsonObject b = r.json();
            if (str(b, "content") == null || str(b, "content").trim().isEmpty()) {
                throw refuse("请输入评价内容");
            }
            if (str(b, "relationType") == null) {
                throw refuse("评价对象不明确");
            }
            String orderId = str(b, "orderId");
            if (orderId != null && !orderId.isEmpty()) {
                JsonObject o = myOrder(orderId, r);
                if (!"4".equals(str(o, "status"))) {
                    throw refuse("订单当前状态不能评价");
                }
                o.addProperty("status", "5");
            }
            JsonObject v = b.deepCopy();
            v.addProperty("id", Store.nextId(rt.col("evaluations")));
            v.addProperty("userId", uid(r));
            v.addProperty("nickname", str(r.user, "nickName"));
            v.addProperty("headImg", str(r.user, "avatar"));
            v.addProperty("createDate", Routes.now());
            rt.col("evaluations").add(v);
            return new Routes.Msg("评价成功", null);
        });
        rt.user("POST", "app/farmUserCollect/add", r -> {
            String id = r.p("id");
            String type = r.p("type", "");
            if (id == null) {
                throw refuse("收藏对象不存在");
            }
            if (Store.filter(rt.mine("favourites", r), f -> id.equals(str(f, "relateId")) && type.equals(str(f, "type"))).size() == 0) {
                rt.col("favourites").add(obj("id", Store.nextId(rt.col("favourites")), "userId", uid(r), "relateId", id, "type", type,
                        "createTime", Routes.now()));
                like(id, type, 1);
            }
            return new Routes.Msg("收藏成功", null);
        });
        rt.user("POST", "app/farmUserCollect/cancelForRelateId", r -> {
            String id = r.p("relateId", "");
            String type = r.p("type", "");
            if (Store.remove(rt.col("favourites"), f -> uid(r).equals(str(f, "userId")) && id.equals(str(f, "relateId")) && type.equals(str(f, "type")))) {
                like(id, type, -1);
            }
            return new Routes.Msg("已取消收藏", null);
        });
    }

    /** Keeps a route's likeCount or an impression's likeNum in step with its favourites. */
    private void like(String id, String type, int by) {
        JsonObject target = "1".equals(type) ? Store.byId(rt.col("routes"), id) : "2".equals(type) ? Store.byId(rt.col("impressions"), id) : null;
        String field = "1".equals(type) ? "likeCount" : "likeNum";
        if (target != null) {
            target.addProperty(field, Math.max(0, target.get(field).getAsInt() + by));
        }
    }
}
