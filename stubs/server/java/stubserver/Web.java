// Stand-in for the app's backend (test-side replacement): the web pages, images and downloads it serves.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Everything that is not a JSON endpoint: .jsp pages as tiny HTML, uploaded photos, plain images, the APK. */
class Web {

    static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html; charset=utf-8";
    }

    /** The bytes for a path, or null when there is nothing there. */
    static byte[] file(Data d, String path, Map<String, String> query) {
        if (d.files.containsKey(path)) {
            return d.files.get(path);
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            return image(path.hashCode());
        }
        if (path.endsWith(".apk")) {
            return ("APK " + path).getBytes(StandardCharsets.UTF_8);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body;
        switch (name) {
            case "rankingList.jsp":
                body = ranking(d, query.get("saId"));
                break;
            case "express.jsp":
                body = express(d, query.get("ORDER_ID"));
                break;
            case "integralRule.jsp":
                body = "<h3>积分规则</h3><p>抢单成功得10积分，按时完工得20积分，客户好评得30积分。</p><p>积分可在积分商城兑换商品。</p>";
                break;
            case "prizeRule.jsp":
                body = "<h3>奖金规则</h3><p>客户准时到店，服务顾问获得奖金；奖金每月结算一次。</p>";
                break;
            case "help.jsp":
                body = "<h3>帮助</h3><p>抢单：首页点击待抢订单。</p><p>完工：订单详情点击完工。</p><p>客服电话：400-000-0000</p>";
                break;
            default:
                return null;
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The SA's shop ranked by finished orders. */
    private static String ranking(Data d, String saId) {
        Data.User me = d.users.stream().filter(u -> String.valueOf(u.id).equals(saId)).findFirst().orElse(null);
        if (me == null) {
            return "<p>服务顾问不存在</p>";
        }
        StringBuilder b = new StringBuilder("<h3>" + d.shopName(me.shop) + " 排行榜</h3><ol>");
        List<Admin.Rank> ranks = Admin.ranking(d, List.of(me.shop), 1);
        for (Admin.Rank k : ranks) {
            b.append(k.sa == me ? "<li><b>" : "<li>").append(k.sa.name).append(" ").append(k.count).append("单 ")
                    .append(Data.money(k.amount)).append("元").append(k.sa == me ? "</b></li>" : "</li>");
        }
        return b.append("</ol>").toString();
    }

    private static String express(Data d, String orderId) {
        Data.Order o = d.orders.stream().filter(x -> String.valueOf(x.id).equals(orderId)).findFirst().orElse(null);
        Data.Express e = o == null ? null : d.express(o.expId);
        if (e == null) {
            return "<p>暂无物流信息</p>";
        }
        return "<h3>物流跟踪</h3><p>订单 " + o.no() + "</p><p>" + e.name + " " + o.expNo + "</p><p>已发货</p>";
    }

    /** A small solid square whose colour depends on the name. */
    private static byte[] image(int seed) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, 0x404040 | (seed & 0xBFBFBF));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
