// Part of the backend stand-in (see BackendStandIn): the route table and the replies that are not
// JSON envelopes (the OAuth token, the cashier page, images and uploaded files, plain pages).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendStandIn.Refused;
import backend.BackendStandIn.Reply;
import backend.BackendStandIn.Req;

/**
 * Matches a request's method and path against the registered routes (a "{}" segment matches any
 * one segment and is handed over in Req.vars) and wraps what the route returns in the envelope.
 */
final class Routes {
    interface Handler {
        Object handle(Req r);
    }

    /** A route's answer with its own msg instead of the default one. */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Route {
        String method;
        String[] parts;
        boolean login;
        Handler handler;
    }

    final BackendStandIn backend;
    final JsonObject db;
    final Content content;
    private final List<Route> routes = new ArrayList<>();

    Routes(BackendStandIn backend) {
        this.backend = backend;
        this.db = backend.data();
        this.content = new Content(this);
        content.register();
        new Trade(this).register();
    }

    /** Registers a route anyone may call. */
    void open(String method, String path, Handler h) {
        add(method, path, false, h);
    }

    /** Registers a route that needs a signed-in user (r.user); without one it answers HTTP 401. */
    void user(String method, String path, Handler h) {
        add(method, path, true, h);
    }

    private void add(String method, String path, boolean login, Handler h) {
        Route route = new Route();
        route.method = method;
        route.parts = path.split("/");
        route.login = login;
        route.handler = h;
        routes.add(route);
    }

