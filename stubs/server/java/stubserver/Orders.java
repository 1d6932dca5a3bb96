// Stand-in for the app's backend (test-side replacement): order lists, detail, grab, finish/cancel, reminders, check-in.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** /CARHOME/ ServOrderAction (service orders) and ReminderRecordAction. */
class Orders {
    private final Data d;

    Orders(StubServer s) {
        d = s.data;
        String a = "/CARHOME/ServOrderAction/";
        s.on(a + "getServOrderByStatus.action", this::byStatus);
        s.on(a + "holdOrder.action", this::hold);
        s.on(a + "getOrderDetails.action", r -> {
            r.user();
            JsonObject o = detail(d, d.order(r.i("ORDER_ID")));
            return StubServer.put(o, "STATUS_CODE", 1, "RESULT_MSG", "成功");
        });
        s.on(a + "updateOrderStatus.action", this::updateStatus);
        s.on(a + "pushOrder.action", this::push);
        s.on(a + "pushOrderProject.action", this::pushProject);
        s.on(a + "updateExpInfo.action", this::express);
        s.on(a + "getLogisticsCompany.action", r -> {
            r.user();
            return ok("EXPARR", d.expresses.stream().map(e -> obj("EXPID", e.id, "EXPNAME", e.name))
                    .collect(Collectors.toList()));
        });
        s.on(a + "arriveOntime.action", this::arrive);
        s.on("/CARHOME/ReminderRecordAction/reminderOrderList.action", this::reminderList);
        s.on("/CARHOME/ReminderRecordAction/reminder.action", this::remind);
    }

    // ---- answers ----

    /** An order as the lists show it (OrderBean). */
    static JsonObject row(Data d, Data.Order o) {
        List<JsonObject> goods = new ArrayList<>();
        for (int i = 0; i < o.items.size(); i++) {
            Data.Item it = o.items.get(i);
            int cls = Integer.parseInt(o.cls);
            goods.add(obj("SERV_ID", String.valueOf(o.id * 10 + i), "SERV_DETAIL_ID", o.id * 10 + i,
                    "PACKAGE_NAME", it.name, "SUBJECT", it.name, "DESCRIBE", it.name, "FIRST_CLASS", cls,
                    "SECON_CLASS", cls * 10 + 1, "QUANTITY", it.qty, "PRICE", it.price,
                    "COVER_IMG", d.url("serv" + o.cls + ".png")));
        }
        return obj("ORDER_ID", o.id, "ORDER_NO", o.no(), "STATUS", o.status, "PAY_STATUS", o.pay,
                "ACCEPT_STATUS", o.accept, "FIRST_CLASS", o.cls, "PACKAGE_ID", o.pkg, "TOTALFEE", o.price,
                "COMP_ID", o.shop, "SHOP_NAME", d.shopName(o.shop), "TITLE", o.title, "CREATE_TIME", o.create,
                "CAR_NUMBER", o.car, "MOBILE_PHONE", d.customer(o.customer).phone, "NUM", o.num, "ORDER_GOODS", goods);
    }

    /** An order as getOrderDetails answers it (OrderDetailBean), at top level. */
    static JsonObject detail(Data d, Data.Order o) {
        Data.Customer c = d.customer(o.customer);
        double price = Data.amount(o), off = Double.parseDouble(o.discount);
        Data.Express exp = d.express(o.expId);
        return StubServer.put(row(d, o), "ORDER_STATUS", o.status, "SA_NAME", o.sa > 0 ? d.user(o.sa).name : "",
                "HOLD_TIME", o.hold, "ARRIVE_TIME", o.arrive, "PRE_DATE", o.preStart > 0
                        ? Data.fmt(o.preStart, "yyyy-MM-dd HH:mm") + "-" + Data.fmt(o.preEnd, "HH:mm") : "",
                "CAR_BRAND_NAME", o.brand, "MILEAGE", o.mileage, "CAR_USER_NAME", c.name, "CAR_USER_SEX", c.sex,
                "ORDER_PRICE", Data.money(price), "STANDARD_PRICE", Data.money(price),
                "ACTUAL_PRICE", Data.money(price - off), "CASH_AMOUNT", Data.money(price - off),
                "USER_AMOUNT", Data.money(price - off), "BUSINESS_SUBSIDY", Data.money(off / 2),
                "TONGBI_SUBSIDY", Data.money(off - off / 2), "PAYWAY", Integer.parseInt(o.payway),
                "CONTACT", o.contact, "PHONE", o.phone, "CODE", o.code, "ADDRESS", o.address,
                "EXP_ID", o.expId, "EXP_COMP_NAME", exp == null ? "" : exp.name, "EXP_NO", o.expNo,
                "EXP_STATUS", exp == null ? "" : "已发货",
                "EXP_URL", exp == null ? "" : d.base + "/CARHOME/express.jsp?ORDER_ID=" + o.id,
                "DETAIL_LIST", o.items.stream().map(i -> obj("DETAIL_NAME", i.name, "QUANTITY", i.qty,
                        "AMOUNT", i.price)).collect(Collectors.toList()));
    }

