/*
 * End-to-end tests of the points features: the mall's goods and redemption, the points order list
 * and pickup details, the balance screen, buying points, daily tasks and rankings. Each test
 * drives the app's screens and checks results against the backend's store inherited from
 * AppTestBase. Tests that spend or earn points sign in as a user made by freshUser, so balances
 * start from known numbers, and they read that user's row back from the store. The navigation
 * helpers chain: openGoods feeds confirmOrder, redeem finishes that path by choosing 远乐天河店 and
 * submitting, and openFromMine taps a Mine tab entry and returns the activity it starts.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.index.activity.ArticleAndNewCenterActivity;
import com.bradetro.yuanleliving.page.index.activity.PlayActivity;
import com.bradetro.yuanleliving.page.index.activity.SelectCityActivity;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.mall.activity.ConfirmOrderActivity;
import com.bradetro.yuanleliving.page.mall.activity.GoodsDetailsActivity;
import com.bradetro.yuanleliving.page.mine.activity.ScoreRankActivity;
import com.bradetro.yuanleliving.page.mine.activity.SeasonCompetitionActivity;
import com.bradetro.yuanleliving.page.mine.activity.SeasonCompetitionRankActivity;
import com.bradetro.yuanleliving.page.mine.activity.TaskCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreDetailsCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreOrderCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreOrderDetailsActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreRechargeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Comparator;

import standin.Store;

public class PointsJobsTest extends AppTestBase {

    /**
     * Counter shared by every test of the class in one run; freshUser increments it before use, so
     * the first mobile made is 13990000001.
     */
    private static int fresh;

    /** A new ordinary member with the given points, so that spending them touches no seed user. */
    private static String freshUser(int score) {
        Store s = backend.store();
        // For example, fresh 7 gives "13990000007". %04d only pads, so past 9999 the mobile grows
        // to twelve characters.
        String mobile = "1399000" + String.format("%04d", ++fresh);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", s.nextId("users", "user_id"));
        u.addProperty("username", mobile);
        u.addProperty("nickname", "积分用户" + fresh);
        u.addProperty("password", Store.hash("123456"));
        u.addProperty("vip_level", 1);
        // score and allscore start equal and are stored as strings; assertions read them back as
        // numbers through Store.num.
        u.addProperty("score", String.valueOf(score));
        u.addProperty("allscore", String.valueOf(score));
        s.insert("users", u);
        return mobile;
    }

    private static JsonObject user(String mobile) {
        return backend.store().find("users", "username", mobile);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, String text) {
        waitFor(text, () -> find(root(a), text) != null);
    }

    /** Drops the activities started so far (e.g. the location permission request). */
    private static void drain(Activity a) {
        // The body is empty because each getNextStartedActivity call removes one intent, so the
        // loop ends once the queue is empty. A later next or peek then sees only what the
        // following tap starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** Mall tab → the goods' details. */
    private static GoodsDetailsActivity openGoods(MainActivity main, String name) {
        click(main.findViewById(R.id.tab_mall));
        // The mall list loads after the tab is shown, so the test waits for the goods name to
        // appear before clicking it.
        waitText(main, name);
        clickText(root(main), name);
        GoodsDetailsActivity details = next(main, GoodsDetailsActivity.class);
        waitText(details, name);
        return details;
    }

    /** Details → exchange → area (the first district, 广州市天河区) → the order screen. */
    private static ConfirmOrderActivity confirmOrder(GoodsDetailsActivity details) {
        click(details.findViewById(R.id.btn_exchange));
        // The area picker and then the order screen are both read from details's started
        // activities, not from the picker's.
        SelectCityActivity city = next(details, SelectCityActivity.class);
        waitText(city, "天河区");
        // 确定 accepts the picker's default area, which makes the order screen list 远乐天河店.
        clickText(root(city), "确定");
        ConfirmOrderActivity confirm = next(details, ConfirmOrderActivity.class);
        waitText(confirm, "远乐天河店");
        return confirm;
    }

    /** Redeems the goods at 远乐天河店 through the mall's screens. */
    private static void redeem(MainActivity main, String name) {
        ConfirmOrderActivity confirm = confirmOrder(openGoods(main, name));
        // A store must be chosen first; without one, submitting only toasts 请选择门店, as the
        // redemption test shows.
        clickText(root(confirm), "远乐天河店");
        click(confirm.findViewById(R.id.btn_submit_order));
        // A finishing order screen marks the order as accepted.
        waitFor("the order", confirm::isFinishing);
    }

    private static <T extends Activity> T openFromMine(MainActivity main, int entry, Class<T> cls) {
        tap(mineTab(main).findViewById(entry));
        return next(main, cls);
    }

    @Test
    public void mallListsTheGoodsAndShowsTheirDetails() {
        MainActivity main = signIn("13800000001", "123456");
        GoodsDetailsActivity details = openGoods(main, "车载无线充电支架");
        // The list stays in main's window, so both goods and their prices (500 and 300) are read
        // from there after the details opened.
        assertTrue(texts(root(main)).containsAll(Arrays.asList("车用吸尘器", "500", "车载无线充电支架", "300")));
        assertEquals("300绿积分", text(details, R.id.tv_score));
        // The expected count comes from goods row 1's sales_sum, so the assertion follows whatever
        // the store holds.
        int sold = Store.num(backend.store().find("goods", "goods_id", 1), "sales_sum");
        assertEquals("已兑换：" + sold + "件", text(details, R.id.tv_exchange_num));
    }

    @Test
    public void redeemingSpendsThePointsAtTheChosenStore() {
        String mobile = freshUser(500);
        MainActivity main = signIn(mobile, "123456");
        ConfirmOrderActivity confirm = confirmOrder(openGoods(main, "新能源汽车模型 1:32"));
        // Submitting with no store chosen is refused at once with a toast and no backend call
        // being awaited.
        click(confirm.findViewById(R.id.btn_submit_order));
        assertEquals("请选择门店", toast());
        clickText(root(confirm), "远乐天河店");
        click(confirm.findViewById(R.id.btn_submit_order));
        waitFor("the order", confirm::isFinishing);
        assertEquals("提交成功！", toast());
        // 500 less the model's price leaves 380, so the model costs 120 points.
        assertEquals(380, Store.num(user(mobile), "score"));

        // 车用吸尘器 costs 500: too few points now
        confirm = confirmOrder(openGoods(main, "车用吸尘器"));
        clickText(root(confirm), "远乐天河店");
        click(confirm.findViewById(R.id.btn_submit_order));
        // The refusal comes back from the backend, so the toast is polled. The screen then stays
        // open and the balance is still 380.
        waitFor("the refusal", () -> "绿积分不足".equals(toast()));
        assertFalse(confirm.isFinishing());
        assertEquals(380, Store.num(user(mobile), "score"));
    }

    @Test
    public void myRedemptionOrdersLeadToThePickupDetails() {
        String mobile = freshUser(300);
        MainActivity main = signIn(mobile, "123456");
        redeem(main, "汽车香氛摆件");
        // The same user has redeemed exactly one item, so the order list holds only that goods.
        UserScoreOrderCenterActivity orders = openFromMine(main, R.id.layout_score_order, UserScoreOrderCenterActivity.class);
        waitText(orders, "汽车香氛摆件");
        clickText(root(orders), "汽车香氛摆件");
        UserScoreOrderDetailsActivity details = next(orders, UserScoreOrderDetailsActivity.class);
        waitText(details, "远乐天河店");
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_write_off_info).getVisibility());
        // 汽车香氛摆件 costs 60 points, paid from the fresh user's 300.
        assertEquals("60积分", text(details, R.id.tv_order_pay_cost));
        // the pickup code is the stand-in's picture of the order's QR text
        ImageView qr = details.findViewById(R.id.img_two_code);
        // Polls until qrText can read a value from the pickup image.
        waitFor("the pickup code", () -> qrText(qr) != null);
        // The fresh user has one score order, so finding by user_id returns the order just made.
        int id = Store.num(backend.store().find("score_orders", "user_id", Store.num(user(mobile), "user_id")), "order_id");
        assertEquals("api/Goods/affirmOrderCancel/order_id/" + id, qrText(qr));
        // a pull to refresh ends: the second pull waits for the first to settle
        pullToRefresh(details.findViewById(R.id.refresh_layout));
        pullToRefresh(details.findViewById(R.id.refresh_layout));
    }

    @Test
    public void myPointsShowTheBalancePayCodeAndEveryChange() {
        MainActivity main = signIn(freshUser(300), "123456");
        redeem(main, "便携式充电枪收纳包");
        UserScoreCenterActivity score = openFromMine(main, R.id.layout_score, UserScoreCenterActivity.class);
        // 300 less the 80 spent on 便携式充电枪收纳包 leaves 220, shown with two decimals.
        waitText(score, "220.00");
        tap(score.findViewById(R.id.layout_score_pay));
        // The pay-code dialog is the shown dialog holding img_two_code; img_close must dismiss it.
        Dialog code = dialogWith(R.id.img_two_code);
        click(code.findViewById(R.id.img_close));
        assertFalse(code.isShowing());
        tap(score.findViewById(R.id.layout_score_details));
        UserScoreDetailsCenterActivity log = next(score, UserScoreDetailsCenterActivity.class);
        waitText(log, "兑换商品：便携式充电枪收纳包");
        // The log records the spend as -80 beside its 兑换商品 description.
        assertTrue(texts(root(log)).contains("-80"));
        // The points screen's order entry opens the same order list, which already shows the
        // redeemed goods.
        tap(score.findViewById(R.id.layout_order));
        waitText(next(score, UserScoreOrderCenterActivity.class), "便携式充电枪收纳包");
    }

    @Test
    public void buyingPointsEndsUnpaidAndLeavesTheBalance() throws Exception {
        String mobile = freshUser(100);
        MainActivity main = signIn(mobile, "123456");
        UserScoreRechargeActivity buy = openFromMine(main, R.id.layout_score_recharge, UserScoreRechargeActivity.class);
        waitText(buy, "充值比例为：1元=10绿积分");
        click(buy.findViewById(R.id.btn_pay));
        // Validation checks the payment method before the amount, so the first tap without either
        // only asks for a method.
        assertEquals("请选择支付方式", toast());
        click(buy.findViewById(R.id.layout_alipay));
        click(buy.findViewById(R.id.btn_pay));
        assertEquals("请输入充值金额!", toast());
        ((EditText) buy.findViewById(R.id.ed_money)).setText("2000");
        click(buy.findViewById(R.id.btn_pay));
        // 2000 is above the month's remaining 1000.00, and the backend refuses it with that limit
        // in the toast.
        waitFor("the monthly cap", () -> "本月最多还可充值1000.00元".equals(toast()));
        ((EditText) buy.findViewById(R.id.ed_money)).setText("50");
        click(buy.findViewById(R.id.btn_pay));
        // 50 would buy 500 points at 1 to 10, but the Alipay attempt ends cancelled.
        waitFor("the Alipay outcome", () -> "支付取消".equals(toast()));
        click(buy.findViewById(R.id.layout_wx));
        click(buy.findViewById(R.id.btn_pay));
        assertEquals("wechat没有安装微信", toast());
        // None of the attempts changed the balance, which is still the starting 100.
        assertEquals(100, Store.num(user(mobile), "score"));

        // with WeChat there, each payment reports its own answer, not the one before it
        installWeChat(buy, buy);
        cancelThenFailByWeChat(buy, () -> click(buy.findViewById(R.id.btn_pay)));
    }

    @Test
    public void dailyTasksSignOnceAndLeadToTheirScreens() {
        // Starting at 0 points makes today's total count only this test's earnings.
        MainActivity main = signIn(freshUser(0), "123456");
        TaskCenterActivity tasks = openFromMine(main, R.id.layout_day_task, TaskCenterActivity.class);
        waitText(tasks, "每日签到可获得5积分");
        tap(tasks.findViewById(R.id.btn_sign));
        waitText(tasks, "已签到");
        assertFalse(tasks.findViewById(R.id.btn_sign).isEnabled());
        // Signing in for the day adds 5 points.
        assertEquals("5", text(tasks, R.id.tv_today_total_score));

        // each video earns 5 points up to the day's 10; the task is then done
        for (int i = 1; i <= 2; i++) {
            // Clears earlier intents so that the peek and next below see only the video started by
            // this tap.
            drain(tasks);
            tap(tasks.findViewById(R.id.btn_view_new_energy_video));
            waitFor("the video", () -> shadowOf(tasks).peekNextStartedActivity() != null);
            assertEquals("/static/video/new_energy.mp4", next(tasks, PlayActivity.class).videoUrl);
            // Resuming the task screen, as on return from the player, makes it reload its
            // progress: 5 after the first round, 10 after the second.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(tasks);
            waitText(tasks, "已获得" + 5 * i + "/10积分");
            tap(tasks.findViewById(R.id.btn_view_article));
            // next consumes the article screen's intent, leaving the queue for the next round's
            // drain.
            next(tasks, ArticleAndNewCenterActivity.class);
        }
        assertEquals("已完成", text(tasks, R.id.btn_view_new_energy_video));
        assertFalse(tasks.findViewById(R.id.btn_view_new_energy_video).isEnabled());
        // 5 for the sign plus 2 × 5 for the videos gives 15.
        assertEquals("15", text(tasks, R.id.tv_today_total_score));

        // the Mine tab, shown again, knows today's sign too
        click(main.findViewById(R.id.tab_mall));
        click(main.findViewById(R.id.tab_mine));
        waitFor("the signed state", () -> "已签到".equals(text(main, R.id.btn_sign)));
    }

    @Test
    public void rankingsLeadToTheSeasons() {
        String mobile = freshUser(0);
        MainActivity main = signIn(mobile, "123456");
        // Signing from the Mine tab earns 5 points inside the running season.
        tap(mineTab(main).findViewById(R.id.btn_sign));
        waitFor("the sign", () -> "已签到".equals(text(main, R.id.btn_sign)));
        ScoreRankActivity rank = openFromMine(main, R.id.img_score_rank, ScoreRankActivity.class);
        // The expected leader is the user with the highest allscore in the store, which the
        // ranking's first place must match.
        JsonObject top = backend.store().rows("users").stream()
                .max(Comparator.comparingInt(u -> Store.num(u, "allscore"))).get();
        waitFor("the ranking", () -> Store.str(top, "nickname").equals(text(rank, R.id.tv_user_name_1)));
        // First place shows allscore with the 源积分 suffix.
        assertEquals(Store.num(top, "allscore") + "源积分", text(rank, R.id.tv_user_score_1));

        tap(rank.findViewById(R.id.btn_season_competition));
        SeasonCompetitionActivity seasons = next(rank, SeasonCompetitionActivity.class);
        waitText(seasons, "源积分争霸赛（第二季）");
        // Drained so that the peek after the season-three click sees only what that click started.
        drain(seasons);
        clickText(root(seasons), "源积分争霸赛（第三季）");
        assertNull("a season not started has no ranking", shadowOf(seasons).peekNextStartedActivity());
        clickText(root(seasons), "源积分争霸赛（第二季）");
        SeasonCompetitionRankActivity season = next(seasons, SeasonCompetitionRankActivity.class);
        // the sign's 5 points fall within the running season
        waitText(season, Store.str(user(mobile), "nickname"));
    }
}
