// Stand-in for the app's backend server, which can't be had here: its Login controller
// (sign-in, registration, password reset, WeChat sign-in and binding).
package standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.on("Login/icomelai", LoginApi::login);
        b.on("Login/register", LoginApi::register);
        b.on("Login/forgetPwd", LoginApi::forgetPwd);
        b.on("Login/authLogin", LoginApi::authLogin);
        b.on("Login/bindMobile", LoginApi::bindMobile);
    }

    /** username (mobile) + password. */
    static Object login(Req r) throws ApiError {
        String mobile = r.need("username", "请输入手机号");
        String password = r.need("password", "请输入密码");
        JsonObject u = r.store().find("users", "username", mobile);
        if (u == null || !Store.hash(password).equals(Store.str(u, "password"))) throw new ApiError("账号或密码错误");
        return signIn(r.store(), u, "登录成功");
    }

    /** nickname, username, idcard, smscode, password, repassword, city_area_code, invite?, secret_key?. */
    static Object register(Req r) throws ApiError {
        String nickname = r.need("nickname", "昵称不能为空");
        String mobile = mobile(r);
        String code = r.need("smscode", "请输入验证码");
        String password = newPassword(r, "password", "repassword");
        String area = r.need("city_area_code", "请选择籍贯");
        String idcard = r.need("idcard", "请输入身份证号码");
        if (r.store().find("users", "username", mobile) != null) throw new ApiError("该手机号已注册");
        JsonObject inviter = inviter(r);
        r.store().checkSms(mobile, code);
        JsonObject u = newUser(r.store(), mobile, nickname, password, inviter);
        u.addProperty("idcard", idcard);
        u.addProperty("city_area_code", area);
        if (r.has("secret_key")) u.addProperty("wx_openid", r.str("secret_key"));
        return signIn(r.store(), u, "注册成功");
    }

    /** username, smscode, newpwd, renewpwd; ends the user's session. */
    static Object forgetPwd(Req r) throws ApiError {
        String mobile = mobile(r);
        String code = r.need("smscode", "请输入验证码");
        String password = newPassword(r, "newpwd", "renewpwd");
        JsonObject u = r.store().find("users", "username", mobile);
        if (u == null) throw new ApiError("该手机号未注册");
        r.store().checkSms(mobile, code);
        u.addProperty("password", Store.hash(password));
        u.addProperty("token", "");
        return Backend.reply("密码修改成功", null);
    }

    /** login_type (1 = WeChat) + secret_key (openid); 204 when no account is bound to it. */
    static Object authLogin(Req r) throws ApiError {
        if (r.integer("login_type", 0) != 1) throw new ApiError("暂不支持该登录方式");
        String openid = r.need("secret_key", "授权失败");
        JsonObject u = r.store().find("users", "wx_openid", openid);
        if (u == null) throw new ApiError(204, "请先绑定手机号");
        return signIn(r.store(), u, "登录成功");
    }

    /** secret_key, username, smscode, password, invite?: binds the openid to that account (made if new). */
    static Object bindMobile(Req r) throws ApiError {
        String openid = r.need("secret_key", "授权失败");
        String mobile = mobile(r);
        String code = r.need("smscode", "请输入验证码");
        String password = r.need("password", "请输入密码");
        if (r.store().find("users", "wx_openid", openid) != null) throw new ApiError("该微信已绑定账号");
        JsonObject u = r.store().find("users", "username", mobile);
        if (u != null) {
            if (!Store.hash(password).equals(Store.str(u, "password"))) throw new ApiError("账号或密码错误");
            if (!Store.str(u, "wx_openid").isEmpty()) throw new ApiError("该手机号已绑定其他微信");
            r.store().checkSms(mobile, code);
        } else {
            JsonObject inviter = inviter(r);
            r.store().checkSms(mobile, code);
            u = newUser(r.store(), mobile, "用户" + mobile.substring(7), password, inviter);
        }
        u.addProperty("wx_openid", openid);
        return signIn(r.store(), u, "绑定成功");
    }

    // ---- shared ----

    static Object signIn(Store s, JsonObject u, String msg) {
        s.newToken(u);
        u.addProperty("last_login", Store.now());
        return Backend.reply(msg, Store.userView(u));
    }

    static String mobile(Req r) throws ApiError {
        String mobile = r.need("username", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        return mobile;
    }

    private static String newPassword(Req r, String key, String againKey) throws ApiError {
        String password = r.need(key, "请输入密码");
        if (password.length() < 6) throw new ApiError("密码不能少于6位");
        if (!password.equals(r.str(againKey))) throw new ApiError("两次密码不一致");
        return password;
    }

    /** The user whose invite code the form's "invite" holds; null when none was given. */
    private static JsonObject inviter(Req r) throws ApiError {
        if (!r.has("invite")) return null;
        JsonObject inviter = r.store().find("users", "invite", r.str("invite").toUpperCase());
        if (inviter == null) throw new ApiError("邀请码不存在");
        return inviter;
    }

    /** A new ordinary member, stored, with a fresh invite code of its own. */
    static JsonObject newUser(Store s, String mobile, String nickname, String password, JsonObject inviter) {
        String invite;
        do {
            invite = Long.toString(60466176L + RANDOM.nextInt(2116316160), 36).toUpperCase(); // 6 characters
        } while (s.find("users", "invite", invite) != null);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", s.nextId("users", "user_id"));
        u.addProperty("username", mobile);
        u.addProperty("nickname", nickname);
        u.addProperty("password", Store.hash(password));
        u.addProperty("head_pic", "");
        u.addProperty("level", "普通会员");
        u.addProperty("vip_level", 1);
        u.addProperty("else_level", 0);
        u.addProperty("score", "0");
        u.addProperty("allscore", "0");
        u.addProperty("money", "0.00");
        u.addProperty("allmoney", "0.00");
        u.addProperty("is_sign", 0);
        u.addProperty("is_score_code", 0);
        u.addProperty("mycard_is_show", 0);
        u.addProperty("is_shop", 0);
        u.addProperty("invite", invite);
        u.addProperty("inviter_id", inviter == null ? 0 : Store.num(inviter, "user_id"));
        u.addProperty("reg_time", Store.now());
        u.addProperty("token", "");
        return s.insert("users", u);
    }
}