    private List<JsonObject> rows(List<Data.Order> list, Req r) {
        return Data.page(list, o -> o.id, r.optInt("MAX_ID", 0), r.optInt("PAGE_NO", 1)).stream()
                .map(o -> row(d, o)).collect(Collectors.toList());
    }

    private static boolean matches(Data d, Data.Order o, String key) {
        return o.no().contains(key) || o.car.contains(key) || d.customer(o.customer).phone.contains(key);
    }

    // ---- endpoints ----

    /**
     * QUERY_TYPE 1 待服务 (IS_HOME), 2 待评价, 3 已完成, 4 待付款, 5 可抢 (the shop's), 6 by CAR_NUMBER,
     * 7 LIKE_STRING | KEYWORD | STARTTIME..ENDTIME, 8 finished this month, 9 finished. Lists that send CATEGORY
     * are a manager's, over the shop scope; the others are the SA's own orders.
     */
    private JsonObject byStatus(Req r) {
        Data.User u = r.user();
        int type = r.i("QUERY_TYPE");
        boolean shopList = r.has("CATEGORY");
        Predicate<Data.Order> p;
        switch (type) {
            case 1:
                p = o -> o.status == 2 && (!r.has("IS_HOME") || o.isHome == r.i("IS_HOME"));
                break;
            case 2:
                p = o -> o.status == 3;
                break;
            case 3:
            case 9:
                p = o -> o.status == 4;
                break;
            case 4:
                p = o -> o.status == 1;
                break;
            case 5:
                String shop = r.opt("COMP_ID", u.shop);
                p = o -> o.shop.equals(shop) && Data.grabbable(o);
                break;
            case 6:
                String car = r.s("CAR_NUMBER");
                p = o -> car.equals(o.car);
                break;
            case 7:
                p = query(r, u);
                break;
            case 8:
                long month = Data.monthStart();
                p = o -> o.status == 4 && o.create >= month;
                break;
            default:
                throw new Fail(15, "QUERY_TYPE 错误");
        }
        if (type <= 4 || type >= 8) {
            List<String> shops = shopList ? r.shops() : null;
            p = p.and(shopList ? o -> shops.contains(o.shop) : o -> o.sa == u.id);
        }
        return ok("RESULT_DATA", rows(d.orders.stream().filter(p).collect(Collectors.toList()), r));
    }

    private Predicate<Data.Order> query(Req r, Data.User u) {
        if (r.has("LIKE_STRING")) {
            String like = r.s("LIKE_STRING");
            return o -> o.sa == u.id && matches(d, o, like);
        }
        if (r.has("KEYWORD")) {
            String key = r.s("KEYWORD");
            List<String> shops = Data.shopsOf(u);
            return o -> shops.contains(o.shop) && matches(d, o, key);
        }
        List<String> shops = r.shops();
        long start = r.l("STARTTIME"), end = Data.dayOf(r.l("ENDTIME")) + Data.DAY;
        return o -> shops.contains(o.shop) && o.create >= start && o.create < end;
    }

    /** Grab: a free order of the SA's shop becomes his; 11 when someone else has it. */
    private JsonObject hold(Req r) {
        Data.User u = r.user();
        Data.Order o = d.order(r.i("ORDER_ID"));
        if (!(o.accept == 2 && o.sa == u.id)) {
            if (!Data.grabbable(o)) {
                throw new Fail(11, "订单已经被抢走了");
            }
            if (!o.shop.equals(u.shop)) {
                throw new Fail(0, "不是本店的订单");
            }
            o.accept = 2;
            o.sa = u.id;
            o.hold = System.currentTimeMillis();
        }
        return ok("ORDER_ID", o.id, "FIRST_CLASS", o.cls);
    }

    /** UPDATE_TYPE 2 finishes a 待服务 order (→ 待评价); 1 cancels a 待付款 one (managers also a 待服务 one). */
    private JsonObject updateStatus(Req r) {
        Data.User u = r.user();
        Data.Order o = d.order(r.i("ORDER_ID"));
        int type = r.i("UPDATE_TYPE");
        if (u.category == 1 && o.sa != u.id) {
            throw new Fail(0, "不是您的订单");
        }
        if (type == 2) {
            if (o.status != 2) {
                throw new Fail(0, "订单当前状态不能完工");
            }
            o.status = 3;
        } else if (type == 1) {
            if (!(o.status == 1 || (u.category != 1 && o.status == 2))) {
                throw new Fail(0, "订单当前状态不能取消");
            }
            o.status = 5;
            Catalog.release(d, o);
        } else {
            throw new Fail(15, "UPDATE_TYPE 错误");
        }
        return ok("ORDER_STATUS", o.status);
    }

