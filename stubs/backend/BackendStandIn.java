// Stand-in for the app's own backend (the API host of MyApi.BASE_URL and the OAuth host LoginActivity
// posts to), which cannot be had here. It runs on 127.0.0.1 and the JVM's HTTP proxy setting sends
// the app's http URLs to it unchanged; it keeps its records in memory, seeded from stubs/backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. {@link #start()} seeds the store, listens on a free port of 127.0.0.1 and
 * points the JVM's http.proxyHost/http.proxyPort at itself; {@link #stop()} undoes both. Requests
 * arrive in absolute form (GET http://appapi.example/app/...) and are routed on their path alone.
 * Replies use the app's envelope {"code":..,"msg":..,"data":..}: 200 for success, 400 (in the body)
 * for a refused request, and HTTP 401 when a login is needed and no valid token came (code 401 in
 * the body, HTTP 200, when the token came but has expired).
 */
public class BackendStandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject db;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> smsSent = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> expiredTokens = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final Routes routes;
    private HttpServer server;
    private ExecutorService executor;

    private BackendStandIn(JsonObject db) {
        this.db = db;
        this.routes = new Routes(this);
    }

    /** Seeds a fresh store from the data file, starts listening and sets the proxy properties. */
    public static BackendStandIn start() {
        try {
            BackendStandIn b = new BackendStandIn(loadData());
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            b.server.createContext("/", b::handle);
            b.executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            b.server.setExecutor(b.executor);
            b.server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(b.port()));
            log("started on 127.0.0.1:" + b.port());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Stops listening and clears the proxy properties, so the code's own URLs apply again. */
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The live store: one JsonArray (or JsonObject) per kind of record, as in data.json. */
    public JsonObject data() {
        return db;
    }

    /** The last code the SMS endpoints made for this phone (what the SMS would have carried). */
    public String lastSmsCode(String phone) {
        return smsSent.get(phone);
    }

    /** Starts the stand-in and keeps it running; prints the proxy setting that points the app at it. */
    public static void main(String[] args) throws Exception {
        BackendStandIn b = start();
        System.out.println("-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + b.port());
        Thread.currentThread().join();
    }

    static JsonObject loadData() throws IOException {
        File f = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---------------------------------------------------------------- sign-in state

    String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsSent.put(phone, code);
        log("SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** Whether code is the phone's outstanding code; a code works once. */
    boolean takeSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * Lets a token run out, as a sign-in does after its lifetime: a request that needs a login and
     * carries it is then answered with code 401 in the body (HTTP 200) instead of HTTP 401.
     */
    public void expireToken(String token) {
        String userId = tokens.remove(token);
        if (userId != null) {
            expiredTokens.put(token, userId);
        }
    }

    boolean isExpired(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.trim().split("\\s+");
        return parts.length == 2 && parts[0].equalsIgnoreCase("bearer") && expiredTokens.containsKey(parts[1]);
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---------------------------------------------------------------- HTTP

    /** One request as the routes see it. */
    static class Req {
        String method;
        String path;
        String host;
        final Map<String, String> q = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;
        String authorization;
        List<String> vars = new ArrayList<>();

        String p(String name) {
            String v = q.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String p(String name, String dflt) {
            String v = p(name);
            return v == null ? dflt : v;
        }

        int i(String name, int dflt) {
            try {
                return Integer.parseInt(p(name));
            } catch (Exception e) {
                return dflt;
            }
        }

        String var(int i) {
            return vars.get(i);
        }

        JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    /** A finished reply: HTTP status, content type and body. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply envelope(int status, int code, String msg, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            o.add("data", data == null ? JsonNull.INSTANCE : data);
            return json(status, o);
        }
    }

    /** Thrown by a route to refuse a request; becomes the envelope with that code and msg. */
    static class Refused extends RuntimeException {
        final int status;
        final int code;

        Refused(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        try {
            URI uri = ex.getRequestURI();
            r.method = ex.getRequestMethod();
            r.host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            r.path = uri.getRawPath() == null ? "/" : decode(uri.getRawPath());
            parseParams(uri.getRawQuery(), r.q);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(text, r.q);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    r.body = JsonParser.parseString(text);
                } catch (RuntimeException ignored) {
                    // not JSON after all: the route sees no body
                }
            }
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (db) {
                reply = routes.dispatch(r);
            }
        } catch (Refused e) {
            reply = Reply.envelope(e.status, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            reply = Reply.envelope(500, 500, "服务器内部错误: " + e, null);
        }
        log(r.method + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    /** The user the Authorization header's bearer token belongs to, or null. */
    JsonObject userFor(String authorization) {
        if (authorization == null) {
            return null;
        }
        String[] parts = authorization.trim().split("\\s+");
        String userId = parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? tokens.get(parts[1]) : null;
        return userId == null ? null : Store.byId(db.getAsJsonArray("users"), userId);
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) {
                into.put(k, v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
