// Stand-in for the app's backend (test-side replacement): accounts, login, SMS codes, register, profile, version.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** /CARHOME/ UserAction and Version. */
class Users {
    private final Data d;
    private final Random random = new Random();

    Users(StubServer s) {
        d = s.data;
        String a = "/CARHOME/UserAction/";
        s.on(a + "login.action", this::login);
        s.on(a + "updateUser.action", this::updateUser);
        s.on(a + "updateUserPwd.action", this::changePassword);
        s.on(a + "BackPassword.action", this::backPassword);
        s.on(a + "Register.action", this::register);
        s.on(a + "SendMessages.action", this::sendMessages);
        s.on(a + "getShopList.action", this::shopList);
        s.on(a + "saveFeedback.action", this::feedback);
        s.on("/CARHOME/Version/updateVersion.action", this::version);
    }

    /** Login, or auto-login when the stored LICENSE_KEY comes along. */
    private JsonObject login(Req r) {
        String name = r.s("LOG_NAME"), pwd = r.s("LOG_PWD");
        int category = r.i("CATEGORY");
        Data.User u = d.userByName(name);
        if (u == null || !u.pwd.equals(pwd) || u.category != category) {
            throw new Fail(2, "用户名或密码错误");
        }
        if (u.status != 1) {
            throw new Fail(0, u.status == 0 ? "账号正在审核中" : "账号已停用");
        }
        long previous = u.lastLogin;
        if (r.has("LICENSE_KEY")) {
            if (!r.s("LICENSE_KEY").equals(u.key) || r.optInt("USER_ID", u.id) != u.id) {
                throw new Fail(16, "账号已在其他设备登录,请重新登录");
            }
            u.lastLogin = System.currentTimeMillis();
            return ok("LICENSE_KEY", u.key, "LOGINDATE", previous);
        }
        u.key = UUID.randomUUID().toString().replace("-", "");
        u.lastLogin = System.currentTimeMillis();
        List<String> shops = Data.shopsOf(u);
        // the main screen parses the user's own photo as a Uri: an empty one when there is none
        return ok("USER_ID", u.id, "LOG_NAME", u.logName, "USER_NAME", u.name, "MOBILE_PHONE", u.phone,
                "COMP_ID", u.shop, "COMP_NAME", d.shopName(u.shop), "COMP_IDS", String.join(",", shops),
                "COMP_NAMES", shops.stream().map(d::shopName).collect(Collectors.joining(",")),
                "LICENSE_KEY", u.key, "HEAD_PHOTO", u.photo.isEmpty() ? "" : d.url(u.photo), "SA_LEVEL", u.level, "SEX", u.sex,
                "CATEGORY", u.category, "ONLINE_STATUS", u.online, "RY_TOKEN", "token-" + u.ry(), "RY_USERID", u.ry(),
                "SHOPARR", u.category == 1 ? List.of() : u.shops.stream()
                        .map(id -> obj("COMPID", id, "SHOPNAME", d.shopName(id))).collect(Collectors.toList()),
                "LOGINDATE", previous, "loginDate", previous);
    }

    /** Profile (name, sex, status, photo), or only the password when LOG_PWD comes without USER_NAME. */
    private JsonObject updateUser(Req r) {
        Data.User u = r.user();
        if (r.has("LOG_PWD") && !r.has("USER_NAME")) {
            u.pwd = r.s("LOG_PWD");
            return ok();
        }
        u.name = r.s("USER_NAME");
        u.sex = r.optInt("SEX", u.sex);
        u.online = r.optInt("ONLINE_STATUS", u.online);
        if (r.has("HEAD_PHOTO")) {
            u.photo = d.store("head" + u.id, r.s("HEAD_PHOTO"));
        }
        return ok("HEAD_PHOTO", d.url(u.photo));
    }

    /** Old and new password; the session key is revoked, so the user logs in again. */
    private JsonObject changePassword(Req r) {
        Data.User u = r.user();
        if (!u.pwd.equals(r.s("OLD_PASSWORD"))) {
            throw new Fail(0, "原密码错误");
        }
        u.pwd = r.s("NEW_PASSWORD");
        u.key = null;
        return ok();
    }

    private JsonObject backPassword(Req r) {
        String phone = r.s("PHONE"), pwd = r.s("LOG_PWD"), code = r.s("VERIFY_CODE");
        Data.User u = d.userByName(phone);
        if (u == null || !code.equals(d.codes.get(phone + "|2"))) {
            throw new Fail(2, "验证码错误");
        }
        d.codes.remove(phone + "|2");
        u.pwd = pwd;
        return ok();
    }

    /** Creates a pending SA (status 0) whose login name is the phone; the photo is the certificate. */
    private JsonObject register(Req r) {
        String phone = r.s("PHONE"), pwd = r.s("LOG_PWD"), code = r.s("VERIFY_CODE"), shop = r.s("COMP_ID");
        String name = r.s("USER_NAME");
        if (d.userByName(phone) != null) {
            throw new Fail(3, "该手机号已经被注册");
        }
        if (!code.equals(d.codes.get(phone + "|1"))) {
            throw new Fail(2, "验证码错误");
        }
        if (d.shop(shop) == null) {
            throw new Fail(0, "门店不存在");
        }
        d.codes.remove(phone + "|1");
        Data.User u = new Data.User();
        u.id = d.nextId(d.users, x -> x.id);
        u.category = 1;
        u.status = 0;
        u.logName = phone;
        u.phone = phone;
        u.pwd = pwd;
        u.name = name;
        u.sex = r.optInt("SEX", 1);
        u.shop = shop;
        u.cert = r.has("HEAD_PHOTO") ? d.store("cert" + u.id, r.s("HEAD_PHOTO")) : "";
        u.lastLogin = System.currentTimeMillis();
        d.users.add(u);
        return ok("USER_ID", u.id);
    }

    /** Issues a code (kept here, never sent): type 1 register, 2 find password. */
    private JsonObject sendMessages(Req r) {
        String phone = r.s("PHONE");
        int type = r.i("REMARKS_TYPE");
        boolean known = d.userByName(phone) != null;
        if (type == 1 && known) {
            throw new Fail(3, "该手机号已经被注册");
        }
        if (type == 2 && !known) {
            throw new Fail(2, "手机号码未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        d.codes.put(phone + "|" + type, code);
        return ok();
    }

    private JsonObject shopList(Req r) {
        return ok("RESULT_DATA", d.shops.stream().map(s -> obj("COMP_ID", s.id, "SHOP_NAME", s.name,
                "COMPID", s.id, "SHOPNAME", s.name)).collect(Collectors.toList()));
    }

    private JsonObject feedback(Req r) {
        Data.User u = r.user();
        d.feedback.add(r.s("CONTENT"));
        return ok("USER_ID", u.id);
    }

    /** 1 with the dialog texts when a newer version exists, 2 when the app is up to date. */
    private JsonObject version(Req r) {
        String current = r.s("VERSION");
        Data.Version v = d.version;
        if (compare(current, v.version) >= 0) {
            throw new Fail(2, "当前为最新版本");
        }
        return ok("VERSION", v.version, "TITLE", "发现新版本 " + v.version, "CONTENT", v.content, "CONFIRM_BTN", v.confirm,
                "CANCLE_BTN", v.cancel, "LINK", d.base + "/CARHOME/download/ycj-" + v.version + ".apk");
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
