// Stand-in for the app's backend (test-side replacement): one loopback HTTP server for all four hosts' paths.
package stubserver;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The app's server on a loopback port; state lives in memory and is seeded from data.json at each start. */
public class StubServer {
    static final Gson GSON = new Gson();
    /** Endpoints that create or deduct something: an identical POST right after the first gets the first answer. */
    private static final Set<String> ONCE = new HashSet<>(Arrays.asList("/CARHOME/UserAction/Register.action",
            "/CARHOME/ServOrderAction/pushOrder.action", "/CARHOME/ServOrderAction/saveServUserOrder.action",
            "/CARNT/im/createMulitGroup"));

    interface Handler {
        JsonObject handle(Req r);
    }

    /** Ends a request with a STATUS_CODE other than 1. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    final Data data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Object[]> lastPosts = new HashMap<>();
    private final Map<String, Integer> failing = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = Data.load("http://127.0.0.1:" + http.getAddress().getPort());
        new Users(this);
        new Admin(this);
        new Orders(this);
        new Customers(this);
        new Mall(this);
        new Catalog(this);
        new Im(this);
        http.createContext("/", this::serve);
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

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return data.base;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- what tests read or set ----

    /** The SMS code last issued for a phone and action (1 register, 2 find password), or null. */
    public synchronized String smsCode(String phone, int action) {
        return data.codes.get(phone + "|" + action);
    }

    /** ORDER_STATUS of an order (1 待付款, 2 待服务, 3 待评价, 4 已完成, 5 已取消). */
    public synchronized int orderStatus(int orderId) {
        return data.order(orderId).status;
    }

    /** USER_ID of the SA holding an order, 0 when nobody grabbed it. */
    public synchronized int orderHolder(int orderId) {
        return data.order(orderId).sa;
    }

