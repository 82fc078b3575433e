/*
 * Tests the car-type screens against the in-process backend: browsing details, booking a test
 * drive and reserving a car with a deposit. It also lists appointments with a deposit refund and
 * opens the older details screen by route. Tests that write rows sign in as a new member from
 * freshUser, so their rows can be found by that user id alone and counted exactly. The helpers
 * build on one another. details signs in and opens a car, pickArea and pickStore fill the shared
 * area and store pickers, and started waits for a screen that opens only after a request answers.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.cartype.activity.CarReserveActivity;
import com.bradetro.yuanleliving.page.cartype.activity.CarTypeDetailsActivity2;
import com.bradetro.yuanleliving.page.cartype.activity.CarTypeDetailsActivity3;
import com.bradetro.yuanleliving.page.cartype.activity.UserAppointTestDriveSuccessActivity;
import com.bradetro.yuanleliving.page.cartype.fragment.ResumeFragment;
import com.bradetro.yuanleliving.page.index.activity.SelectCityActivity;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserAppointCenterActivity;
import com.bradetro.yuanleliving.utils.router.RouterPath;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

public class CarJobsTest extends AppTestBase {

    /**
     * A counter shared by every test in the class, giving each fresh user a distinct mobile and
     * nickname.
     */
    private static int fresh;

    /** A new ordinary member, so bookings and reservations touch no seed user's rows. */
    private static String freshUser() {
        Store s = backend.store();
        // For example the third call gives 13990090003; the four-digit suffix keeps the mobile at
        // eleven digits up to 9999 users.
        String mobile = "1399009" + String.format("%04d", ++fresh);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", s.nextId("users", "user_id"));
        u.addProperty("username", mobile);
        u.addProperty("nickname", "车友" + fresh);
        // The password is stored with Store.hash and matches the one details signs in with.
        u.addProperty("password", Store.hash("123456"));
        u.addProperty("vip_level", 1);
        u.addProperty("score", "0");
        s.insert("users", u);
        return mobile;
    }

    private static int userId(String mobile) {
        return Store.num(backend.store().find("users", "username", mobile), "user_id");
    }

    /** Signs in, opens the car types tab and the details of the named car. */
    private static CarTypeDetailsActivity3 details(String mobile, String car) {
        MainActivity main = signIn(mobile, "123456");
        click(main.findViewById(R.id.tab_car_type));
        View page = main.getWindow().getDecorView();
        // Both waits match the car name as text: first in the list, then on the details screen
        // once its data has loaded.
        waitFor("the car list", () -> find(page, car) != null);
        clickText(page, car);
        CarTypeDetailsActivity3 d = next(main, CarTypeDetailsActivity3.class);
        waitFor("the details", () -> find(d.getWindow().getDecorView(), car) != null);
        return d;
    }

    /** Waits for the screen that a request's answer opens, then builds it. */
    private static <T extends Activity> T started(Activity from, Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> {
            // peek leaves the intent queued, so next can still read and build it after the wait.
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        });
        return next(from, cls);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void tab(Activity a, int i) {
        // Tabs are clicked through their own views, as a user would, so the screen's tab listener
        // runs.
        click(((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).view);
    }

    private static String html(WebView w) {
        // The details pages show HTML through loadDataWithBaseURL, and the shadow records the last
        // data passed.
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /** Picks the first district of the province in SelectCityActivity, for the screen that opened it. */
    private static void pickArea(Activity from, String province) {
        // For example, picking Guangdong here fills 广东省广州市天河区, as bookATestDrive checks.
        SelectCityActivity city = next(from, SelectCityActivity.class);
        waitFor("the areas", () -> find(root(city), province) != null);
        clickText(root(city), province);
        clickText(root(city), "确定");
    }

    /** Opens the store sheet by the given row and picks the store. */
    private static void pickStore(View row, String store) {
        click(row);
        // The sheet is found by the store name it lists, and its confirm button applies the
        // choice.
        View sheet = dialogShowing(store).getWindow().getDecorView();
        clickText(sheet, store);
        click(sheet.findViewById(R.id.btn_confirm));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen, so the lists show below the details' header
    public void carTypes() {
        CarTypeDetailsActivity3 d = details("13800000001", "远乐 E3 纯电轿车");
        View root = root(d);
        // The stock line shows the backend's details have loaded. The web view holds the selected
        // tab's HTML and is reloaded when tab 1 is chosen.
        assertNotNull(find(root, "库存：12台"));
        WebView web = d.findViewById(R.id.webView);
        assertTrue(html(web).contains("510km续航"));
        tab(d, 1);
        assertTrue(html(web).contains("立减8000元"));
        tab(d, 2);
        assertNotNull(find(root, "电池与充电"));
        assertNotNull(find(root, "磷酸铁锂"));
        clickText(root, "电池与充电");
        assertNotNull(find(root, "60.5kWh"));
        RecyclerView rv = d.findViewById(R.id.rv_list);
        tab(d, 4);
        // Counts are written as 1 plus the item count: one adapter position sits apart from the
        // items, with one item on tab 4 and two on tab 3.
        assertEquals(1 + 1, rv.getAdapter().getItemCount());
        tab(d, 3);
        assertEquals(1 + 2, rv.getAdapter().getItemCount());
        // Position 2 is the last of the two items, and the viewer must open on page 1 of its 2
        // photos.
        click(rv.findViewHolderForAdapterPosition(2).itemView);
        Dialog viewer = dialog("the photos", v -> ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0) instanceof ViewPager);
        assertTrue(viewer.isShowing());
        ViewPager photos = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
    }

    @Test
    public void bookATestDrive() {
        String mobile = freshUser();
        CarTypeDetailsActivity3 d = details(mobile, "远乐 E3 纯电轿车");
        click(d.findViewById(R.id.btn_order_test_drive));
        View form = dialogWith(R.id.btn_select_address).getWindow().getDecorView();   // Home's ad may show after it
        click(form.findViewById(R.id.btn_submit));
        // The form checks locally in order: area before store, and the store row refuses to open
        // until an area is chosen.
        assertEquals("请选择试驾区域", toast());
        click(form.findViewById(R.id.layout_test_drive_shop));
        assertEquals("请先选择试驾区域", toast());
        click(form.findViewById(R.id.btn_select_address));
        pickArea(d, "浙江省");
        click(form.findViewById(R.id.layout_test_drive_shop));
        // Zhejiang has no stores in the backend, so the store lookup answers with the no-data
        // toast.
        waitFor("no stores there", () -> "暂无数据".equals(toast()));
        click(form.findViewById(R.id.btn_select_address));
        pickArea(d, "广东省");
        assertEquals("广东省广州市天河区", ((TextView) form.findViewById(R.id.tv_test_drive_area)).getText().toString());
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择试驾门店", toast());
        pickStore(form.findViewById(R.id.layout_test_drive_shop), "远乐天河店");
        assertEquals("远乐天河店", ((TextView) form.findViewById(R.id.tv_test_drive_shop)).getText().toString());
        // the sheet's preselected choices (service point, at home) are what is booked
        click(form.findViewById(R.id.btn_submit));
        // The success screen opens only after the booking request answers, which is why started is
        // used rather than next.
        UserAppointTestDriveSuccessActivity ok = started(d, UserAppointTestDriveSuccessActivity.class);
        waitFor("the booking details", () -> find(root(ok), "试驾门店：远乐天河店") != null);
        List<String> texts = texts(root(ok));
        assertTrue(texts.toString(), texts.contains("预约车型：远乐 E3 纯电轿车"));
        assertTrue(texts.contains("试驾类型：网点试驾"));
        assertTrue(texts.contains("上门试驾：是"));
        assertTrue(texts.contains("试驾状态：待试驾"));
        // Exactly one test_drives row for this user shows that the submit made one booking.
        assertEquals(1, backend.store().where("test_drives", x -> Store.num(x, "user_id") == userId(mobile)).size());
    }

    @Test
    public void reserveACarStaysUnpaid() throws Exception {
        String mobile = freshUser();
        CarTypeDetailsActivity3 d = details(mobile, "远乐 E3 纯电轿车");
        click(d.findViewById(R.id.btn_order_car));
        CarReserveActivity r = next(d, CarReserveActivity.class);
        // The reserve form is ready once the deposit button shows the car's deposit.
        waitFor("the deposit", () -> find(root(r), "支付定金 (¥5000.00)") != null);
        // Alipay is chosen first. Each empty or malformed field is then refused in turn before any
        // request: name, mobile format, ID number, area and store.
        click(r.findViewById(R.id.layout_alipay));
        View pay = r.findViewById(R.id.btn_pay);
        click(pay);
        assertEquals("购车人姓名不能为空！", toast());
        ((EditText) r.findViewById(R.id.ed_buyer_name)).setText("李雷");
        ((EditText) r.findViewById(R.id.ed_buyer_mobile)).setText("1380000");
        click(pay);
        assertEquals("购车人手机号格式不正确！", toast());
        ((EditText) r.findViewById(R.id.ed_buyer_mobile)).setText(mobile);
        click(pay);
        assertEquals("购车人身份证号不能为空！", toast());
        ((EditText) r.findViewById(R.id.ed_buyer_card_no)).setText("440106199001011234");
        click(pay);
        assertEquals("请选择预定区域！", toast());
        click(r.findViewById(R.id.btn_select_address));
        pickArea(r, "广东省");
        click(pay);
        assertEquals("请选择预定门店！", toast());
        pickStore(r.findViewById(R.id.layout_order_shop), "远乐天河店");
        click(r.findViewById(R.id.btn_select_address));
        pickArea(r, "浙江省");   // another area drops the store picked for the first
        assertEquals("", ((TextView) r.findViewById(R.id.tv_order_shop)).getText().toString());
        click(r.findViewById(R.id.btn_select_address));
        pickArea(r, "广东省");
        pickStore(r.findViewById(R.id.layout_order_shop), "远乐天河店");
        click(pay);
        // The Alipay outcome here is a cancellation. The screen stays open, and the reservation
        // row already written keeps status 0.
        waitFor("the Alipay outcome", () -> "支付取消".equals(toast()));
        assertFalse(r.isFinishing());
        List<JsonObject> rows = backend.store().where("car_reserves", x -> Store.num(x, "user_id") == userId(mobile));
        assertEquals(1, rows.size());
        assertEquals(0, Store.num(rows.get(0), "status"));
        // stores_id 4 is the store picked above after re-picking Guangdong.
        assertEquals(4, Store.num(rows.get(0), "stores_id"));
        assertEquals("5000.00", Store.str(rows.get(0), "car_deposit"));
        // the pay order is for the deposit on the button
        JsonObject order = backend.store().where("pay_orders", p -> "car_reserve".equals(Store.str(p, "kind"))
                && Store.num(p, "ref_id") == Store.num(rows.get(0), "id")).get(0);
        assertEquals(((TextView) pay).getText().toString(), "支付定金 (¥" + Store.str(order, "amount") + ")");
        // WeChat isn't installed here: the screen says so and reserves nothing
        click(r.findViewById(R.id.layout_wx));
        click(pay);
        assertEquals("wechat没有安装微信", toast());
        // Still one row, so the WeChat attempt created no reservation.
        assertEquals(1, backend.store().where("car_reserves", x -> Store.num(x, "user_id") == userId(mobile)).size());

        // with WeChat there, each payment reports its own answer, not the one before it
        installWeChat(r, r);
        cancelThenFailByWeChat(r, () -> click(pay));
    }

    @Test
    public void myAppointmentsAndDepositRefund() {
        String mobile = freshUser();
        // A test drive and a paid reservation are inserted straight into the store for the fresh
        // user. Car 2 and store 1 are what the list and detail screens below show by name.
        Store s = backend.store();
        JsonObject drive = new JsonObject();
        drive.addProperty("id", s.nextId("test_drives", "id"));
        drive.addProperty("user_id", userId(mobile));
        drive.addProperty("car_id", 2);
        drive.addProperty("stores_id", 1);
        drive.addProperty("type", 1);
        drive.addProperty("is_door", 2);
        drive.addProperty("status", 1);
        drive.addProperty("add_time", "2024-01-02 10:00:00");
        s.insert("test_drives", drive);
        JsonObject paid = new JsonObject();
        int reserveId = s.nextId("car_reserves", "id");
        paid.addProperty("id", reserveId);
        paid.addProperty("user_id", userId(mobile));
        paid.addProperty("car_id", 1);
        paid.addProperty("stores_id", 1);
        paid.addProperty("car_deposit", "5000.00");
        paid.addProperty("status", 1); // paid: only a test sets this
        paid.addProperty("paytwo_time", "");
        s.insert("car_reserves", paid);

        MainActivity main = signIn(mobile, "123456");
        tap(mineTab(main).findViewById(R.id.layout_order));
        UserAppointCenterActivity center = next(main, UserAppointCenterActivity.class);
        View root = root(center);
        // The two lists fill from separate answers, so the wait covers a text from each.
        waitFor("the lists", () -> find(root, "预定车型：远乐 S5 纯电SUV") != null && find(root, "预约定金：¥5000.00") != null);
        assertNotNull(find(root, "试驾状态：待试驾"));
        assertNotNull(find(root, "预定状态：待提车"));
        // findViewById returns the first match, the first booking's button, which opens that
        // booking's details.
        click(root.findViewById(R.id.layout_btn));
        UserAppointTestDriveSuccessActivity one = next(center, UserAppointTestDriveSuccessActivity.class);
        waitFor("the booking", () -> find(root(one), "试驾门店：远乐朝阳店") != null);
        assertNotNull(find(root(one), "试驾类型：到店试驾"));

        tab(center, 1);
        // Refunding the deposit must change the row to status 3 in the store and update the list's
        // status text.
        clickText(root, "定金退回");
        waitFor("the refund", () -> find(root, "预定状态：定金已退") != null);
        assertEquals("定金退回成功", toast());
        assertEquals(3, Store.num(s.find("car_reserves", "id", reserveId), "status"));
    }

    @Test
    public void olderDetailsScreenOpensFromItsRoute() {
        MainActivity main = signIn("13800000001", "123456");
        // The route passes car_id 2 as an int extra, and the screen shows that car's price and
        // name once loaded.
        ARouter.getInstance().build(RouterPath.ACT_CAR_DETAILS).withInt("car_id", 2).navigation();
        CarTypeDetailsActivity2 d = next(main, CarTypeDetailsActivity2.class);
        View root = root(d);
        waitFor("the details", () -> find(root, "169800.00") != null);
        List<Fragment> pages = d.getSupportFragmentManager().getFragments();
        ResumeFragment resume = null;
        // If several ResumeFragments are present, the loop keeps the last one, whose view holds
        // the summary web view.
        for (Fragment f : pages) {
            if (f instanceof ResumeFragment) {
                resume = (ResumeFragment) f;
            }
        }
        assertNotNull(resume);
        assertTrue(html(resume.getView().findViewById(R.id.webView)).contains("双电机四驱"));
        assertNotNull(find(root, "远乐 S5 纯电SUV"));
        assertNotNull(find(root, "三元锂"));
        tab(d, 3);
        // Choosing tab 3 must move the view pager to page 3, which shows tabs and pages are
        // linked.
        assertEquals(3, ((ViewPager) d.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
