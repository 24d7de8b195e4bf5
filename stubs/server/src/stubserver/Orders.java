// Stand-in for the app's backend, which is not available: m=Devicerent for rental orders
// (lists, detail, activate, finish, settle, refund, compensation, device change), the manager
// password, the phone check and the statistics.
// Order status: 0 未支付, 1 待激活, 2 待结算 (in use), 3 待退款, 4 已完成, 5 可异常结算.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.Store.*;

final class Orders implements StubServer.Api {
    private static final String[] ROW = {"orderId", "deviceId", "name", "phone", "createTime", "status"};
    private static final String[] DETAIL = {"orderId", "deviceId", "name", "phone", "createTime", "payTime", "status", "deposit",
            "startPrice", "stepPrice", "topPrice", "usedTime", "cost", "refund", "refundTime", "compensateType", "compensation", "compensateMark"};
    private final Store st;

    Orders(Store st) { this.st = st; }

    private JsonObject order(JsonObject b) {
        JsonObject o = st.find("orders", "orderId", s(b, "orderId"));
        if (o == null) throw new Fail("404", "订单不存在");
        return o;
    }

    private static boolean in(JsonObject o, String statuses) { return statuses.contains(s(o, "status")); }

    @Override
    public JsonObject call(String a, JsonObject b, JsonObject user) {
        String itemId = s(b, "itemId");
        switch (a) {
            case "orderList":
                return obj("orderList", all(sorted(st.where("orders", o -> eq(o, "itemId", itemId) && eq(o, "status", s(b, "status"))
                        && like(o, "phone", s(b, "phone")) && like(o, "deviceId", s(b, "deviceId"))
                        && inDates(o, "createTime", s(b, "beginTime"), s(b, "endTime")))), ROW));
            case "orderQuery": {
                // type picks the list of a screen: 2 to settle or change, 3 settled, 4 open for compensation
                String type = s(b, "type"), kinds = type.equals("2") ? "25" : type.equals("3") ? "34" : type.equals("4") ? "123" : "012345";
                List<JsonObject> rows = sorted(st.where("orders", o -> eq(o, "itemId", itemId) && in(o, kinds) && eq(o, "status", s(b, "status"))
                        && like(o, "phone", s(b, "phone")) && like(o, "deviceId", s(b, "deviceId"))
                        && inDates(o, "createTime", s(b, "beginTime"), s(b, "endTime"))));
                return obj("orderList", page(rows, s(b, "page"), s(b, "num"), ROW), "queryTime", now());
            }
            case "activatedOrderInfo": {
                JsonObject o = order(b), r = pick(o, DETAIL);
                if (in(o, "25")) {
                    r.addProperty("usedTime", minutes(o) + "分钟");
                    r.addProperty("cost", fmt(cost(o, minutes(o))));
                }
                return r;
            }
            case "activateOrder": {
                JsonObject o = order(b), d = st.find("devices", "deviceId", s(o, "deviceId"));
                if (!in(o, "1")) throw new Fail("405", "订单不是待激活状态");
                if (d != null && !s(d, "status").equals("2")) throw new Fail("405", "设备当前不可租赁,请先换车");
                if (d != null) d.addProperty("status", "1");
                o.addProperty("status", "2");
                o.addProperty("startTime", now());
                st.log(s(o, "itemId"), user, "激活订单: " + s(o, "orderId"));
                return new JsonObject();
            }
            case "finishOrder":
            case "accountOrder": {
                JsonObject o = order(b);
                if (!in(o, a.equals("finishOrder") ? "125" : "25")) throw new Fail("405", "订单状态不可结算");
                long m = in(o, "1") ? 0 : minutes(o);
                if (in(o, "2")) {
                    JsonObject d = st.find("devices", "deviceId", s(o, "deviceId"));
                    if (d != null && s(d, "status").equals("1")) d.addProperty("status", "2");
                }
                o.addProperty("usedTime", m + "分钟");
                o.addProperty("cost", fmt(cost(o, m)));
                o.addProperty("status", "3");
                refund(o);
                st.log(s(o, "itemId"), user, (a.equals("finishOrder") ? "结束订单: " : "订单结算: ") + s(o, "orderId") + " 费用" + s(o, "cost"));
                return pick(o, "orderId", "deposit", "cost", "refund");
            }
            case "orderRefund": {
                JsonObject o = order(b);
                if (!in(o, "3")) throw new Fail("405", "订单不是待退款状态");
                refund(o);
                o.addProperty("status", "4");
                o.addProperty("refundTime", now());
                st.log(s(o, "itemId"), user, "订单退款: " + s(o, "orderId") + " 退款" + s(o, "refund"));
                return new JsonObject();
            }
            case "orderModify": {
                JsonObject o = order(b);
                if (in(o, "125")) throw new Fail("405", "请先结束订单");
                if (!in(o, "3")) throw new Fail("405", "订单状态不可修改");
                if (!s(b, "type").matches("[12]") || !s(b, "compensation").trim().matches("\\d+\\.?\\d*|\\.\\d+")) throw new Fail("101", "请填写正确的金额");
                o.addProperty("compensateType", s(b, "type"));
                o.addProperty("compensation", fmt(money(s(b, "compensation"))));
                o.addProperty("compensateMark", s(b, "mark"));
                refund(o);
                st.log(s(o, "itemId"), user, (s(b, "type").equals("1") ? "补偿" : "赔偿") + ": " + s(o, "orderId") + " " + s(o, "compensation") + "元 " + s(b, "mark"));
                return new JsonObject();
            }
            case "deviceChange": {
                JsonObject o = order(b), d = st.find("devices", "deviceId", s(b, "deviceId"));
                if (!in(o, "2")) throw new Fail("405", "订单不在使用中,不能换车");
                if (d == null || !eq(d, "itemId", s(o, "itemId"))) throw new Fail("404", "设备不存在");
                if (!s(d, "status").equals("2")) throw new Fail("405", "该设备不可租赁");
                JsonObject old = st.find("devices", "deviceId", s(o, "deviceId"));
                if (old != null && s(old, "status").equals("1")) old.addProperty("status", "2");
                d.addProperty("status", "1");
                st.log(s(o, "itemId"), user, "换车: " + s(o, "orderId") + " " + s(o, "deviceId") + " -> " + s(d, "deviceId") + " " + s(b, "mark"));
                o.addProperty("deviceId", s(d, "deviceId"));
                return new JsonObject();
            }
            case "manage": {
                JsonObject i = st.find("items", "itemId", itemId);
                if (i == null) throw new Fail("517", "项目不存在");
                if (!StubServer.md5(s(i, "managePW"), false).equalsIgnoreCase(s(b, "managePW"))) throw new Fail("516", "管理密码错误");
                return new JsonObject();
            }
            case "accountCheck": {
                String phone = s(user, "phone");
                if (phone.length() < 4 || !phone.substring(phone.length() - 4).equals(s(b, "code"))) throw new Fail("518", "手机号码后四位不正确");
                return new JsonObject();
            }
            case "statistics":
                return statistics(b, user);
            default:
                return null;
        }
    }

