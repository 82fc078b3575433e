/*
 * Drives the app's partner screens under Robolectric from start to finish. Each test signs in,
 * either as a member it creates in the backend store or as an account the store already holds, and
 * opens an entry of the Mine tab. It then works the views and dialogs and checks toasts, whether
 * screens finish, and the rows the backend wrote. Most waits advance the main looper until a
 * condition holds, so requests and posted work can answer in between. Members built by newMember
 * are tracked per test instance and deleted after each test.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.index.activity.SelectCityActivity2;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.mine.activity.CaptureActivity;
import com.bradetro.yuanleliving.page.mine.activity.PartnerEquityCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.PartnerRuleActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserApplyCityActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserApplyPrePartnerActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserApplyServiceNetActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserCustomerCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserShopDetailsActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserShopManageActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserTeamCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserTeamSpreadCenterActivity;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.PickerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.Store;

/** The partner programme, the applications, team and customers, the shop's log, the scans. */
public class PartnerJobsTest extends AppTestBase {
    /**
     * The index is the vip_level, and newMember stores LEVELS[vipLevel] as the level name, so
     * vipLevel must lie in 0..7 or the lookup throws; for example, level 4 stores LEVELS[4] with
     * vip_level 4.
     */
    private static final String[] LEVELS = {"", "普通会员", "VIP推广者", "特约推广者", "预备合伙人", "正式合伙人", "金牌合伙人", "终身合伙人"};
    /** Ids of this class's members, above those the stand-in gives, so that none is ever reused. */
    private static int lastMemberId = 90000;
    /**
     * JUnit creates a new instance for each test, so this list holds only the current test's
     * members, which removeMembers then deletes.
     */
    private final List<JsonObject> members = new ArrayList<>();

    /**
     * The members a test added leave the stand-in's users, which other test classes share, once the
     * test's requests have answered (one answered after would be refused as signed out).
     */
    @After
    public void removeMembers() {
        settle();
        members.forEach(u -> backend.store().delete("users", u));
    }

    /** A new member (password 123456) of the stand-in's users at that level, invited by inviterId (0: none). */
    private JsonObject newMember(String nickname, int vipLevel, int inviterId) {
        Store s = backend.store();
        // The pre-increment makes the first id 90001. Because the counter is static, ids keep
        // rising across every test in the same run.
        int id = ++lastMemberId;
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        // The username is "137" followed by the id zero-padded to eight digits, so id 90001 gives
        // 13700090001; signIn later uses it as the login.
        u.addProperty("username", String.format("137%08d", id));
        u.addProperty("nickname", nickname);
        u.addProperty("password", Store.hash("123456"));
        u.addProperty("head_pic", "");
        u.addProperty("level", LEVELS[vipLevel]);
        u.addProperty("vip_level", vipLevel);
        u.addProperty("score", "0");
        u.addProperty("allscore", "0");
        u.addProperty("is_shop", 0);
        // The invite code is unique because it is built from the unique id.
        u.addProperty("invite", "PJ" + id);
        u.addProperty("inviter_id", inviterId);
        // The seconds field is id % 60, so 90001 gives 01 and neighbouring members differ in
        // registration time.
        u.addProperty("reg_time", "2020-01-01 00:00:" + String.format("%02d", id % 60));
        u.addProperty("token", "");
        // The member is tracked before the insert, so the @After cleanup covers every member built
        // here.
        members.add(u);
        // Tests read user_id and the other fields from the returned object.
        return s.insert("users", u);
    }

    private static MainActivity signIn(JsonObject u) {
        // Every member from newMember has the same password, so the username alone picks the
        // account.
        return signIn(Store.str(u, "username"), "123456");
    }

    /** Signs in and opens the Mine entry with that id, returning the screen it starts. */
    private static <T extends Activity> T fromMine(MainActivity main, int entry, Class<T> cls) {
        // The entry is looked up inside the Mine tab's view; next then returns the activity that
        // main started, typed as cls.
        tap(mineTab(main).findViewById(entry));
        return next(main, cls);
    }

    private static Fragment page(FragmentActivity a, int i) {
        // Callers use getView() on the result, and that stays null until the fragment's view has
        // been created.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getItem(i);
    }

