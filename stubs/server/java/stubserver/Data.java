// Stand-in for the app's backend (test-side replacement): the in-memory data, seeded from data.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/** Everything the server knows. Times in data.json are days (or minutes) relative to now. */
class Data {
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    static final int PAGE = 10;
    static final String SYSTEM_IM_ID = "852963147";

    static class Shop {
        String id, name, address, coord, photo;
    }

    static class User {
        int id, category, sex, level, online = 1, status = 1, loginDay = 1;
        String logName, pwd, name, phone, shop, remark = "", cert = "", photo = "", score = "5.0", key;
        List<String> shops = new ArrayList<>();
        boolean forward, createGroup;
        transient long lastLogin;

        String ry() {
            return "s" + id;
        }
    }

    static class Car {
        int id;
        String number, brand, mileage, obd = "0";
    }

    static class Customer {
        int id, sex;
        String name, phone, photo = "";
        List<Car> cars = new ArrayList<>();

        String ry() {
            return "c" + id;
        }
    }

    /** An SA's record of a customer. */
    static class CustomerInfo {
        int id, sa, customer, sex;
        String nick, remark = "";
    }

    static class Item {
        String name, price;
        int qty = 1;
    }

    static class Order {
        int id, status, pay, accept, sa, customer, isHome, day, num, expId, slot;
        double hour;
        String shop, cls, title, pkg = "", car, brand, mileage = "", price, discount = "0", payway = "1";
        String contact = "", phone = "", address = "", code = "", expNo = "", cash = "20", cashType = "保养抵用券";
        Integer preMin, remindMin;
        List<Item> items = new ArrayList<>();
        boolean coupon;
        transient long create, hold, arrive, lastRemind, preStart, preEnd;

        String no() {
            return "YC" + (100000 + id);
        }
    }

    static class Express {
        int id;
        String name;
    }

    static class Goods {
        int id, price;
        String name, desc;
        List<String> photos = new ArrayList<>();
    }

    static class Exchange {
        int id, user, goods, qty, status = 1, day;
        String contact, mobile, address, zip = "", mailNo = "", express = "";
        Integer mailDay;
        transient long create;
    }

    static class Integral {
        int id, user, points, exchange, day;
        String text;
        transient long time;
    }

    static class Bonus {
        int id, user, day;
        String amount, text;
    }

    static class Brand {
        String id, name, initial, logo;
        boolean hot;
    }

    /** A car series (parent = brand id) or model (parent = series id). */
    static class Named {
        String id, parent, name, initial;
    }

    static class SlotTemplate {
        int cat, seats = 1;
        String start, end, price = "0.00";
    }

    static class Slot {
        int id, cat, total, booked;
        String shop, price;
        long start, end;
    }

    static class Group {
        String id, name, icon = "", owner = "";
        List<String> members = new ArrayList<>();
    }

    static class Version {
        String version, content, confirm, cancel;
    }

    static class Home {
        String banner, top, message, rgb;
    }

    List<Shop> shops;
    List<User> users;
    List<Customer> customers;
    List<CustomerInfo> customerInfos;
    List<Order> orders;
    List<Express> expresses;
    List<Goods> goods;
    List<Exchange> exchanges;
    List<Integral> integrals;
    List<Bonus> bonuses;
    List<Brand> brands;
    List<Named> sets, models;
    List<SlotTemplate> slotTemplates;
    List<Group> groups;
    List<String> advs;
    Version version;
    Home home;

    transient String base;
    transient Map<String, List<Slot>> schedules = new HashMap<>();
    transient List<Slot> allSlots = new ArrayList<>();
    transient Map<String, String> codes = new HashMap<>();
    transient List<String> feedback = new ArrayList<>();
    transient Map<String, byte[]> files = new HashMap<>();

