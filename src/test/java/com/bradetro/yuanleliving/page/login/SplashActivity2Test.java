/*
 * Tests SplashActivity2's first-launch flow: the consent dialog, the tip shown after declining, a
 * protocol link that opens an article, and the countdown to LoginActivity. Each test builds the
 * activity with setup(), waits for the dialog, taps its buttons by text and advances the main
 * looper's clock to drive the countdown.
 */
package com.bradetro.yuanleliving.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.login.activity.ProtocolAndSecretActivity;
import com.bradetro.yuanleliving.page.login.activity.SplashActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashActivity2Test extends AppTestBase {

    private Dialog consentDialog(SplashActivity2 splash) {
        // The consent dialog counts as open only once it is the latest dialog and is showing.
        waitFor("the consent dialog", () -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog();
    }

    @Test
    public void firstLaunchAsksForConsentAndAgreeingCountsDownToLogin() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Dialog consent = consentDialog(splash);
        assertTrue(texts(consent.getWindow().getDecorView()).contains("服务协议和隐私政策"));
        clickText(consent.getWindow().getDecorView(), "同意");
        // Three seconds after agreeing, the skip button's label reads "跳过 2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(texts(splash.getWindow().getDecorView()).contains("跳过 2"));
        // Seven seconds in all have passed by now, so the countdown has already started the login
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(texts(login.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void skipEndsTheCountdownAtOnce() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        clickText(consentDialog(splash).getWindow().getDecorView(), "同意");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Skipping one second in starts the login screen at once.
        splash.findViewById(com.bradetro.yuanleliving.R.id.btn_step).performClick();
        next(splash, LoginActivity.class);
        // Ten more seconds must start nothing further: skipping ends the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheCountdownOpensNothing() {
        ActivityController<SplashActivity2> splash = Robolectric.buildActivity(SplashActivity2.class).setup();
        clickText(consentDialog(splash.get()).getWindow().getDecorView(), "同意");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The activity is finished and taken through pause, stop and destroy while the countdown
        // runs.
        splash.get().finish();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void decliningShowsTheTipThenTheDialogAgain() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Dialog consent = consentDialog(splash);
        clickText(consent.getWindow().getDecorView(), "暂不使用");
        // Declining opens a separate tip dialog rather than changing the consent dialog.
        Dialog tip = latestDialog();
        assertNotSame(consent, tip);
        assertTrue(texts(tip.getWindow().getDecorView()).contains("温馨提示"));
        clickText(tip.getWindow().getDecorView(), "下一步");
        // The consent dialog is shown again as a new dialog, not the tip.
        waitFor("the consent dialog again", () -> latestDialog() != tip && latestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("服务协议和隐私政策"));
    }

    @Test
    public void aLinkInTheDialogOpensTheArticleFromTheBackend() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Dialog consent = consentDialog(splash);
        TextView message = (TextView) find(consent.getWindow().getDecorView(), "请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。如您同意，请点击‘同意’开始接受我们的服务");
        // Takes the clickable spans covering characters 20 to 26 of the message and calls the
        // first one's onClick directly.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(20, 26, ClickableSpan.class);
        links[0].onClick(message);
        ProtocolAndSecretActivity page = next(splash, ProtocolAndSecretActivity.class);
        waitFor("the privacy policy", () -> texts(page.getWindow().getDecorView()).contains("隐私政策"));
    }
}
