// Stand-in for the app's backend (test-side replacement): ads, the car catalogue and the shops' schedules.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** /CARNT/ (ads, car brands/series/models) and /CARNT/ShopSchedule/. */
class Catalog {
    private final Data d;

    Catalog(StubServer s) {
        d = s.data;
        s.on("/CARNT/CommonService/getRegionAdvs", r -> {
            r.s("REGION");
            return ok("ADVS_URL", d.base + "/CARNT/advs/", "RESULT_DATA",
                    d.advs.stream().map(a -> obj("MEDIA_NAME", a)).collect(Collectors.toList()));
        });
        s.on("/CARNT/Car/getCarBrand20.action", r -> brands(d.brands.stream()));
        s.on("/CARNT/CarBaseAction/getHotCarBrand", r -> brands(d.brands.stream().filter(b -> b.hot)));
        s.on("/CARNT/Car/getCarSet20.action", r -> named(d.sets, r.s("BRANDID")));
        s.on("/CARNT/Car/getCarModel20.action", r -> named(d.models, r.s("SETID")));
        s.on("/CARNT/ShopSchedule/getScheduleMtOrSp.action", this::schedule);
        s.on("/CARNT/ShopSchedule/updatePreDateByOrderId.action", this::book);
    }

    private JsonObject brands(Stream<Data.Brand> brands) {
        return ok("CAR_BRAND_URL", d.base + "/CARNT/logo/", "RESULT_DATA", brands
                .map(b -> obj("ID", b.id, "CNNAME", b.name, "INITIAL", b.initial, "LOGO", b.logo))
                .collect(Collectors.toList()));
    }

    /** Series of a brand or models of a series; none answers an empty RESULT_DATA ("暂时不支持该品牌"). */
    private static JsonObject named(List<Data.Named> all, String parent) {
        List<JsonObject> list = all.stream().filter(n -> n.parent.equals(parent))
                .map(n -> obj("ID", n.id, "CNNAME", n.name, "INITIAL", n.initial)).collect(Collectors.toList());
        return ok("RESULT_DATA", list.isEmpty() ? "" : list);
    }

    /** The day's slots of a shop; STATUS 0 when every seat is booked. */
    private JsonObject schedule(Req r) {
        Data.Shop shop = d.shop(r.s("COMP_ID"));
        if (shop == null) {
            throw new Fail(0, "门店不存在");
        }
        List<Data.Slot> slots = d.slots(shop.id, r.i("CATEGORY"), r.i("YEAR"), r.i("MONTH"), r.i("DAY"));
        return ok("RESULT_DATA", List.of(obj("COMP_ID", shop.id, "SHOP_NAME", shop.name, "SHOP_PHOTO", d.url(shop.photo),
                "SHOP_COORD", shop.coord, "SHOP_ADDRESS", shop.address, "scheduleArray", slots.stream()
                        .map(s -> obj("SCHEDULE_DETAIL_ID", s.id, "STARTTIME", s.start, "ENDTIME", s.end,
                                "STARTTIME_LONG", s.start, "ENDTIME_LONG", s.end, "TOTALSEAT", s.total,
                                "PREDATESEAT", s.booked, "PRICE", s.price, "STATUS", s.booked < s.total ? 1 : 0))
                        .collect(Collectors.toList()))));
    }

    /** Moves an order's appointment to a free slot of its shop; the old slot's seat is freed. */
    private JsonObject book(Req r) {
        Data.Order o = d.order(r.i("SERORDERID"));
        int id = r.i("SCHEDULEDETAILID");
        if (id < 1 || id > d.allSlots.size()) {
            throw new Fail(0, "时段不存在");
        }
        Data.Slot s = d.allSlots.get(id - 1);
        if (o.slot != id) {
            if (!s.shop.equals(o.shop)) {
                throw new Fail(0, "不是订单门店的时段");
            }
            if (s.booked >= s.total) {
                throw new Fail(0, "该时段已约满");
            }
            release(d, o);
            s.booked++;
            o.slot = id;
            o.preStart = s.start;
            o.preEnd = s.end;
        }
        return ok("PRE_DATE", Data.fmt(o.preStart, "yyyy-MM-dd HH:mm"));
    }

    /** Frees the seat an order holds. */
    static void release(Data d, Data.Order o) {
        if (o.slot > 0) {
            d.allSlots.get(o.slot - 1).booked--;
            o.slot = 0;
        }
    }
}
