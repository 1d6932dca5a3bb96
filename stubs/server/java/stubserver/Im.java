// Stand-in for the app's backend (test-side replacement): the IM helper endpoints (groups, members, contacts).
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** /CARNT/im/. IM ids: "s"+USER_ID for SAs, "c"+CARUSER_ID for customers, and the system member. */
class Im {
    private final Data d;

    Im(StubServer s) {
        d = s.data;
        String a = "/CARNT/im/";
        s.on(a + "getServPower", r -> {
            Data.User u = d.user(r.i("SERV_USER_ID"));
            return ok("ALLOW_FORWARD", u.forward ? 1 : 0, "ALLOW_CREATE_GROUP", u.createGroup ? 1 : 0);
        });
        s.on(a + "getGroupMemberInfo", r -> ok("RESULT_DATA", d.group(r.s("GROUP_ID")).members.stream()
                .map(this::contact).collect(Collectors.toList())));
        s.on(a + "getGroupName", r -> group(d.group(r.s("GROUP_ID"))));
        s.on(a + "getUserChatRecord", this::recent);
        s.on(a + "getServUserGroupByShop", this::byShop);
        s.on(a + "createMulitGroup", this::create);
        s.on(a + "carryUFly", this::add);
        s.on(a + "forwardUser", this::forward);
    }

    /** A member as ContactBean. */
    private JsonObject contact(String ry) {
        Data.User u = d.userByRy(ry);
        if (u != null) {
            return obj("TO_USERID", ry, "USERNAME", u.name, "PHOTOPATH", d.url(u.photo), "COMP_ID", u.shop,
                    "TOKEN", "token-" + ry, "ONLINE_STATUS", u.online, "SCORE", u.score);
        }
        Data.Customer c = d.customerByRy(ry);
        String name = c != null ? c.name : Data.SYSTEM_IM_ID.equals(ry) ? "系统客服" : ry;
        return obj("TO_USERID", ry, "USERNAME", name, "PHOTOPATH", c != null ? d.url(c.photo) : "",
                "COMP_ID", "", "TOKEN", "", "ONLINE_STATUS", 1, "SCORE", "");
    }

    private static JsonObject group(Data.Group g) {
        return ok("GROUP_ID", g.id, "GROUP_NAME", g.name, "GROUP_ICON", g.icon.isEmpty() ? "LOCAL" : g.icon);
    }

    /** Colleagues the user shares a group with. */
    private JsonObject recent(Req r) {
        String me = r.s("FROM_USER_ID");
        List<String> ids = d.groups.stream().filter(g -> g.members.contains(me)).flatMap(g -> g.members.stream())
                .distinct().filter(id -> !id.equals(me) && d.userByRy(id) != null).collect(Collectors.toList());
        return ok("RESULT_DATA", ids.stream().map(this::contact).collect(Collectors.toList()));
    }

    /** Active SAs per shop, the caller left out. */
    private JsonObject byShop(Req r) {
        int me = r.i("USER_ID");
        List<JsonObject> shops = new ArrayList<>();
        for (Data.Shop s : d.shops) {
            List<JsonObject> users = d.sas(List.of(s.id)).stream().filter(u -> u.status == 1 && u.id != me)
                    .map(u -> contact(u.ry())).collect(Collectors.toList());
            if (!users.isEmpty()) {
                shops.add(obj("COMP_ID", s.id, "SHOP_NAME", s.name, "USERS", users));
            }
        }
        return ok("RESULT_DATA", shops);
    }

    /** A group of the caller and the picked contacts (USERS is a JSON text of ContactBeans). */
    private JsonObject create(Req r) {
        String me = r.s("FROM_USER_ID");
        Data.Group g = new Data.Group();
        g.members.add(me);
        List<String> names = new ArrayList<>(List.of(r.opt("USERNAME", me)));
        for (JsonElement e : JsonParser.parseString(r.s("USERS")).getAsJsonArray()) {
            String id = e.getAsJsonObject().get("TO_USERID").getAsString();
            if (!g.members.contains(id)) {
                g.members.add(id);
                names.add(contact(id).get("USERNAME").getAsString());
            }
        }
        if (g.members.size() < 2) {
            throw new Fail(15, "请选择群成员");
        }
        g.id = "g" + (d.groups.size() + 1);
        g.owner = me;
        g.name = String.join("、", names.subList(0, Math.min(3, names.size())));
        g.icon = r.opt("PHOTOPATH", "");
        d.groups.add(g);
        return group(g);
    }

    private JsonObject add(Req r) {
        Data.Group g = member(r.s("GROUP_ID"), r.s("FROM_USER_ID"));
        String id = r.s("NEW_GUY_ID");
        if (!g.members.contains(id)) {
            g.members.add(id);
        }
        return ok("GROUP_ID", g.id);
    }

    /** The caller hands the customer's group over to another SA, with the customer's record. */
    private JsonObject forward(Req r) {
        String from = r.s("FROM_USER_ID"), to = r.s("SERV_USER_ID"), client = r.s("CLIENT_USER_ID");
        Data.Group g = member(r.s("GROUP_ID"), from);
        Data.User a = d.userByRy(from), b = d.userByRy(to);
        Data.Customer c = d.customerByRy(client);
        if (b == null || c == null || !g.members.contains(client)) {
            throw new Fail(15, "转接参数错误");
        }
        g.members.set(g.members.indexOf(from), to);
        g.members = g.members.stream().distinct().collect(Collectors.toList());
        boolean known = d.customerInfos.stream().anyMatch(i -> i.sa == b.id && i.customer == c.id);
        d.customerInfos.removeIf(i -> known && a != null && i.sa == a.id && i.customer == c.id);
        d.customerInfos.stream().filter(i -> a != null && i.sa == a.id && i.customer == c.id).forEach(i -> i.sa = b.id);
        return ok("GROUP_ID", g.id);
    }

    private Data.Group member(String groupId, String ry) {
        Data.Group g = d.group(groupId);
        if (!g.members.contains(ry)) {
            throw new Fail(0, "不是群成员");
        }
        return g;
    }
}