    private static List<JsonObject> sorted(List<JsonObject> l) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return l;
    }

    private static long minutes(JsonObject o) { return minutesSince(s(o, "startTime").isEmpty() ? s(o, "payTime") : s(o, "startTime")); }

    /** Start price covers the first startMinutes, then stepPrice per started stepMinutes, at most topPrice. */
    private double cost(JsonObject o, long minutes) {
        if (minutes <= 0) return 0;
        long start = num(st.setting("startMinutes"), 30), step = Math.max(1, num(st.setting("stepMinutes"), 30));
        double steps = Math.ceil(Math.max(0, minutes - start) / (double) step);
        return Math.min(money(s(o, "topPrice")), money(s(o, "startPrice")) + steps * money(s(o, "stepPrice")));
    }

    /** Refund = deposit - cost, plus a compensation (type 1) or minus damages (type 2). */
    private static void refund(JsonObject o) {
        double c = money(s(o, "compensation")) * (s(o, "compensateType").equals("1") ? 1 : s(o, "compensateType").equals("2") ? -1 : 0);
        o.addProperty("refund", fmt(Math.max(0, money(s(o, "deposit")) - money(s(o, "cost")) + c)));
    }

    /** type 1 day, 2 week, 3 month, 4 year, 5 beginTime..endTime; settled orders per item of the user. */
    private JsonObject statistics(JsonObject b, JsonObject user) {
        String t = s(b, "type"), today = today();
        String begin = t.equals("2") ? dayOffset(-6) : t.equals("3") ? today.substring(0, 8) + "01" : t.equals("4") ? today.substring(0, 5) + "01-01"
                : t.equals("5") ? s(b, "beginTime") : today;
        String end = t.equals("5") ? s(b, "endTime") : today;
        JsonArray out = new JsonArray();
        for (JsonObject i : st.where("items", i -> has(user.getAsJsonArray("items"), s(i, "itemId")))) {
            double sum = 0;
            int n = 0;
            for (JsonObject o : st.where("orders", o -> eq(o, "itemId", s(i, "itemId")) && in(o, "34") && inDates(o, "createTime", begin, end))) {
                sum += money(s(o, "cost"));
                n++;
            }
            out.add(obj("itemName", s(i, "itemName"), "totalCost", fmt(sum), "totalNum", n));
        }
        return obj("statistics", out);
    }
}
