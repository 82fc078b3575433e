// Stand-in for the app's backend server, which can't be had here: its Article controller (news,
// notices, new-energy knowledge, common questions, activities, the user's messages) and the
// article reader Common/getArticleDetails.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ArticleApi {
    /** cat_id of the articles table. */
    static final int NEWS = 1, NOTICE = 2, NEW_ENERGY = 3, QUESTION = 4, ACTIVITY = 5;

    static void register(Backend b) {
        b.on("Article/getNewsList", r -> list(r, NEWS));
        b.on("Article/getNoticeList", r -> list(r, NOTICE));
        b.on("Article/getEnergyList", r -> list(r, NEW_ENERGY));
        b.on("Article/commonProblem", r -> list(r, QUESTION));
        b.on("Article/getActivityList", r -> list(r, ACTIVITY));
        b.on("Article/knowNewEnergy", ArticleApi::knowNewEnergy);
        b.on("Article/homeNotice", ArticleApi::homeNotice);
        b.on("Article/getMessageList", ArticleApi::messages);
        b.on("Article/allRead", ArticleApi::allRead);
        b.on("Common/getArticleDetails", ArticleApi::getArticleDetails);
    }

    /** Articles of a category, newest first. */
    static List<JsonObject> ofCat(Store s, int cat) {
        return s.where("articles", a -> Store.num(a, "cat_id") == cat).stream()
                .sorted(Comparator.comparing((JsonObject a) -> Store.str(a, "add_time")).reversed())
                .collect(Collectors.toList());
    }

    static JsonObject item(JsonObject a) {
        return Store.pick(a, "article_id", "title", "img", "add_time", "link", "cat_id");
    }

    static Object list(Req r, int cat) {
        return Store.page(ofCat(r.store(), cat).stream().map(ArticleApi::item).collect(Collectors.toList()), r.page());
    }

    /**
     * RespArticleDetails. isget = 1 (reading earns getscore points after the countdown) for a
     * signed-in user when the article awards points that the user's score_log doesn't hold yet.
     */
    static JsonObject details(Store s, JsonObject a, JsonObject user) {
        JsonObject o = Store.pick(a, "article_id", "title", "add_time", "click", "content", "link", "cat_id", "img", "getscore");
        o.addProperty("isget", user != null && Store.num(a, "getscore") > 0 && !claimed(s, user, Store.num(a, "article_id")) ? 1 : 0);
        return o;
    }

    static boolean claimed(Store s, JsonObject user, int articleId) {
        return !s.where("score_log", x -> Store.num(x, "user_id") == Store.num(user, "user_id")
                && Store.num(x, "article_id") == articleId).isEmpty();
    }

    /**
     * article_id; counts the visit. For a signed-in user it marks a notice read (notice_reads)
     * and keeps the article as the one last opened in its category (article_reads), which
     * User/getTaskScore credits.
     */
    static Object getArticleDetails(Req r) throws ApiError {
        Store s = r.store();
        JsonObject a = s.find("articles", "article_id", r.need("article_id", "参数错误"));
        if (a == null) throw new ApiError("文章不存在");
        a.addProperty("click", Store.num(a, "click") + 1);
        JsonObject u = r.userOrNull();
        if (u != null) {
            int uid = Store.num(u, "user_id"), id = Store.num(a, "article_id");
            if (Store.num(a, "cat_id") == NOTICE) markRead(s, uid, id);
            s.where("article_reads", x -> Store.num(x, "user_id") == uid && Store.num(x, "article_id") == id).forEach(x -> s.delete("article_reads", x));
            JsonObject read = new JsonObject();
            read.addProperty("user_id", uid);
            read.addProperty("article_id", id);
            read.addProperty("cat_id", Store.num(a, "cat_id"));
            s.insert("article_reads", read);
        }
        return details(s, a, u);
    }

    /** Adds {user_id, article_id} to notice_reads unless it is there. */
    static void markRead(Store s, int uid, int articleId) {
        if (s.where("notice_reads", x -> Store.num(x, "user_id") == uid && Store.num(x, "article_id") == articleId).isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uid);
            o.addProperty("article_id", articleId);
            s.insert("notice_reads", o);
        }
    }

    /** RespHomeNewEnergy {advertising{img}, list[3 newest new-energy articles]}. */
    static Object knowNewEnergy(Req r) {
        JsonObject ad = CommonApi.ad(r.store(), "energy");
        JsonObject advertising = new JsonObject();
        if (ad.has("ad_code")) advertising.add("img", ad.get("ad_code"));
        JsonObject o = new JsonObject();
        o.add("advertising", advertising);
        o.add("list", Store.array(ofCat(r.store(), NEW_ENERGY).stream().limit(3).map(ArticleApi::item).collect(Collectors.toList())));
        return o;
    }

    /**
     * RespHomeNotice: notice = title of the newest notice; inform = the latest points
     * redemptions (rows of "score_orders" with user_id, goods_name) as marquee lines.
     */
    static Object homeNotice(Req r) {
        Store s = r.store();
        List<JsonObject> notices = ofCat(s, NOTICE);
        JsonArray inform = new JsonArray();
        s.rows("score_orders").stream()
                .sorted(Comparator.comparing((JsonObject o) -> Store.str(o, "add_time")).reversed()).limit(10)
                .forEach(o -> {
                    String name = Store.str(s.find("users", "user_id", Store.str(o, "user_id")), "nickname");
                    inform.add((name.isEmpty() ? "用户" : name.charAt(0) + "**") + " 兑换了 " + Store.str(o, "goods_name"));
                });
        JsonObject o = new JsonObject();
        o.addProperty("notice", notices.isEmpty() ? "" : Store.str(notices.get(0), "title"));
        o.add("inform", inform);
        return o;
    }

    /** The signed-in user's messages, newest first. */
    static Object messages(Req r) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        List<JsonObject> mine = r.store().where("messages", m -> Store.num(m, "user_id") == uid).stream()
                .sorted(Comparator.comparing((JsonObject m) -> Store.str(m, "add_time")).reversed())
                .map(m -> Store.pick(m, "id", "title", "content", "add_time", "is_read"))
                .collect(Collectors.toList());
        return Store.page(mine, r.page());
    }

    /** Marks all the signed-in user's messages and all the notices read. */
    static Object allRead(Req r) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        r.store().where("messages", m -> Store.num(m, "user_id") == uid).forEach(m -> m.addProperty("is_read", 1));
        ofCat(r.store(), NOTICE).forEach(a -> markRead(r.store(), uid, Store.num(a, "article_id")));
        return Backend.reply("操作成功", null);
    }
}