    /** One field of getOrderDetails' answer, as text (e.g. "CAR_NUMBER", "EXP_NO", "PRE_DATE"). */
    public synchronized String orderField(int orderId, String key) {
        JsonElement e = Orders.detail(data, data.order(orderId)).get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The highest order id (the last order created). */
    public synchronized int lastOrderId() {
        return data.orders.stream().mapToInt(o -> o.id).max().orElse(0);
    }

    /** The URL a customer's QR code holds for checking in an order (arriveOntime). */
    public synchronized String checkInUrl(int orderId) {
        return data.base + "/CARHOME/ServOrderAction/arriveOntime.action?ORDER_ID=" + orderId;
    }

    /** A user's points balance. */
    public synchronized int integral(int userId) {
        return data.balance(userId);
    }

    /** USER_ID of a login name or phone, -1 when unknown. */
    public synchronized int userId(String logName) {
        Data.User u = data.userByName(logName);
        return u == null ? -1 : u.id;
    }

    /** SA status of a user: 0 待审核, 1 使用中, 2 已停用. */
    public synchronized int userStatus(int userId) {
        return data.user(userId).status;
    }

    /** The LICENSE_KEY currently valid for a user (null when signed out on the server). */
    public synchronized String licenseKey(int userId) {
        return data.user(userId).key;
    }

    /** Feedback contents stored so far. */
    public synchronized List<String> feedbacks() {
        return new ArrayList<>(data.feedback);
    }

    /** IM ids of a group's members. */
    public synchronized List<String> groupMembers(String groupId) {
        return new ArrayList<>(data.group(groupId).members);
    }

    /** Sets the newest app version that updateVersion compares against. */
    public synchronized void setVersion(String version) {
        data.version.version = version;
    }

    /** Adds the newest order: a copy of the given one as a goods order (10006) of these goods; returns its id. */
    public synchronized int addGoodsOrder(int likeOrderId, String... goods) {
        Data.Order o = GSON.fromJson(GSON.toJson(data.order(likeOrderId)), Data.Order.class);
        o.id = lastOrderId() + 1;
        o.cls = "10006";
        o.create = System.currentTimeMillis();
        o.items.clear();
        for (String name : goods) {
            Data.Item i = new Data.Item();
            i.name = name;
            i.price = "10.00";
            o.items.add(i);
        }
        data.orders.add(o);
        return o.id;
    }

    /** Adds an SA of the shop waiting for approval, as a registration leaves one; returns the USER_ID. */
    public synchronized int addPendingSa(String name, String phone, String shop) {
        Data.User u = new Data.User();
        u.id = data.nextId(data.users, x -> x.id);
        u.category = 1;
        u.status = 0;
        u.logName = u.phone = phone;
        u.name = name;
        u.shop = shop;
        data.users.add(u);
        return u.id;
    }

    /** Makes every later request to an endpoint (its path, e.g. "/CARHOME/...action") answer this STATUS_CODE. */
    public synchronized void failWith(String path, int code) {
        failing.put(path, code);
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (!routes.containsKey(path)) {
                byte[] file;
                synchronized (this) {
                    file = Web.file(data, path, query(ex.getRequestURI().getRawQuery()));
                }
                send(ex, file == null ? 404 : 200, Web.type(path), file == null ? new byte[0] : file);
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, text, ex.getRequestURI().getRawQuery());
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, String text, String rawQuery) {
        Object[] last = lastPosts.get(path);
        long now = System.currentTimeMillis();
        if (ONCE.contains(path) && last != null && last[0].equals(text) && now - (Long) last[1] < 3000) {
            return (JsonObject) last[2];
        }
        if (failing.containsKey(path)) {
            return status(failing.get(path), "服务器错误");
        }
        JsonObject answer;
        try {
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, String> q : query(rawQuery).entrySet()) {
                if (!body.has(q.getKey())) {
                    body.addProperty(q.getKey(), q.getValue());
                }
            }
            answer = routes.get(path).handle(new Req(this, body));
        } catch (Fail f) {
            answer = status(f.code, f.getMessage());
        } catch (RuntimeException e) {
            answer = status(0, "服务器错误: " + e);
        }
        if (ONCE.contains(path)) {
            lastPosts.put(path, new Object[]{text, now, answer});
        }
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- answers ----

    static JsonObject status(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("STATUS_CODE", code);
        o.addProperty("RESULT_MSG", msg == null ? "" : msg);
        return o;
    }

    /** A success answer with the given key/value pairs at top level. */
    static JsonObject ok(Object... kv) {
        return put(status(1, "成功"), kv);
    }

    /** A plain object of key/value pairs. */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v == null ? "" : v));
        }
        return o;
    }

    /** One request's keys (body and query string), with the checks the endpoints share. */
    static class Req {
        final StubServer server;
        final Data d;
        final JsonObject body;

        Req(StubServer server, JsonObject body) {
            this.server = server;
            this.d = server.data;
            this.body = body;
        }

        boolean has(String k) {
            JsonElement e = body.get(k);
            return e != null && !e.isJsonNull() && (!e.isJsonPrimitive() || !e.getAsString().isEmpty());
        }

        /** A required key; missing or empty answers 15. */
        String s(String k) {
            if (!has(k)) {
                throw new Fail(15, "缺少参数 " + k);
            }
            return body.get(k).getAsString();
        }

        String opt(String k, String def) {
            return has(k) ? body.get(k).getAsString() : def;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(15, "参数错误 " + k);
            }
        }

        int optInt(String k, int def) {
            return has(k) ? i(k) : def;
        }

        /** A required amount of money, as sent. */
        String amount(String k) {
            try {
                Double.parseDouble(s(k));
                return s(k);
            } catch (NumberFormatException e) {
                throw new Fail(15, "参数错误 " + k);
            }
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(15, "参数错误 " + k);
            }
        }

        /** The signed-in user: USER_ID (or userid) and LICENSE_KEY; a key that is not the current one answers 16. */
        Data.User user() {
            int id = has("USER_ID") ? i("USER_ID") : i("userid");
            String key = s("LICENSE_KEY");
            Data.User u = d.users.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (u == null || !key.equals(u.key)) {
                throw new Fail(16, "账号已在其他设备登录,请重新登录");
            }
            return u;
        }

        /** Shop scope: COMP_IDS (comma list) or COMP_ID, and the same without the underscore. */
        List<String> shops() {
            String ids = has("COMP_IDS") ? s("COMP_IDS") : has("COMPIDS") ? s("COMPIDS")
                    : has("COMP_ID") ? s("COMP_ID") : s("COMPID");
            return Arrays.asList(ids.split(","));
        }
    }
}
