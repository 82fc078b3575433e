/*
 * Drives the store operator's screens, the after-sales store list and the charging-pile maps
 * through Robolectric, tapping real views and checking toasts, list rows and the backend's tables.
 * Most tests first seed or edit rows in backend.store(), then sign in, open a hub row and walk the
 * screen. Outcomes are read back from the tables directly or through post() as the customer. Lists
 * bind rows only when laid out, so waitForRow lays the list out again on each poll. await advances
 * the main looper 100 ms per turn for up to ten real seconds, so asynchronous loads and delayed
 * posts can finish between checks.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.main.activity.ChargingPileMapActivity;
import com.bradetro.yuanleliving.page.main.activity.ChargingPileMapActivity2;
import com.bradetro.yuanleliving.page.main.activity.SaleAfterActivity;
import com.bradetro.yuanleliving.page.mine.activity.CaptureActivity;
import com.bradetro.yuanleliving.page.mine.activity.NetMemberManageActivity;
import com.bradetro.yuanleliving.page.mine.activity.SvipActivity;
import com.bradetro.yuanleliving.page.mine.activity.TestDriveCarTypeManageActivity;
import com.bradetro.yuanleliving.page.mine.activity.TestDriverManageActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserAppointTestDriveConfirmActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserOrderDriveCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreOrderWriteOffCenterActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreOrderWriteOffConfirmActivity;
import com.bradetro.yuanleliving.page.mine.activity.UserShopManageActivity;
import com.bradetro.yuanleliving.page.mine.fragment.UserOrderTestDriveListFragment;
import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.Store;

/** The store operator's screens (user 2 runs store 1), the after-sales stores and the charging piles. */
public class StoreJobsTest extends AppTestBase {

    // ---- helpers ----

