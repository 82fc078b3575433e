// Stand-in for the app's backend server, which can't be had here: the Home tab's endpoints (home
// banners, unread counts, the config record, VIP joins, the points-goods grid, partner shops, the
// index ad, the reading countdown and the reading-task points).
package standin;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class HomeApi {
    /** Keys of the "config" record the app reads (RespAllConfig, and the customer-service phone). */
    private static final String[] CONFIG_KEYS = {"min_tx_money", "tx_accept_time", "activit_img", "tx_show", "kefu"};

    static void register(Backend b) {
        b.on("Banner/homeBanner", HomeApi::homeBanner);
        b.on("User/getNum", HomeApi::getNum);
        b.on("Common/allConfig", r -> pickConfig(r.store()));
        b.on("ShopUser/vipListShow", r -> Store.array(vipJoins(r.store())));
        b.on("ShopUser/getVipList", r -> Store.page(vipJoins(r.store()), r.page()));
        b.on("Goods/scoreExchange", HomeApi::scoreExchange);
        b.on("User/userShopType", HomeApi::userShopType);
        b.on("User/userShopMore", HomeApi::userShopMore);
        b.on("User/shopDetails", HomeApi::shopDetails);
        b.on("Common/getAppIndexImg", r -> CommonApi.ad(r.store(), "index"));
        b.on("Common/getCountdown", HomeApi::getCountdown);
        b.on("User/getTaskScore", HomeApi::getTaskScore);
    }

    /** RespBanner list: the enabled rows of "home_banners" by their sort. */
    static Object homeBanner(Req r) {
        return Store.array(r.store().where("home_banners", x -> Store.num(x, "enabled") == 1).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> Store.num(x, "sort")))
                .map(x -> Store.pick(x, "img", "type", "details_id", "ad_name"))
                .collect(Collectors.toList()));
    }

    /**
     * RespCount: the signed-in user's unread messages, the notices (articles of the notice
     * category) missing from the user's rows of "notice_reads", and their sum. A guest has no
     * messages and has read no notice.
     */
    static Object getNum(Req r) {
        Store s = r.store();
        JsonObject u = r.userOrNull();
        int uid = u == null ? 0 : Store.num(u, "user_id");
        long messages = s.where("messages", m -> Store.num(m, "user_id") == uid && Store.num(m, "is_read") == 0).size();
        Set<Integer> read = s.where("notice_reads", x -> Store.num(x, "user_id") == uid).stream()
                .map(x -> Store.num(x, "article_id")).collect(Collectors.toSet());
        long notices = ArticleApi.ofCat(s, ArticleApi.NOTICE).stream().filter(a -> !read.contains(Store.num(a, "article_id"))).count();
        JsonObject o = new JsonObject();
        o.addProperty("messageListCount", messages);
        o.addProperty("notice", notices);
        o.addProperty("allNoRead", messages + notices);
        return o;
    }

    static JsonObject pickConfig(Store s) {
        return Store.pick(s.record("config"), CONFIG_KEYS);
    }

    /**
     * RespSociety list: the members above the ordinary level (vip_level above 1), latest first,
     * as "恭喜X**成为<level>" with their avatar; a tap opens the config's join article.
     */
    static List<JsonObject> vipJoins(Store s) {
        String article = Store.str(s.record("config"), "join_article_id");
        return s.where("users", u -> Store.num(u, "vip_level") > 1).stream()
                .sorted(Comparator.comparing((JsonObject u) -> Store.str(u, "reg_time")).reversed())
                .map(u -> {
                    String name = Store.str(u, "nickname");
                    JsonObject o = new JsonObject();
                    o.addProperty("article_id", article);
                    o.addProperty("img", Store.str(u, "head_pic"));
                    o.addProperty("title", "恭喜" + (name.isEmpty() ? "用户" : name.charAt(0) + "**") + "成为" + Store.str(u, "level"));
                    return o;
                })
                .collect(Collectors.toList());
    }

    /** RespGoods list: the four best-selling points goods that are in stock. */
    static Object scoreExchange(Req r) {
        return Store.array(r.store().where("goods", g -> Store.num(g, "store_count") > 0).stream()
                .sorted(Comparator.comparingInt((JsonObject g) -> Store.num(g, "sales_sum")).reversed())
                .limit(4)
                .map(g -> Store.pick(g, "goods_id", "goods_name", "img", "shop_price"))
                .collect(Collectors.toList()));
    }

    /** RespHomePartnerSort list: the rows of "shop_types" by their sort. */
    static Object userShopType(Req r) {
        return Store.array(r.store().rows("shop_types").stream()
                .sorted(Comparator.comparingInt((JsonObject t) -> Store.num(t, "sort")))
                .map(t -> Store.pick(t, "id", "name", "img"))
                .collect(Collectors.toList()));
    }

    /** The open shops of "user_shops", of one type when shop_type is given. */
    static List<JsonObject> shops(Store s, String type) {
        return s.where("user_shops", x -> Store.num(x, "status") == 1
                && (type.isEmpty() || Store.str(x, "shop_type").equals(type)));
    }

    /** The shop with its type's name and icon (type_name, type_icon). */
    static JsonObject withType(Store s, JsonObject shop, String... keys) {
        JsonObject o = Store.pick(shop, keys);
        JsonObject type = s.find("shop_types", "id", Store.str(shop, "shop_type"));
        o.addProperty("type_name", Store.str(type, "name"));
        o.addProperty("type_icon", Store.str(type, "img"));
        return o;
    }

    /** shop_type?, p: RespPageList of RespHomePartner. */
    static Object userShopMore(Req r) {
        Store s = r.store();
        return Store.page(shops(s, r.str("shop_type")).stream()
                .map(x -> withType(s, x, "shop_id", "shop_name", "shop_logo", "shop_type", "rebate", "shop_address", "discount"))
                .collect(Collectors.toList()), r.page());
    }

    /** shop_id, lon?, lat?: RespPartnerShopDetails, distance in km from the given point ("" without one). */
    static Object shopDetails(Req r) throws ApiError {
        Store s = r.store();
        JsonObject shop = s.find("user_shops", "shop_id", r.need("shop_id", "参数错误"));
        if (shop == null || Store.num(shop, "status") != 1) throw new ApiError("店铺不存在");
        JsonObject o = withType(s, shop, "shop_name", "shop_address", "tel", "images", "content", "lon", "lat");
        String distance = "";
        try {
            if (r.has("lon") && r.has("lat")) {
                distance = String.format(Locale.ROOT, "%.2f", km(Double.parseDouble(r.str("lat")), Double.parseDouble(r.str("lon")),
                        Double.parseDouble(Store.str(shop, "lat")), Double.parseDouble(Store.str(shop, "lon"))));
            }
        } catch (NumberFormatException e) {
            throw new ApiError("经纬度格式错误");
        }
        o.addProperty("distance", distance);
        return o;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** RespCountDown: the seconds a reading task takes (config read_countdown). */
    static Object getCountdown(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("countdown", Math.max(1, Store.num(r.store().record("config"), "read_countdown")));
        return o;
    }

    /**
     * task_type, cat_id: credits the getscore of the article of cat_id that the signed-in user
     * opened last (article_reads, kept by Common/getArticleDetails) once per user and article,
     * within task_config's daily cap of the category, logs it in "score_log" and sends a message.
     */
    static Object getTaskScore(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        int uid = Store.num(u, "user_id");
        r.need("cat_id", "参数错误");
        int cat = r.integer("cat_id", 0);
        List<JsonObject> reads = s.where("article_reads", x -> Store.num(x, "user_id") == uid && Store.num(x, "cat_id") == cat);
        JsonObject a = reads.isEmpty() ? null : s.find("articles", "article_id", Store.str(reads.get(reads.size() - 1), "article_id"));
        if (a == null || Store.num(a, "getscore") <= 0) throw new ApiError("该文章没有阅读积分");
        if (ArticleApi.claimed(s, u, Store.num(a, "article_id"))) throw new ApiError("该文章的积分已领取");
        int points = Math.min(Store.num(a, "getscore"), ScoreApi.readingLeft(s, u, cat));
        if (points <= 0) throw new ApiError("今日阅读积分已达上限");
        u.addProperty("score", String.valueOf(Store.num(u, "score") + points));
        u.addProperty("allscore", String.valueOf(Store.num(u, "allscore") + points));
        JsonObject log = new JsonObject();
        log.addProperty("log_id", s.nextId("score_log", "log_id"));
        log.addProperty("user_id", uid);
        log.addProperty("action", "阅读文章《" + Store.str(a, "title") + "》");
        log.addProperty("money", "+" + points);
        log.addProperty("w_time", Store.now());
        log.addProperty("article_id", Store.num(a, "article_id"));
        log.addProperty("task_type", r.integer("task_type", 1));
        s.insert("score_log", log);
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("messages", "id"));
        m.addProperty("user_id", uid);
        m.addProperty("title", "积分到账");
        m.addProperty("content", "您阅读文章获得" + points + "源积分。");
        m.addProperty("add_time", Store.now());
        m.addProperty("is_read", 0);
        s.insert("messages", m);
        JsonObject o = new JsonObject();
        o.addProperty("getscore", points);
        o.addProperty("score", Store.str(u, "score"));
        return Backend.reply("领取成功", o);
    }
}
