// Stand-in for the app's backend (test-side replacement): dashboards, SA management, rankings, statistics.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** Figures computed from the orders; the SA admin panel of managers. */
class Admin {
    private final Data d;

    Admin(StubServer s) {
        d = s.data;
        String a = "/CARHOME/UserAction/";
        s.on(a + "getHomeMessage.action", this::homeMessage);
        s.on(a + "getHomeInfo.action", this::homeInfo);
        s.on(a + "getSaList.action", this::saList);
        s.on(a + "getSaDetail.action", this::saDetail);
        s.on(a + "getWaitSaList.action", this::waitSaList);
        s.on(a + "saUptoDown.action", this::saStatus);
        s.on(a + "updateRemark.action", this::remark);
        s.on(a + "rankings.action", this::rankings);
        s.on("/CARHOME/ServOrderAction/orderStatistics.action", this::statistics);
    }

    private List<Data.Order> orders(Predicate<Data.Order> p) {
        return orders(d, p);
    }

    private static List<Data.Order> orders(Data d, Predicate<Data.Order> p) {
        return d.orders.stream().filter(p).collect(Collectors.toList());
    }

    private static double sum(List<Data.Order> list) {
        return list.stream().mapToDouble(Data::amount).sum();
    }

    /** The SA home: finished orders in total and this month, grab-able orders of the shop, grabbed today. */
    private JsonObject homeMessage(Req r) {
        Data.User u = r.user();
        String shop = r.opt("COMP_ID", u.shop);
        List<Data.Order> done = orders(o -> o.sa == u.id && o.status == 4);
        List<Data.Order> month = done.stream().filter(o -> o.create >= Data.monthStart()).collect(Collectors.toList());
        long today = Data.dayStart(0);
        List<Rank> ranks = ranking(d, List.of(shop), 1);
        int rank = 1 + (int) ranks.stream().takeWhile(x -> x.sa.id != u.id).count();
        return ok("ORDER_COUNT", done.size(), "PRICE_COUNT", Data.money(sum(done)),
                "ORDER_COUNT_MONTH", month.size(), "PRICE_COUNT_MONTH", Data.money(sum(month)),
                "GRAB_ORDER_COUNT", orders(o -> o.shop.equals(shop) && Data.grabbable(o)).size(),
                "TODAY_ORDER", orders(o -> o.sa == u.id && o.hold >= today).size(), "AVG_COUNT", String.valueOf(rank),
                "BANNER_IMG", d.url(d.home.banner), "TOP_IMG", d.url(d.home.top),
                "TOP_MESSAGE", d.home.message, "TOP_MESSAGE_RGB", d.home.rgb);
    }

    /** The manager dashboard for the shop scope and the time range STARTTIME..ENDTIME (ms). */
    private JsonObject homeInfo(Req r) {
        r.user();
        List<String> shops = r.shops();
        long start = r.l("STARTTIME"), end = r.l("ENDTIME");
        List<Data.Order> range = orders(o -> shops.contains(o.shop) && o.create >= start && o.create < end);
        List<Data.Order> paid = range.stream().filter(Data::paid).collect(Collectors.toList());
        double discount = paid.stream().mapToDouble(o -> Double.parseDouble(o.discount)).sum();
        return ok("GRAB_ORDER_COUNT", range.stream().filter(Data::grabbable).count(),
                "WAIT_ORDER_COUNT", range.stream().filter(Data::inService).count(),
                "ORDER_COUNT", String.valueOf(paid.size()), "PRICE_COUNT", Data.money(sum(paid)),
                "PRICE_DISCOUNT", Data.money(discount), "PRICE_SETTLEMENT", Data.money(sum(paid) - discount),
                "REMINDERORDER_COUNT", orders(o -> shops.contains(o.shop)
                        && (Data.grabbable(o) || Data.inService(o))).size());
    }

    /** The SAs of the caller's shops (optionally one COMP_ID), LIKESTR on name or phone. */
    private JsonObject saList(Req r) {
        Data.User u = r.user();
        List<String> shops = r.has("COMP_ID") ? List.of(r.s("COMP_ID")) : Data.shopsOf(u);
        String like = r.opt("LIKESTR", "");
        List<Data.User> list = d.sas(shops).stream()
                .filter(x -> x.name.contains(like) || x.phone.contains(like)).collect(Collectors.toList());
        return ok("ARRSA", Data.page(list, x -> -x.id, 0, r.optInt("PAGE_NO", 1)).stream() // oldest first
                        .map(x -> obj("SERVICEUSER_ID", x.id, "USER_NAME", x.name, "PHONE", x.phone,
                                "SHOP_NAME", d.shopName(x.shop), "HEAD_PHOTO", d.url(x.photo), "STATUS", x.status))
                        .collect(Collectors.toList()),
                "WAITNUM", d.sas(Data.shopsOf(u)).stream().filter(x -> x.status == 0).count());
    }