    /** Runs the main looper (and its clock) until text shows under root. */
    private static View shown(View root, String text) {
        waitFor(text, () -> {
            // Each poll advances the main looper's clock by 50 ms, so delayed posts and answers
            // delivered to the main thread get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(root, text) != null;
        });
        // The view is looked up again after the wait so callers can click the exact matching view.
        return find(root, text);
    }

    /**
     * Walks the tree depth-first in pre-order and collects the text of each TextView with the id,
     * in layout order. Returning out lets callers pass a fresh list inline.
     */
    private static List<String> textsOf(View v, int id, List<String> out) {
        // A view with the id that is not a TextView is skipped, but its children are still
        // searched.
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textsOf(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /**
     * setText fills the field directly, with no key events, and the cast throws if the id is not
     * an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view of the showing dialog that holds the view id, once it shows. */
    private static View dialogView(int id) {
        // The decor view is returned so findViewById searches the whole dialog window.
        return dialogWith(id).getWindow().getDecorView();
    }

    /** Once the agreement shows, reads it to its end, agrees, and pays by the method (its view id). */
    private static void agreeAndPay(int method) {
        // The agreement's WebView is scrolled before agree is clicked, and both are looked up in
        // the same dialog.
        View tips = dialogView(R.id.btn_agree);
        ((WebView) tips.findViewById(R.id.webView)).scrollTo(0, 1);
        click(tips.findViewById(R.id.btn_agree));
        // The payment dialog is found anew once the agreement is accepted, keyed on the method's
        // own view id.
        View pay = dialogView(method);
        click(pay.findViewById(method));
        // The method must be chosen before submit, which is why the two clicks come in this order.
        click(pay.findViewById(R.id.btn_submit));
    }

    private static int payOrders(JsonObject u, String kind) {
        // Counts this user's pay_orders rows of the given kind with status 0, which this class
        // reads as unpaid requests.
        return backend.store().where("pay_orders", o -> Store.num(o, "user_id") == Store.num(u, "user_id")
                && kind.equals(Store.str(o, "kind")) && Store.num(o, "status") == 0).size();
    }

    @Test
    public void buyingVipAndTheDepositMakeUnpaidPayRequestsAndKeepTheLevel() throws Exception {
        // The member starts at level 1, so the VIP offer and the deposit offer are both open to
        // it.
        JsonObject u = newMember("权益甲", 1, 0);
        PartnerEquityCenterActivity center = fromMine(signIn(u), R.id.img_ad, PartnerEquityCenterActivity.class);
        View vip = page(center, 0).getView();
        // Waiting for the page's description first makes sure the page has loaded before its
        // button is looked for.
        shown(vip, "一次性缴纳VIP会员费，即可成为VIP推广者");
        click(shown(vip, "立即成为VIP推广者"));
        agreeAndPay(R.id.layout_alipay);
        // After the Alipay attempt, the cancel toast must appear and exactly one vip order must
        // remain unpaid.
        waitFor("the VIP payment outcome", () -> "支付取消".equals(toast()));
        assertEquals(1, payOrders(u, "vip"));

        ((TabLayout) center.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View deposit = page(center, 2).getView();
        // The old cancel toast is cleared; otherwise the deposit wait below could match the VIP
        // attempt's toast at once.
        ShadowToast.reset();
        click(shown(deposit, "成为预备合伙人"));
        agreeAndPay(R.id.layout_alipay);
        waitFor("the deposit payment outcome", () -> "支付取消".equals(toast()));
        assertEquals(1, payOrders(u, "partner_deposit"));
        // The level must stay 1 both in the app's user data and in the stored row, because no
        // payment went through.
        assertEquals(1, UserUtils.getUserVipLevel());
        assertEquals(1, Store.num(u, "vip_level"));

        // with WeChat there, each payment reports its own answer, not the one before it
        installWeChat(page(center, 0), center);
        installWeChat(page(center, 2), center);
        payByWeChat(center, 0, "立即成为VIP推广者", -2, "支付已取消");
        payByWeChat(center, 2, "成为预备合伙人", -1, "支付失败");
        // No toast is reset between these calls, so each wait can only pass on a new toast. The
        // expected texts run cancel, then fail, then cancel, and each differs from the toast shown
        // just before it.
        payByWeChat(center, 0, "立即成为VIP推广者", -2, "支付已取消");
    }

    /** Pays by WeChat on the tab's button; WeChat answers errCode and the screen shows its word. */
    private static void payByWeChat(PartnerEquityCenterActivity center, int tab, String button, int errCode, String shown) {
        ((TabLayout) center.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The tab is selected first because the button lives on that tab's page.
        click(shown(page(center, tab).getView(), button));
        agreeAndPay(R.id.layout_wx);
        // WeChat's answer code is delivered to the screen, which then shows the matching toast.
        answerWeChat(center, errCode);
        waitFor(shown, () -> shown.equals(toast()));
    }

    @Test
    public void aPartnerIsOfferedNoLevelItAlreadyHas() {
        // This stored account signs in with its own password and, going by the test's name,
        // already holds the partner levels.
        PartnerEquityCenterActivity center = fromMine(signIn("13800000002", "654321"), R.id.img_ad, PartnerEquityCenterActivity.class);
        View deposit = page(center, 2).getView();
        // Waiting for the deposit text first makes sure the page has loaded, so the GONE checks
        // see the state after loading.
        shown(deposit, "缴纳合伙人保证金10000元");
        assertEquals(View.GONE, deposit.findViewById(R.id.layout_button).getVisibility());
        // The button row on page 1 must be hidden as well.
        assertEquals(View.GONE, page(center, 1).getView().findViewById(R.id.layout_button).getVisibility());
    }

    @Test
    public void theRulesEntryShowsThePartnerRulesArticle() {
        PartnerRuleActivity rule = fromMine(signIn("13800000001", "123456"), R.id.img_ad_rule, PartnerRuleActivity.class);
        WebView web = rule.findViewById(R.id.webView);
        // The article arrives through loadDataWithBaseURL, so the wait polls the shadow's record
        // of the last such call.
        waitFor("the rules", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("合伙人须遵守平台推广规范"));
        // The article's title must show on the screen too, not only inside the WebView.
        assertNotNull(find(rule.getWindow().getDecorView(), "合伙人管理制度"));
    }

    @Test
    public void specialPromoterApplicationSendsFourUploadedPhotos() throws Exception {
        JsonObject u = newMember("特约甲", 1, 0);
        PartnerEquityCenterActivity center = fromMine(signIn(u), R.id.img_ad, PartnerEquityCenterActivity.class);
        click(shown(page(center, 1).getView(), "成为特约推广者"));
        UserApplyPrePartnerActivity apply = next(center, UserApplyPrePartnerActivity.class);
        View submit = apply.findViewById(R.id.btn_submit);
        int[] slots = {R.id.img_user_card_front, R.id.img_user_card_back, R.id.img_car_go_card, R.id.img_car_person};
        String[] missing = {"请上传身份证正面照片!", "请上传身份证反面照片!", "请上传行驶证照片!", "请上传人车合影照片!"};
        for (int i = 0; i < slots.length; i++) {
            click(submit);
            assertEquals(missing[i], toast());
            click(apply.findViewById(slots[i]));
            clickText(dialogView(R.id.btn_photo), "从相册选择");
            // The album option has to start PickerActivity for a result, which is then answered in
            // place of a real picker.
            ShadowActivity.IntentForResult asked = shadowOf(apply).getNextStartedActivityForResult();
            assertEquals(PickerActivity.class.getName(), asked.intent.getComponent().getClassName());
            // Each slot gets its own file whose third byte is i, so the stored upload at index 2
            // shows which slot it came from.
            File f = new File(apply.getCacheDir(), "slot" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i, (byte) 0xFF, (byte) 0xD9});
            }
            ArrayList<Photo> photos = new ArrayList<>(Collections.singletonList(new Photo(f.getPath())));
            // The result carries the picked photo under the extra key that is read back as the
            // picker's answer.
            shadowOf(apply).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
            // The message is copied into a final local so the lambda below can use it.
            String before = missing[i];
            // the next check that fails (or none: the form goes out) shows the upload filled the slot
            waitFor("photo " + (i + 1), () -> {
                ShadowToast.reset();
                click(submit);
                return !before.equals(toast());
            });
        }
        // Success means both the toast and the screen finishing.
        waitFor("the application", () -> "提交成功!".equals(toast()) && apply.isFinishing());
        List<JsonObject> rows = backend.store().where("partner_applications", a -> Store.num(a, "user_id") == Store.num(u, "user_id"));
        assertEquals(1, rows.size());
        // These keys follow the order of the slots, so key i must hold a file whose byte at index
        // 2 equals i.
        String[] keys = {"idcard_zheng", "idcard_fan", "xsz_img", "car_img"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(i, backend.store().files.get(Store.str(rows.get(0), keys[i]))[2]);
        }
    }

    /** In SelectCityActivity2: picks the province, waits for the last column to show (its first entry is taken) and confirms. */
    private static void pickArea(Activity from, String province, int column, String first) {
        // The area picker must be the screen that the area row opened.
        SelectCityActivity2 select = next(from, SelectCityActivity2.class);
        View provinces = select.findViewById(R.id.rv_province);
        // the first province's areas load first
        shown(select.findViewById(column), column == R.id.rv_town ? "东城区" : "北京市");
        // The province is chosen only after that load, then the wait runs for the chosen column's
        // first entry, which the picker takes.
        clickText(provinces, province);
        shown(select.findViewById(column), first);
        // The right bar button confirms the choice, and the picker must then finish.
        click(select.findViewById(R.id.tv_bar_right));
        assertTrue(select.isFinishing());
    }

    private static void fillApplication(Activity apply, JsonObject u) {
        type(apply, R.id.ed_user_name, Store.str(u, "nickname"));
        // The mobile field is given the member's username.
        type(apply, R.id.ed_user_mobile, Store.str(u, "username"));
        type(apply, R.id.ed_user_address, "人民路1号");
    }

    @Test
    public void cityAgentApplicationTakesAFreeCity() {
        JsonObject u = newMember("市代甲", 1, 0);
        UserApplyCityActivity apply = fromMine(signIn(u), R.id.layout_apply_city, UserApplyCityActivity.class);
        fillApplication(apply, u);
        click(apply.findViewById(R.id.btn_submit));
        // The area is required, and this check fires before any request is sent.
        assertEquals("请选择区域！", toast());
        // Each row gives the province, the expected first city and the expected toast: the first
        // area is refused as taken and the second is accepted.
        String[][] picks = {{"广东省", "广州市", "该区域已有城市合伙人"}, {"四川省", "成都市", "提交成功！"}};
        for (String[] pick : picks) {
            tap(apply.findViewById(R.id.layout_area));
            pickArea(apply, pick[0], R.id.rv_city, pick[1]);
            // The area text is the province and the city joined with no separator.
            assertEquals(pick[0] + pick[1], ((TextView) apply.findViewById(R.id.tv_user_area)).getText().toString());
            // Clearing the toast stops the wait from matching the previous pick's answer.
            ShadowToast.reset();
            click(apply.findViewById(R.id.btn_submit));
            waitFor(pick[2], () -> pick[2].equals(toast()));
        }
        assertTrue(apply.isFinishing());
        // The stored application keeps the code of the second, accepted pick.
        assertEquals("510100", Store.str(backend.store().find("area_applications", "user_id", Store.num(u, "user_id")), "city_code"));
    }

    @Test
    public void servicePointApplicationSendsTheDistrict() {
        JsonObject u = newMember("网点甲", 1, 0);
        UserApplyServiceNetActivity apply = fromMine(signIn(u), R.id.layout_apply_service_net, UserApplyServiceNetActivity.class);
        fillApplication(apply, u);
        tap(apply.findViewById(R.id.layout_area));
        // The service point takes the town column, so the first district of the chosen city is
        // picked.
        pickArea(apply, "浙江省", R.id.rv_town, "西湖区");
        assertEquals("浙江省杭州市西湖区", ((TextView) apply.findViewById(R.id.tv_user_area)).getText().toString());
        click(apply.findViewById(R.id.btn_submit));
        waitFor("the answer", () -> "提交成功！".equals(toast()) && apply.isFinishing());
        JsonObject row = backend.store().find("area_applications", "user_id", Store.num(u, "user_id"));
        assertEquals("330106", Store.str(row, "city_code"));
        // Both fields are read back from the stored row as strings.
        assertEquals("311", Store.str(row, "district"));
    }

    @Test
    public void myTeamListsInviteesAndAMembersDownlineByLevel() {
        JsonObject leader = newMember("团长", 1, 0);
        // The team is set up as leader, then member, then two downlines of the member at levels 4
        // and 3.
        JsonObject member = newMember("队员", 1, Store.num(leader, "user_id"));
        newMember("预备下线", 4, Store.num(member, "user_id"));
        newMember("特约下线", 3, Store.num(member, "user_id"));
        UserTeamCenterActivity team = fromMine(signIn(leader), R.id.layout_team, UserTeamCenterActivity.class);
        View all = page(team, 0).getView();
        shown(all, "队员");
        // The leader has one direct invitee, and that row's count is 2, one for each of the
        // member's own invitees.
        assertEquals(Collections.singletonList("2"), textsOf(all, R.id.tv_recommend_num, new ArrayList<>()));
        // Page 1's count must settle on a digit and read 1.
        assertEquals("1", ((TextView) shownCount(page(team, 1).getView())).getText().toString());
        clickText(all, "队员");
        UserTeamSpreadCenterActivity downline = next(team, UserTeamSpreadCenterActivity.class);
        View everyone = page(downline, 0).getView();
        shown(everyone, "预备下线");
        shown(everyone, "特约下线");
        // Page 3 lists only level 4, so it shows the level-4 downline and not the level-3 one,
        // with a count of 1.
        View prepared = page(downline, 3).getView();
        assertEquals("预备合伙人人数", ((TextView) prepared.findViewById(R.id.tv_num_desp)).getText().toString());
        shown(prepared, "预备下线");
        assertNull(find(prepared, "特约下线"));
        assertEquals("1", ((TextView) prepared.findViewById(R.id.tv_num)).getText().toString());
    }

    private static View shownCount(View page) {
        TextView num = page.findViewById(R.id.tv_num);
        // Text counts only once it starts with a digit, so an empty count or a placeholder does
        // not end the wait.
        waitFor("the count", () -> num.getText().length() > 0 && Character.isDigit(num.getText().charAt(0)));
        return num;
    }

    /** The code the SMS gateway stand-in sends to mobile while send runs. */
    private static String smsCode(String mobile, Runnable send) {
        // System.out is redirected for the duration of the send so the printed SMS line can be
        // captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into the buffer as soon as it is written.
        System.setOut(new PrintStream(buf, true));
        // The mobile is made of digits only, so it can go into the pattern without escaping.
        Pattern p = Pattern.compile("SMS to " + mobile + ": (\\d+)");
        try {
            send.run();
            waitFor("the SMS", () -> p.matcher(new String(buf.toByteArray(), StandardCharsets.UTF_8)).find());
        } finally {
            // The original stream is put back in finally, even when the wait times out.
            System.setOut(out);
        }
        Matcher m = p.matcher(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        // The match result is not checked here, because the wait above already proved a match
        // exists.
        m.find();
        return m.group(1);
    }

    @Test
    public void myCustomersListByStatusAndAddOneWithTheCustomersSmsCode() {
        UserCustomerCenterActivity customers = fromMine(signIn("13800000001", "123456"), R.id.layout_customer, UserCustomerCenterActivity.class);
        // The list on page 4 must show one customer and leave out another, which shows that
        // listing by status works.
        View deals = page(customers, 4).getView();
        shown(deals, "孙浩");
        assertNull(find(deals, "赵磊"));

        click(customers.findViewById(R.id.layout_add_customer));
        Dialog add = dialogWith(R.id.btn_get_code);
        click(add.findViewById(R.id.img_close));
        // The close icon must dismiss the dialog before it is opened again.
        assertFalse(add.isShowing());
        click(customers.findViewById(R.id.layout_add_customer));
        View form = dialogView(R.id.btn_get_code);
        // The mobile is "1366" plus the last seven digits of nanoTime, so 123456789012 gives
        // 13666789012, which keeps repeated runs from reusing a number.
        String mobile = String.format("1366%07d", System.nanoTime() % 10_000_000);
        ((EditText) form.findViewById(R.id.ed_user_name)).setText("新客户");
        ((EditText) form.findViewById(R.id.ed_mobile)).setText(mobile);
        click(form.findViewById(R.id.btn_submit));
        // The code is required, and submitting without it is refused.
        assertEquals("请填写试客户收到的验证码！", toast());
        String code = smsCode(mobile, () -> click(form.findViewById(R.id.btn_get_code)));
        // The send button is disabled while its countdown runs.
        waitFor("the countdown", () -> !form.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) form.findViewById(R.id.ed_mobile_code)).setText(code);
        click(form.findViewById(R.id.btn_submit));
        waitFor("the new customer", () -> "添加成功".equals(toast()));
        View all = page(customers, 0).getView();
        shown(all, "新客户");
        // The new customer must be the first row on page 0, with the registered status.
        assertEquals("已登记", textsOf(all, R.id.tv_status, new ArrayList<>()).get(0));
    }

    @Test
    public void myShopsScoreLogSplitsIncomeAndSpending() {
        UserShopDetailsActivity shop = fromMine(signIn("13800000001", "123456"), R.id.layout_user_shop, UserShopDetailsActivity.class);
        shown(page(shop, 0).getView(), "注册奖励");
        View spending = page(shop, 2).getView();
        shown(spending, "积分兑换《新能源汽车模型 1:32》");
        // Every score on the spending page must start with a minus sign, and the wait above makes
        // sure at least one is checked.
        for (String s : textsOf(spending, R.id.tv_score, new ArrayList<>())) {
            assertTrue(s, s.startsWith("-"));
        }
        ((TabLayout) shop.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View income = page(shop, 1).getView();
        shown(income, "注册奖励");
        SmartRefreshLayout refresh = shop.findViewById(R.id.refresh_layout);
        // Pulling starts a refresh, and the three-second idle lets its work and animation run.
        pullToRefresh(refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The wait ends only once refreshing has stopped and the income entry is back.
        waitFor("the refreshed log", () -> refresh.getState() != RefreshState.Refreshing && find(income, "注册奖励") != null);
        // Income must leave out the spending entry and show only scores that start with a plus
        // sign.
        assertNull(find(income, "积分兑换《新能源汽车模型 1:32》"));
        for (String s : textsOf(income, R.id.tv_score, new ArrayList<>())) {
            assertTrue(s, s.startsWith("+"));
        }
    }

    @Test
    public void aMeetingScanSignsInOnce() {
        MainActivity main = signIn(newMember("参会甲", 1, 0));
        // The same meeting code is scanned twice: the first scan signs in and the second is
        // answered as already signed.
        for (String answer : new String[]{"签到成功!", "您已签到"}) {
            // A new capture screen is opened from Mine for each pass.
            CaptureActivity capture = fromMine(main, R.id.layout_meeting_sign, CaptureActivity.class);
            ShadowToast.reset();
            assertTrue(((ZXingView) capture.findViewById(R.id.zxingview)).scan("http://127.0.0.1/api/User/meeting/meeting_id/2"));
            waitFor(answer, () -> answer.equals(toast()));
            // The capture screen finishes only after a successful sign-in and stays open on the
            // repeat.
            assertEquals(answer.equals("签到成功!"), capture.isFinishing());
        }
    }

    @Test
    public void aStoreActivatesAVipPromoterByScanningItsCode() {
        // A level-2 member is created, and the store account then activates it.
        JsonObject vip = newMember("待激活", 2, 0);
        UserShopManageActivity manage = fromMine(signIn("13800000002", "654321"), R.id.layout_shop_manage, UserShopManageActivity.class);
        tap(manage.findViewById(R.id.layout_scan_active_vip));
        CaptureActivity capture = next(manage, CaptureActivity.class);
        // The scanned text carries the new member's user_id.
        assertTrue(((ZXingView) capture.findViewById(R.id.zxingview)).scan("api/User/activateCode/user_id/" + Store.num(vip, "user_id")));
        waitFor("the activation", () -> "激活成功!".equals(toast()) && capture.isFinishing());
        // The member must now read as activated.
        assertEquals(1, Store.num(vip, "is_activate"));
    }
}
