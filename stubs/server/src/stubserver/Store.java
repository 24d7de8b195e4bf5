// Stand-in for the app's backend, which is not available: the state of one server instance,
// loaded from a fresh copy of seed.json, plus small helpers to filter, page and pick fields.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    final JsonObject root;
    final Map<String, String> tokens = new HashMap<>();   // token -> account
    final Map<String, byte[]> files = new HashMap<>();    // uploaded images by path
    private int seq = 5000;

    Store(JsonObject seed) { root = seed; }

    static Store load() {
        try (InputStream in = open()) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not loadable", e);
        }
    }

    private static InputStream open() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server/data/seed.json"));
    }

    JsonArray list(String name) { return root.getAsJsonArray(name); }

    String setting(String k) { return s(root.getAsJsonObject("settings"), k); }

    JsonObject find(String list, String key, String val) {
        for (JsonElement e : list(list)) if (s(e.getAsJsonObject(), key).equals(val)) return e.getAsJsonObject();
        return null;
    }

    List<JsonObject> where(String list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject userByToken(String token) {
        String acc = tokens.get(token);
        return acc == null ? null : find("users", "account", acc);
    }

    String newToken(String account) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, account);
        return t;
    }

    synchronized String nextId(String prefix) { return prefix + (++seq); }

    void log(String itemId, JsonObject user, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", itemId);
        o.addProperty("time", now());
        o.addProperty("account", s(user, "name") + "(" + s(user, "account") + ")");
        o.addProperty("text", text);
        list("logs").add(o);
    }

    // ---- plain helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** Exact match, an empty filter matches everything. */
    static boolean eq(JsonObject o, String k, String v) { return v.isEmpty() || s(o, k).equals(v); }

    /** Substring match, an empty filter matches everything. */
    static boolean like(JsonObject o, String k, String v) { return v.isEmpty() || s(o, k).contains(v); }

    /** Date range on the yyyy-MM-dd part of a time; an end or start that is not a date is ignored. */
    static boolean inDates(JsonObject o, String k, String begin, String end) {
        String d = s(o, k);
        d = d.length() >= 10 ? d.substring(0, 10) : d;
        return (!isDate(begin) || d.compareTo(begin) >= 0) && (!isDate(end) || d.compareTo(end) <= 0);
    }

    static boolean isDate(String v) { return v != null && v.matches("\\d{4}-\\d{2}-\\d{2}"); }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) r.add(k, o.get(k));
        return r;
    }

    /** Page (from 1) of num rows, each reduced to keys (all keys when none given). */
    static JsonArray page(List<JsonObject> rows, String page, String num, String... keys) {
        long p = Math.max(1, num(page, 1)), n = Math.max(1, num(num, rows.size() == 0 ? 1 : rows.size()));
        JsonArray out = new JsonArray();
        for (long i = (p - 1) * n; i < rows.size() && i < p * n; i++)
            out.add(keys.length == 0 ? rows.get((int) i) : pick(rows.get((int) i), keys));
        return out;
    }

    static JsonArray all(List<JsonObject> rows, String... keys) { return page(rows, "1", "", keys); }

    static long num(String v, long def) {
        try { return Long.parseLong(v.trim()); } catch (Exception e) { return def; }
    }

    static double money(String v) {
        try { return Double.parseDouble(v.trim()); } catch (Exception e) { return 0; }
    }

    static String fmt(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v != null) o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    // ---- time (the app writes Beijing time) ----
    static SimpleDateFormat df(String p) {
        SimpleDateFormat f = new SimpleDateFormat(p);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    }

    static String now() { return df("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return df("yyyy-MM-dd").format(new Date()); }

    static long minutesSince(String time) {
        try {
            return Math.max(0, (System.currentTimeMillis() - df("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60000);
        } catch (ParseException e) {
            return 0;
        }
    }

    static String dayOffset(int days) { return df("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)); }

    /** An error answer: code and description as the screens show them. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String description) { super(description); this.code = code; }
    }
}
