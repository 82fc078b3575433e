// Stand-in for the app's backend server, which can't be had here: the Mine page's own endpoints
// (profile and security, assets and withdrawal, bank cards, sharing, business card, app version,
// customer service).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ProfileApi {
    /** assets_log "type": money in / money out. */
    static final int INCOME = 1, SPENDING = 2;

    static void register(Backend b) {
        b.on("User/saveUserInfo", ProfileApi::saveUserInfo);
        b.on("User/savePhone", ProfileApi::savePhone);
        b.on("User/savePwd", ProfileApi::savePwd);
        b.on("User/myAssets", ProfileApi::myAssets);
        b.on("Common/getMyWallet", r -> wallet(r.user()));
        b.on("User/mybankCard", ProfileApi::myBankCards);
        b.on("User/delBankCard", ProfileApi::delBankCard);
        b.on("User/bindBankCard", ProfileApi::bindBankCard);
        b.on("Common/getBank", ProfileApi::banks);
        b.on("User/withdrawal", ProfileApi::withdrawal);
        b.on("User/myShare", ProfileApi::myShare);
        b.on("User/getCard", ProfileApi::getCard);
        b.on("Common/getVersion", ProfileApi::getVersion);
        b.on("User/myKefu", ProfileApi::myKefu);
        b.on("User/sub_leave_message", ProfileApi::leaveMessage);
    }

    // ---- profile and security ----

    /** nickname and/or head_pic (an uploaded path). */
    static Object saveUserInfo(Req r) throws ApiError {
        JsonObject u = r.user();
        if (!r.has("nickname") && !r.has("head_pic")) throw new ApiError("请填写要修改的信息");
        if (r.has("nickname")) {
            if (r.str("nickname").length() > 20) throw new ApiError("昵称不能超过20个字");
            u.addProperty("nickname", r.str("nickname"));
        }
        if (r.has("head_pic")) u.addProperty("head_pic", r.str("head_pic"));
        return Backend.reply("修改成功", Store.userView(u));
    }

    /** oldphone + oldsms (the bound mobile), newphone + newsms: rebinds the account and ends its session. */
    static Object savePhone(Req r) throws ApiError {
        JsonObject u = r.user();
        String oldPhone = r.need("oldphone", "请输入原手机号");
        String oldCode = r.need("oldsms", "请输入原手机验证码");
        String newPhone = r.need("newphone", "请输入新手机号");
        String newCode = r.need("newsms", "请输入新手机验证码");
        if (!oldPhone.equals(Store.str(u, "username"))) throw new ApiError("原手机号不正确");
        if (!newPhone.matches("1\\d{10}")) throw new ApiError("新手机号格式不正确");
        if (newPhone.equals(oldPhone)) throw new ApiError("新手机号不能与原手机号相同");
        if (r.store().find("users", "username", newPhone) != null) throw new ApiError("该手机号已注册");
        r.store().checkSms(oldPhone, oldCode);
        r.store().checkSms(newPhone, newCode);
        u.addProperty("username", newPhone);
        u.addProperty("token", "");
        return Backend.reply("修改成功，请重新登录", null);
    }

    /** oldpwd, newpwd, renewpwd. */
    static Object savePwd(Req r) throws ApiError {
        JsonObject u = r.user();
        String old = r.need("oldpwd", "请输入原密码");
        String pw = r.need("newpwd", "请输入新密码");
        if (!Store.hash(old).equals(Store.str(u, "password"))) throw new ApiError("原密码错误");
        if (pw.length() < 6) throw new ApiError("密码不能少于6位");
        if (!pw.equals(r.str("renewpwd"))) throw new ApiError("两次密码不一致");
        u.addProperty("password", Store.hash(pw));
        return Backend.reply("修改成功", null);
    }

    // ---- assets ----

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** Adds an entry to the user's assets log: positive amounts are income, negative spending. */
    static void log(Store s, JsonObject u, String action, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("assets_log", "id"));
        o.addProperty("user_id", Store.num(u, "user_id"));
        o.addProperty("action", action);
        o.addProperty("money", (amount.signum() >= 0 ? "+" : "") + amount.toPlainString());
        o.addProperty("type", amount.signum() >= 0 ? INCOME : SPENDING);
        o.addProperty("w_time", Store.now());
        s.insert("assets_log", o);
    }

    /** RespAssets {allmoney, money, assetsLog: page of RespAssetsInfo}; log_type 1 all, 2 income, 3 spending. */
    static Object myAssets(Req r) throws ApiError {
        JsonObject u = r.user();
        int uid = Store.num(u, "user_id");
        int logType = r.integer("log_type", 1);
        List<JsonObject> log = r.store().where("assets_log", x -> Store.num(x, "user_id") == uid
                        && (logType == 2 ? Store.num(x, "type") == INCOME : logType != 3 || Store.num(x, "type") == SPENDING)).stream()
                .sorted(Comparator.comparing((JsonObject x) -> Store.str(x, "w_time")).thenComparing(x -> Store.num(x, "id")).reversed())
                .map(x -> Store.pick(x, "action", "money", "w_time"))
                .collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("allmoney", money(Store.str(u, "allmoney")).toPlainString());
        o.addProperty("money", money(Store.str(u, "money")).toPlainString());
        o.add("assetsLog", Store.page(log, r.page()));
        return o;
    }

    /** RespWallet {money}: the withdrawable balance. */
    static JsonObject wallet(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("money", money(Store.str(u, "money")).toPlainString());
        return o;
    }

    /**
     * money, tx_type, type (1 Alipay: zhifubao; 2 bank card: bank_id), invoice: refused above the
     * balance; else the balance drops, the assets log and the "withdrawals" table (status 0 = being
     * processed) record it.
     */
    static Object withdrawal(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("money", "请输入提现金额")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new ApiError("提现金额格式不正确");
        }
        if (amount.signum() <= 0) throw new ApiError("请输入有效的提现金额");
        BigDecimal balance = money(Store.str(u, "money"));
        if (amount.compareTo(balance) > 0) throw new ApiError("提现金额不能大于余额");
        int type = r.integer("type", 0);
        JsonObject w = new JsonObject();
        if (type == 1) {
            w.addProperty("zhifubao", r.need("zhifubao", "支付宝账号不能为空"));
        } else if (type == 2) {
            JsonObject card = s.find("bank_cards", "id", r.need("bank_id", "请选择银行卡"));
            if (card == null || Store.num(card, "user_id") != Store.num(u, "user_id")) throw new ApiError("请选择银行卡");
            w.addProperty("bank_id", Store.num(card, "id"));
            w.addProperty("bank_name", Store.str(card, "open_bank"));
            w.addProperty("bank_card", Store.str(card, "bank_card"));
        } else {
            throw new ApiError("请选择提现方式");
        }
        u.addProperty("money", balance.subtract(amount).toPlainString());
        log(s, u, type == 1 ? "提现到支付宝" : "提现到银行卡", amount.negate());
        w.addProperty("id", s.nextId("withdrawals", "id"));
        w.addProperty("user_id", Store.num(u, "user_id"));
        w.addProperty("money", amount.toPlainString());
        w.addProperty("tx_type", r.integer("tx_type", 1));
        w.addProperty("type", type);
        w.addProperty("invoice", r.integer("invoice", 0));
        w.addProperty("status", 0);
        w.addProperty("add_time", Store.now());
        s.insert("withdrawals", w);
        return Backend.reply("提现申请已提交", null);
    }

    // ---- bank cards ----

    static JsonObject cardView(JsonObject c) {
        JsonObject o = Store.pick(c, "id", "open_bank", "bank_name", "bank_card", "name");
        String no = Store.str(c, "bank_card");
        o.addProperty("bank_card_show", "**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
        return o;
    }

    /** List<RespBank> of the user's cards, newest first. */
    static Object myBankCards(Req r) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        return Store.array(r.store().where("bank_cards", c -> Store.num(c, "user_id") == uid).stream()
                .sorted(Comparator.comparingInt((JsonObject c) -> Store.num(c, "id")).reversed())
                .map(ProfileApi::cardView).collect(Collectors.toList()));
    }

    /** id of one of the user's cards. */
    static Object delBankCard(Req r) throws ApiError {
        JsonObject u = r.user();
        JsonObject c = r.store().find("bank_cards", "id", r.need("id", "参数错误"));
        if (c == null || Store.num(c, "user_id") != Store.num(u, "user_id")) throw new ApiError("银行卡不存在");
        r.store().delete("bank_cards", c);
        return Backend.reply("删除成功", null);
    }

    /** mobile (the bound one) + smscode, open_bank (a bank of Common/getBank), bank_name (branch), bank_card, name. */
    static Object bindBankCard(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("smscode", "验证码不能为空");
        String bank = r.need("open_bank", "请选择开户行");
        String branch = r.need("bank_name", "开户支行不能为空");
        String no = r.need("bank_card", "银行卡号不能为空").replace(" ", "");
        String name = r.need("name", "开户姓名不能为空");
        if (!mobile.equals(Store.str(u, "username"))) throw new ApiError("请使用账号绑定的手机号");
        if (s.find("banks", "bank_name", bank) == null) throw new ApiError("请选择开户行");
        if (!no.matches("\\d{12,19}")) throw new ApiError("银行卡号格式不正确");
        int uid = Store.num(u, "user_id");
        if (!s.where("bank_cards", c -> Store.num(c, "user_id") == uid && Store.str(c, "bank_card").equals(no)).isEmpty()) {
            throw new ApiError("该银行卡已绑定");
        }
        s.checkSms(mobile, code);
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("bank_cards", "id"));
        c.addProperty("user_id", uid);
        c.addProperty("name", name);
        c.addProperty("open_bank", bank);
        c.addProperty("bank_name", branch);
        c.addProperty("bank_card", no);
        c.addProperty("add_time", Store.now());
        s.insert("bank_cards", c);
        return Backend.reply("绑定成功", cardView(c));
    }

    /** List<RespBank> {id, bank_name}, page p of the "banks" table (10 a page). */
    static Object banks(Req r) {
        JsonArray page = Store.page(r.store().rows("banks").stream().map(x -> Store.pick(x, "id", "bank_name"))
                .collect(Collectors.toList()), r.page()).getAsJsonArray("list");
        return page;
    }

    // ---- sharing ----

    /** The user's share link: the "share_config" record's register_url with the invite code. */
    static String shareUrl(Store s, JsonObject u) {
        String base = Store.str(s.record("share_config"), "register_url");
        return base.isEmpty() ? "" : base + (base.contains("?") ? "&" : "?") + "invite=" + Store.str(u, "invite");
    }

    /**
     * The pictures of the QR codes: erweima = the share link; activate_code = the activation scan
     * of a VIP promoter not yet activated (is_activate 0), whose user id the store's scanner reads
     * after the last "/".
     */
    static void codes(Req r, JsonObject o, JsonObject u) {
        o.addProperty("erweima", r.qr(shareUrl(r.store(), u)));
        o.addProperty("is_activate", Store.num(u, "is_activate"));
        o.addProperty("activate_code", r.qr("api/User/activateCode/user_id/" + Store.num(u, "user_id")));
    }

    /** RespShare {invite, erweima, is_activate, activate_code, vip_level, share_url}. */
    static Object myShare(Req r) throws ApiError {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        o.addProperty("invite", Store.str(u, "invite"));
        codes(r, o, u);
        o.addProperty("vip_level", Store.num(u, "vip_level"));
        o.addProperty("share_url", shareUrl(r.store(), u));
        return o;
    }

    /** RespVisitingCard: type = the vip level (2..7 pick the card), vip_num = the member number. */
    static Object getCard(Req r) throws ApiError {
        JsonObject u = r.user();
        JsonObject o = Store.pick(u, "nickname", "head_pic", "username");
        o.addProperty("type", Store.num(u, "vip_level"));
        o.addProperty("vip_num", String.format("%08d", Store.num(u, "user_id")));
        codes(r, o, u);
        return o;
    }

    // ---- version ----

    static int[] versionParts(String v) {
        return Arrays.stream(v.trim().split("\\.")).mapToInt(p -> {
            String d = p.replaceAll("[^0-9]", "");
            return d.isEmpty() ? 0 : Integer.parseInt(d);
        }).toArray();
    }

    static int compareVersions(String a, String b) {
        int[] x = versionParts(a), y = versionParts(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** RespAppVersion {version, version_notes, download_url}: the highest release of "app_versions"; {} when none. */
    static Object getVersion(Req r) {
        return r.store().rows("app_versions").stream()
                .max((a, b) -> compareVersions(Store.str(a, "version"), Store.str(b, "version")))
                .map(v -> Store.pick(v, "version", "version_notes", "download_url"))
                .orElse(new JsonObject());
    }

    // ---- customer service ----

    /** RespPageList of the user's questions (RespQuestion {text, picture[], reply, status}), newest first, and kefu (hotline). */
    static Object myKefu(Req r) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        List<JsonObject> mine = r.store().where("questions", q -> Store.num(q, "user_id") == uid).stream()
                .sorted(Comparator.comparing((JsonObject q) -> Store.str(q, "add_time")).thenComparing(q -> Store.num(q, "id")).reversed())
                .map(q -> {
                    JsonObject o = Store.pick(q, "id", "text", "reply", "status", "add_time");
                    JsonArray pics = new JsonArray();
                    for (String p : Store.str(q, "picture").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
                    o.add("picture", pics);
                    return o;
                })
                .collect(Collectors.toList());
        JsonObject o = Store.page(mine, r.page());
        o.addProperty("kefu", Store.str(r.store().record("config"), "kefu"));
        return o;
    }

    /** text, picture (comma-joined uploaded paths): a new, unanswered question (status 0). */
    static Object leaveMessage(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        String text = r.need("text", "留言内容不能为空");
        if (text.length() > 500) throw new ApiError("留言内容不能超过500字");
        JsonObject q = new JsonObject();
        q.addProperty("id", s.nextId("questions", "id"));
        q.addProperty("user_id", Store.num(u, "user_id"));
        q.addProperty("text", text);
        q.addProperty("picture", Arrays.stream(r.str("picture").split(",")).map(String::trim)
                .filter(p -> !p.isEmpty()).collect(Collectors.joining(",")));
        q.addProperty("reply", "");
        q.addProperty("status", 0);
        q.addProperty("add_time", Store.now());
        s.insert("questions", q);
        return Backend.reply("提交成功", null);
    }
}
