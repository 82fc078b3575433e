package com.bradetro.yuanleliving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import android.widget.EditText;

import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.data.network.RetrofitClient;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.page.mine.MineFragment2;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.PayUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.Backend;

/**
 * Runs the app under Robolectric against one backend stand-in per JVM, on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static Backend backend;

    @Before
    public void setUpApp() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + backend.port() + "/api/");
            System.setProperty("geocoder.base.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        ToastUtils.mStaticToast = null;
        // ButterKnife re-enables clicks by a post to the main looper, which a test's end drops
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // screens of earlier tests stay registered on the static EventBus: start each test with a new one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Ends the test once the app's requests have answered: one that answers in the next test would
     * act there (a user removed since is answered 203, which logs that test's user out).
     */
    @After
    public void awaitRequests() {
        settle();
    }

    /** Waits until no request of the app is under way, on two looks in a row. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher;
        try {
            java.lang.reflect.InvocationHandler h = java.lang.reflect.Proxy.getInvocationHandler(
                    RetrofitClient.getInstance().getApiServer());
            java.lang.reflect.Field retrofit = java.util.Arrays.stream(h.getClass().getDeclaredFields())
                    .filter(f -> f.getType() == retrofit2.Retrofit.class).findFirst().get();
            retrofit.setAccessible(true);
            dispatcher = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(h)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        boolean[] idleBefore = {false};
        waitFor("the app's requests", () -> {
            boolean idle = dispatcher.runningCallsCount() == 0;
            boolean twice = idle && idleBefore[0];
            idleBefore[0] = idle;
            return twice;
        });
    }

    /**
     * Signs in through LoginActivity, as a user who agreed to the terms at an earlier launch, and
     * returns the MainActivity it opens.
     */
    public static MainActivity signIn(String mobile, String password) {
        UserUtils.setUserFirst(false);
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_psw)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the main screen", () -> hasStarted(login));
        return next(login, MainActivity.class);
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until cond holds (requests run on real threads), failing after 20 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * The activity that the app started next (permission requests, which have no component, are
     * passed over), created and resumed.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        android.content.Intent intent = nextStarted(from);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        }
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Takes the next started intent that names an activity, or null. */
    public static android.content.Intent nextStarted(Activity from) {
        android.content.Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** True when an intent naming an activity waits to be taken (permission requests don't count). */
    public static boolean hasStarted(Activity from) {
        android.content.Intent intent;
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return intent != null;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog that holds the view id, once it shows (another screen's dialog may show after it). */
    public static Dialog dialogWith(int id) {
        return dialog("a dialog with " + id, d -> d.findViewById(id) != null);
    }

    /** The showing dialog that shows the text, once it shows. */
    public static Dialog dialogShowing(String text) {
        return dialog("a dialog showing " + text, d -> find(d.getWindow().getDecorView(), text) != null);
    }

    /** The latest showing dialog that passes test, once it shows. */
    public static Dialog dialog(String what, Predicate<Dialog> test) {
        Dialog[] found = new Dialog[1];
        waitFor(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && test.test(shown.get(i))) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Opens the Mine tab and, when that shows it, waits for the user it asks for, as a person waits
     * for the page before tapping (an answer after a tap would store the user again); returns its page.
     */
    public static View mineTab(MainActivity main) {
        MineFragment2 mine = mineFragment(main);
        boolean shown = mine != null && mine.isVisible();
        Object before = mine == null ? null : mineUser(mine);
        click(main.findViewById(R.id.tab_mine));
        MineFragment2 page = mineFragment(main);
        if (!shown) {
            waitFor("the Mine tab's user", () -> {
                Object now = mineUser(page);
                return now != null && now != before;
            });
        }
        return page.getView();
    }

    private static MineFragment2 mineFragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment2) {
                return (MineFragment2) f;
            }
        }
        return null;
    }

    private static Object mineUser(MineFragment2 mine) {
        try {
            java.lang.reflect.Field f = MineFragment2.class.getDeclaredField("mRespUser");
            f.setAccessible(true);
            return f.get(mine);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the visible view under root whose text is exactly text, or its clickable parent. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view with text " + text, v);
        while (!v.hasOnClickListeners() && v != root && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks v past ButtonUtils' double-tap guard, which counts wall-clock time: a person's second
     * tap comes later than a test's.
     */
    public static void tap(View v) {
        try {
            java.lang.reflect.Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(v);
    }

    /** The text of the QR code in the pixels (ARGB, row by row), as a scanner reads it. */
    private static String qrText(int width, int height, int[] argb) throws com.google.zxing.ReaderException {
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, argb)))).getText();
    }

    /** The text of the QR code that v shows, or null while it shows none (a placeholder, say). */
    public static String qrText(android.widget.ImageView v) {
        if (!(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return null;
        }
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return qrText(b.getWidth(), b.getHeight(), px);
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }

    /** The text of the QR code in the picture at url (a code that the stand-in answers). */
    public static String qrText(String url) throws Exception {
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.net.URL(url));
        return qrText(img.getWidth(), img.getHeight(), img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth()));
    }

    /** Pulls to refresh once the layout has settled (while a refresh still animates it drops the pull). */
    public static void pullToRefresh(View refreshLayout) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout =
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        waitFor("the list to settle", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        layout.autoRefresh();
    }

    /** Clicks v and runs what the click posted. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * WeChat as installed for a screen that pays with it (from host): its package, with the pay entry
     * that the SDK looks up, and the screen's API swapped for one that skips the check of WeChat's
     * signature, which can't pass here.
     */
    public static void installWeChat(Object screen, Activity host) throws ReflectiveOperationException {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.metaData = new android.os.Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(host.getPackageManager()).installPackage(wechat);
        java.lang.reflect.Field api = screen.getClass().getDeclaredField("msgApi");
        api.setAccessible(true);
        api.set(screen, WXAPIFactory.createWXAPI(host, null, false));
    }

    /**
     * Waits for host's pay request to WeChat, checks that no answer stands for it yet, then hands
     * WeChat's answer (errCode: 0 paid, -1 failed, -2 cancelled) to the app's callback screen.
     */
    public static void answerWeChat(Activity host, int errCode) {
        waitFor("the pay request to WeChat", () -> {
            android.content.Intent intent;
            while ((intent = shadowOf(host).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("an earlier payment's answer stands for this one", -1, PayUtils.payResult);
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
    }

    /**
     * Two payments by WeChat, each started by pay: WeChat cancels the first and fails the second,
     * and the screen reports each answer.
     */
    public static void cancelThenFailByWeChat(Activity host, Runnable pay) {
        pay.run();
        answerWeChat(host, -2);
        waitFor("the cancelled payment", () -> "支付已取消".equals(toast()));
        pay.run();
        answerWeChat(host, -1);
        waitFor("the failed payment", () -> "支付失败".equals(toast()));
    }
}
