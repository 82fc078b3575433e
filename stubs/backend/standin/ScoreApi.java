// Stand-in for the app's backend server, which can't be had here: the user's points (balance and
// goods, pay-points code, history, recharge, VIP fee), the daily tasks and sign-in, the points
// rankings and seasons, and the pay requests of Alipay / WeChat (stored unpaid: nothing pays here).
package standin;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

public class ScoreApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** task_type of User/toFinish: watch the new-energy video. */
    static final int TASK_VIDEO = 3;

    static void register(Backend b) {
        b.on("User/myScore", ScoreApi::myScore);
        b.on("User/getPayScoreCode", r -> r.qr("api/User/getUserScoreCode/user_id/" + Store.num(r.user(), "user_id")));
        b.on("User/scoreLog", ScoreApi::scoreLog);
        b.on("User/rechargeShow", ScoreApi::rechargeShow);
        b.on("User/rechargeScore", r -> recharge(r, r.integer("pay_code", 1)));
        b.on("User/pay_vipone", ScoreApi::payVipOne);
        b.on("User/taskShow", ScoreApi::taskShow);
        b.on("User/sign", ScoreApi::sign);
        b.on("User/toFinish", ScoreApi::toFinish);
        b.on("User/scoreRanking", r -> rankRoot(r, r.store().rows("users"), u -> Store.num(u, "allscore")));
        b.on("User/scoreGameList", ScoreApi::scoreGameList);
        b.on("User/gameRanking", ScoreApi::gameRanking);
    }

    // ---- points ----

    /**
     * Adds points (negative: spends them) to the user's score, and earned ones to allscore too,
     * and appends the change to "score_log" (task: what earned or spent it).
     */
    static void addScore(Store s, JsonObject u, int points, String action, String task) {
        u.addProperty("score", String.valueOf(Store.num(u, "score") + points));
        if (points > 0) u.addProperty("allscore", String.valueOf(Store.num(u, "allscore") + points));
        JsonObject log = new JsonObject();
        log.addProperty("log_id", s.nextId("score_log", "log_id"));
        log.addProperty("user_id", Store.num(u, "user_id"));
        log.addProperty("action", action);
        log.addProperty("money", (points > 0 ? "+" : "") + points);
        log.addProperty("w_time", Store.now());
        log.addProperty("task", task);
        s.insert("score_log", log);
    }

    static double money(JsonObject log) {
        try {
            return Double.parseDouble(Store.str(log, "money"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's score_log rows, newest first. */
    static List<JsonObject> logs(Store s, JsonObject u) {
        int uid = Store.num(u, "user_id");
        return s.where("score_log", x -> Store.num(x, "user_id") == uid).stream()
                .sorted(Comparator.comparing((JsonObject x) -> Store.str(x, "w_time"))
                        .thenComparingInt(x -> Store.num(x, "log_id")).reversed())
                .collect(Collectors.toList());
    }

    /** p: RespScore, the balances and the goods (is_buy 1 when in stock and affordable). */
    static Object myScore(Req r) throws ApiError {
        JsonObject u = r.user();
        int score = Store.num(u, "score");
        List<JsonObject> goods = MallApi.goods(r.store()).stream().map(g -> {
            JsonObject o = MallApi.item(g);
            o.addProperty("is_buy", Store.num(g, "store_count") > 0 && Store.num(g, "shop_price") <= score ? 1 : 0);
            return o;
        }).collect(Collectors.toList());
        JsonObject o = Store.pick(u, "allscore", "score");
        o.add("list", Store.page(goods, r.page()));
        return o;
    }

    /** p, log_type (2 income, 3 spending, else all): RespScoreDetails. */
    static Object scoreLog(Req r) throws ApiError {
        int type = r.integer("log_type", 1);
        return Store.page(logs(r.store(), r.user()).stream()
                .filter(x -> type == 2 ? money(x) > 0 : type != 3 || money(x) < 0)
                .map(x -> Store.pick(x, "action", "money", "w_time"))
                .collect(Collectors.toList()), r.page());
    }

    // ---- recharge and pay requests ----

    static Object rechargeShow(Req r) throws ApiError {
        JsonObject o = Store.pick(r.store().record("score_config"), "change_than", "month_max_score");
        o.addProperty("score", Store.str(r.user(), "score"));
        return o;
    }

    /** money, pay_code: the pay request of a points recharge (credited once paid, at change_than points a yuan). */
    static Object recharge(Req r, int payType) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        double money;
        try {
            money = Double.parseDouble(r.need("money", "请输入充值金额"));
        } catch (NumberFormatException e) {
            throw new ApiError("请输入有效充值金额");
        }
        if (money <= 0) throw new ApiError("请输入有效充值金额");
        String month = Store.now().substring(0, 7);
        double paid = s.where("pay_orders", x -> Store.num(x, "user_id") == Store.num(u, "user_id")
                        && Store.str(x, "kind").equals("recharge") && Store.num(x, "status") == 1
                        && Store.str(x, "pay_time").startsWith(month))
                .stream().mapToDouble(x -> Double.parseDouble(Store.str(x, "amount"))).sum();
        double max = Double.parseDouble(Store.str(s.record("score_config"), "month_max_score"));
        if (paid + money > max) throw new ApiError("本月最多还可充值" + String.format("%.2f", Math.max(0, max - paid)) + "元");
        return payAnswer(s, u, "recharge", 0, String.format("%.2f", money), payType, "绿积分充值");
    }

    /** money + pay_code: a WeChat points recharge; else pay_type: the VIP promoter fee. */
    static Object payVipOne(Req r) throws ApiError {
        if (r.has("money")) return recharge(r, r.integer("pay_code", 2));
        JsonObject u = r.user();
        if (Store.num(u, "vip_level") >= 2) throw new ApiError("您已是VIP推广者");
        return payAnswer(r.store(), u, "vip", 0, Store.str(r.store().record("score_config"), "vip_fee"),
                r.integer("pay_type", 0), "VIP推广者会员费");
    }

    /**
     * Stores a pay order (unpaid; kind and ref_id say what it pays for) in "pay_orders" and answers
     * its pay request: pay_type 1 the Alipay order string, 2 the WeChat RespPayWx.
     */
    static Object payAnswer(Store s, JsonObject u, String kind, int refId, String amount, int payType, String subject) throws ApiError {
        if (payType != 1 && payType != 2) throw new ApiError("请选择支付方式");
        JsonObject cfg = s.record("pay_config");
        int id = s.nextId("pay_orders", "pay_id");
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", id);
        JsonObject p = new JsonObject();
        p.addProperty("pay_id", id);
        p.addProperty("out_trade_no", tradeNo);
        p.addProperty("user_id", Store.num(u, "user_id"));
        p.addProperty("kind", kind);
        p.addProperty("ref_id", refId);
        p.addProperty("amount", amount);
        p.addProperty("pay_type", payType);
        p.addProperty("status", 0);
        p.addProperty("add_time", Store.now());
        p.addProperty("pay_time", "");
        s.insert("pay_orders", p);
        Map<String, String> f = new TreeMap<>();
        if (payType == 1) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            f.put("app_id", Store.str(cfg, "alipay_app_id"));
            f.put("biz_content", biz.toString());
            f.put("charset", "utf-8");
            f.put("method", "alipay.trade.app.pay");
            f.put("sign_type", "RSA2");
            f.put("timestamp", Store.now());
            f.put("version", "1.0");
            f.put("sign", sign(f, Store.str(cfg, "sign_key")));
            return f.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&"));
        }
        f.put("appid", Store.str(cfg, "wx_appid"));
        f.put("partnerid", Store.str(cfg, "wx_mch_id"));
        f.put("prepayid", "wx" + tradeNo);
        f.put("package", "Sign=WXPay");
        f.put("noncestr", Long.toHexString(RANDOM.nextLong()));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        f.put("sign", sign(f, Store.str(cfg, "sign_key")));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign"}) o.addProperty(k, f.get(k));
        return o;
    }

    /** SHA-256 (upper-case hex) of the sorted fields and the key. */
    private static String sign(Map<String, String> sorted, String key) {
        return Store.hash(sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&")) + "&key=" + key).toUpperCase();
    }

    // ---- daily tasks ----

    static String today() {
        return Store.now().substring(0, 10);
    }

    /**
     * What earned a log row: its "task", else for a reading reward "energy" (a new-energy
     * article) or "read", else "sign" / "invite" as its action tells.
     */
    static String task(Store s, JsonObject log) {
        if (!Store.str(log, "task").isEmpty()) return Store.str(log, "task");
        if (Store.str(log, "action").contains("签到")) return "sign";
        if (Store.str(log, "action").contains("邀请")) return "invite";
        if (Store.num(log, "article_id") <= 0) return "";
        JsonObject a = s.find("articles", "article_id", Store.num(log, "article_id"));
        return Store.num(a, "cat_id") == ArticleApi.NEW_ENERGY ? "energy" : "read";
    }

    /** Points the user earned today by the task ("" for all). */
    static int todayPoints(Store s, JsonObject u, String task) {
        String day = today();
        return (int) logs(s, u).stream()
                .filter(x -> Store.str(x, "w_time").startsWith(day) && money(x) > 0 && (task.isEmpty() || task.equals(task(s, x))))
                .mapToDouble(ScoreApi::money).sum();
    }

    /** Points the user may still earn today by reading articles of the category (task_config's daily caps). */
    static int readingLeft(Store s, JsonObject u, int cat) {
        boolean energy = cat == ArticleApi.NEW_ENERGY;
        return Store.num(s.record("task_config"), energy ? "newBrowseScoreOneAll" : "dayBrowseScoreAll")
                - todayPoints(s, u, energy ? "energy" : "read");
    }

    /** RespTaskCenter of today, from task_config and the user's score_log. */
    static Object taskShow(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject c = s.record("task_config");
        int read = todayPoints(s, u, "read"), energy = todayPoints(s, u, "energy"), video = todayPoints(s, u, "video");
        JsonObject o = Store.pick(c, "sign", "everyTask", "dayBrowseScoreAll", "inviteRewards_jf", "inviteRewards_people",
                "inviteRewards_elsejf", "newTaskOneAll", "newBrowseScoreOneAll", "newTaskTwoAll", "newBrowseScoreTwoAll");
        o.addProperty("is_sign", todayPoints(s, u, "sign") > 0 ? 1 : 0);
        o.addProperty("dayBrowseScore", String.valueOf(read));
        o.addProperty("is_everyTask", read >= Store.num(c, "dayBrowseScoreAll") ? 1 : 0);
        o.addProperty("newBrowseScoreOne", String.valueOf(energy));
        o.addProperty("is_newTaskOneAll", energy >= Store.num(c, "newBrowseScoreOneAll") ? 1 : 0);
        o.addProperty("newBrowseScoreTwo", String.valueOf(video));
        o.addProperty("is_newTaskTwoAll", video >= Store.num(c, "newBrowseScoreTwoAll") ? 1 : 0);
        int uid = Store.num(u, "user_id");
        o.addProperty("invitedCount", String.valueOf(s.where("users", x -> Store.num(x, "inviter_id") == uid).size()));
        o.addProperty("invitedScore", String.valueOf((int) logs(s, u).stream().filter(x -> "invite".equals(task(s, x)))
                .mapToDouble(ScoreApi::money).sum()));
        o.addProperty("todayAllScore", String.valueOf(todayPoints(s, u, "")));
        return o;
    }

    /** Signs the user in for today (once a day) for task_config's sign points. */
    static Object sign(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        if (todayPoints(s, u, "sign") > 0) throw new ApiError("今日已签到");
        int points = Store.num(s.record("task_config"), "sign");
        addScore(s, u, points, "每日签到", "sign");
        u.addProperty("is_sign", 1);
        u.addProperty("sign_date", today());
        JsonObject o = new JsonObject();
        o.addProperty("score", points);
        return Backend.reply("签到成功", o);
    }

    /** task_type 3: the video to watch (RespDoTask), crediting its points while today's cap allows. */
    static Object toFinish(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        if (r.integer("task_type", 0) != TASK_VIDEO) throw new ApiError("任务类型错误");
        JsonObject c = s.record("task_config");
        int points = Math.min(Store.num(c, "video_score"), Store.num(c, "newBrowseScoreTwoAll") - todayPoints(s, u, "video"));
        if (points > 0) addScore(s, u, points, "观看新能源视频", "video");
        JsonObject o = new JsonObject();
        o.addProperty("video_url", Store.str(c, "video_url"));
        return o;
    }

    // ---- rankings ----

    /**
     * RespScoreRankRoot: ranking = page p of the users by points (most first, then by id), each a
     * RespScoreRankInfo; oneself = the signed-in user's.
     */
    static Object rankRoot(Req r, List<JsonObject> users, ToIntFunction<JsonObject> points) throws ApiError {
        JsonObject me = r.user();
        List<JsonObject> sorted = users.stream()
                .sorted(Comparator.comparingInt((JsonObject u) -> -points.applyAsInt(u)).thenComparingInt(u -> Store.num(u, "user_id")))
                .collect(Collectors.toList());
        List<JsonObject> infos = new java.util.ArrayList<>();
        JsonObject oneself = null;
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject u = sorted.get(i), o = new JsonObject();
            o.addProperty("user_id", Store.str(u, "user_id"));
            o.addProperty("ranking", String.valueOf(i + 1));
            o.addProperty("nickname", Store.str(u, "nickname"));
            o.addProperty("username", Store.str(u, "username"));
            o.addProperty("img", Store.str(u, "head_pic"));
            o.addProperty("allscore", String.valueOf(points.applyAsInt(u)));
            infos.add(o);
            if (Store.num(u, "user_id") == Store.num(me, "user_id")) oneself = o.deepCopy();
        }
        JsonObject root = new JsonObject();
        root.add("ranking", Store.page(infos, r.page()));
        root.add("oneself", oneself);
        return root;
    }

    /** now_status of a season: 0 not started, 1 running, 2 over. */
    static int nowStatus(JsonObject g) {
        String now = Store.now();
        return now.compareTo(Store.str(g, "start_time")) < 0 ? 0 : now.compareTo(Store.str(g, "end_time")) > 0 ? 2 : 1;
    }

    /** p: RespGame, the seasons, latest first. */
    static Object scoreGameList(Req r) {
        String[] texts = {"未开始", "进行中", "已结束"};
        return Store.page(r.store().rows("score_games").stream()
                .sorted(Comparator.comparing((JsonObject g) -> Store.str(g, "start_time")).reversed())
                .map(g -> {
                    JsonObject o = Store.pick(g, "id", "title", "img", "start_time", "end_time");
                    o.addProperty("now_status", nowStatus(g));
                    o.addProperty("status", texts[nowStatus(g)]);
                    return o;
                }).collect(Collectors.toList()), r.page());
    }

    /** id, p: the ranking of a season by the points earned within it. */
    static Object gameRanking(Req r) throws ApiError {
        Store s = r.store();
        JsonObject g = s.find("score_games", "id", r.need("id", "参数错误"));
        if (g == null) throw new ApiError("赛季不存在");
        if (nowStatus(g) == 0) throw new ApiError("赛季尚未开始");
        String from = Store.str(g, "start_time"), to = Store.str(g, "end_time");
        Map<Integer, Double> earned = new TreeMap<>();
        for (JsonObject x : s.rows("score_log")) {
            String t = Store.str(x, "w_time");
            if (money(x) > 0 && t.compareTo(from) >= 0 && t.compareTo(to) <= 0) earned.merge(Store.num(x, "user_id"), money(x), Double::sum);
        }
        return rankRoot(r, s.rows("users"), u -> (int) (double) earned.getOrDefault(Store.num(u, "user_id"), 0.0));
    }
}