    private JsonObject saDetail(Req r) {
        Data.User x = sa(r.i("SERVICEUSER_ID"));
        return ok("SERVICEUSER_ID", x.id, "USER_NAME", x.name, "PHONE", x.phone, "SEX", x.sex,
                "SHOP_NAME", d.shopName(x.shop), "COMP_ID", x.shop, "STATUS", x.status, "REMARK", x.remark,
                "HEAD_PHOTO", d.url(x.photo), "CERTIFICATES_PHOTO", d.url(x.cert));
    }

    private JsonObject waitSaList(Req r) {
        Data.User u = r.user();
        List<Data.User> list = d.sas(Data.shopsOf(u)).stream().filter(x -> x.status == 0).collect(Collectors.toList());
        return ok("ARRSA", Data.page(list, x -> -x.id, 0, r.optInt("PAGE_NO", 1)).stream()
                .map(x -> obj("SERVUSER_ID", x.id, "USER_NAME", x.name, "PHONE", x.phone,
                        "SHOP_NAME", d.shopName(x.shop), "HEAD_PHOTO", d.url(x.photo)))
                .collect(Collectors.toList()));
    }

    /** STATUS 1 approves or enables, 2 disables. */
    private JsonObject saStatus(Req r) {
        Data.User x = sa(r.i("SERVICEUSER_ID"));
        int status = r.i("STATUS");
        if (status != 1 && status != 2) {
            throw new Fail(0, "状态错误");
        }
        x.status = status;
        return ok("STATUS", status);
    }

    private JsonObject remark(Req r) {
        r.user();
        Data.User x = sa(r.i("SERVICEUSER_ID"));
        x.remark = r.opt("REMARK", "");
        return ok("REMARK", x.remark);
    }

    private Data.User sa(int id) {
        Data.User x = d.user(id);
        if (x.category != 1) {
            throw new Fail(0, "不是服务顾问");
        }
        return x;
    }

    /** One SA's finished orders (count and amount). */
    static class Rank {
        Data.User sa;
        int count;
        double amount;
    }

    /** Active SAs of the shops by finished orders: TYPE 1 by count, 2 by amount, best first. */
    static List<Rank> ranking(Data d, List<String> shops, int type) {
        List<Rank> list = new ArrayList<>();
        for (Data.User u : d.sas(shops)) {
            if (u.status == 1) {
                Rank k = new Rank();
                k.sa = u;
                List<Data.Order> done = orders(d, o -> o.sa == u.id && o.status == 4);
                k.count = done.size();
                k.amount = sum(done);
                list.add(k);
            }
        }
        Comparator<Rank> by = type == 2 ? Comparator.comparingDouble(k -> k.amount) : Comparator.comparingInt(k -> k.count);
        list.sort(by.reversed().thenComparingInt(k -> k.sa.id));
        return list;
    }

    private JsonObject rankings(Req r) {
        r.user();
        int type = r.i("TYPE"), pageNo = Math.max(1, r.optInt("PAGE_NO", 1));
        List<Rank> list = ranking(d, r.shops(), type);
        List<JsonObject> page = new ArrayList<>();
        for (int i = (pageNo - 1) * Data.PAGE; i < Math.min(list.size(), pageNo * Data.PAGE); i++) {
            Rank k = list.get(i);
            page.add(obj("RANK", i + 1, "SERVICEUSER_ID", k.sa.id, "USER_NAME", k.sa.name,
                    "SHOP_NAME", d.shopName(k.sa.shop), "HEAD_PHOTO", d.url(k.sa.photo),
                    "AMOUNT", type == 2 ? Data.money(k.amount) : String.valueOf(k.count)));
        }
        return ok("RANDARR", page);
    }

    /** Paid orders of the shop scope per day of STARTTIME..ENDTIME (or the last DAY days): totals and a series. */
    private JsonObject statistics(Req r) {
        r.user();
        List<String> shops = r.shops();
        long end = r.has("ENDTIME") ? r.l("ENDTIME") : System.currentTimeMillis();
        long start = r.has("STARTTIME") ? r.l("STARTTIME") : Data.dayStart(r.i("DAY") - 1);
        List<Data.Order> paid = orders(o -> shops.contains(o.shop) && Data.paid(o) && o.create >= start && o.create < end);
        List<JsonObject> series = new ArrayList<>();
        for (long day = Data.dayOf(start); day < end; day += Data.DAY) {
            long from = day;
            List<Data.Order> one = paid.stream().filter(o -> o.create >= from && o.create < from + Data.DAY)
                    .collect(Collectors.toList());
            series.add(obj("DATE", Data.fmt(day, "MM-dd"), "COUNT", one.size(), "AMOUNT", Data.money(sum(one))));
        }
        return ok("DAY", r.optInt("DAY", 0), "TOTAL_COUNT", paid.size(), "TOTAL_AMOUNT", Data.money(sum(paid)),
                "RESULT_DATA", series);
    }
}
