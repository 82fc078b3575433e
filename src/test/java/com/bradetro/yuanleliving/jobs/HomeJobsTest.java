/*
 * Exercises the Home tab and the list and detail screens it opens, building each expected label
 * from rows in the backend store rather than writing it into the test. Helpers rebuild what the UI
 * should show from those rows: titles newest first, the marquee's repeated notice, the unread
 * count, the join-feed line and a member's score. The store is shared with other test classes, so
 * rows a test adds are deleted in finally blocks. Values other classes can change, such as the
 * newest join, are computed when the test runs. Location and permissions are set through
 * Robolectric shadows before sign-in, so Home's start-up finds them.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.index.IndexFragment;
import com.bradetro.yuanleliving.page.index.activity.ActiveDetailsActivity;
import com.bradetro.yuanleliving.page.index.activity.ActiveListActivity;
import com.bradetro.yuanleliving.page.index.activity.ArticleAndNewCenterActivity;
import com.bradetro.yuanleliving.page.index.activity.ArticleDetailsActivity;
import com.bradetro.yuanleliving.page.index.activity.JoinSocietyActivity;
import com.bradetro.yuanleliving.page.index.activity.MessageNoticeCenterActivity;
import com.bradetro.yuanleliving.page.index.activity.PartnerShopDetailsActivity;
import com.bradetro.yuanleliving.page.index.activity.PartnerShopListActivity;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.mall.MallFragment;
import com.bradetro.yuanleliving.page.mine.activity.CommonQuestionListActivity;
import com.bradetro.yuanleliving.page.mine.activity.TaskCenterActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import standin.Store;

public class HomeJobsTest extends AppTestBase {

    // ---- helpers ----

    private static Store store() {
        return backend.store();
    }

    /** Titles of the articles of a category, newest first, as the stand-in keeps them. */
    private static List<String> titles(int cat) {
        // Sorts by the add_time text, so newest-first holds only while all timestamps share one
        // fixed-width format; the stable sort keeps store order among equal times.
        return store().where("articles", a -> Store.num(a, "cat_id") == cat).stream()
                .sorted(Comparator.comparing((JsonObject a) -> Store.str(a, "add_time")).reversed())
                .map(a -> Store.str(a, "title")).collect(Collectors.toList());
    }

    /** A notice as the marquee shows it: under 10 characters three times, under 20 twice, seven spaces apart. */
    private static String marquee(String notice) {
        // A 12-character notice takes two copies, 12 + 7 + 12 = 31 characters in all; a
        // 25-character one is shown once.
        int times = notice.length() < 10 ? 3 : notice.length() < 20 ? 2 : 1;
        return String.join("       ", java.util.Collections.nCopies(times, notice));
    }

    private static JsonObject article(int cat, String title, int points) {
        JsonObject a = new JsonObject();
        // Ids come from nextId; stamped with Store.now(), the article sorts first in titles() as
        // long as no stored article is dated later, which the marquee check after the refresh
        // needs.
        a.addProperty("article_id", store().nextId("articles", "article_id"));
        a.addProperty("cat_id", cat);
        a.addProperty("title", title);
        a.addProperty("add_time", Store.now());
        a.addProperty("click", 0);
        // Points are stored as text; the reading test expects this number to be shown and
        // credited.
        a.addProperty("getscore", String.valueOf(points));
        a.addProperty("content", "<p>" + title + "</p>");
        return store().insert("articles", a);
    }

    private static View home(MainActivity main) {
        // Returns the Home fragment's root view, failing with an AssertionError when none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Home tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitText(View root, String text) {
        // Passes once find locates a view showing this text anywhere under root; otherwise waitFor
        // fails the test.
        waitFor("the text " + text, () -> find(root, text) != null);
    }

    /** next(), then lets the screen's pull-to-refresh start its first load. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        T a = next(from, cls);
        // idleFor advances simulated looper time, so this second costs no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The user's unread messages and unread notices, as the Home count should show them. */
    private static String unread(int uid) {
        // Two unread messages plus three notices the user has not opened give 5条未读消息.
        long messages = store().where("messages", m -> Store.num(m, "user_id") == uid && Store.num(m, "is_read") == 0).size();
        // A notice counts as read only if a notice_reads row links it to the user; any category-2
        // article missing from that set is unread.
        Set<Integer> read = store().where("notice_reads", x -> Store.num(x, "user_id") == uid).stream()
                .map(x -> Store.num(x, "article_id")).collect(Collectors.toSet());
        long notices = store().where("articles", a -> Store.num(a, "cat_id") == 2 && !read.contains(Store.num(a, "article_id"))).size();
        return (messages + notices) + "条未读消息";
    }

    /** Grants what Home asks for and gives the network provider a last fix at lat/lon. */
    private static void locatedAt(double lat, double lon) {
        // Granted on the application's shadow before the activity starts, so Home's check finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Enables the network provider and stores a fix stamped with the current time; tests set
        // it to a region's or a shop's coordinates and expect that city or a zero distance.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
    }

    /** The join-feed line of a member: "恭喜" + first character of the nickname + "**成为" + level. */
    private static String joined(int uid) {
        JsonObject u = store().find("users", "user_id", uid);
        // A nickname starting with X and level L give 恭喜X**成为L; charAt(0) needs a non-empty
        // nickname.
        return "恭喜" + Store.str(u, "nickname").charAt(0) + "**成为" + Store.str(u, "level");
    }

    /** The member above the ordinary level who joined last: the first of the join feed (other classes add members). */
    private static int newestJoin() {
        // Only members with vip_level above 1 count; reg_time is compared as text, and get()
        // throws NoSuchElementException if no such member exists.
        return store().where("users", u -> Store.num(u, "vip_level") > 1).stream()
                .max(Comparator.comparing((JsonObject u) -> Store.str(u, "reg_time"))).map(u -> Store.num(u, "user_id")).get();
    }

    private static int score(int uid) {
        // Read straight from the store, so it reflects any credit the server has written.
        return Store.num(store().find("users", "user_id", uid), "score");
    }

    // ---- 1. the Home tab ----

    @Test
    public void homeShowsWhatTheStandInComputesAndRefreshes() throws Exception {
        // The location label is expected to show the city of the region whose coordinates are
        // given.
        JsonObject region = store().find("regions", "county", "西湖区");
        locatedAt(region.get("lat").getAsDouble(), region.get("lon").getAsDouble());
        MainActivity main = signIn("13800000001", "123456");
        View home = home(main);
        waitText(home, Store.str(region, "city"));
        waitText(home, unread(1));
        // each section has its own request: wait for what each shows
        waitFor("the notice", () -> text(home, R.id.marqueeTextViewShort).equals(marquee(titles(2).get(0))));
        // Only the first three category-3 titles are awaited; subList needs at least three to
        // exist.
        for (String t : titles(3).subList(0, 3)) waitText(home, t);
        for (JsonObject t : store().rows("shop_types")) waitText(home, Store.str(t, "name"));
        // Expected goods are those in stock, sorted by sales_sum from highest via the negated key,
        // first four only.
        store().where("goods", g -> Store.num(g, "store_count") > 0).stream()
                .sorted(Comparator.comparingInt((JsonObject g) -> -Store.num(g, "sales_sum"))).limit(4)
                .forEach(g -> waitText(home, Store.str(g, "goods_name")));
        waitText(home, joined(4));
        // The banner's real count must equal the enabled home_banners rows, so disabled rows are
        // left out.
        int banners = store().where("home_banners", b -> Store.num(b, "enabled") == 1).size();
        waitFor("the banners", () -> ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount() == banners);

        // pull to refresh shows a notice added since
        JsonObject notice = article(2, "春节期间门店营业时间调整", 0);
        // The notice is removed in finally, so later tests that read titles(2) see the seed notice
        // first again.
        try {
            pullToRefresh(home.findViewById(R.id.refresh_layout));
            // A second of looper time lets the refresh finish its animation before the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor("the new notice", () -> text(home, R.id.marqueeTextViewShort).equals(marquee("春节期间门店营业时间调整")));
            // unread(1) is recomputed here and now includes the added notice, which user 1 has not
            // read.
            waitText(home, unread(1));
        } finally {
            store().delete("articles", notice);
        }

        // the start-up ad (type 1) opens the task centre; "more" of the points goods opens the mall
        Dialog ad = dialogWith(R.id.img);
        click(ad.findViewById(R.id.img));
        assertFalse(ad.isShowing());
        next(main, TaskCenterActivity.class);
        // The mall tab counts as shown once its fragment is attached and not hidden.
        tap(home.findViewById(R.id.layout_more_score_zone));
        waitFor("the mall tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MallFragment && !f.isHidden()));
    }

    @Test
    public void deniedLocationLeavesTheLabelAndSaysWhatIsOff() {
        MainActivity main = signIn("13800000001", "123456");
        View home = home(main);
        // Waiting for the notice gives Home time to finish its start-up, including the permission
        // request read below.
        waitFor("the notice", () -> text(home, R.id.marqueeTextViewShort).equals(marquee(titles(2).get(0))));
        // Robolectric records the request without answering it, so the denial is delivered by
        // hand.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Request code 100 goes straight to the Home fragment; the dialog below appears only
            // if that code is the one the fragment handles.
            if (f instanceof IndexFragment) f.onRequestPermissionsResult(100, asked, denied);
        }
        // Idling runs the fragment's reaction, so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) dialogWith(android.R.id.message);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("位置权限已关闭，开启后以便您查看自己的位置"));
        // The location button keeps its default label because no fix was used.
        assertEquals("定位", text(home, R.id.btn_location));
    }

    // ---- 2. messages and notices ----

    @Test
    public void noticesReadAndAllReadBringTheHomeCountToZero() throws Exception {
        // An unread message for user 3 is inserted before sign-in, so it is part of both the first
        // count and the list.
        JsonObject msg = new JsonObject();
        msg.addProperty("id", store().nextId("messages", "id"));
        msg.addProperty("user_id", 3);
        msg.addProperty("title", "试驾预约已确认");
        msg.addProperty("content", "请按时到店。");
        msg.addProperty("add_time", Store.now());
        msg.addProperty("is_read", 0);
        store().insert("messages", msg);
        try {
            // User 3 signs in with a different password than the other seed users used here.
            MainActivity main = signIn("13800000003", "111111");
            View home = home(main);
            String before = unread(3);
            waitText(home, before);
            tap(home.findViewById(R.id.btn_message));
            MessageNoticeCenterActivity center = next(main, MessageNoticeCenterActivity.class);
            waitText(decor(center), "试驾预约已确认");
            String notice = titles(2).get(0);
            waitText(decor(center), notice);
            clickText(decor(center), notice);
            ArticleDetailsActivity details = next(center, ArticleDetailsActivity.class);
            waitFor("the notice", () -> notice.equals(text(decor(details), R.id.tv_article_title)));
            // Going back lets Home reload; the count is recomputed from the store, which now holds
            // a read record for the notice.
            details.onBackPressed();
            waitText(home, unread(3));
            // Checks that the store really changed, so the previous wait could not pass on an
            // unchanged count.
            assertFalse(before.equals(unread(3)));

            // tv_bar_right marks everything read, so the count must drop to zero across both
            // messages and notices.
            click(center.findViewById(R.id.tv_bar_right));
            waitText(home, "0条未读消息");
            assertEquals("已全部标为已读", toast());
            waitText(decor(center), "公告");
        } finally {
            // Removed in finally, so user 3's unread count in other tests is not changed by this
            // row.
            store().delete("messages", msg);
        }
    }

    // ---- 3. activities ----

    @Test
    public void activityListOpensAnActivity() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        tap(home(main).findViewById(R.id.img_active));
        ActiveListActivity list = open(main, ActiveListActivity.class);
        List<String> activities = titles(5);
        for (String t : activities) waitText(decor(list), t);
        // The newest activity is opened; its detail time must match the stored add_time text
        // exactly.
        clickText(decor(list), activities.get(0));
        ActiveDetailsActivity details = next(list, ActiveDetailsActivity.class);
        JsonObject a = store().find("articles", "title", activities.get(0));
        waitFor("the activity", () -> activities.get(0).equals(text(decor(details), R.id.tv_active_name)));
        assertEquals(Store.str(a, "add_time"), text(decor(details), R.id.tv_active_time));
    }

    // ---- 4. articles, news and reading points ----

    @Test
    public void readingAnArticleToTheEndCreditsItsPointsOnce() throws Exception {
        // A new 7-point article is created so that user 4 has not read it yet; it is removed in
        // finally.
        JsonObject a = article(3, "电动车冬季续航实测", 7);
        try {
            MainActivity main = signIn("13800000004", "222222");
            tap(home(main).findViewById(R.id.layout_more_new_energy));
            ArticleAndNewCenterActivity center = next(main, ArticleAndNewCenterActivity.class);
            waitText(decor(center), titles(1).get(0));
            waitText(decor(center), "电动车冬季续航实测");
            int before = score(4);
            // The countdown length comes from config, so every idle below follows it plus one
            // second.
            int seconds = Store.num(store().record("config"), "read_countdown");

            // leaving before the countdown ends earns nothing
            clickText(decor(center), "电动车冬季续航实测");
            ArticleDetailsActivity early = next(center, ArticleDetailsActivity.class);
            waitFor("the countdown", () -> early.findViewById(R.id.layout_score).getVisibility() == View.VISIBLE);
            assertEquals("得7源积分", text(decor(early), R.id.tv_score));
            early.onBackPressed();
            // Passing the full countdown after leaving checks that no claim fires once the screen
            // is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
            settle(); // a claim sent at the end would have answered by now
            assertEquals(before, score(4));

            clickText(decor(center), "电动车冬季续航实测");
            ArticleDetailsActivity read = next(center, ArticleDetailsActivity.class);
            waitFor("the countdown", () -> read.findViewById(R.id.layout_score).getVisibility() == View.VISIBLE);
            // The same wait on a screen left open must end with the points shown and credited in
            // the store.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
            waitFor("the points", () -> "已获得7源积分".equals(text(decor(read), R.id.tv_score_result)));
            assertEquals(before + 7, score(4));

            // read again: no countdown, no points
            clickText(decor(center), "电动车冬季续航实测");
            ArticleDetailsActivity again = next(center, ArticleDetailsActivity.class);
            waitFor("the article", () -> "电动车冬季续航实测".equals(text(decor(again), R.id.tv_article_title)));
            // Settling first gives any countdown request time to start, so the idle that follows
            // would reveal one.
            settle(); // a countdown it asked for would start in the time below
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
            assertEquals(View.GONE, again.findViewById(R.id.layout_score).getVisibility());
            // The score is unchanged because the points for this article were already claimed
            // once.
            assertEquals(before + 7, score(4));
        } finally {
            store().delete("articles", a);
        }
    }

    // ---- 5. join society ----

    @Test
    public void joinSocietyListOpensTheJoinArticle() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        tap(home(main).findViewById(R.id.layout_more_join_society));
        JoinSocietyActivity list = open(main, JoinSocietyActivity.class);
        // The expected line is rebuilt when the test runs from the newest qualifying member, the
        // top of the feed.
        String line = joined(newestJoin());
        waitText(decor(list), line);
        clickText(decor(list), line);
        ArticleDetailsActivity details = next(list, ArticleDetailsActivity.class);
        // The opened article is the one whose id config.join_article_id names, not one taken from
        // the list row.
        String title = Store.str(store().find("articles", "article_id", Store.str(store().record("config"), "join_article_id")), "title");
        waitFor("the join article", () -> title.equals(text(decor(details), R.id.tv_article_title)));
    }

    // ---- 6. partner shops ----

    @Test
    public void shopCategoryListsItsShopsAndADetailShowsTheDistance() throws Exception {
        JsonObject shop = store().find("user_shops", "shop_id", 2);
        // Locating at the shop's own coordinates makes its distance 0, hence 据您0.00公里 below.
        locatedAt(Double.parseDouble(Store.str(shop, "lat")), Double.parseDouble(Store.str(shop, "lon")));
        MainActivity main = signIn("13800000001", "123456");
        View home = home(main);
        // food is the name of type 2, the Home entry tapped; car is the name of shop 2's own type,
        // used in the sort row.
        String food = Store.str(store().find("shop_types", "id", 2), "name");
        String car = Store.str(store().find("shop_types", "id", Store.str(shop, "shop_type")), "name");
        waitText(home, food);
        clickText(home, food);
        PartnerShopListActivity list = open(main, PartnerShopListActivity.class);
        waitText(decor(list), Store.str(store().find("user_shops", "shop_type", 2), "shop_name"));
        // Shop 2 must be missing from the type-2 list, so its own type has to be a different one.
        assertTrue(find(decor(list), Store.str(shop, "shop_name")) == null);

        // Tapping that type inside rv_partner_sort filters the list to shop 2's type.
        clickText(list.findViewById(R.id.rv_partner_sort), car);
        waitText(decor(list), Store.str(shop, "shop_name"));
        assertTrue(find(decor(list), Store.str(store().find("user_shops", "shop_type", 2), "shop_name")) == null);
        clickText(decor(list), Store.str(shop, "shop_name"));
        PartnerShopDetailsActivity details = next(list, PartnerShopDetailsActivity.class);
        waitText(decor(details), Store.str(shop, "shop_address"));
        assertEquals("据您0.00公里", text(decor(details), R.id.tv_shop_distance));
        assertEquals("联系电话：" + Store.str(shop, "tel"), text(decor(details), R.id.tv_shop_tel));
    }

    // ---- 7. FAQ ----

    @Test
    public void faqOpensAnAnswer() {
        MainActivity main = signIn("13800000001", "123456");
        // The FAQ entry sits on the Mine tab, not on Home.
        mineTab(main);
        tap(main.findViewById(R.id.layout_common_question));
        CommonQuestionListActivity list = open(main, CommonQuestionListActivity.class);
        List<String> questions = titles(4);
        for (String q : questions) waitText(decor(list), q);
        // The second title is opened, so category 4 needs at least two entries.
        clickText(decor(list), questions.get(1));
        ArticleDetailsActivity details = next(list, ArticleDetailsActivity.class);
        waitFor("the answer", () -> questions.get(1).equals(text(decor(details), R.id.tv_article_title)));
    }
}
