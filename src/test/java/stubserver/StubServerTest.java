/*
 * Starts a StubServer before each test and stops it after, then talks to it over plain
 * HttpURLConnection. post builds the request head, body and sign as the app does, and can spoil
 * the sign on purpose. The test walks through a login with a bad sign, one with a bad password and
 * a good one. It then uses the returned token to change a device's status and reads it back.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The sign and token checks of the backend stand-in, with requests built by hand as the app signs them. */
public class StubServerTest {
    private StubServer server;

    @Before
    public void start() { server = StubServer.start(0); }

    @After
    public void stop() { server.stop(); }

    private JsonObject post(String m, String a, String method, JsonObject body, boolean goodSign) throws Exception {
        String date = "2024-06-15 03:04:05", bodyJson = new Gson().toJson(body);
        // The sign is an md5 over the inner md5 of date, device, method, version and body JSON,
        // joined with the sign key; the head must carry the same date, device, method and version.
        String sign = StubServer.md5(StubServer.md5(date + "mobile" + method + "2.9.1" + bodyJson, false) + "YOUR_SIGN_KEY", false);
        JsonObject req = Store.obj("head", Store.obj("method", method, "device", "mobile", "date", date, "version", "2.9.1"),
                "body", body, "sign", goodSign ? sign : "0" + sign.substring(1));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "?g=Api&m=" + m + "&a=" + a).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // as Android's JSONObject sends it: "/" escaped, HTML characters plain
        c.getOutputStream().write(req.toString().replace("/", "\\/").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The reply is read byte by byte until the stream ends. An HTTP error status would
            // make getInputStream throw, so results are expected as codes inside the JSON.
            for (int n; (n = in.read()) >= 0; ) out.write(n);
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }

    @Test
    public void signTokenAndKeptChanges() throws Exception {
        JsonObject login = Store.obj("username", "staff", "password", "123456", "registrationId", "a=b/c");
        // A spoiled sign gives 401, while a good sign with a wrong password gives 101.
        assertEquals("401", Store.s(post("User", "login", "UserLogin", login, false), "code"));
        assertEquals("101", Store.s(post("User", "login", "UserLogin", Store.obj("username", "staff", "password", "x"), true), "code"));
        JsonObject ok = post("User", "login", "UserLogin", login, true);
        assertEquals("200", Store.s(ok, "code"));
        String token = Store.s(ok.getAsJsonObject("body"), "token");

        // An unknown token is answered with 302, the code the app screens show as an expired
        // session.
        assertEquals("302", Store.s(post("Devicerent", "items", "DevicerentItems", Store.obj("token", "nope"), true), "code"));
        JsonObject change = Store.obj("token", token, "type", "1", "deviceId", "D101004", "itemId", "101", "msg", "<维修>");
        // type 1 moves the device to status 3, which is why the query below asks for status 3 and
        // finds exactly that one device. The message keeps its HTML characters unescaped.
        assertEquals("200", Store.s(post("Devicerent", "deviceStatusChange", "DevicerentDeviceStatusChange", change, true), "code"));
        JsonObject list = post("Devicerent", "deviceStatus", "DevicerentDeviceStatus",
                Store.obj("token", token, "deviceId", "D101004", "status", "3", "itemId", "101"), true);
        assertEquals(1, list.getAsJsonObject("body").getAsJsonArray("deviceStatus").size());
    }
}
