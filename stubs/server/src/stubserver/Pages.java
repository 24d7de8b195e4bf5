// Stand-in for the app's backend, which is not available: the plain GET pages the app opens in
// WebViews (operation log, H5 report) and the uploaded pictures (fault photos, goods).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class Pages {
    private final Store st;

    Pages(StubServer server) { st = server.store; }

    /** GET Public/Devicerent/operated_log?itemid=..&token=.. */
    void log(HttpExchange ex, Map<String, String> q) throws IOException {
        StringBuilder h = new StringBuilder();
        synchronized (st) {
            JsonObject item = st.find("items", "itemId", item(q));
            if (st.userByToken(str(q.get("token"))) == null) { html(ex, 403, "操作日志", "<p>登录已过期,请重新登录</p>"); return; }
            if (item == null) { html(ex, 404, "操作日志", "<p>项目不存在</p>"); return; }
            List<JsonObject> rows = st.where("logs", l -> s(l, "itemId").equals(s(item, "itemId")));
            rows.sort(Comparator.comparing((JsonObject l) -> s(l, "time")).reversed());
            h.append("<h3>").append(esc(s(item, "itemName"))).append(" 操作日志</h3><table border=1><tr><th>时间</th><th>操作人</th><th>内容</th></tr>");
            for (JsonObject l : rows)
                h.append("<tr><td>").append(esc(s(l, "time"))).append("</td><td>").append(esc(s(l, "account")))
                        .append("</td><td>").append(esc(s(l, "text"))).append("</td></tr>");
            h.append("</table>").append(rows.isEmpty() ? "<p>暂无记录</p>" : "");
        }
        html(ex, 200, "操作日志", h.toString());
    }

    /** GET ?g=Api&m=Devicerent&a=h5report&itemId=..&token=..[&beginTime=yyyy-MM-dd&endTime=yyyy-MM-dd] */
    void report(HttpExchange ex, Map<String, String> q) throws IOException {
        StringBuilder h = new StringBuilder();
        synchronized (st) {
            String itemId = item(q), begin = str(q.get("beginTime")), end = str(q.get("endTime"));
            JsonObject item = st.find("items", "itemId", itemId);
            if (st.userByToken(str(q.get("token"))) == null) { html(ex, 403, "数据报表", "<p>登录已过期,请重新登录</p>"); return; }
            if (item == null) { html(ex, 404, "数据报表", "<p>项目不存在</p>"); return; }
            h.append("<h3>").append(esc(s(item, "itemName"))).append(" 数据报表</h3><p>")
                    .append(isDate(begin) ? begin : "全部").append(" 至 ").append(isDate(end) ? end : "今日").append("</p>");
            h.append("<table border=1><tr><th>设备状态</th><th>数量</th></tr>");
            for (String stt : new String[]{"1", "2", "3", "4"})
                h.append("<tr><td>").append(Devices.label(stt)).append("</td><td>")
                        .append(st.where("devices", d -> s(d, "itemId").equals(itemId) && s(d, "status").equals(stt)).size()).append("</td></tr>");
            h.append("</table><table border=1><tr><th>订单状态</th><th>订单数</th><th>金额(元)</th></tr>");
            String[] names = {"未支付", "待激活", "待结算", "待退款", "已完成", "可异常结算"};
            double total = 0;
            for (int i = 0; i < names.length; i++) {
                String stt = String.valueOf(i);
                double sum = 0;
                List<JsonObject> os = st.where("orders", o -> s(o, "itemId").equals(itemId) && s(o, "status").equals(stt) && inDates(o, "createTime", begin, end));
                for (JsonObject o : os) sum += money(s(o, "cost"));
                total += sum;
                h.append("<tr><td>").append(names[i]).append("</td><td>").append(os.size()).append("</td><td>").append(fmt(sum)).append("</td></tr>");
            }
            h.append("</table><p>收入合计: ").append(fmt(total)).append(" 元</p>");
        }
        html(ex, 200, "数据报表", h.toString());
    }

    /** Uploaded pictures as sent; any other picture path gets a small generated PNG. */
    void image(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (st) { data = st.files.get(path); }
        if (data != null) { StubServer.send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", data); return; }
        if (!path.matches(".*\\.(png|jpg|jpeg)")) { StubServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 48, 48);
        g.setColor(Color.WHITE);
        g.drawRect(8, 8, 31, 31);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        StubServer.send(ex, 200, "image/png", out.toByteArray());
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body>" + body + "</body></html>";
        StubServer.send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String str(String v) { return v == null ? "" : v; }

    private static String item(Map<String, String> q) { return q.containsKey("itemId") ? q.get("itemId") : str(q.get("itemid")); }

    private static String esc(String v) { return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
