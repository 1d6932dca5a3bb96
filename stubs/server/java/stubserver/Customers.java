// Stand-in for the app's backend (test-side replacement): an SA's customers and their cars.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** /CARHOME/ CustomerInfoAction. */
class Customers {
    private final Data d;

    Customers(StubServer s) {
        d = s.data;
        String a = "/CARHOME/CustomerInfoAction/";
        s.on(a + "getCustomerInfoList.action", this::list);
        s.on(a + "findCustomerInfo.action", this::find);
        s.on(a + "updateCustomerInfo.action", this::update);
        s.on(a + "findCustomerCarInfo.action", r -> ok("RESULT_DATA", cars(d.customer(r.i("CLIENT_USER_ID")))));
    }

    /** A car under both key sets the app reads (customer detail and new order). */
    private static List<JsonObject> cars(Data.Customer c) {
        return c.cars.stream().map(x -> obj("CAR_ID", String.valueOf(x.id), "CAR_NUMBER", x.number,
                "CAR_BRANDNAME", x.brand, "ISOBDCAR", x.obd, "CARNUMBER", x.number, "CARDETAIL", x.brand,
                "MILEAGE", x.mileage)).collect(Collectors.toList());
    }

    private Data.CustomerInfo info(Req r, Data.User u) {
        int id = r.i("CUSTOMERINFO_ID");
        return d.customerInfos.stream().filter(i -> i.id == id && i.sa == u.id).findFirst()
                .orElseThrow(() -> new Fail(0, "客户不存在"));
    }

    private JsonObject list(Req r) {
        Data.User u = r.user();
        List<Data.CustomerInfo> mine = d.customerInfos.stream().filter(i -> i.sa == u.id).collect(Collectors.toList());
        return ok("RESULT_DATA", Data.page(mine, i -> i.id, r.optInt("MAX_ID", 0), 1).stream()
                .map(i -> obj("CUSTOMERINFO_ID", i.id, "CARUSER_ID", i.customer, "NICK_NAME", i.nick,
                        "PHONE", d.customer(i.customer).phone, "SEX", i.sex))
                .collect(Collectors.toList()));
    }

    private JsonObject find(Req r) {
        Data.CustomerInfo i = info(r, r.user());
        Data.Customer c = d.customer(i.customer);
        return ok("CUSTOMERINFO_ID", String.valueOf(i.id), "CARUSER_ID", c.id, "NICK_NAME", i.nick, "SEX", i.sex,
                "PHONE", c.phone, "REMARK", i.remark, "RESULT_DATA", cars(c));
    }

    private JsonObject update(Req r) {
        Data.CustomerInfo i = info(r, r.user());
        i.nick = r.s("NICK_NAME");
        i.sex = r.optInt("SEX", i.sex);
        i.remark = r.opt("REMARK", "");
        return ok("CUSTOMERINFO_ID", String.valueOf(i.id));
    }
}