    Reply dispatch(Req r) {
        String path = r.path.replaceAll("^/+|/+$", "");
        r.user = backend.userFor(r.authorization);
        if ("POST".equals(r.method) && ("/" + path + "/").contains("/token/")) {
            return token(r);
        }
        if (path.equals("payCenter")) {
            return cashierPage(r);
        }
        if (path.startsWith("img/") || path.startsWith("files/")) {
            return image(path);
        }
        if (path.endsWith(".html") || path.startsWith("h5/") || path.startsWith("share")) {
            return page(path);
        }
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) {
                continue;
            }
            List<String> vars = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (route.parts[i].equals("{}")) {
                    vars.add(parts[i]);
                } else {
                    match = route.parts[i].equals(parts[i]);
                }
            }
            if (!match) {
                continue;
            }
            if (route.login && r.user == null && backend.isExpired(r.authorization)) {
                return Reply.envelope(200, 401, "登录已过期,请重新登录", null);
            }
            if (route.login && r.user == null) {
                throw new Refused(401, 401, "请先登录");
            }
            r.vars = vars;
            Object out = route.handler.handle(r);
            String msg = "操作成功";
            if (out instanceof Msg) {
                msg = ((Msg) out).msg;
                out = ((Msg) out).data;
            }
            JsonElement data = out == null ? JsonNull.INSTANCE
                    : out instanceof JsonElement ? (JsonElement) out : BackendStandIn.GSON.toJsonTree(out);
            return Reply.envelope(200, 200, msg, data);
        }
        throw new Refused(404, 404, "没有这个接口: " + r.method + " /" + path);
    }

    // ---------------------------------------------------------------- helpers for the routes

    static Refused refuse(String msg) {
        return new Refused(200, 400, msg);
    }

    JsonArray col(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonElement config(String name) {
        JsonElement e = db.getAsJsonObject("config").get(name);
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /** The record with this id, or a refusal with the given message. */
    JsonObject need(String col, String id, String msg) {
        JsonObject o = Store.byId(col(col), id);
        if (o == null) {
            throw refuse(msg);
        }
        return o;
    }

    /** The records of this list that belong to the signed-in user. */
    JsonArray mine(String col, Req r) {
        return Store.where(col(col), "userId", Store.str(r.user, "id"));
    }

    static String uid(Req r) {
        return r.user == null ? null : Store.str(r.user, "id");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v : BackendStandIn.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Straight-line distance in km from the request's position (or the app's default one). */
    static double km(JsonObject o, Req r) {
        double lat = parse(first(r, "lat", "latitude"), 29.805616);
        double lng = parse(first(r, "lng", "longitude", "lon", "log"), 121.546107);
        double olat = parse(Store.str(o, "latitude"), lat);
        double olng = parse(Store.str(o, "longitude"), lng);
        double dLat = Math.toRadians(olat - lat);
        double dLng = Math.toRadians(olng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(olat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distance(JsonObject o, Req r) {
        return String.format("%.1fkm", km(o, r));
    }

    private static String first(Req r, String... names) {
        for (String n : names) {
            if (r.p(n) != null) {
                return r.p(n);
            }
        }
        return null;
    }

    static double parse(String s, double dflt) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    // ---------------------------------------------------------------- sign-in (OAuth token)

    /**
     * The token endpoint: client credentials as Basic auth, then either the password grant
     * (username, password) or the mobile grant (mobile=SMS@phone, code). Answers
     * {"access_token","token_type":"bearer",...} or HTTP 400 with msg/error_description.
     */
    private Reply token(Req r) {
        if (r.authorization == null || !r.authorization.trim().equals("Basic " + com.quarador.sznc.network.MyApi.BasicString)) {
            return Reply.json(401, obj("code", 401, "msg", "客户端认证失败", "error", "unauthorized", "data", null));
        }
        JsonObject user;
        if (r.p("code") != null || "mobile".equals(r.p("grant_type"))) {
            String phone = r.p("mobile", r.p("phone", ""));
            phone = phone.substring(phone.indexOf('@') + 1);
            if (!backend.takeSmsCode(phone, r.p("code"))) {
                return tokenRefused("验证码错误或已失效");
            }
            user = Store.find(col("users"), "phone", phone);
            if (user == null) {
                // a first sign-in by SMS registers the phone
                user = obj("id", Store.nextId(col("users")), "username", phone, "phone", phone,
                        "nickName", "用户" + phone.substring(7), "realName", "用户" + phone.substring(7), "avatar", "http://appapi.example/img/avatar_new.png",
                        "integral", 0, "createTime", now());
                col("users").add(user);
            }
        } else if ("password".equals(r.p("grant_type"))) {
            String name = r.p("username", "");
            user = Store.find(col("users"), "username", name);
            if (user == null) {
                user = Store.find(col("users"), "phone", name);
            }
            if (user == null || !r.p("password", "").equals(Store.str(user, "password"))) {
                return tokenRefused("用户名或密码错误");
            }
        } else {
            return tokenRefused("不支持的授权方式");
        }
        String token = backend.issueToken(Store.str(user, "id"));
        return Reply.json(200, obj("access_token", token, "token_type", "bearer", "expires_in", 43199,
                "scope", "server", "user_id", Store.str(user, "id"), "username", Store.str(user, "username")));
    }

    private static Reply tokenRefused(String msg) {
        return Reply.json(400, obj("code", 400, "msg", msg, "data", null, "error", "invalid_grant", "error_description", msg));
    }

    // ---------------------------------------------------------------- pages and files

    /** The cashier page that farmOrder/pay answers with. A billing stand-in: nothing is charged. */
    private Reply cashierPage(Req r) {
        StringBuilder rows = new StringBuilder();
        double total = 0;
        for (String id : r.p("orderId", "").split(",")) {
            JsonObject order = Store.byId(col("orders"), id);
            if (order != null) {
                total += Store.num(order, "payAmount");
                rows.append("<p>订单号 ").append(Store.str(order, "orderSn")).append(" · ")
                        .append(Store.str(order, "shopName")).append(" · ￥").append(Store.str(order, "payAmount")).append("</p>");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h2>收银台</h2>" + rows + "<h3>应付 ￥" + String.format("%.2f", total) + "</h3>"
                + "<p>支付通道未接入：这里不会扣款，订单保持待支付。</p>"
                + "<p><a href=\"http://www.app-site.example/pay?id=quarador_sznc_order_page\">查看订单</a></p>"
                + "<p><a href=\"http://www.app-site.example/pay?id=quarador_sznc_home_page\">返回首页</a></p>"
                + "</body></html>";
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply page(String path) {
        String title = path.equals("privacy.html") ? "隐私政策" : "页面";
        String body = path.equals("privacy.html")
                ? "<p>本应用只为提供服务收集必要的信息：手机号用于登录，位置用于推荐附近的农庄。</p>"
                : "<p>" + path + "</p>";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A picture for the seeded image URLs (img/...) and the upload URLs (files/KEY, the URL the
     * app builds from getQnToken's url and the key): a small square coloured after the name.
     */
    private Reply image(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }
}
