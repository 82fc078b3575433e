/*
 * End-to-end tests of the Mine tab's account features: profile editing with avatar upload,
 * changing mobile and password, withdrawals and bank cards, the invite and business-card dialogs,
 * the version check, and feedback with a picture. Most tests sign in as a user made by newUser, so
 * their writes land on a row no other test reads; the version test puts back the row it removes.
 * Assertions read the store's rows, the SMS codes it recorded and the files it received. pickPhoto
 * answers EasyPhotos' picker request with an image written to the cache dir, letting the upload
 * paths run without a real gallery.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.mine.activity.CustomerServiceActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserBindBankActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserBindBankListActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserBindBankSelectBankActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserChangePswActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserDetailsActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserEditMobileActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserEditNickNameActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserFeedBackActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserPropertyActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserWithDrawActivity;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.PickerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.Store;

public class ProfileJobsTest extends AppTestBase {
    /**
     * Password of every newUser account; newUser stores its Store.hash.
     */
    private static final String PW = "abc12345";

    /** A new account (seed user 3's profile, its own mobile, no points, no inviter), for changes no other test may see. */
    private static JsonObject newUser(String money) {
        Store s = backend.store();
        // deepCopy keeps seed user 3's row untouched while the copy takes its other profile
        // fields.
        JsonObject u = s.find("users", "user_id", 3).deepCopy();
        int id = s.nextId("users", "user_id");
        u.addProperty("user_id", id);
        // For example, id 42 gives the mobile 13700000042.
        u.addProperty("username", String.format("1370000%04d", id));
        u.addProperty("nickname", "测试" + id);
        u.addProperty("password", Store.hash(PW));
        // Each account gets its own invite code, which the invite dialog test checks.
        u.addProperty("invite", "T" + id);
        u.addProperty("inviter_id", 0);
        u.addProperty("score", "0");
        u.addProperty("allscore", "0");
        u.addProperty("money", money);
        u.addProperty("allmoney", money);
        u.addProperty("token", "");
        // Tests keep the returned object, and later assertions on it, such as the new password
        // hash, rely on it showing what the backend writes to that row.
        return s.insert("users", u);
    }

    /** Signs in as u; the home page's permission request, which has no screen, is left out of the started activities. */
    private static MainActivity signIn(JsonObject u, String password) {
        return signIn(Store.str(u, "username"), password);
    }

    private static void skipPermissionRequests() {
        ShadowApplication si = shadowOf(RuntimeEnvironment.getApplication());
        // Intents with no component are implicit, such as a permission request. They are removed
        // from the application's queue, stopping at the first intent that names an activity class.
        while (si.peekNextStartedActivity() != null && si.peekNextStartedActivity().getComponent() == null) {
            si.getNextStartedActivity();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Answers the EasyPhotos picker that `from` started with one image file written to the cache,
     * as the platform's picker would, and hands its result back to `from`.
     */
    private static void pickPhoto(Activity from) throws Exception {
        skipPermissionRequests();
        // The intent from started for a result is the picker request; it is kept so the answer can
        // be sent back under it.
        Intent ask = shadowOf(from).getNextStartedActivityForResult().intent;
        // setup runs the picker through create, start and resume, so it starts its own request to
        // the platform picker.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, ask).setup().get();
        // nanoTime keeps file names apart when a run picks more than one photo.
        File f = new File(from.getCacheDir(), "pick" + System.nanoTime() + ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        // Answering the picker's own request with RESULT_OK and the file's Uri lets the picker
        // build the result it returns.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        // The picker's result code and intent are replayed to from as the answer to its original
        // request.
        shadowOf(from).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void profileAvatarIsUploadedAndNicknameShowsInTheMineHeader() throws Exception {
        JsonObject u = newUser("0.00");
        MainActivity main = signIn(u, PW);
        View mine = mineTab(main);
        tap(mine.findViewById(R.id.layout_user));
        UserDetailsActivity details = next(main, UserDetailsActivity.class);
        assertEquals(Store.str(u, "nickname"), text(details, R.id.tv_user_nick_name));

        click(details.findViewById(R.id.layout_user_avatar));
        // btn_photo in the avatar dialog starts the picker request that pickPhoto answers.
        click(dialogWith(R.id.btn_photo).findViewById(R.id.btn_photo));
        pickPhoto(details);
        waitFor("the avatar saved", () -> "修改成功!".equals(toast()));
        // The upload succeeded if the store has a file under the path now in the user's head_pic.
        assertTrue(backend.store().files.containsKey(Store.str(u, "head_pic")));

        click(details.findViewById(R.id.layout_user_nick_name));
        UserEditNickNameActivity edit = next(details, UserEditNickNameActivity.class);
        // Spaces alone count as an empty nickname.
        type(edit, R.id.ed_user_nick_name, "  ");
        click(edit.findViewById(R.id.tv_bar_right));
        assertEquals("昵称不能为空!", toast());
        type(edit, R.id.ed_user_nick_name, "新昵称");
        click(edit.findViewById(R.id.tv_bar_right));
        waitFor("the nickname saved", edit::isFinishing);
        assertEquals("新昵称", text(details, R.id.tv_user_nick_name));
        // After saving, a round trip through the index tab re-shows Mine, whose header must show
        // the new nickname.
        click(details.findViewById(R.id.btn_save));
        click(main.findViewById(R.id.tab_index));
        click(main.findViewById(R.id.tab_mine));
        waitFor("the Mine header", () -> find(mine, "新昵称") != null);
    }

    @Test
    public void changeMobileNeedsBothCodesThenSignsOutAndTheNewMobileSignsIn() {
        JsonObject u = newUser("0.00");
        // For example, 13700000042 becomes 13710000042: the same length, differing in the fourth
        // digit.
        String old = Store.str(u, "username"), fresh = "1371" + old.substring(4);
        MainActivity main = signIn(u, PW);
        tap(mineTab(main).findViewById(R.id.layout_user));
        UserDetailsActivity details = next(main, UserDetailsActivity.class);
        click(details.findViewById(R.id.layout_user_mobile));
        UserEditMobileActivity edit = next(details, UserEditMobileActivity.class);
        assertEquals(old, text(edit, R.id.ed_old_mobile));
        click(edit.findViewById(R.id.btn_get_code));
        // Codes are read from the store's sentSms for that mobile, which stays null until the code
        // request arrives.
        waitFor("the first code", () -> backend.store().sentSms(old) != null);
        type(edit, R.id.ed_new_mobile, fresh);
        click(edit.findViewById(R.id.btn_get_new_code));
        waitFor("the second code", () -> backend.store().sentSms(fresh) != null);
        type(edit, R.id.ed_new_mobile_code, backend.store().sentSms(fresh));
        String code = backend.store().sentSms(old);
        // Uses a code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        type(edit, R.id.ed_mobile_code, "000000".equals(code) ? "111111" : "000000");
        click(edit.findViewById(R.id.btn_confirm));
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // The refused change leaves the stored username as it was.
        assertEquals(old, Store.str(u, "username"));
        type(edit, R.id.ed_mobile_code, code);
        click(edit.findViewById(R.id.btn_confirm));
        // The correct pair of codes signs the user out, opens login from the edit screen and
        // finishes main; the same password then works with the new mobile.
        waitFor("the sign-out", () -> !UserUtils.isLogin());
        next(edit, LoginActivity.class);
        assertTrue(main.isFinishing());
        signIn(fresh, PW);
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void changeMobileAsksForTheNewCodeWhileTheOldOneCountsDown() {
        MainActivity main = signIn(newUser("0.00"), PW);
        tap(mineTab(main).findViewById(R.id.layout_user));
        UserDetailsActivity details = next(main, UserDetailsActivity.class);
        click(details.findViewById(R.id.layout_user_mobile));
        UserEditMobileActivity edit = next(details, UserEditMobileActivity.class);
        click(edit.findViewById(R.id.btn_get_code));
        waitFor("the first countdown", () -> !edit.findViewById(R.id.btn_get_code).isEnabled());
        // While the old code counts down, the new-code button stays usable.
        assertTrue(edit.findViewById(R.id.btn_get_new_code).isEnabled());
        type(edit, R.id.ed_new_mobile, "13719990001");
        click(edit.findViewById(R.id.btn_get_new_code));
        waitFor("the second countdown", () -> !edit.findViewById(R.id.btn_get_new_code).isEnabled());
        // Starting the second countdown resets the first button to its label and enables it again.
        assertEquals("获取验证码", text(edit, R.id.btn_get_code));
        assertTrue(edit.findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneSignsIn() {
        JsonObject u = newUser("0.00");
        MainActivity main = signIn(u, PW);
        tap(mineTab(main).findViewById(R.id.layout_change_psw));
        UserChangePswActivity psw = next(main, UserChangePswActivity.class);
        type(psw, R.id.ed_old_psw, PW);
        type(psw, R.id.ed_new_psw, "newpw888");
        type(psw, R.id.ed_new_psw_again, "newpw889");
        click(psw.findViewById(R.id.btn_save));
        // The mismatch is caught on the device, so the toast is checked without waiting.
        assertEquals("两次输入的密码不一致！", toast());
        type(psw, R.id.ed_old_psw, "wrong-old");
        type(psw, R.id.ed_new_psw_again, "newpw888");
        click(psw.findViewById(R.id.btn_save));
        // A wrong old password is known only after the backend answers, so the toast is polled and
        // the screen stays open.
        waitFor("the refusal", () -> "原密码错误".equals(toast()));
        assertFalse(psw.isFinishing());
        type(psw, R.id.ed_old_psw, PW);
        click(psw.findViewById(R.id.btn_save));
        waitFor("the change", psw::isFinishing);
        assertEquals(Store.hash("newpw888"), Store.str(u, "password"));
        signIn(u, "newpw888");
    }

    @Test
    public void withdrawalIsRefusedAboveTheBalanceElseLowersItAndIsLogged() {
        JsonObject u = newUser("120.00");
        MainActivity main = signIn(u, PW);
        tap(mineTab(main).findViewById(R.id.layout_property));
        UserPropertyActivity assets = next(main, UserPropertyActivity.class);
        // Balance and total income both show 120.00, from the new row's money and allmoney.
        waitFor("the assets", () -> "120.00".equals(text(assets, R.id.tv_balance)));
        assertEquals("120.00", text(assets, R.id.tv_total_income));
        click(assets.findViewById(R.id.layout_withdraw));
        UserWithDrawActivity wd = next(assets, UserWithDrawActivity.class);
        waitFor("the wallet", () -> "120.00".equals(text(wd, R.id.tv_withDrawable_money)));
        // The withdrawal note is the config record's tx_show.
        String desp = Store.str(backend.store().record("config"), "tx_show");
        waitFor("the withdrawal note", () -> desp.equals(text(wd, R.id.tv_withdraw_desp)));
        click(wd.findViewById(R.id.btn_tips));
        Dialog rules = dialogWith(R.id.btn_agree);
        // The rules dialog renders through loadDataWithBaseURL, and the data it was last given
        // must include article 287's content.
        String shown = shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains(Store.str(backend.store().find("articles", "article_id", 287), "content")));
        click(rules.findViewById(R.id.btn_agree));
        assertFalse(rules.isShowing());

        // 120.01 exceeds the 120.00 balance by one cent.
        type(wd, R.id.ed_withdraw_money, "120.01");
        click(wd.findViewById(R.id.btn_withdraw));
        assertEquals("提现金额不能大于余额！", toast());
        // A lone dot is refused as a malformed amount.
        type(wd, R.id.ed_withdraw_money, ".");
        click(wd.findViewById(R.id.btn_withdraw));
        assertEquals("提现金额格式不正确！", toast());
        type(wd, R.id.ed_withdraw_money, "20");
        click(wd.findViewById(R.id.btn_withdraw));
        // With a valid amount the next check is the payout account; the Alipay option then needs
        // an account typed in.
        assertEquals("请选择银行卡！", toast());
        click(wd.findViewById(R.id.layout_withdraw_to_alipay));
        click(wd.findViewById(R.id.btn_withdraw));
        assertEquals("支付宝账号不能为空！", toast());
        type(wd, R.id.ed_alipay_account, "pay@example.com");
        click(wd.findViewById(R.id.btn_withdraw));
        waitFor("the withdrawal", wd::isFinishing);
        // 120.00 less the 20 withdrawn leaves 100.00 on the assets screen, which also logs -20.00.
        waitFor("the new balance", () -> "100.00".equals(text(assets, R.id.tv_balance)));
        RecyclerView log = assets.findViewById(R.id.rv_list);
        assertTrue(texts(log).containsAll(Arrays.asList("提现到支付宝", "-20.00")));
        // The withdrawal row is found by its Alipay account and must carry this user and the
        // amount.
        JsonObject w = backend.store().find("withdrawals", "zhifubao", "pay@example.com");
        assertEquals(Store.num(u, "user_id"), Store.num(w, "user_id"));
        assertEquals("20.00", Store.str(w, "money"));
    }

    @Test
    public void aBankCardIsBoundThroughThePickersThenOfferedForWithdrawalAndDeleted() {
        JsonObject u = newUser("50.00");
        MainActivity main = signIn(u, PW);
        tap(mineTab(main).findViewById(R.id.layout_property));
        UserPropertyActivity assets = next(main, UserPropertyActivity.class);
        click(assets.findViewById(R.id.layout_withdraw));
        UserWithDrawActivity wd = next(assets, UserWithDrawActivity.class);
        click(wd.findViewById(R.id.layout_bank_account));
        click(dialogWith(R.id.layout_add_bank).findViewById(R.id.layout_add_bank));
        UserBindBankListActivity list = next(wd, UserBindBankListActivity.class);
        // its first load done, as a person sees it, so that the new card's refresh isn't dropped
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        waitFor("the empty list", () -> {
            // Each poll advances the main looper 100 ms, so the list's first load and refresh
            // animation can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(list.getWindow().getDecorView(), "暂无数据") != null && refresh.getState() == RefreshState.None;
        });
        click(list.findViewById(R.id.btn_add_bank));
        UserBindBankActivity bind = next(list, UserBindBankActivity.class);
        assertEquals(Store.str(u, "username"), text(bind, R.id.tv_user_mobile));

        click(bind.findViewById(R.id.layout_bank_name));
        UserBindBankSelectBankActivity banks = next(bind, UserBindBankSelectBankActivity.class);
        // Two idle seconds let the bank list load before it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the banks", () -> find(banks.getWindow().getDecorView(), "中国建设银行") != null);
        click(banks.findViewById(R.id.btn_confirm));
        // Confirming with no bank chosen is refused with a toast and keeps the picker open.
        assertEquals("请选择银行", toast());
        clickText(banks.getWindow().getDecorView(), "中国建设银行");
        click(banks.findViewById(R.id.btn_confirm));
        assertTrue(banks.isFinishing());
        assertEquals("中国建设银行", text(bind, R.id.tv_bank_name));

        click(bind.findViewById(R.id.btn_get_code));
        waitFor("the code", () -> backend.store().sentSms(Store.str(u, "username")) != null);
        // The code typed is the one the store recorded for the user's mobile.
        type(bind, R.id.ed_mobile_code, backend.store().sentSms(Store.str(u, "username")));
        type(bind, R.id.ed_bank_branch_name, "科技园支行");
        type(bind, R.id.ed_bank_code, "6225880012341234");
        type(bind, R.id.ed_user_name, "测试");
        click(bind.findViewById(R.id.btn_confirm));
        waitFor("the binding", bind::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list shows the card 6225880012341234 masked to its last four digits, 1234.
        waitFor("the card listed", () -> find(list.getWindow().getDecorView(), "**** **** **** 1234") != null);

        // Reopening the account dialog on the withdraw screen offers the new card.
        click(wd.findViewById(R.id.layout_bank_account));
        View picker = dialogWith(R.id.layout_add_bank).getWindow().getDecorView();
        waitFor("the card offered", () -> find(picker, "中国建设银行") != null);
        clickText(picker, "中国建设银行");
        // The chosen card shows as the bank name followed by the masked number.
        assertEquals("中国建设银行 (**** **** **** 1234)", text(wd, R.id.tv_bank_account));

        clickText(list.getWindow().getDecorView(), "删除");
        waitFor("the deletion", () -> "删除成功!".equals(toast()));
        assertNull(find(list.getWindow().getDecorView(), "**** **** **** 1234"));
        // Deleting must leave no bank_cards row for this user.
        assertTrue(backend.store().where("bank_cards", c -> Store.num(c, "user_id") == Store.num(u, "user_id")).isEmpty());
    }

    @Test
    public void inviteAndBusinessCardDialogsShowTheUsersCodeAndCard() {
        JsonObject u = newUser("0.00");
        // vip_level and mycard_is_show are set on the stored row before sign-in, so the app gets
        // them with the profile.
        u.addProperty("vip_level", 3);
        u.addProperty("mycard_is_show", 1);
        MainActivity main = signIn(u, PW);
        View mine = mineTab(main);
        tap(mine.findViewById(R.id.layout_invite_friend));
        Dialog share = dialogWith(R.id.tv_user_invite_code);
        assertEquals(Store.str(u, "invite"), ((TextView) share.findViewById(R.id.tv_user_invite_code)).getText().toString());
        click(share.findViewById(R.id.layout_copy_link));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the user's invite code as its invite parameter.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("invite=" + Store.str(u, "invite")));
        click(share.findViewById(R.id.img_close));
        assertFalse(share.isShowing());

        tap(mine.findViewById(R.id.layout_user_visiting_card));
        List<String> card = texts(dialogWith(R.id.tv_user_card_no).getWindow().getDecorView());
        // %08d pads the id, so user 42 shows as NO.00000042.
        assertTrue(card.containsAll(Arrays.asList(Store.str(u, "nickname"), Store.str(u, "username"),
                String.format("NO.%08d", Store.num(u, "user_id")), "扫描二维码，加入源乐领")));
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyWhenTheServersVersionIsNewer() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        View mine = mineTab(main);
        tap(mine.findViewById(R.id.layout_version));
        Dialog update = dialogWith(R.id.version_msg);
        // The 1.2.0 row supplies the notes the update dialog must show.
        JsonObject newest = backend.store().find("app_versions", "version", "1.2.0");
        assertEquals(Store.str(newest, "version_notes"),
                ((TextView) update.findViewById(R.id.version_msg)).getText().toString());
        click(update.findViewById(R.id.img_close));
        assertFalse(update.isShowing());
        // Without that row the check answers 已是最新版本. The finally block puts the row back even when
        // the wait fails, so later tests still find it.
        backend.store().delete("app_versions", newest);
        try {
            tap(mine.findViewById(R.id.layout_version));
            waitFor("the answer", () -> "已是最新版本".equals(toast()));
        } finally {
            backend.store().insert("app_versions", newest);
        }
    }

    @Test
    public void feedbackWithAPictureShowsInTheCustomerServiceList() throws Exception {
        JsonObject u = newUser("0.00");
        MainActivity main = signIn(u, PW);
        tap(mineTab(main).findViewById(R.id.layout_customer_service));
        CustomerServiceActivity service = next(main, CustomerServiceActivity.class);
        // Two idle seconds let the config load, which supplies the hotline number kefu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String hotline = Store.str(backend.store().record("config"), "kefu");
        waitFor("the hotline", () -> hotline.equals(text(service, R.id.tv_service_number)));
        tap(service.findViewById(R.id.btn_submit));
        UserFeedBackActivity feedback = next(service, UserFeedBackActivity.class);
        click(feedback.findViewById(R.id.btn_submit));
        // Content is checked before the picture, so the first empty submit only asks for text.
        assertEquals("留言内容不能为空!", toast());
        type(feedback, R.id.ed_content, "充电桩地图里的地址不对");
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请选择图片!", toast());
        RecyclerView pics = feedback.findViewById(R.id.rv_pic);
        // The picture grid's first cell opens the photo dialog whose btn_photo starts the picker.
        click(pics.getChildAt(0));
        click(dialogWith(R.id.btn_photo).findViewById(R.id.btn_photo));
        pickPhoto(feedback);
        click(feedback.findViewById(R.id.btn_submit));
        waitFor("the question sent", feedback::isFinishing);
        JsonObject q = backend.store().find("questions", "text", "充电桩地图里的地址不对");
        // The question row's picture path must name a file the store received.
        assertTrue(backend.store().files.containsKey(Store.str(q, "picture")));

        pullToRefresh(service.findViewById(R.id.refresh_layout));
        // The pull reloads the customer service list, and two idle seconds let the new question
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the new question", () -> find(service.findViewById(R.id.rv_list), "充电桩地图里的地址不对") != null);
    }
}