    /** Posts a form to the stand-in as the given user (as that user's app would) and returns the answer. */
    private static JsonObject post(int userId, String path, String... kv) throws Exception {
        // The request is signed with a token minted from that user's row, so the server treats it
        // as that user without any sign-in through the app.
        Store s = backend.store();
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", s.newToken(s.find("users", "user_id", userId)));
        StringBuilder form = new StringBuilder();
        // kv is read as name/value pairs: ("order_id", "7") gives "order_id=7", and two pairs give
        // "a=1&b=2". An odd count throws at kv[i + 1]. Only the values are URL-encoded.
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on an error status, so a failing call fails the test
        // instead of returning a JSON body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A points order of user 3 waiting at store 1 (a copy of a seed order, as Goods/subScoreOrder leaves it); its id. */
    private static int waitingOrder() {
        Store s = backend.store();
        // Copied deeply, so the seed order 1 in the table keeps its own fields.
        JsonObject o = s.find("score_orders", "order_id", 1).deepCopy();
        int id = s.nextId("score_orders", "order_id");
        o.addProperty("order_id", id);
        // The nanoTime suffix makes each order number unique, which lets a list row be found by
        // its number text alone.
        o.addProperty("order_sn", "T" + System.nanoTime());
        o.addProperty("user_id", 3);
        o.addProperty("store_id", 1);
        // Status 1 is the waiting state the tests start from; a handed-over order reads 2
        // afterwards.
        o.addProperty("order_status", 1);
        o.addProperty("add_time", Store.now());
        // An empty destroy_time keeps this order out of the today count, which matches
        // destroy_time by its date prefix.
        o.addProperty("destroy_time", "");
        o.remove("code");   // the pickup QR is then the order's own
        s.insert("score_orders", o);
        return id;
    }

    /**
     * Reads the table directly rather than going through the customer's API.
     */
    private static int orderStatus(int id) {
        return Store.num(backend.store().find("score_orders", "order_id", id), "order_status");
    }

    /** Signs in the store operator and opens the store hub from the Mine tab. */
    private UserShopManageActivity shopManage() {
        // Signs in as the operator account, user 2, which runs store 1.
        MainActivity main = signIn("13800000002", "654321");
        tap(mineTab(main).findViewById(R.id.layout_shop_manage));
        return next(main, UserShopManageActivity.class);
    }

    /**
     * Taps the hub row and returns the activity that tap started, typed as cls.
     */
    private <T extends Activity> T open(Activity hub, int row, Class<T> cls) {
        tap(hub.findViewById(row));
        return next(hub, cls);
    }

    /**
     * The decor view covers the whole window, so text searches also reach bars and headers outside
     * the content view.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The showing dialog that shows the text (another screen's dialog, as Home's ad, may show after it). */
    private static View dialogRoot(String text) {
        // Chosen by its text rather than as the latest dialog, because another screen's dialog may
        // open after it.
        return dialogShowing(text).getWindow().getDecorView();
    }

    /** The showing dialog that holds the view id (sheets open once their data has come). */
    private static View sheet(int id) {
        return dialogWith(id).getWindow().getDecorView();
    }

    /** The row (direct child) of the list that shows text, or null. */
    private static View row(RecyclerView rv, String text) {
        // Only direct children are scanned, so only rows already laid out can match; the first
        // match wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** Lays the list out (its rows bind on layout). */
    private static void layOut(RecyclerView rv) {
        // A fixed 1080 by 4000 px box makes the RecyclerView create and bind rows for every item
        // that fits; items that fall below 4000 px are not bound and cannot be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    private static void waitForRow(RecyclerView rv, String text) {
        // The adapter's data arrives asynchronously, so the list is laid out again before each
        // check.
        await("a row showing " + text, () -> {
            layOut(rv);
            return row(rv, text) != null;
        });
    }

    /** Grants the location permissions and gives the network provider a last fix at lat/lon. */
    private static void locatedAt(double lat, double lon) {
        // Both location permissions are granted, so permission checks pass before the app reads a
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        // The last known fix is stored on the network provider, which is also enabled above.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
    }

    // ---- 1. points-order pickup ----

    @Test
    public void pointsOrderIsPickedUpFromTheWaitingList() throws Exception {
        int id = waitingOrder();
        UserScoreOrderWriteOffCenterActivity center = open(shopManage(), R.id.layout_score_write_off,
                UserScoreOrderWriteOffCenterActivity.class);
        // findViewById returns the first rv_list in depth-first order inside the pager, which is
        // taken as the waiting page's list.
        RecyclerView waiting = list(center.findViewById(R.id.view_pager), R.id.rv_list);
        String no = "订单号：" + Store.str(backend.store().find("score_orders", "order_id", id), "order_sn");
        waitForRow(waiting, no);
        click(row(waiting, no).findViewById(R.id.layout_root));
        UserScoreOrderWriteOffConfirmActivity confirm = next(center, UserScoreOrderWriteOffConfirmActivity.class);
        View button = confirm.findViewById(R.id.btn_confirm);
        // The confirm button is checked for visibility as well as the product text, so the tap
        // lands only after the order has loaded into the screen.
        await("the order", () -> find(root(confirm), "新能源汽车模型 1:32") != null && button.getVisibility() == View.VISIBLE);
        click(button);
        await("核销成功", () -> "核销成功".equals(toast()));
        assertTrue(confirm.isFinishing());
        // Checked through the customer's own detail call, so the change is visible from the
        // customer side as well as in the table.
        assertEquals(2, buyersOrder(id).get("order_status").getAsInt());
        // Expected count: store 1's orders whose destroy_time starts with the first ten characters
        // of Store.now(), which includes the order just handed over.
        String today = "今日核销：" + backend.store().where("score_orders", o -> Store.num(o, "store_id") == 1
                && Store.str(o, "destroy_time").startsWith(Store.now().substring(0, 10))).size();
        // Both conditions must hold together: the row has left the reloaded list and the header
        // shows the recomputed count.
        await("the reloaded list and counts", () -> row(waiting, no) == null
                && today.contentEquals(((TextView) center.findViewById(R.id.tv_today_write_off_num)).getText()));
    }

    /** The order as its buyer (user 3) sees it. */
    private static JsonObject buyersOrder(int id) throws Exception {
        // The detail call made as user 3 returns the data object, whose code field is the order's
        // pickup code.
        return post(3, "Goods/orderTwoDetails", "order_id", String.valueOf(id)).getAsJsonObject("data");
    }

    /**
     * Opens the scanner from the hub and feeds text to the ZXingView as scanned content; the
     * assertion requires scan to return true.
     */
    private CaptureActivity scanner(UserShopManageActivity hub, String text) throws InterruptedException {
        CaptureActivity capture = open(hub, R.id.layout_scan_write_off, CaptureActivity.class);
        assertTrue(((ZXingView) capture.findViewById(R.id.zxingview)).scan(text));
        // Idling the main looper lets the capture screen act on the result before the caller
        // checks whether it has finished.
        shadowOf(Looper.getMainLooper()).idle();
        return capture;
    }

    @Test
    public void scanningTheBuyersOrderCodeOrPayPointsCodeHandsTheOrdersOver() throws Exception {
        int first = waitingOrder();
        UserShopManageActivity hub = shopManage();
        // The customer's pickup code, converted by qrText into the text its QR code would carry.
        CaptureActivity capture = scanner(hub, qrText(buyersOrder(first).get("code").getAsString()));
        assertTrue(capture.isFinishing());
        UserScoreOrderWriteOffConfirmActivity confirm = next(capture, UserScoreOrderWriteOffConfirmActivity.class);
        View button = confirm.findViewById(R.id.btn_confirm);
        await("the scanned order", () -> find(root(confirm), "李华") != null && button.getVisibility() == View.VISIBLE);
        // Pulling to refresh and waiting for the state to return to None means the confirm tap
        // acts on reloaded data rather than a load still in progress.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = confirm.findViewById(R.id.refresh_layout);
        pullToRefresh(refresh);
        await("the refresh to end", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        click(button);
        await("核销成功", () -> "核销成功".equals(toast()));
        assertEquals(2, buyersOrder(first).get("order_status").getAsInt());

        // the buyer's pay-points code hands over all their orders waiting here
        int second = waitingOrder(), third = waitingOrder();
        // The pay-points code is fetched as user 3, the owner of both new waiting orders.
        String code = qrText(post(3, "User/getPayScoreCode").get("data").getAsString());
        scanner(hub, code);
        await("核销成功!", () -> "核销成功!".equals(toast()));
        assertEquals(2, orderStatus(second));
        assertEquals(2, orderStatus(third));
        // The same code is scanned again; both orders are already handed over, so this scan must
        // report that none are waiting here.
        scanner(hub, code);
        await("nothing left", () -> "该用户在本门店没有待核销的订单".equals(toast()));
    }

    @Test
    public void anOrderOfAnotherStoreIsNotHandedOver() throws Exception {
        int id = waitingOrder();
        // Edits the stored row in place so the order belongs to store 3 while staying at status 1.
        backend.store().find("score_orders", "order_id", id).addProperty("store_id", 3);
        UserShopManageActivity hub = shopManage();
        assertTrue(scanner(hub, "https://www.example.com/about").isFinishing());   // not one of ours
        // A raw path naming the order id, in the form the scanner accepts.
        CaptureActivity capture = scanner(hub, "api/Goods/affirmOrderCancel/order_id/" + id);
        UserScoreOrderWriteOffConfirmActivity confirm = next(capture, UserScoreOrderWriteOffConfirmActivity.class);
        await("the refusal", () -> "该订单不属于本门店".equals(toast()));
        ShadowToast.reset();   // the tap's own answer, not the load's
        click(confirm.findViewById(R.id.btn_confirm));
        await("the refusal", () -> "该订单不属于本门店".equals(toast()) && !confirm.isFinishing());
        // The refused order is still at status 1.
        assertEquals(1, orderStatus(id));
    }

    // ---- 2. test-drive bookings ----

    /** A waiting booking of user 3 at store 1, made through Car/testDrive; its id. */
    private static int booking() throws Exception {
        // Books car 1 at store 1 with is_door set, as user 3; the response's data field is the new
        // booking id.
        return post(3, "Car/testDrive", "car_id", "1", "area_code", "110105", "type", "1", "stores_id", "1",
                "is_door", "1", "province", "北京市", "city", "北京市", "district", "朝阳区").get("data").getAsInt();
    }

    private static JsonObject customersBooking(int id) throws Exception {
        // The booking as its customer, user 3, sees it; yy_code and status are read from this
        // object.
        return post(3, "Car/testDriveDetails", "id", String.valueOf(id)).getAsJsonObject("data");
    }

    @Test
    public void bookingGetsADriverAndIsWrittenOff() throws Exception {
        int id = booking();
        UserOrderDriveCenterActivity center = open(shopManage(), R.id.layout_order_drive, UserOrderDriveCenterActivity.class);
        RecyclerView waiting = list(center.findViewById(R.id.view_pager), R.id.rv_list);
        waitForRow(waiting, "预约人：李华");
        View mine = waiting.getChildAt(0);   // latest first
        assertNotNull(find(mine, "上门试驾：是"));
        click(mine.findViewById(R.id.btn_distribute_driver));
        // The sheet is found by the list id it holds, because it opens only after its drivers have
        // loaded.
        View sheet = sheet(R.id.rv_data);
        RecyclerView drivers = list(sheet, R.id.rv_data);
        waitForRow(drivers, "李华");
        click(row(drivers, "李华").findViewById(R.id.layout_root));
        clickText(sheet, "确定");
        await("分配成功", () -> "分配成功".equals(toast()));
        // The chosen driver is user 3, and the booking row now records that id.
        assertEquals(3, Store.num(backend.store().find("test_drives", "id", id), "drive_member"));
        // The same list reloads after assignment, and the row then shows the driver.
        waitForRow(waiting, "试驾员:李华");

        click(waiting.getChildAt(0).findViewById(R.id.layout_root));
        UserAppointTestDriveConfirmActivity confirm = next(center, UserAppointTestDriveConfirmActivity.class);
        View button = confirm.findViewById(R.id.btn_confirm);
        await("the booking", () -> find(root(confirm), "预约人：李华") != null && button.getVisibility() == View.VISIBLE);
        assertNotNull(find(root(confirm), "李华"));
        click(button);
        await("核销成功", () -> "核销成功".equals(toast()));
        assertTrue(confirm.isFinishing());
        // Status 2 is read through the customer's detail call once the booking is written off.
        assertEquals(2, customersBooking(id).get("status").getAsInt());
        // The second UserOrderTestDriveListFragment holds the done list; get() throws if fewer
        // than two are attached.
        RecyclerView done = list(center.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserOrderTestDriveListFragment).skip(1).findFirst().get().getView(), R.id.rv_list);
        // The finished row is found by the end_time that the write-off stored.
        waitForRow(done, "试驾时间：" + Store.str(backend.store().find("test_drives", "id", id), "end_time"));
    }

    @Test
    public void scannedBookingCodesOpenTheirConfirmationOnlyForThisStoresWaitingBookings() throws Exception {
        int done = booking();
        // The booking is marked written off in the table before its code is scanned.
        backend.store().find("test_drives", "id", done).addProperty("status", 2);
        UserShopManageActivity hub = shopManage();
        CaptureActivity capture = scanner(hub, qrText(customersBooking(done).get("yy_code").getAsString()));
        UserAppointTestDriveConfirmActivity confirm = next(capture, UserAppointTestDriveConfirmActivity.class);
        await("the written-off booking", () -> find(root(confirm), "预约人：李华") != null);
        // A written-off booking shows the stamp and hides the confirm button.
        assertEquals(View.GONE, confirm.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.img_written_off).getVisibility());

        int other = booking();
        backend.store().find("test_drives", "id", other).addProperty("stores_id", 3);
        // next only checks that the confirmation screen opens for the other store's booking; the
        // refusal comes from its load.
        next(scanner(hub, "api/Car/testDriveCancel/test_drive_id/" + other), UserAppointTestDriveConfirmActivity.class);
        await("the refusal", () -> "该预约不属于本门店".equals(toast()));
        assertEquals(1, Store.num(backend.store().find("test_drives", "id", other), "status"));   // still waiting
    }

    // ---- 3. test drivers ----

    @Test
    public void testDriverIsAddedWithAnSmsCodeAndTheStoresCars() throws Exception {
        // Builds a new mobile number each run: nanoTime mod 10^8 is zero-padded to eight digits,
        // so 123456789 gives 13923456789.
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        TestDriverManageActivity screen = open(shopManage(), R.id.layout_test_driver_manage, TestDriverManageActivity.class);
        RecyclerView drivers = list(root(screen), R.id.rv_list);
        waitForRow(drivers, "李华");
        click(screen.findViewById(R.id.layout_add_test_driver));
        View form = sheet(R.id.ed_mobile_code);
        click(form.findViewById(R.id.btn_submit));
        // Submitting before a car is chosen is rejected at once, so the toast is read without
        // waiting.
        assertEquals("请选择车型！", toast());

        click(form.findViewById(R.id.layout_car_type));
        View picker = sheet(R.id.rv_data);
        RecyclerView cars = list(picker, R.id.rv_data);
        waitForRow(cars, "试驾车型:远乐 S5 纯电SUV");
        assertNull(row(cars, "试驾车型:远乐 M7 纯电MPV"));   // only the store's test cars
        click(row(cars, "试驾车型:远乐 E3 纯电轿车").findViewById(R.id.layout_root));
        clickText(picker, "确定");
        // The form now shows the car chosen in the picker.
        assertTrue(find(form, "远乐 E3 纯电轿车") != null);

        ((EditText) form.findViewById(R.id.ed_user_name)).setText("赵试驾");
        ((EditText) form.findViewById(R.id.ed_mobile)).setText(mobile);
        click(form.findViewById(R.id.btn_get_code));
        await("发送成功", () -> "发送成功".equals(toast()));
        // Reads the code the backend recorded as sent to that number.
        String code = backend.store().sentSms(mobile);
        ((EditText) form.findViewById(R.id.ed_mobile_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(form.findViewById(R.id.btn_submit));
        await("验证码错误", () -> "验证码错误".equals(toast()));
        ((EditText) form.findViewById(R.id.ed_mobile_code)).setText(code);
        click(form.findViewById(R.id.btn_submit));
        await("添加成功", () -> "添加成功".equals(toast()));
        waitForRow(drivers, "赵试驾");
        JsonObject user = backend.store().find("users", "username", mobile);
        // The new driver's carlist must be exactly "1".
        assertEquals("1", Store.str(backend.store().find("test_drivers", "user_id", Store.num(user, "user_id")), "carlist"));
    }

    // ---- 4. test-drive cars ----

    @Test
    public void testDriveCarIsAddedGivenADriverAndRemoved() throws Exception {
        TestDriveCarTypeManageActivity screen = open(shopManage(), R.id.layout_test_drive_car_manage, TestDriveCarTypeManageActivity.class);
        RecyclerView cars = list(root(screen), R.id.rv_list);
        waitForRow(cars, "试驾车型:远乐 E3 纯电轿车");
        // The existing test car already shows its assigned driver.
        assertNotNull(find(row(cars, "试驾车型:远乐 E3 纯电轿车"), "试驾员:李华"));
        assertNull(row(cars, "试驾车型:远乐 M7 纯电MPV"));

        click(screen.findViewById(R.id.btn_manage));
        View manage = sheet(R.id.rv_data);
        RecyclerView all = list(manage, R.id.rv_data);
        waitForRow(all, "试驾车型:远乐 M7 纯电MPV");
        // A car already among the test cars offers removal instead of adding.
        assertNotNull(find(row(all, "试驾车型:远乐 E3 纯电轿车"), "从试驾车型移除"));
        clickText(row(all, "试驾车型:远乐 M7 纯电MPV"), "添加至试驾车型");
        await("添加成功", () -> "添加成功".equals(toast()));
        waitForRow(cars, "试驾车型:远乐 M7 纯电MPV");
        // Waits for the manage list to rebind the added car's button label.
        waitForRow(all, "从试驾车型移除");
        assertNotNull(find(row(all, "试驾车型:远乐 M7 纯电MPV"), "从试驾车型移除"));
        // The manage sheet is closed before the main list's rows are tapped.
        click(manage.findViewById(R.id.img_close));

        // btn_btn on the new car's row opens the driver sheet for that car.
        click(row(cars, "试驾车型:远乐 M7 纯电MPV").findViewById(R.id.btn_btn));
        View sheet = sheet(R.id.rv_data);
        RecyclerView drivers = list(sheet, R.id.rv_data);
        waitForRow(drivers, "李华");
        click(row(drivers, "李华").findViewById(R.id.layout_root));
        clickText(sheet, "确定");
        await("分配成功", () -> "分配成功".equals(toast()));
        await("the driver on the car", () -> row(cars, "试驾车型:远乐 M7 纯电MPV") != null
                && find(row(cars, "试驾车型:远乐 M7 纯电MPV"), "试驾员:李华") != null);

        click(screen.findViewById(R.id.btn_manage));
        // The manage sheet is opened fresh, and its list is looked up again.
        View again = sheet(R.id.rv_data);
        RecyclerView all2 = list(again, R.id.rv_data);
        waitForRow(all2, "试驾车型:远乐 M7 纯电MPV");
        clickText(row(all2, "试驾车型:远乐 M7 纯电MPV"), "从试驾车型移除");
        await("移除成功", () -> "移除成功".equals(toast()));
        await("the car gone", () -> row(cars, "试驾车型:远乐 M7 纯电MPV") == null);
        // After the car is removed, user 3's carlist reads "1" again.
        assertEquals("1", Store.str(backend.store().find("test_drivers", "user_id", 3), "carlist"));
    }

    // ---- 5. service-point members ----

    @Test
    public void memberIsFoundAddedAndRemovedBySwipeMenu() throws Exception {
        NetMemberManageActivity screen = open(shopManage(), R.id.layout_net_member_manage, NetMemberManageActivity.class);
        RecyclerView members = list(root(screen), R.id.rv_list);
        waitForRow(members, "王芳");
        // User 3 starts outside the member list.
        assertNull(row(members, "李华"));

        click(screen.findViewById(R.id.layout_add));
        View sheet = sheet(R.id.rv_data);
        RecyclerView candidates = list(sheet, R.id.rv_data);
        EditText search = sheet.findViewById(R.id.ed_content);
        search.setText("13800000003");
        // Sends the keyboard's search action, which starts the search in the sheet.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search", () -> {
            layOut(candidates);
            // A full mobile number must return exactly that user and no other seed user.
            return row(candidates, "李华") != null && row(candidates, "张小明") == null;
        });
        click(row(candidates, "李华").findViewById(R.id.btn_add));
        await("添加成功", () -> "添加成功".equals(toast()));
        waitForRow(members, "李华");
        // the seed users: the whole list pages other tests' newer users first, and some are named 王芳 too
        search.setText("1380000000");
        // The ten-digit prefix matches the seed users only.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the seed users", () -> {
            layOut(candidates);
            return row(candidates, "张小明") != null && row(candidates, "李华") == null;
        });
        assertNull(row(candidates, "王芳"));   // already a member