    /** An SA's order for a customer's car, waiting for the customer to pay; a new car joins the customer's cars. */
    private JsonObject push(Req r) {
        Data.User u = r.user();
        Data.Customer c = d.customer(r.i("CLIENT_USER_ID"));
        String price = r.amount("PRICE"), number = r.s("CAR_NUMBER"), brand = r.s("CAR_BRANDNAME");
        Data.Car car = c.cars.stream().filter(x -> x.number.equals(number)).findFirst().orElse(null);
        if (car == null) {
            car = new Data.Car();
            car.id = d.customers.stream().flatMap(x -> x.cars.stream()).mapToInt(x -> x.id).max().orElse(0) + 1;
            car.number = number;
            car.brand = brand;
            car.obd = r.opt("ISOBDCAR", "0");
            c.cars.add(car);
        }
        car.mileage = r.opt("MILEAGE", car.mileage);
        if (d.customerInfos.stream().noneMatch(i -> i.sa == u.id && i.customer == c.id)) {
            Data.CustomerInfo i = new Data.CustomerInfo();
            i.id = d.nextId(d.customerInfos, x -> x.id);
            i.sa = u.id;
            i.customer = c.id;
            i.nick = c.name;
            i.sex = c.sex;
            d.customerInfos.add(i);
        }
        Data.Order o = new Data.Order();
        o.id = d.nextId(d.orders, x -> x.id);
        o.shop = u.shop;
        o.cls = "10002";
        o.title = "到店服务项目";
        o.status = 1;
        o.accept = 2;
        o.sa = u.id;
        o.customer = c.id;
        o.car = number;
        o.brand = brand;
        o.mileage = car.mileage == null ? "" : car.mileage;
        o.price = price;
        o.create = o.hold = System.currentTimeMillis();
        Data.Item item = new Data.Item();
        item.name = o.title;
        item.price = price;
        o.items.add(item);
        d.orders.add(o);
        return ok("ORDER_ID", o.id, "ORDER_NO", o.no());
    }

    /** A new price for an SA's open order, pushed to the customer to pay. */
    private JsonObject pushProject(Req r) {
        Data.User u = r.user();
        Data.Order o = d.order(r.i("ORDER_ID"));
        String price = r.amount("PRICE");
        if (o.sa != u.id || o.status > 2) {
            throw new Fail(0, "订单当前状态不能推送");
        }
        o.price = price;
        o.status = 1;
        o.pay = 0;
        o.items.get(0).price = price;
        return ok("ORDER_ID", o.id);
    }

    private JsonObject express(Req r) {
        Data.Order o = d.order(r.i("SERVICEORDER_ID"));
        int exp = r.i("EXP_ID");
        String no = r.s("EXP_NO");
        if (d.express(exp) == null) {
            throw new Fail(0, "物流公司不存在");
        }
        o.expId = exp;
        o.expNo = no;
        return ok();
    }

    /** TYPE 1 orders to grab, 2 grabbed and not finished, 0 both; STATUS carries the accept state. */
    private JsonObject reminderList(Req r) {
        r.user();
        int type = r.i("TYPE");
        List<String> shops = r.shops();
        List<Data.Order> list = d.orders.stream().filter(o -> shops.contains(o.shop)
                && (type != 2 && Data.grabbable(o) || type != 1 && Data.inService(o))).collect(Collectors.toList());
        return ok("ARRORDER", rows(list, r).stream().map(j -> StubServer.put(j, "STATUS", j.get("ACCEPT_STATUS")))
                .collect(Collectors.toList()));
    }

    /** Urges an order; a second reminder within an hour answers REMINDER_FLAG 0 and the count as it is. */
    private JsonObject remind(Req r) {
        r.user();
        Data.Order o = d.order(r.i("SERVICEORDER_ID"));
        if (!Data.grabbable(o) && !Data.inService(o)) {
            throw new Fail(0, "该订单不需要催单");
        }
        long now = System.currentTimeMillis();
        if (now - o.lastRemind < Data.HOUR) {
            return ok("REMINDER_FLAG", 0, "NUM", o.num);
        }
        o.num++;
        o.lastRemind = now;
        return ok("REMINDER_FLAG", 1, "NUM", o.num);
    }

    /**
     * The customer's QR check-in: 21 when the order is not grabbed or is another SA's, 22 when the coupon was
     * taken, 20 outside the appointment (from 30 minutes before its start to its end), else the coupon is credited.
     */
    private JsonObject arrive(Req r) {
        Data.User u = r.user();
        Data.Order o = d.order(r.i("ORDER_ID"));
        if (o.accept != 2 || o.sa == 0) {
            throw new Fail(21, "订单还没有被人抢走!");
        }
        if (o.sa != u.id) {
            throw new Fail(21, d.user(o.sa).name);
        }
        if (o.coupon) {
            throw new Fail(22, "客户已经领过券了");
        }
        if (o.status != 2) {
            throw new Fail(0, "订单当前状态不能到店验证");
        }
        long now = System.currentTimeMillis();
        if (o.preStart > 0 && (now < o.preStart - 30 * Data.MIN || now > o.preEnd)) {
            return StubServer.put(StubServer.status(20, d.shopName(o.shop)), "START_TIME", o.preStart,
                    "END_TIME", o.preEnd, "CURRENT_TIME", now);
        }
        o.arrive = now;
        o.coupon = true;
        return ok("CASH_AMOUNT", o.cash, "CASH_TYPE", o.cashType, "USER_NAME", d.customer(o.customer).name);
    }
}
