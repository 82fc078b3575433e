/*
 * Exercises the account screens end to end against the in-process backend's store. Each test
 * drives real activities through Robolectric, types into fields and taps buttons. It then checks
 * the toast or next screen, and also the rows and session values the flow left behind. Success is
 * judged by UserUtils holding the store's token and nickname; refusals by the toast, by no
 * activity starting and by isLogin staying false. Tests that create accounts use distinct mobiles,
 * and the reset test inserts its own user, so seeded users keep their passwords.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.index.activity.SelectCityActivity;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.login.activity.RegisterActivity;
import com.bradetro.yuanleliving.page.login.activity.ResetPswActivity;
import com.bradetro.yuanleliving.page.login.activity.SplashActivity2;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.Store;

/** Sign in, register, reset password, WeChat sign-in, session expiry and log out. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Sets UserUtils' first-use flag to false before building the login screen, so every test
     * starts from the same flag value.
     */
    private static LoginActivity login() {
        UserUtils.setUserFirst(false);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps login and waits for the toast it ends with. */
    private static void tapLogin(LoginActivity login, String mobile, String password) {
        type(login, R.id.ed_mobile, mobile);
        type(login, R.id.ed_psw, password);
        // The toast showing before the tap is remembered, so the wait ends only on a different
        // text; the same text shown twice in a row would not end it.
        String before = toast();
        click(login.findViewById(R.id.btn_login));
        waitFor("the login answer", () -> toast() != null && !toast().equals(before));
    }

    /** Taps the code button, waits for the countdown and returns the code the phone received. */
    private static String getCode(Activity a, String mobile) {
        type(a, R.id.ed_mobile, mobile);
        click(a.findViewById(R.id.btn_get_code));
        // Waits for the button to turn disabled, which marks the countdown starting, before
        // reading from the store the code recorded for that mobile.
        waitFor("the SMS countdown", () -> !a.findViewById(R.id.btn_get_code).isEnabled());
        return backend.store().sentSms(mobile);
    }

    @Test
    public void signInStoresTheSessionAndASignedInLaunchGoesStraightToMain() {
        MainActivity main = signIn("13800000004", "222222");
        JsonObject user = backend.store().find("users", "username", "13800000004");
        assertEquals(Store.str(user, "token"), UserUtils.getToken());
        // The user id is held as a string; "4" is the seeded user with this mobile.
        assertEquals("4", UserUtils.getUserId());
        assertEquals(Store.str(user, "nickname"), UserUtils.getUserNickName());
        main.finish();

        // A new splash is built while the session is stored. Seven simulated seconds cover its
        // countdown, after which it must start MainActivity.
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        next(splash, MainActivity.class);
    }

    @Test
    public void signInChecksTheFormAndShowsTheBackendRefusal() {
        LoginActivity login = login();
        // A mobile of just a space is refused with the mobile hint, and a mobile with no password
        // gets the password hint. These are asserted right after the click with no wait, so these
        // checks run before any request.
        type(login, R.id.ed_mobile, " ");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.register_mobile_hint), toast());
        type(login, R.id.ed_mobile, "13800000001");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.register_psw_hint), toast());

        // A wrong password reaches the backend, and the refusal toast comes from its answer. No
        // screen opens and no session is stored.
        tapLogin(login, "13800000001", "wrong-password");
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void registerWithSmsCodeAndNativePlaceOpensMain() {
        LoginActivity login = login();
        click(login.findViewById(R.id.btn_register));
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.ed_nick_name, "新用户");
        String code = getCode(reg, "13906060001");
        // One simulated second into the countdown, the button text ends with the seconds-remaining
        // suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(reg, R.id.btn_get_code).endsWith("s后重发"));

        // Native place is picked in SelectCityActivity by province, city and district. The choice
        // comes back to the register screen as the joined text.
        click(reg.findViewById(R.id.layout_register_address));
        SelectCityActivity city = next(reg, SelectCityActivity.class);
        waitFor("the provinces", () -> find(city.getWindow().getDecorView(), "浙江省") != null);
        clickText(city.getWindow().getDecorView(), "浙江省");
        clickText(city.getWindow().getDecorView(), "宁波市");
        clickText(city.getWindow().getDecorView(), "江北区");
        clickText(city.getWindow().getDecorView(), "确定");
        assertEquals("浙江省宁波市江北区", text(reg, R.id.tv_register_address));

        type(reg, R.id.ed_mobile_code, code);
        type(reg, R.id.ed_psw, "pass123");
        type(reg, R.id.ed_psw_again, "pass123");
        type(reg, R.id.ed_user_card_no, "330205199001011234");
        // The invite code of user 1 is entered, so the new row must record inviter_id 1.
        type(reg, R.id.ed_invite_code, Store.str(backend.store().find("users", "user_id", 1), "invite"));
        click(reg.findViewById(R.id.btn_register));
        // The register screen finishes once the backend answers, and the activity it started must
        // be MainActivity.
        waitFor("the main screen", () -> reg.isFinishing());
        next(reg, MainActivity.class);
        JsonObject user = backend.store().find("users", "username", "13906060001");
        assertEquals("330205", Store.str(user, "city_area_code"));
        assertEquals(1, Store.num(user, "inviter_id"));
        assertEquals(Store.str(user, "token"), UserUtils.getToken());
        assertEquals("新用户", UserUtils.getUserNickName());
    }

    @Test
    public void registerRefusesATakenMobileAndAWrongCodeAndTheCountdownEnds() {
        LoginActivity login = login();
        click(login.findViewById(R.id.btn_register));
        RegisterActivity reg = next(login, RegisterActivity.class);
        // A seven-digit mobile is refused locally with the mobile-format toast, before any code is
        // sent.
        type(reg, R.id.ed_mobile, "1390606");
        click(reg.findViewById(R.id.btn_get_code));
        assertEquals(reg.getString(R.string.mobile_error), toast());

        getCode(reg, "13906060002");
        // 61 simulated seconds take the countdown past its end, so the button text resets and the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(reg, R.id.btn_get_code));
        assertTrue(reg.findViewById(R.id.btn_get_code).isEnabled());

        type(reg, R.id.ed_nick_name, "重复");
        // Local checks run in order: mismatched passwords first, then the missing native place.
        // Each failure stops at its toast.
        type(reg, R.id.ed_mobile_code, "0");
        type(reg, R.id.ed_psw, "pass123");
        type(reg, R.id.ed_psw_again, "pass124");
        click(reg.findViewById(R.id.btn_register));
        assertEquals(reg.getString(R.string.register_psw_diff), toast());
        type(reg, R.id.ed_psw_again, "pass123");
        type(reg, R.id.ed_user_card_no, "330205199001011234");
        click(reg.findViewById(R.id.btn_register));
        assertEquals("请选择籍贯", toast());

        click(reg.findViewById(R.id.layout_register_address));
        SelectCityActivity city = next(reg, SelectCityActivity.class);
        waitFor("the provinces", () -> find(city.getWindow().getDecorView(), "广东省") != null);
        // Confirming without choosing a province still gets past the native-place check, since the
        // next submit reaches the backend, which refuses the code "0".
        clickText(city.getWindow().getDecorView(), "确定");
        click(reg.findViewById(R.id.btn_register));
        waitFor("the wrong code", () -> "验证码错误".equals(toast()));
        // A registered mobile draws the taken-mobile refusal even though the code is still "0", so
        // the backend checks the mobile before the code.
        type(reg, R.id.ed_mobile, "13800000001");
        click(reg.findViewById(R.id.btn_register));
        waitFor("the taken mobile", () -> "该手机号已注册".equals(toast()));
        assertFalse(reg.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void theCodeCountdownGoesOnAfterLeavingTheScreenAndEnds() {
        LoginActivity login = login();
        click(login.findViewById(R.id.btn_register));
        // The controller is kept so the screen can be paused and resumed mid-countdown. The intent
        // the login screen started is passed on.
        ActivityController<RegisterActivity> reg = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup();
        getCode(reg.get(), "13906060004");
        // After pause and resume, the countdown must still run out and restore the button.
        reg.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(reg.get(), R.id.btn_get_code));
        assertTrue(reg.get().findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void resetPasswordLetsTheNewOneSignInAndNotTheOld() {
        // A copy of seed user 4 with a new id, mobile, password and invite code and an empty
        // token, so the reset touches no seeded account.
        JsonObject u = backend.store().find("users", "username", "13800000004").deepCopy();
        u.addProperty("user_id", backend.store().nextId("users", "user_id"));
        u.addProperty("username", "13906060003");
        u.addProperty("password", Store.hash("old123"));
        u.addProperty("invite", "J60603");
        u.addProperty("token", "");
        backend.store().insert("users", u);

        LoginActivity login = login();
        click(login.findViewById(R.id.btn_reset_psw));
        ResetPswActivity reset = next(login, ResetPswActivity.class);
        type(reset, R.id.ed_mobile_code, getCode(reset, "13906060003"));
        type(reset, R.id.ed_new_psw, "new456");
        type(reset, R.id.ed_new_psw_again, "new456");
        click(reset.findViewById(R.id.btn_confirm));
        waitFor("the reset", () -> reset.isFinishing());
        assertEquals(reset.getString(R.string.change_success), toast());

        // The old password must now be refused, and the new one must sign in.
        tapLogin(login, "13906060003", "old123");
        assertEquals("账号或密码错误", toast());
        signIn("13906060003", "new456");
        assertEquals("13906060003", UserUtils.getUserMobile());
    }

    @Test
    public void weChatSignInReportsTheFailedAuthorisationAndStaysOnLogin() {
        LoginActivity login = login();
        click(login.findViewById(R.id.layout_login_wx));
        // With no WeChat package installed the tap only toasts, and the button stays enabled for
        // another try.
        assertEquals("您还未安装微信客户端", toast());
        assertTrue("a second tap must work", login.findViewById(R.id.layout_login_wx).isEnabled());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm and giving the screen a fresh API object
        // makes WeChat appear installed. Authorisation then fails and leaves the login screen in
        // place.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        login.mWxApi = WXAPIFactory.createWXAPI(login, "YOUR_WECHAT_APP_ID", false);
        click(login.findViewById(R.id.layout_login_wx));
        assertEquals("授权失败", toast());
        assertTrue(login.findViewById(R.id.layout_login_wx).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnknownTokenLogsOutAndOpensLogin() {
        MainActivity main = signIn("13800000003", "111111");
        // Issuing a new token in the store makes the one the app holds unknown, so the next
        // request, made on opening the Mine tab, must log out.
        backend.store().newToken(backend.store().find("users", "username", "13800000003"));
        click(main.findViewById(R.id.tab_mine));
        Intent[] started = new Intent[1];
        // The one-element array carries the started intent out of the lambda for the checks after
        // the wait. Only a LoginActivity intent ends the wait; other started intents are consumed
        // and skipped.
        waitFor("the login screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && started[0].getComponent() != null
                && LoginActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertFalse(UserUtils.isLogin());
        // The login screen is started with FLAG_ACTIVITY_NEW_TASK, which starting from the
        // application context requires.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void logOutFromMineClearsTheUserAndOpensLogin() {
        MainActivity main = signIn("13800000001", "123456");
        mineTab(main);
        tap(main.findViewById(R.id.layout_logOut));
        // Logout asks for confirmation in a dialog. Confirming clears the session and empties the
        // user id, starts login and finishes main.
        clickText(dialogShowing("确定退出登录吗？").getWindow().getDecorView(), "确定");
        assertFalse(UserUtils.isLogin());
        assertEquals("", UserUtils.getUserId());
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
