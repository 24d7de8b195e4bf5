// Stand-in for the app's backend, which is not available: m=Rent (goods rental at areas/points).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class Rent implements StubServer.Api {
    private final StubServer server;
    private final Store st;

    Rent(StubServer server) { this.server = server; this.st = server.store; }

    /** Area and point come as "id.name" or as the bare id. */
    private static String id(JsonObject b, String k) { return s(b, k).split("\\.")[0].trim(); }

    private JsonObject goods(JsonObject o) { return st.find("goods", "id", s(o, "goodsId")); }

    private JsonObject order(JsonObject b) {
        JsonObject o = st.find("rentOrders", "id", s(b, "orderId"));
        if (o == null) throw new Fail("403", "订单不存在");
        return o;
    }

    @Override
    public JsonObject call(String a, JsonObject b, JsonObject user) {
        switch (a) {
            case "methodlist":
                return obj("methodList", user.get("methods"));
            case "arealist":
                return obj("areaList", all(st.where("areas", o -> true), "id", "name"));
            case "pointlist": {
                String area = id(b, "area");
                return obj("pointList", all(st.where("points", o -> eq(o, "areaId", area)), "id", "name"));
            }
            case "orderlist": {
                List<JsonObject> rows = orders(b);
                JsonArray out = new JsonArray();
                String pg = s(b, "apge") + s(b, "age") + s(b, "page");
                for (com.google.gson.JsonElement e : page(rows, pg, st.setting("rentPageSize"))) {
                    JsonObject o = e.getAsJsonObject();
                    out.add(obj("id", s(o, "id"), "goodsName", s(goods(o), "goodsName"), "name", s(o, "name"), "num", s(o, "num"),
                            "phone", s(o, "phone"), "status", s(o, "status"), "create_time", s(o, "create_time"), "pay_time", s(o, "pay_time")));
                }
                long size = num(st.setting("rentPageSize"), 10);
                return obj("orderList", out, "totlepage", (rows.size() + size - 1) / size);
            }
            case "orderinfo": {
                JsonObject o = order(b), g = goods(o);
                return obj("id", s(o, "id"), "goodsName", s(g, "goodsName"), "pic", server.baseUrl() + s(g, "pic"), "num", s(o, "num"),
                        "deposit", s(g, "deposit"), "rentMoney", s(o, "rentMoney"), "totlePrice", s(o, "totlePrice"),
                        "refundPrice", s(o, "refundPrice"), "createTime", s(o, "create_time"), "payTime", s(o, "pay_time"),
                        "refundTime", s(o, "refundTime"), "status", s(o, "status"), "enableCount", s(o, "enableCount"),
                        "strategy", g.get("strategy"));
            }
            case "ordercomfirm": {
                JsonObject o = order(b);
                if (s(o, "status").equals("0")) throw new Fail("405", "订单未支付,不能出租");
                if (!s(o, "status").equals("1")) throw new Fail("405", "订单已结束");
                if (s(o, "enableCount").equals("0")) throw new Fail("405", "订单已出租");
                o.addProperty("enableCount", "0");
                o.addProperty("startTime", now());
                useStock(o, num(s(o, "num"), 0));
                return new JsonObject();
            }
            case "orderSettlement": {
                JsonObject o = order(b), g = goods(o), sg = g.getAsJsonObject("strategy");
                if (!s(o, "status").equals("1")) throw new Fail("405", "订单状态不可结算");
                String from = s(o, "startTime").isEmpty() ? s(o, "pay_time") : s(o, "startTime");
                double units = Math.ceil(minutesSince(from) / (double) Math.max(1, num(s(sg, "time"), 60)));
                double fee = Math.min(money(s(sg, "maxPrice")), Math.max(money(s(sg, "minPrice")), units * money(s(sg, "price"))));
                long n = num(s(o, "num"), 0);
                double refund = Math.max(0, money(s(g, "deposit")) + money(s(o, "rentMoney")) - fee) * n;
                o.addProperty("totlePrice", fmt(fee));
                o.addProperty("refundPrice", fmt(refund));
                o.addProperty("refundTime", now());
                o.addProperty("status", "5");
                if (s(o, "enableCount").equals("0")) useStock(o, -n);
                return obj("totlePrice", fmt(fee), "refundPrice", fmt(refund));
            }
            case "stock": {
                String area = id(b, "area"), point = id(b, "point");
                Map<String, JsonObject> rows = new LinkedHashMap<>();
                for (JsonObject k : st.where("stock", o -> eq(o, "pointId", point))) {
                    JsonObject p = st.find("points", "id", s(k, "pointId")), g = goods(k);
                    if (!eq(p, "areaId", area)) continue;
                    JsonObject r = rows.get(s(k, "goodsId"));
                    if (r == null) rows.put(s(k, "goodsId"), r = obj("typeName", s(g, "typeName"), "goodsName", s(g, "goodsName"), "stock", 0, "stockUse", 0));
                    r.addProperty("stock", String.valueOf(num(s(r, "stock"), 0) + num(s(k, "stock"), 0)));
                    r.addProperty("stockUse", String.valueOf(num(s(r, "stockUse"), 0) + num(s(k, "stockUse"), 0)));
                }
                JsonArray out = new JsonArray();
                rows.values().forEach(out::add);
                return obj("stock", out);
            }
            case "report":
                return report(b);
            default:
                return null;
        }
    }

    private void useStock(JsonObject o, long n) {
        for (JsonObject k : st.where("stock", x -> s(x, "pointId").equals(s(o, "pointId")) && s(x, "goodsId").equals(s(o, "goodsId"))))
            k.addProperty("stockUse", String.valueOf(Math.max(0, num(s(k, "stockUse"), 0) + n)));
    }

    private List<JsonObject> orders(JsonObject b) {
        String area = id(b, "area"), point = id(b, "point");
        String[] date = s(b, "date").split(" - ");
        String begin = date[0].trim(), end = date.length > 1 ? date[1].trim() : "";
        List<JsonObject> l = st.where("rentOrders", o -> eq(o, "areaId", area) && eq(o, "pointId", point) && like(o, "id", s(b, "id"))
                && like(o, "name", s(b, "name")) && like(o, "phone", s(b, "phone")) && eq(o, "status", s(b, "status"))
                && inDates(o, "create_time", begin, end));
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        return l;
    }

    /** reportType 0 sales / 1 settlement / 2 refund, payType 0 all / 1 WeChat / 2 Alipay, grouped by dimension. */
    private JsonObject report(JsonObject b) {
        String type = s(b, "reportType").isEmpty() ? "0" : s(b, "reportType");
        String pay = s(b, "payType").equals("0") ? "" : s(b, "payType");
        int dim = (int) num(s(b, "dimension"), 0);
        String[] dims = {"区域", "点位", "租赁物类型", "租赁物"};
        String statuses = type.equals("1") ? "25" : type.equals("2") ? "235" : "1235";
        Map<String, double[]> groups = new LinkedHashMap<>();
        for (JsonObject o : orders(b)) {
            if (!statuses.contains(s(o, "status")) || !eq(o, "payType", pay)) continue;
            JsonObject g = goods(o);
            String key = dim == 1 ? s(st.find("points", "id", s(o, "pointId")), "name") : dim == 2 ? s(g, "typeName")
                    : dim == 3 ? s(g, "goodsName") : s(st.find("areas", "id", s(o, "areaId")), "name");
            long n = num(s(o, "num"), 0);
            double amount = type.equals("1") ? money(s(o, "totlePrice")) * n
                    : type.equals("2") ? (s(o, "status").equals("3") ? (money(s(g, "deposit")) + money(s(o, "rentMoney"))) * n : money(s(o, "refundPrice")))
                    : money(s(o, "rentMoney")) * n;
            double[] v = groups.computeIfAbsent(key, k -> new double[3]);
            v[0]++;
            v[1] += n;
            v[2] += amount;
        }
        JsonArray title = new JsonArray(), data = new JsonArray();
        for (String t : new String[]{dims[Math.max(0, Math.min(3, dim))], "订单数", "租赁数量", "金额(元)"}) title.add(t);
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            JsonArray row = new JsonArray();
            row.add(e.getKey());
            row.add(String.valueOf((long) e.getValue()[0]));
            row.add(String.valueOf((long) e.getValue()[1]));
            row.add(fmt(e.getValue()[2]));
            data.add(row);
        }
        return obj("title", title, "data", data);
    }
}
