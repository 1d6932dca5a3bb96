// Stand-in for the app's backend (test-side replacement): points, the points mall, exchanges and bonus.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** /CARHOME/ IntegralAction, ServDetailAction and the exchange part of ServOrderAction. The balance is the sum of the records. */
class Mall {
    private final Data d;

    Mall(StubServer s) {
        d = s.data;
        s.on("/CARHOME/IntegralAction/getUserIntegral.action", r -> ok("INTEGRAL", d.balance(r.user().id)));
        s.on("/CARHOME/IntegralAction/getIntegralList.action", this::integrals);
        s.on("/CARHOME/IntegralAction/getRewardList.action", this::bonus);
        s.on("/CARHOME/ServDetailAction/getDetailList.action", this::goodsList);
        s.on("/CARHOME/ServDetailAction/getDetailById.action", this::goods);
        s.on("/CARHOME/ServOrderAction/saveServUserOrder.action", this::exchange);
        s.on("/CARHOME/ServOrderAction/findServUserOrder.action", this::exchangeDetail);
    }

    private JsonObject integrals(Req r) {
        int user = r.user().id;
        List<Data.Integral> mine = d.integrals.stream().filter(i -> i.user == user).collect(Collectors.toList());
        return ok("RESULT_DATA", Data.page(mine, i -> i.id, r.optInt("MAX_ID", 0), 1).stream()
                .map(i -> obj("ID", i.id, "CREATE_DATE", i.time, "INTEGRAL", (i.points > 0 ? "+" : "") + i.points,
                        "DESCRIPTION", i.text, "SERVUSERORDER_ID", i.exchange))
                .collect(Collectors.toList()));
    }

    /** COUNT_PRICE is the total of all the user's bonus records. */
    private JsonObject bonus(Req r) {
        int user = r.user().id;
        List<Data.Bonus> mine = d.bonuses.stream().filter(b -> b.user == user).collect(Collectors.toList());
        double total = mine.stream().mapToDouble(b -> Double.parseDouble(b.amount)).sum();
        return ok("COUNT_PRICE", Data.money(total), "RESULT_DATA", Data.page(mine, b -> b.id, r.optInt("MAX_ID", 0), 1)
                .stream().map(b -> obj("ID", b.id, "REWARD_PRICE", b.amount, "CREATE_TIME", Data.at(b.day, 15),
                        "REMARK", b.text))
                .collect(Collectors.toList()));
    }

    private JsonObject goodsList(Req r) {
        return ok("IMG_URL", d.base + "/CARHOME/pic/", "RESULT_DATA",
                Data.page(d.goods, g -> g.id, r.optInt("MAX_ID", 0), 1).stream()
                        .map(g -> obj("DETAIL_ID", g.id, "DETAIL_NAME", g.name, "DETAIL_PHOTO", g.photos.get(0),
                                "DETAIL_PRICE", String.valueOf(g.price)))
                        .collect(Collectors.toList()));
    }

    private JsonObject goods(Req r) {
        Data.Goods g = d.goods(r.i("DETAIL_ID"));
        return ok("DETAIL_ID", g.id, "DETAIL_NAME", g.name, "DETAIL_PRICE", String.valueOf(g.price),
                "DETAIL_DESC", g.desc, "PHOTO_ARRAY", g.photos.stream()
                        .map(p -> obj("PHOTO_URL", d.url(p), "IS_COVER", p.equals(g.photos.get(0)) ? 1 : 0))
                        .collect(Collectors.toList()));
    }

    /** Exchange goods for points: 14 when the balance is short, else the points are deducted and an order made. */
    private JsonObject exchange(Req r) {
        Data.User u = r.user();
        Data.Goods g = d.goods(r.i("SERV_DETAIL_ID"));
        int qty = r.i("QUANTITY");
        Data.Exchange e = new Data.Exchange();
        e.contact = r.s("CONTACT");
        e.mobile = r.s("MOBILE");
        e.address = r.s("ADDRESS");
        e.zip = r.opt("ZIPCODE", "");
        if (qty < 1) {
            throw new Fail(15, "数量错误");
        }
        int cost = g.price * qty;
        if (d.balance(u.id) < cost) {
            throw new Fail(14, "积分不足");
        }
        e.id = d.nextId(d.exchanges, x -> x.id);
        e.user = u.id;
        e.goods = g.id;
        e.qty = qty;
        e.create = System.currentTimeMillis();
        d.exchanges.add(e);
        Data.Integral i = new Data.Integral();
        i.id = d.nextId(d.integrals, x -> x.id);
        i.user = u.id;
        i.points = -cost;
        i.exchange = e.id;
        i.text = "兑换" + g.name + "x" + qty;
        i.time = e.create;
        d.integrals.add(i);
        return ok("SERVUSER_ORDER_ID", e.id);
    }

    private JsonObject exchangeDetail(Req r) {
        int user = r.user().id, id = r.i("ORDER_ID");
        Data.Exchange e = d.exchanges.stream().filter(x -> x.id == id && x.user == user).findFirst()
                .orElseThrow(() -> new Fail(0, "兑换订单不存在"));
        Data.Goods g = d.goods(e.goods);
        return ok("ORDER_ID", e.id, "STATUS", e.status, "SERV_NAME", g.name, "DETAIL_PHOTO", d.url(g.photos.get(0)),
                "PRICE", String.valueOf(g.price), "QUANTITY", String.valueOf(e.qty),
                "TOTALFEE", String.valueOf(g.price * e.qty), "CREATE_TIME", e.create,
                "MAILDATE", e.mailDay == null ? 0 : Data.at(e.mailDay, 16), "MAILNO", e.mailNo,
                "EXPRESSCOMP", e.express, "CONTACT", e.contact, "MOBILE", e.mobile, "ADDRESS", e.address,
                "ZIPCODE", e.zip);
    }
}