        click(row(members, "李华").findViewById(R.id.btn_del));
        // Removal first asks for confirmation in a dialog, found by its question text.
        clickText(dialogRoot("确认将其从网点成员中移除？"), "确定");
        await("the member gone", () -> {
            layOut(members);
            return row(members, "李华") == null;
        });
        assertNotNull(row(members, "王芳"));
        // No store_users row is left for user 3.
        assertNull(backend.store().find("store_users", "user_id", 3));
    }

    // ---- 6. SVIP ----

    @Test
    public void svipIsPaidForAndStaysUnpaid() throws Exception {
        SvipActivity screen = open(shopManage(), R.id.layout_svip, SvipActivity.class);
        RecyclerView svips = list(root(screen), R.id.rv_list);
        waitForRow(svips, "张小明");

        click(screen.findViewById(R.id.layout_add));
        View ask = sheet(R.id.ed_user_mobile);
        EditText mobile = ask.findViewById(R.id.ed_user_mobile);
        // Too short to be a mobile number, so the form rejects it at once.
        mobile.setText("1380000");
        click(ask.findViewById(R.id.btn_submit));
        assertEquals("手机号码格式不正确！", toast());
        mobile.setText("13800000003");
        click(ask.findViewById(R.id.btn_submit));
        View pay = sheet(R.id.layout_alipay);
        click(pay.findViewById(R.id.btn_submit));
        // Submitting before any payment option is picked is rejected at once.
        assertEquals("请选择支付方式！", toast());
        click(pay.findViewById(R.id.layout_alipay));
        click(pay.findViewById(R.id.btn_submit));
        // Paying through the layout_alipay option ends here with the cancel toast.
        await("支付取消", () -> "支付取消".equals(toast()));

        addAndPayByWeChat(screen);
        // Before installWeChat runs, choosing layout_wx reports that the app is not installed.
        await("no WeChat", () -> toast() != null && toast().endsWith("没有安装微信"));

        // with WeChat there, each payment reports its own answer, not the one before it
        installWeChat(screen, screen);
        cancelThenFailByWeChat(screen, () -> addAndPayByWeChat(screen));
        // None of the payments wrote an svips row for user 3.
        assertNull(backend.store().find("svips", "user_id", 3));
    }

    /** Adds 13800000003 as a member again and pays by WeChat. */
    private static void addAndPayByWeChat(SvipActivity screen) {
        // Repeats the add flow with a valid mobile number and picks the layout_wx option.
        click(screen.findViewById(R.id.layout_add));
        View ask = sheet(R.id.ed_user_mobile);
        ((EditText) ask.findViewById(R.id.ed_user_mobile)).setText("13800000003");
        click(ask.findViewById(R.id.btn_submit));
        View pay = sheet(R.id.layout_alipay);
        click(pay.findViewById(R.id.layout_wx));
        click(pay.findViewById(R.id.btn_submit));
    }

    // ---- 7. after-sales stores ----

    @Test
    public void afterSalesStoresOfTheAreaNearestFirstAndARowDials() throws Exception {
        // A copy of store 2 gets a new id and a position about 0.1 km from the fix given below, so
        // it must sort first.
        JsonObject near = backend.store().find("stores", "id", 2).deepCopy();   // an after-sales store, nearer
        near.addProperty("id", backend.store().nextId("stores", "id"));
        near.addProperty("name", "海淀近处售后点");
        near.addProperty("lon", 116.299);
        near.addProperty("lat", 39.958);
        backend.store().insert("stores", near);
        // The finally block deletes the extra store so later tests see the seeded set only.
        try {
            locatedAt(39.959, 116.298);
            // CALL_PHONE is granted before the row's call button is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            MainActivity main = signIn("13800000001", "123456");
            click(main.findViewById(R.id.tab_middle));
            clickText(dialogRoot("售后服务"), "售后服务");
            SaleAfterActivity screen = next(main, SaleAfterActivity.class);
            RecyclerView stores = list(root(screen), R.id.rv_list);
            await("the area's stores", () -> {
                layOut(stores);
                // The address line follows the fix's area, and exactly two stores of that area are
                // listed.
                return "北京市 北京市 海淀区".contentEquals(((TextView) screen.findViewById(R.id.tv_address)).getText())
                        && stores.getChildCount() == 2;
            });
            // The store nearest the fix comes first.
            assertNotNull(find(stores.getChildAt(0), "海淀近处售后点"));
            assertNotNull(find(stores.getChildAt(1), "远乐海淀服务网点"));
            click(stores.getChildAt(1).findViewById(R.id.layout_call));
            // The call button starts a dial intent, taken from the activities the screen has
            // started.
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:010-62003456", dial.getDataString());
        } finally {
            backend.store().delete("stores", near);
        }
    }

    // ---- 8. charging piles ----

    @Test
    @SuppressWarnings("unchecked")
    public void chargingPilesAreMarkedOnTheAMapAndATapOpensThePilesSheet() throws Exception {
        locatedAt(39.909, 116.461);
        MainActivity main = signIn("13800000001", "123456");
        click(main.findViewById(R.id.tab_middle));
        clickText(dialogRoot("充电桩"), "充电桩");
        ChargingPileMapActivity2 screen = next(main, ChargingPileMapActivity2.class);
        await("the nearby piles", () -> screen.mList.size() == 3);   // the request carries the fix: the Shanghai one is too far
        // markerList is private, so it is read by reflection.
        java.lang.reflect.Field f = ChargingPileMapActivity2.class.getDeclaredField("markerList");
        f.setAccessible(true);
        List<com.amap.api.maps2d.model.Marker> markers = (List<com.amap.api.maps2d.model.Marker>) f.get(screen);
        // This map holds one marker per nearby pile and no marker for the user.
        assertEquals(3, markers.size());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.909);
        fix.setLongitude(116.461);
        screen.onLocationChanged(fix);   // as the location SDK reports a fix
        screen.onMarkerClick(markers.get(2));   // as the map reports a tap: the piles, nearest first
        View sheet = sheet(R.id.tv_chargingPile_name);
        assertNotNull(find(sheet, "中关村充电站"));
        String distance = ((TextView) sheet.findViewById(R.id.tv_chargingPile_distance)).getText().toString();
        // The pattern accepts 10.00 to 19.99 km with two decimals, a distance measured from the
        // fix passed to onLocationChanged.
        assertTrue(distance, distance.matches("距您 1\\d\\.\\d\\d公里"));
    }

    @Test
    public void chargingPilesNearbyAreMarkedOnTheBaiduMapAndATapOpensThePilesSheet() throws Exception {
        locatedAt(39.909, 116.461);
        MainActivity main = signIn("13800000001", "123456");
        // This map screen is opened by its router path rather than from the middle tab.
        ARouter.getInstance().build("/main/ChargingPileMapActivity").navigation();
        ChargingPileMapActivity screen = next(main, ChargingPileMapActivity.class);
        await("the nearby piles", () -> screen.mList.size() == 3);   // the Shanghai one is too far
        BaiduMap map = ((com.baidu.mapapi.map.MapView) screen.findViewById(R.id.bmapView)).getMap();
        List<Marker> markers = map.getMarkers();
        assertEquals(4, markers.size());   // one per pile, and the user's place
        map.performMarkerClick(markers.get(0));   // the user's place opens nothing
        map.performMarkerClick(markers.get(2));   // after the user's place: the piles, nearest first
        View sheet = sheet(R.id.tv_chargingPile_name);
        assertNotNull(find(sheet, "三里屯快充站"));
        assertNotNull(find(sheet, "北京市朝阳区三里屯路19号"));
    }

    // ---- waiting ----

    /** Like waitFor, but lets time pass too (refresh animations, delayed posts). */
    private static void await(String what, BooleanSupplier cond) {
        // The deadline is ten real seconds, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each turn moves the main looper's clock forward 100 ms before checking, so
            // animations and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                // The short real sleep lets background threads, such as network calls, make
                // progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is kept as the thread's flag, so later sleeps return at once and
                // the loop keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
