// Stand-in for the app's backend, which is not available: a small working replacement on the
// JDK's own HTTP server. It checks the sign and the token and answers every action the app calls
// from state loaded from seed.json (a fresh copy per start).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubserver.Store.s;

public final class StubServer {
    /** One module per m=...; call answers null for an action it does not know. */
    interface Api { JsonObject call(String a, JsonObject b, JsonObject user); }

    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    final Store store = Store.load();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Api[]> modules = new HashMap<>();

    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        Orders orders = new Orders(store);
        modules.put("User", new Api[]{new Users(store)});
        modules.put("Rent", new Api[]{new Rent(this)});
        modules.put("Devicerent", new Api[]{new Devices(store), orders});
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many API requests this server has answered. */
    public int requestCount() { return requests.get(); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] a) {
        System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 8089).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath() == null ? "" : ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && q.containsKey("a")) {
                requests.incrementAndGet();
                send(ex, 200, "application/json; charset=utf-8",
                        OUT.toJson(api(q.get("m"), q.get("a"), new String(read(ex.getRequestBody()), StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Pages pages = new Pages(this);
            if ("h5report".equals(q.get("a"))) pages.report(ex, q);
            else if (path.endsWith("Public/Devicerent/operated_log")) pages.log(ex, q);
            else if (path.contains("Public/upload/")) pages.image(ex, path.substring(path.indexOf("Public/upload/")));
            else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject api(String m, String a, String raw) {
        JsonObject req;
        try {
            req = JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply("101", "请求格式错误", null);
        }
        JsonObject head = req.has("head") && req.get("head").isJsonObject() ? req.getAsJsonObject("head") : new JsonObject();
        JsonElement body = req.get("body");
        String key = h(head, "date") + h(head, "device") + h(head, "method") + h(head, "version") + new Gson().toJson(body);
        if (!signOk(key, s(req, "sign"))) return reply("401", "签名验证失败", null);
        JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        synchronized (store) {
            JsonObject user = store.userByToken(s(b, "token"));
            if (user == null && !("User".equals(m) && "login".equals(a))) return reply("302", "登录已过期,请重新登录", null);
            Api[] apis = modules.get(m);
            try {
                for (int i = 0; apis != null && i < apis.length; i++) {
                    JsonObject r = apis[i].call(a, b, user);
                    if (r != null) return reply("200", "SUCCESS", r);
                }
            } catch (Store.Fail f) {
                return reply(f.code, f.getMessage(), null);
            }
        }
        return reply("404", "接口不存在", null);
    }

    private static JsonObject reply(String code, String description, JsonObject body) {
        return Store.obj("code", code, "description", description, "body", body == null ? new JsonObject() : body);
    }

    /** Head fields as the app concatenates them: a missing one is "null". */
    private static String h(JsonObject head, String k) {
        JsonElement e = head.get(k);
        return e == null || e.isJsonNull() ? "null" : e.getAsString();
    }

    /** sign = MD5(MD5(key) + SIGNKEY); the hex case of MD5Util is not known, so both are accepted. */
    private boolean signOk(String key, String sign) {
        String signKey = store.setting("signKey");
        return md5(md5(key, false) + signKey, false).equalsIgnoreCase(sign)
                || md5(md5(key, true) + signKey, false).equalsIgnoreCase(sign);
    }

    static String md5(String v, boolean upper) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format(upper ? "%02X" : "%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            try {
                if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }
}
