// Stand-in for the app's backend server, which can't be had here: the points mall (banners, goods,
// goods details, the redemption preview with its pickup stores, redemption) and the user's
// redemption orders.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class MallApi {
    /** order_status of "score_orders". */
    static final int ORDER_WAITING = 1, ORDER_DONE = 2;

    static void register(Backend b) {
        b.on("Goods/scoreAdvert", MallApi::scoreAdvert);
        b.on("Goods/scoreStore", r -> Store.page(goods(r.store()).stream().map(MallApi::item).collect(Collectors.toList()), r.page()));
        b.on("Common/getScoreGoodsDetails", MallApi::goodsDetails);
        b.on("Car/SubafterSalesList", MallApi::confirmOrder);
        b.on("Goods/subScoreOrder", MallApi::subScoreOrder);
        b.on("Goods/userScoreOrderList", MallApi::userScoreOrderList);
        b.on("Goods/orderTwoDetails", MallApi::orderTwoDetails);
    }

    /** The goods, newest first. */
    static List<JsonObject> goods(Store s) {
        return s.rows("goods").stream()
                .sorted(Comparator.comparingInt((JsonObject g) -> Store.num(g, "goods_id")).reversed())
                .collect(Collectors.toList());
    }

    /** RespGoods; shop_price as text, as the app reads it (a number would come back as "300.0" from its page lists). */
    static JsonObject item(JsonObject g) {
        JsonObject o = Store.pick(g, "goods_id", "goods_name", "img");
        o.addProperty("shop_price", Store.str(g, "shop_price"));
        return o;
    }

    static JsonObject goods(Store s, String id) throws ApiError {
        JsonObject g = s.find("goods", "goods_id", id);
        if (g == null) throw new ApiError("商品不存在");
        return g;
    }

    /** RespScoreMallBanner: the enabled "score_banners" by sort, and the latest redemptions as marquee lines. */
    static Object scoreAdvert(Req r) {
        JsonObject o = new JsonObject();
        o.add("banner", Store.array(r.store().where("score_banners", x -> Store.num(x, "enabled") == 1).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> Store.num(x, "sort")))
                .map(x -> Store.pick(x, "ad_name", "details_id", "img", "type"))
                .collect(Collectors.toList())));
        o.add("inform", ((JsonObject) ArticleApi.homeNotice(r)).get("inform"));
        return o;
    }

    /** goods_id: RespGoodsDetails. */
    static Object goodsDetails(Req r) throws ApiError {
        JsonObject g = goods(r.store(), r.need("goods_id", "参数错误"));
        JsonObject o = Store.pick(g, "goods_name", "shop_price", "sales_sum", "goods_content");
        o.add("goods_images", g.has("goods_images") ? g.get("goods_images").deepCopy() : new JsonArray());
        return o;
    }

    /**
     * goods_id, area_code, lon?, lat?: RespConfirmOrder, the goods and the pickup stores of the
     * area, nearest first (from the point sent, else from the area's centre).
     */
    static Object confirmOrder(Req r) throws ApiError {
        Store s = r.store();
        JsonObject g = goods(s, r.need("goods_id", "参数错误"));
        Double lat = null, lon = null;
        try {
            if (r.has("lat") && r.has("lon")) {
                lat = Double.parseDouble(r.str("lat"));
                lon = Double.parseDouble(r.str("lon"));
            }
        } catch (NumberFormatException e) {
            throw new ApiError("经纬度格式错误");
        }
        if (lat == null) {
            JsonObject region = s.find("regions", "county_code", "156" + r.str("area_code"));
            if (region != null) {
                lat = region.get("lat").getAsDouble();
                lon = region.get("lon").getAsDouble();
            }
        }
        List<JsonObject> stores = CarApi.storesOf(s, r.str("area_code"));
        if (lat != null) {
            final double la = lat, lo = lon;
            stores.sort(Comparator.comparingDouble(x -> CarApi.distance(x, la, lo)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject x : stores) list.add(CarApi.storeView(x, lat, lon));
        JsonObject o = new JsonObject();
        o.add("goodInfo", item(g));
        o.add("afterSalesList", list);
        return o;
    }

    /** The pickup QR text of an order, as the store's scanner reads it. */
    static String orderCode(int orderId) {
        return "api/Goods/affirmOrderCancel/order_id/" + orderId;
    }

    /**
     * goods_id, store_id, province, city, district, area_code (address and shop_price are taken
     * from the store and the goods): redeems the goods for the user's points.
     */
    static Object subScoreOrder(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject g = goods(s, r.need("goods_id", "参数错误"));
        JsonObject store = CarApi.store(r, "store_id", "请选择门店");
        int price = Store.num(g, "shop_price");
        if (Store.num(g, "store_count") <= 0) throw new ApiError("商品库存不足");
        if (Store.num(u, "score") < price) throw new ApiError("绿积分不足");
        ScoreApi.addScore(s, u, -price, "兑换商品：" + Store.str(g, "goods_name"), "redeem");
        g.addProperty("store_count", Store.num(g, "store_count") - 1);
        g.addProperty("sales_sum", Store.num(g, "sales_sum") + 1);
        int id = s.nextId("score_orders", "order_id");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        o.addProperty("user_id", Store.num(u, "user_id"));
        o.addProperty("goods_id", Store.num(g, "goods_id"));
        o.addProperty("goods_name", Store.str(g, "goods_name"));
        o.addProperty("img", Store.str(g, "img"));
        o.addProperty("shop_price", String.valueOf(price));
        o.addProperty("total_shop_price", String.valueOf(price));
        o.addProperty("store_id", Store.num(store, "id"));
        o.addProperty("address", Store.str(store, "address"));
        for (String k : new String[]{"province", "city", "district", "area_code"}) o.addProperty(k, r.str(k));
        o.addProperty("order_status", ORDER_WAITING);
        o.addProperty("add_time", Store.now());
        o.addProperty("destroy_time", "");
        o.addProperty("code", orderCode(id));
        s.insert("score_orders", o);
        return Backend.reply("兑换成功", Store.pick(o, "order_id", "order_sn"));
    }

    /** p, order_status (1 awaiting pickup, 2 picked up; else all): the user's orders, newest first. */
    static Object userScoreOrderList(Req r) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        int status = r.integer("order_status", 0);
        return Store.page(r.store().where("score_orders", o -> Store.num(o, "user_id") == uid
                        && (status == 0 || Store.num(o, "order_status") == status)).stream()
                .sorted(Comparator.comparingInt((JsonObject o) -> Store.num(o, "order_id")).reversed())
                .map(o -> Store.pick(o, "order_id", "order_sn", "order_status", "goods_name", "img", "total_shop_price", "address", "add_time"))
                .collect(Collectors.toList()), r.page());
    }

    /**
     * order_id: RespScoreOrderWriteOffDetails of an order of the user or of the store the user
     * runs. store_id carries the store's name (the details screen shows it as the pickup store),
     * lat/lon its place, nickname the buyer, code the picture of the pickup QR.
     */
    static Object orderTwoDetails(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject o = s.find("score_orders", "order_id", r.need("order_id", "参数错误"));
        if (o == null || !CarApi.mayView(s, u, o, "store_id")) throw new ApiError("订单不存在");
        JsonObject store = s.find("stores", "id", Store.num(o, "store_id"));
        JsonObject v = Store.pick(o, "order_sn", "order_status", "goods_name", "img", "shop_price", "total_shop_price", "address", "add_time", "destroy_time");
        v.addProperty("code", r.qr(Store.str(o, "code").isEmpty() ? orderCode(Store.num(o, "order_id")) : Store.str(o, "code")));
        v.addProperty("store_id", Store.str(store, "name"));
        v.addProperty("lat", Store.str(store, "lat"));
        v.addProperty("lon", Store.str(store, "lon"));
        v.addProperty("nickname", Store.str(s.find("users", "user_id", Store.num(o, "user_id")), "nickname"));
        return v;
    }
}
