// Stand-in for the app's backend server, which can't be had here: the partner programme (benefits
// by level, the partner deposit pay request, the applications, the area picker), the
// team and customers, and the meeting / VIP-activation scans.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PartnerApi {
    /** vip_level of a VIP promoter, and of a prospective partner. */
    static final int VIP = 2, PROSPECTIVE = 4;
    /** status of "customers": registered, visited, paid a deposit, closed deal. */
    static final int CUSTOMER_DEAL = 4;

    static void register(Backend b) {
        b.on("User/getVipEquity", PartnerApi::vipEquity);
        b.on("User/pay_vip_before", PartnerApi::payVipBefore);
        b.on("User/paycardeposit", PartnerApi::payDeposit);
        b.on("User/prepare", PartnerApi::prepare);
        b.on("Common/getProvince", r -> regions(r.store(), 0));
        b.on("Common/getRegionByParentId", r -> regions(r.store(), r.integer("parent_id", -1)));
        b.on("User/shidai_apply", r -> applyArea(r, "city"));
        b.on("User/fuwu_apply", r -> applyArea(r, "service"));
        b.on("User/myteam", r -> team(r, r.user()));
        b.on("User/myteamjt", PartnerApi::teamOf);
        b.on("User/myCustomerList", PartnerApi::customers);
        b.on("User/addMyCustomer", PartnerApi::addCustomer);
        b.on("User/meeting", PartnerApi::meeting);
        b.on("User/activateCode", PartnerApi::activate);
    }

    // ---- benefits and payments ----

    static JsonObject equity(Store s, int level) throws ApiError {
        JsonObject e = s.find("vip_equity", "vip_level", level);
        if (e == null) throw new ApiError("等级不存在");
        return e;
    }

    /** vip_level (2..7): RespVipEquity {vip_level_con, vip_level_quanyi (HTML)}. */
    static Object vipEquity(Req r) throws ApiError {
        return Store.pick(equity(r.store(), r.integer("vip_level", 0)), "vip_level", "vip_level_name", "vip_level_con", "vip_level_quanyi");
    }

    /** RespIsVip: is_pay 1 while the user is below VIP promoter (may buy it). */
    static Object payVipBefore(Req r) throws ApiError {
        JsonObject o = new JsonObject();
        o.addProperty("is_pay", Store.num(r.user(), "vip_level") < VIP ? 1 : 0);
        return o;
    }

    static int payType(Req r, String key) throws ApiError {
        int t = r.integer(key, 0);
        if (t != 1 && t != 2) throw new ApiError("请选择支付方式");
        return t;
    }

    /**
     * pay_type (1 Alipay, 2 WeChat): the pay request of the prospective partner's deposit (the
     * level-4 row's fee). Nothing is paid here: the level changes only once a payment is
     * confirmed, which this stand-in never does. (The VIP fee, User/pay_vipone, is ScoreApi's.)
     */
    static Object payDeposit(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        int type = payType(r, "pay_type");
        if (Store.num(u, "vip_level") >= PROSPECTIVE) throw new ApiError("您已是预备合伙人");
        return ScoreApi.payAnswer(s, u, "partner_deposit", Store.num(u, "user_id"), Store.str(equity(s, PROSPECTIVE), "fee"), type, "预备合伙人保证金");
    }

    /** idcard_zheng, idcard_fan, xsz_img, car_img (uploaded paths): a special-promoter application, status 0 (under review). */
    static Object prepare(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        int uid = Store.num(u, "user_id");
        String[][] fields = {{"idcard_zheng", "请上传身份证正面"}, {"idcard_fan", "请上传身份证反面"},
                {"xsz_img", "请上传行驶证"}, {"car_img", "请上传人车合影"}};
        JsonObject a = new JsonObject();
        for (String[] f : fields) a.addProperty(f[0], r.need(f[0], f[1]));
        if (Store.num(u, "vip_level") >= 3) throw new ApiError("您已是特约推广者");
        if (!s.where("partner_applications", x -> Store.num(x, "user_id") == uid && Store.num(x, "status") == 0).isEmpty()) {
            throw new ApiError("您的申请正在审核中");
        }
        a.addProperty("id", s.nextId("partner_applications", "id"));
        a.addProperty("user_id", uid);
        a.addProperty("status", 0);
        a.addProperty("add_time", Store.now());
        s.insert("partner_applications", a);
        return Backend.reply("提交成功，请等待审核", null);
    }

    // ---- areas and area applications ----

    /** List<RespAddressCode> {id, name, area_code}: the children of a region of "regions_tree" (0 = the provinces). */
    static Object regions(Store s, int parent) throws ApiError {
        if (parent < 0) throw new ApiError("参数错误");
        return Store.array(s.where("regions_tree", x -> Store.num(x, "parent_id") == parent).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> Store.num(x, "id")))
                .map(x -> Store.pick(x, "id", "name", "area_code")).collect(Collectors.toList()));
    }

    /**
     * kind "city" (city partner: name, mobile, address, city_code = a city's area code) or
     * "service" (service point: also province, city, district ids, city_code = the district's
     * area code). Refused when that area already has an application under review or approved
     * (status 0/1 of "area_applications").
     */
    static Object applyArea(Req r, String kind) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        String name = r.need("name", "姓名不能为空");
        String mobile = r.need("mobile", "手机号不能为空");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        String address = r.need("address", "地址不能为空");
        String code = r.need("city_code", "请选择区域");
        JsonObject area = s.find("regions_tree", "area_code", code);
        JsonObject parent = area == null ? null : s.find("regions_tree", "id", Store.num(area, "parent_id"));
        boolean isCity = parent != null && Store.num(parent, "parent_id") == 0;
        if (area == null || ("city".equals(kind) != isCity)) throw new ApiError("请选择正确的区域");
        int uid = Store.num(u, "user_id");
        for (JsonObject x : s.where("area_applications", x -> kind.equals(Store.str(x, "kind")) && Store.num(x, "status") != 2)) {
            if (Store.num(x, "user_id") == uid) throw new ApiError("您已提交过申请");
            if (Store.str(x, "city_code").equals(code)) throw new ApiError("该区域已有" + ("city".equals(kind) ? "城市合伙人" : "服务网点"));
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("area_applications", "id"));
        a.addProperty("user_id", uid);
        a.addProperty("kind", kind);
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("address", address);
        a.addProperty("city_code", code);
        a.addProperty("area_name", Store.str(parent, "name") + Store.str(area, "name"));
        if ("service".equals(kind)) for (String k : new String[]{"province", "city", "district"}) a.addProperty(k, r.str(k));
        a.addProperty("status", 0);
        a.addProperty("add_time", Store.now());
        s.insert("area_applications", a);
        return Backend.reply("提交成功", null);
    }

    // ---- team ----

    static List<JsonObject> invitees(Store s, int uid) {
        return s.where("users", x -> Store.num(x, "inviter_id") == uid && Store.num(x, "user_id") != uid);
    }

    /** Everyone below the user in the invite tree. */
    static List<JsonObject> downline(Store s, int uid) {
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        seen.add(uid);
        List<Integer> todo = new ArrayList<>();
        todo.add(uid);
        while (!todo.isEmpty()) {
            for (JsonObject x : invitees(s, todo.remove(0))) {
                if (seen.add(Store.num(x, "user_id"))) {
                    out.add(x);
                    todo.add(Store.num(x, "user_id"));
                }
            }
        }
        return out;
    }

    /** A member's own closed deals: its customers of status 4. */
    static int volume(Store s, int uid) {
        return s.where("customers", c -> Store.num(c, "user_id") == uid && Store.num(c, "status") == CUSTOMER_DEAL).size();
    }

    /** RespTeam: volume = own closed deals, team_volume = those of the member and its whole downline, tjnum = direct invitees. */
    static JsonObject member(Store s, JsonObject x) {
        int uid = Store.num(x, "user_id");
        JsonObject o = Store.pick(x, "user_id", "nickname", "username", "level", "vip_level");
        o.addProperty("img", Store.str(x, "head_pic"));
        int volume = volume(s, uid);
        o.addProperty("volume", String.valueOf(volume));
        o.addProperty("team_volume", String.valueOf(volume + downline(s, uid).stream().mapToInt(d -> volume(s, Store.num(d, "user_id"))).sum()));
        o.addProperty("tjnum", String.valueOf(invitees(s, uid).size()));
        return o;
    }

    /**
     * p, vip_level? (1..7), search? (nickname or mobile): RespTeamRoot {userCount (all that match),
     * userList (page of RespTeam)} of whom the given user invited, latest first.
     */
    static Object team(Req r, JsonObject of) {
        Store s = r.store();
        int level = r.integer("vip_level", 0);
        String q = r.str("search");
        List<JsonObject> rows = invitees(s, Store.num(of, "user_id")).stream()
                .filter(x -> level == 0 || Store.num(x, "vip_level") == level)
                .filter(x -> q.isEmpty() || Store.str(x, "nickname").contains(q) || Store.str(x, "username").contains(q))
                .sorted(Comparator.comparing((JsonObject x) -> Store.str(x, "reg_time")).reversed())
                .collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("userCount", rows.size());
        o.add("userList", Store.page(rows.stream().map(x -> member(s, x)).collect(Collectors.toList()), r.page()));
        return o;
    }

    /** user_id (a member of the user's team) + the keys of User/myteam: that member's invitees. */
    static Object teamOf(Req r) throws ApiError {
        JsonObject u = r.user();
        int target = r.integer("user_id", 0);
        JsonObject member = downline(r.store(), Store.num(u, "user_id")).stream()
                .filter(x -> Store.num(x, "user_id") == target).findFirst().orElse(null);
        if (member == null) throw new ApiError("该用户不是您的团队成员");
        return team(r, member);
    }

    // ---- customers ----

    /** p, status (0 all, 1 registered, 2 visited, 3 deposit paid, 4 closed deal), search: RespCustomer page, latest first. */
    static Object customers(Req r) throws ApiError {
        Store s = r.store();
        int uid = Store.num(r.user(), "user_id");
        int status = r.integer("status", 0);
        String q = r.str("search");
        return Store.page(s.where("customers", c -> Store.num(c, "user_id") == uid
                        && (status == 0 || Store.num(c, "status") == status)
                        && (q.isEmpty() || Store.str(c, "customer_name").contains(q) || Store.str(c, "customer_mobile").contains(q))).stream()
                .sorted(Comparator.comparing((JsonObject c) -> Store.str(c, "time")).thenComparing(c -> Store.num(c, "id")).reversed())
                .map(c -> {
                    JsonObject o = Store.pick(c, "id", "customer_name", "customer_mobile", "status", "time", "visit_time");
                    JsonObject user = s.find("users", "username", Store.str(c, "customer_mobile"));
                    o.addProperty("img", Store.str(user, "head_pic"));
                    o.addProperty("level", user == null ? "未注册" : Store.str(user, "level"));
                    return o;
                })
                .collect(Collectors.toList()), r.page());
    }

    /** nickname, mobile, smscode (sent to the customer's mobile): registers a customer (status 1). */
    static Object addCustomer(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        String name = r.need("nickname", "客户姓名不能为空");
        String mobile = r.need("mobile", "客户手机号不能为空");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        String code = r.need("smscode", "验证码不能为空");
        if (mobile.equals(Store.str(u, "username"))) throw new ApiError("不能登记自己为客户");
        if (s.find("customers", "customer_mobile", mobile) != null) throw new ApiError("该客户已被登记");
        s.checkSms(mobile, code);
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("customers", "id"));
        c.addProperty("user_id", Store.num(u, "user_id"));
        c.addProperty("customer_name", name);
        c.addProperty("customer_mobile", mobile);
        c.addProperty("status", 1);
        c.addProperty("time", Store.now());
        c.addProperty("visit_time", "");
        s.insert("customers", c);
        return Backend.reply("添加成功", null);
    }

    // ---- scans ----

    /** meeting_id (scanned): signs the user in to a meeting that is on now, once. */
    static Object meeting(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject m = s.find("meetings", "meeting_id", r.need("meeting_id", "二维码无效"));
        if (m == null) throw new ApiError("会议不存在");
        String now = Store.now();
        if (now.compareTo(Store.str(m, "start_time")) < 0) throw new ApiError("会议签到尚未开始");
        if (now.compareTo(Store.str(m, "end_time")) > 0) throw new ApiError("会议已结束");
        int uid = Store.num(u, "user_id");
        int mid = Store.num(m, "meeting_id");
        if (!s.where("meeting_signs", x -> Store.num(x, "meeting_id") == mid && Store.num(x, "user_id") == uid).isEmpty()) {
            throw new ApiError("您已签到");
        }
        JsonObject x = new JsonObject();
        x.addProperty("meeting_id", mid);
        x.addProperty("user_id", uid);
        x.addProperty("add_time", now);
        s.insert("meeting_signs", x);
        return Backend.reply("签到成功", null);
    }

    /** user_id (scanned from a VIP promoter's activation code) by a store operator: activates that VIP promoter. */
    static Object activate(Req r) throws ApiError {
        JsonObject me = r.user();
        if (Store.num(me, "is_shop") != 1) throw new ApiError("仅服务网点可激活");
        JsonObject u = r.store().find("users", "user_id", r.need("user_id", "二维码无效"));
        if (u == null) throw new ApiError("用户不存在");
        if (Store.num(u, "vip_level") != VIP) throw new ApiError("该用户不是VIP推广者");
        if (Store.num(u, "is_activate") == 1) throw new ApiError("该用户已激活");
        u.addProperty("is_activate", 1);
        u.addProperty("activate_by", Store.num(me, "user_id"));
        u.addProperty("activate_time", Store.now());
        return Backend.reply("激活成功", null);
    }
}
