// Stand-in for the app's backend, which is not available: m=User (login, plugin list, account).
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.obj;
import static stubserver.Store.s;

final class Users implements StubServer.Api {
    private final Store st;

    Users(Store st) { this.st = st; }

    @Override
    public JsonObject call(String a, JsonObject b, JsonObject user) {
        switch (a) {
            case "login": {
                JsonObject u = st.find("users", "account", s(b, "username"));
                if (u == null || !s(u, "password").equals(s(b, "password")))
                    throw new Store.Fail("101", "用户名或密码错误");
                if (!s(b, "registrationId").isEmpty()) u.addProperty("registrationId", s(b, "registrationId"));
                return obj("token", st.newToken(s(u, "account")), "name", s(u, "name"));
            }
            case "pluginlist":
                return obj("pluginList", user.get("plugins"));
            case "logout":
                st.tokens.remove(s(b, "token"));
                return new JsonObject();
            case "getCode":
                if (!s(b, "phone").matches("1\\d{10}")) throw new Store.Fail("101", "手机号码格式错误");
                user.addProperty("pendingPhone", s(b, "phone"));
                return new JsonObject();
            case "changePhone":
                if (!s(b, "phone").equals(s(user, "pendingPhone")) || !s(b, "code").equals(st.setting("smsCode")))
                    throw new Store.Fail("102", "验证码错误");
                user.addProperty("phone", s(b, "phone"));
                user.remove("pendingPhone");
                return new JsonObject();
            case "changePwd":
                if (!s(b, "oldPw").equals(s(user, "password"))) throw new Store.Fail("102", "原密码错误");
                if (s(b, "newPw").length() < 6) throw new Store.Fail("101", "新密码至少6位");
                user.addProperty("password", s(b, "newPw"));
                return new JsonObject();
            default:
                return null;
        }
    }
}