    static Data load(String base) {
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/stubserver/data.json"),
                StandardCharsets.UTF_8)) {
            Data d = StubServer.GSON.fromJson(in, Data.class);
            d.base = base;
            d.init();
            return d;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the relative days/minutes of the seed into times. */
    private void init() {
        long now = System.currentTimeMillis();
        for (User u : users) {
            u.lastLogin = at(u.loginDay, 9);
        }
        for (Order o : orders) {
            o.create = at(o.day, o.hour);
            o.hold = o.accept == 2 ? Math.min(o.create + 30 * MIN, Math.max(o.create, now - MIN)) : 0;
            if (o.preMin != null) {
                o.preStart = now + o.preMin * MIN;
                o.preEnd = o.preStart + HOUR;
            }
            if (o.remindMin != null) {
                o.lastRemind = now - o.remindMin * MIN;
            }
            if (o.mileage.isEmpty()) {
                customer(o.customer).cars.stream().filter(c -> c.number.equals(o.car)).findFirst()
                        .ifPresent(c -> o.mileage = c.mileage);
            }
            if (o.items.isEmpty()) {
                Item i = new Item();
                i.name = o.title;
                i.price = o.price;
                o.items.add(i);
            }
        }
        for (Exchange e : exchanges) {
            e.create = at(e.day, 10);
        }
        for (Integral i : integrals) {
            i.time = at(i.day, 12);
        }
    }

    // ---- lookups ----

    /** The courier of that id, or null. */
    Express express(int id) {
        return expresses.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElseThrow(() -> new StubServer.Fail(0, "用户不存在"));
    }

    /** By login name or phone. */
    User userByName(String name) {
        return users.stream().filter(u -> name.equals(u.logName) || name.equals(u.phone)).findFirst().orElse(null);
    }

    User userByRy(String ry) {
        return users.stream().filter(u -> u.ry().equals(ry)).findFirst().orElse(null);
    }

    Shop shop(String id) {
        return shops.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    String shopName(String id) {
        Shop s = shop(id);
        return s == null ? "" : s.name;
    }

    Order order(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> new StubServer.Fail(0, "订单不存在"));
    }

    Customer customer(int id) {
        return customers.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new StubServer.Fail(0, "客户不存在"));
    }

    Customer customerByRy(String ry) {
        return customers.stream().filter(c -> c.ry().equals(ry)).findFirst().orElse(null);
    }

    Group group(String id) {
        return groups.stream().filter(g -> g.id.equals(id)).findFirst().orElseThrow(() -> new StubServer.Fail(0, "群组不存在"));
    }

    Goods goods(int id) {
        return goods.stream().filter(g -> g.id == id).findFirst().orElseThrow(() -> new StubServer.Fail(0, "商品不存在"));
    }

    /** The shops a user works for: an SA's own shop, a manager's list. */
    static List<String> shopsOf(User u) {
        return u.category == 1 ? List.of(u.shop) : u.shops;
    }

    List<User> sas(List<String> shopIds) {
        return users.stream().filter(u -> u.category == 1 && shopIds.contains(u.shop)).collect(Collectors.toList());
    }

    int balance(int userId) {
        return integrals.stream().filter(i -> i.user == userId).mapToInt(i -> i.points).sum();
    }

    // ---- rules shared by several endpoints ----

    /** Not grabbed yet and still open: an SA can grab it, a manager can urge grabbing. */
    static boolean grabbable(Order o) {
        return o.accept == 1 && (o.status == 1 || o.status == 2);
    }

    /** Grabbed and waiting for service: a manager can urge finishing. */
    static boolean inService(Order o) {
        return o.accept == 2 && o.status == 2;
    }

    static boolean paid(Order o) {
        return o.status >= 2 && o.status <= 4;
    }

    static double amount(Order o) {
        return Double.parseDouble(o.price);
    }

    /** Newest first; MAX_ID &gt; 0 continues below that id, else PAGE_NO picks the page. */
    static <T> List<T> page(List<T> list, ToIntFunction<T> id, int maxId, int pageNo) {
        return list.stream().sorted(Comparator.comparingInt(id).reversed())
                .filter(x -> maxId <= 0 || id.applyAsInt(x) < maxId)
                .skip(maxId > 0 ? 0 : (long) Math.max(0, pageNo - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    <T> int nextId(List<T> list, ToIntFunction<T> id) {
        return list.stream().mapToInt(id).max().orElse(0) + 1;
    }

    // ---- schedules ----

    /** The slots of a shop, category (1 maintenance, 2 spray) and day, made from the templates on first use. */
    List<Slot> slots(String shopId, int cat, int year, int month, int day) {
        String key = shopId + "|" + cat + "|" + year + "-" + month + "-" + day;
        return schedules.computeIfAbsent(key, k -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day);
            List<Slot> list = new ArrayList<>();
            for (SlotTemplate t : slotTemplates) {
                if (t.cat == cat) {
                    Slot s = new Slot();
                    s.id = allSlots.size() + 1;
                    s.shop = shopId;
                    s.cat = cat;
                    s.total = t.seats;
                    s.price = t.price;
                    s.start = c.getTimeInMillis() + minutes(t.start) * MIN;
                    s.end = c.getTimeInMillis() + minutes(t.end) * MIN;
                    list.add(s);
                    allSlots.add(s);
                }
            }
            return list;
        });
    }

    private static long minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Long.parseLong(p[0]) * 60 + Long.parseLong(p[1]);
    }

    // ---- files and URLs ----

    /**
     * An absolute URL on this server: seeded names live under /CARHOME/pic/, uploads keep their path; no value
     * (JSON null) when there is no picture.
     */
    JsonElement url(String p) {
        return p == null || p.isEmpty() ? JsonNull.INSTANCE
                : new JsonPrimitive(p.startsWith("/") ? base + p : base + "/CARHOME/pic/" + p);
    }

    /** Stores a Base64 JPEG upload and returns its path. */
    String store(String name, String base64) {
        String path = "/CARHOME/upload/" + name + "_" + (files.size() + 1) + ".jpg";
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    // ---- time ----

    static long dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayOf(System.currentTimeMillis()));
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    /** 00:00 of the day holding t. */
    static long dayOf(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** A time on a day some days ago, never later than now. */
    static long at(int daysAgo, double hour) {
        long now = System.currentTimeMillis();
        long t = dayStart(daysAgo) + (long) (hour * HOUR);
        return t < now ? t : Math.max(dayStart(daysAgo), now - MIN);
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
