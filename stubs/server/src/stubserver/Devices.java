// Stand-in for the app's backend, which is not available: m=Devicerent for zones and items, menus,
// check-ins, devices and vehicle classes, faults, positions, fences, alarms and the BLE lock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class Devices implements StubServer.Api {
    private static final String[] DEVICE = {"deviceId", "status", "typeName", "onlineStatus", "energy", "dispatchTime"};
    private final Store st;

    Devices(Store st) { this.st = st; }

    private JsonObject item(String itemId) {
        JsonObject i = st.find("items", "itemId", itemId);
        if (i == null) throw new Fail("404", "项目不存在");
        return i;
    }

    private JsonObject device(JsonObject b) {
        JsonObject d = st.find("devices", "deviceId", s(b, "deviceId"));
        if (d == null || !eq(d, "itemId", s(b, "itemId"))) throw new Fail("404", "设备不存在");
        return d;
    }

    @Override
    public JsonObject call(String a, JsonObject b, JsonObject user) {
        String itemId = s(b, "itemId");
        switch (a) {
            case "zoneItem": {
                JsonArray zones = new JsonArray();
                for (JsonElement z : st.list("zones")) {
                    String zoneId = s(z.getAsJsonObject(), "zoneId");
                    JsonArray items = all(st.where("items", i -> eq(i, "zoneId", zoneId) && has(user.getAsJsonArray("items"), s(i, "itemId"))),
                            "itemId", "itemName", "type", "dispatchTime", "clearingCheckFlag");
                    if (items.size() > 0) zones.add(obj("zoneId", zoneId, "zoneName", s(z.getAsJsonObject(), "zoneName"), "items", items));
                }
                return obj("itemList", zones);
            }
            case "items": {
                JsonArray out = new JsonArray();
                for (JsonObject i : st.where("items", i -> has(user.getAsJsonArray("items"), s(i, "itemId"))))
                    out.add(obj("itemId", s(i, "itemId"), "name", s(i, "itemName"), "type", s(i, "type"), "online", s(i, "online")));
                return obj("itemList", out);
            }
            case "getMenu": {
                JsonArray groups = new JsonArray();
                JsonObject names = st.root.getAsJsonObject("menus");
                for (JsonElement g : st.list("menuGroups")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement id : g.getAsJsonObject().getAsJsonArray("ids"))
                        if (has(user.getAsJsonArray("menu"), id.getAsString()))
                            list.add(obj("id", id.getAsString(), "name", s(names, id.getAsString())));
                    if (list.size() > 0) groups.add(obj("parentName", s(g.getAsJsonObject(), "parentName"), "list", list));
                }
                return obj("menuList", groups);
            }
            case "isCheck": {
                JsonObject c = todayCheck(user, itemId, s(b, "type"));
                if (c != null) return obj("isCheck", "1", "sumNum", s(c, "sumNum"), "usableNum", s(c, "usableNum"), "failureNum", s(c, "failureNum"));
                List<JsonObject> ds = st.where("devices", d -> eq(d, "itemId", itemId));
                long bad = ds.stream().filter(d -> s(d, "status").equals("4")).count();
                return obj("isCheck", "0", "sumNum", ds.size(), "usableNum", ds.size() - bad, "failureNum", bad);
            }
            case "check": {
                item(itemId);
                if (todayCheck(user, itemId, s(b, "type")) != null) throw new Fail("304", "今日已打卡");
                long sum = num(s(b, "sumNum"), -1), ok = num(s(b, "usableNum"), -1), bad = num(s(b, "failureNum"), -1);
                if (ok < 0 || bad < 0 || sum != ok + bad || !s(b, "type").matches("[12]")) throw new Fail("101", "打卡数量有误");
                st.list("checks").add(obj("itemId", itemId, "account", s(user, "account"), "checkTime", now(), "type", s(b, "type"),
                        "sumNum", sum, "usableNum", ok, "failureNum", bad));
                st.log(itemId, user, (s(b, "type").equals("1") ? "上班打卡" : "下班打卡") + ": 总数" + sum + " 可用" + ok + " 故障" + bad);
                return new JsonObject();
            }
            case "checkList": {
                List<JsonObject> rows = st.where("checks", c -> eq(c, "itemId", itemId) && s(c, "checkTime").startsWith(s(b, "month")));
                rows.sort(Comparator.comparing((JsonObject c) -> s(c, "checkTime")).reversed());
                return obj("checkList", all(rows, "checkTime", "type", "sumNum", "usableNum", "failureNum"));
            }
            case "checkMonth": {
                JsonArray out = new JsonArray();
                st.where("checks", c -> eq(c, "itemId", itemId)).stream().map(c -> s(c, "checkTime").substring(0, 7))
                        .distinct().sorted(Comparator.reverseOrder()).forEach(m -> out.add(obj("month", m)));
                return obj("checkMonth", out);
            }
            case "deviceStatus":
                return obj("deviceStatus", all(st.where("devices", d -> eq(d, "itemId", itemId) && eq(d, "status", s(b, "status"))
                        && like(d, "deviceId", s(b, "deviceId"))), DEVICE));
            case "powerControl": {
                JsonObject d = device(b);
                if (s(d, "onlineStatus").equals("离线")) throw new Fail("405", "设备离线,操作失败");
                if (!s(b, "type").matches("[12]")) throw new Fail("101", "参数错误");
                d.addProperty("power", s(b, "type").equals("1") ? "1" : "0");
                String what = s(b, "type").equals("2") ? "断电" : s(item(itemId), "type").equals("3") ? "开锁" : "通电";
                st.log(itemId, user, what + ": " + s(d, "deviceId"));
                return new JsonObject();
            }
            case "deviceStatusChange": {
                JsonObject d = device(b);
                String from = s(d, "status"), type = s(b, "type");
                if (from.equals("1")) throw new Fail("405", "设备正在租赁中,不能更改状态");
                String to = type.equals("1") ? "3" : type.equals("2") ? "2" : type.equals("3") ? (from.equals("4") ? "2" : "4") : null;
                if (to == null) throw new Fail("101", "请选择要更改的状态");
                d.addProperty("status", to);
                st.log(itemId, user, "设备状态变更: " + s(d, "deviceId") + " " + label(from) + " -> " + label(to) + " " + s(b, "msg"));
                return new JsonObject();
            }
            case "classStatus":
                return obj("classStatus", all(st.where("classes", c -> eq(c, "itemId", itemId)),
                        "classId", "typeName", "usingNum", "unusedNum", "cantNum", "failureNum"));
            case "classStatusChange": {
                JsonObject c = st.find("classes", "classId", s(b, "classId"));
                if (c == null || !eq(c, "itemId", itemId)) throw new Fail("404", "车型不存在");
                long n = num(s(b, "num"), 0);
                String type = s(b, "type"), from = type.equals("1") ? "unusedNum" : type.equals("2") ? "cantNum" : type.equals("3") ? "failureNum" : null;
                String to = type.equals("1") ? "cantNum" : "unusedNum";
                if (from == null || n <= 0) throw new Fail("101", "参数错误");
                if (num(s(c, from), 0) < n) throw new Fail("506", "库存数量不足,操作失败");
                c.addProperty(from, String.valueOf(num(s(c, from), 0) - n));
                c.addProperty(to, String.valueOf(num(s(c, to), 0) + n));
                st.log(itemId, user, "车型数量变更: " + s(c, "typeName") + " " + n + "辆 " + s(b, "msg"));
                return new JsonObject();
            }
            case "failureType":
                return obj("failureType", st.list("failureTypes").deepCopy());
            case "scan": {
                // The app compares body.itemId with its own item and refuses a QR of another item.
                JsonObject d = st.find("devices", "wxQr", s(b, "wxQr"));
                if (d == null) throw new Fail("404", "二维码无效");
                return obj("itemId", s(d, "itemId"), "deviceId", s(d, "deviceId"), "status", s(d, "status"));
            }
            case "BtInfo": {
                JsonObject d = s(b, "wxQr").isEmpty() ? st.find("devices", "deviceId", s(b, "deviceId")) : st.find("devices", "wxQr", s(b, "wxQr"));
                if (d == null) throw new Fail("404", "设备不存在");
                if (!eq(d, "itemId", itemId)) throw new Fail("405", "设备不属于当前项目");
                if (s(d, "bikeMac").isEmpty()) throw new Fail("405", "该设备没有蓝牙锁");
                return pick(d, "deviceId", "itemId", "bikeMac", "btPwd", "key");
            }
            case "BtOpenLog":
                st.log(itemId, user, "蓝牙开锁" + (s(b, "result").equals("1") ? "成功" : "失败") + ": " + s(b, "deviceId"));
                return new JsonObject();
            case "reportFailure": {
                JsonObject d = device(b);
                JsonObject t = st.find("failureTypes", "typeId", s(b, "failureType"));
                if (t == null) throw new Fail("101", "请选择故障类别");
                String id = st.nextId("F"), img = "";
                if (!s(b, "failureImg").isEmpty()) {
                    byte[] data = Base64.getMimeDecoder().decode(s(b, "failureImg"));
                    img = "Public/upload/fault/" + id + (data.length > 1 && data[0] == (byte) 0xFF ? ".jpg" : ".png");
                    st.files.put(img, data);
                }
                st.list("faults").add(obj("id", id, "itemId", itemId, "deviceId", s(d, "deviceId"), "typeId", s(t, "typeId"),
                        "failureName", s(t, "failureName"), "failureMsg", s(b, "failureMsg"), "failureImg", img,
                        "createTime", now(), "dealt", "0", "reporter", s(user, "account")));
                if (s(b, "maintain").equals("1") && !s(d, "status").equals("1")) d.addProperty("status", "4");
                st.log(itemId, user, "故障上报: " + s(d, "deviceId") + " " + s(t, "failureName"));
                return new JsonObject();
            }
            case "faultDeal": {
                Map<String, Map<String, Integer>> byDevice = new LinkedHashMap<>();
                for (JsonObject f : st.where("faults", f -> eq(f, "itemId", itemId) && s(f, "dealt").equals("0")))
                    byDevice.computeIfAbsent(s(f, "deviceId"), k -> new LinkedHashMap<>()).merge(s(f, "failureName"), 1, Integer::sum);
                JsonArray out = new JsonArray();
                for (Map.Entry<String, Map<String, Integer>> e : byDevice.entrySet()) {
                    JsonArray detail = new JsonArray();
                    e.getValue().forEach((name, n) -> detail.add(obj("failureName", name, "num", n)));
                    out.add(obj("deviceId", e.getKey(), "detail", detail));
                }
                return obj("fault_deal", out);
            }
            case "dealMaintain": {
                JsonObject d = device(b);
                List<JsonObject> open = st.where("faults", f -> eq(f, "itemId", itemId) && eq(f, "deviceId", s(d, "deviceId")) && s(f, "dealt").equals("0"));
                if (open.isEmpty()) throw new Fail("405", "该设备没有待处理的故障");
                if (!s(b, "type").matches("[01]")) throw new Fail("101", "参数错误");
                open.forEach(f -> f.addProperty("dealt", s(b, "type").equals("0") ? "1" : "2"));
                if (!s(d, "status").equals("1")) d.addProperty("status", s(b, "type").equals("0") ? "2" : "4");
                st.log(itemId, user, (s(b, "type").equals("0") ? "故障确认正常: " : "故障确认: ") + s(d, "deviceId"));
                return new JsonObject();
            }
            case "faultReport": {
                List<JsonObject> rows = st.where("faults", f -> eq(f, "itemId", itemId) && eq(f, "typeId", s(b, "typeId"))
                        && like(f, "deviceId", s(b, "deviceId")) && inDates(f, "createTime", s(b, "beginTime"), s(b, "endTime")));
                rows.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
                return obj("fault_report", page(rows, s(b, "page"), s(b, "num"), "id", "deviceId", "failureName", "createTime"));
            }
            case "faultDetail": {
                JsonObject f = st.find("faults", "id", s(b, "faultId"));
                if (f == null) throw new Fail("404", "故障记录不存在");
                JsonObject i = st.find("items", "itemId", s(f, "itemId"));
                JsonObject z = st.find("zones", "zoneId", s(i, "zoneId"));
                JsonObject r = pick(f, "deviceId", "createTime", "failureName", "failureMsg", "failureImg");
                r.addProperty("itemName", s(i, "itemName"));
                r.addProperty("zoneName", s(z, "zoneName"));
                return obj("fault_detail", r);
            }
            case "getPosition":
                return obj("devicesGPS", all(st.where("devices", d -> eq(d, "itemId", itemId) && !s(d, "position").isEmpty()),
                        "deviceId", "position", "status"));
            case "getFence": {
                JsonObject i = st.find("items", "itemId", itemId);
                return obj("fence", i != null && i.has("fence") ? i.get("fence") : obj("status", "0", "data", new JsonArray()),
                        "position", i != null && i.has("returnPoints") ? i.get("returnPoints") : new JsonArray());
            }
            case "getFenceAlarm": {
                String qt = s(b, "queryTime").isEmpty() ? now() : s(b, "queryTime");
                List<JsonObject> rows = st.where("alarms", x -> eq(x, "itemId", itemId) && eq(x, "level", s(b, "level"))
                        && like(x, "deviceId", s(b, "deviceId")) && inDates(x, "createTime", s(b, "beginTime"), s(b, "endTime"))
                        && s(x, "createTime").compareTo(qt) <= 0);
                rows.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
                return obj("queryTime", qt, "alarmInfo", page(rows, s(b, "page"), s(b, "num"), "deviceId", "createTime", "level", "location"));
            }
            default:
                return null;
        }
    }

    private JsonObject todayCheck(JsonObject user, String itemId, String type) {
        List<JsonObject> l = st.where("checks", c -> eq(c, "itemId", itemId) && eq(c, "account", s(user, "account"))
                && s(c, "type").equals(type) && s(c, "checkTime").startsWith(today()));
        return l.isEmpty() ? null : l.get(0);
    }

    static String label(String status) {
        switch (status) {
            case "1": return "已租赁";
            case "2": return "待租赁";
            case "3": return "不可租赁";
            case "4": return "故障";
            default: return status;
        }
    }
}
