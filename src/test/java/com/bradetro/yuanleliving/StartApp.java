/*
 * Launches the app the way a device would, for a person to watch rather than to assert on. It
 * resolves the launcher activity from the package manager, builds it and accepts the consent
 * dialog. It then advances the main looper until another activity starts, and builds that one.
 * After each step, show prints the visible texts of a view tree and renders it to a numbered PNG,
 * so the files sort in the order the screens appeared.
 */
package com.bradetro.yuanleliving;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): does the host's part. Starts the app from the manifest's
 * launcher as Android would, agrees in the consent dialog, lets the countdown run, and prints each
 * screen's visible texts, saving a PNG of each under target/screens/. Not part of `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    /**
     * Counts the screens saved so far; each file name is prefixed with it.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        show(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        waitFor("the consent dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog consent = latestDialog();
        show("consent dialog", consent.getWindow().getDecorView());
        clickText(consent.getWindow().getDecorView(), "同意");
        Activity current = splash;
        // Advances the paused main looper one simulated second at a time, for at most ten seconds,
        // stopping once the splash has started something. peek leaves the intent queued for the
        // read below, and if nothing started the run ends after the consent screen.
        for (int i = 0; i < 10 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + texts(root));
        // A view tree that was never laid out has zero width, so it is measured at exactly 1080
        // wide and at most 1920 high, then laid out at that size for draw to paint.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Math.max keeps the bitmap at least 1×1, since createBitmap rejects a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example the second call, named "consent dialog", writes
        // target/screens/2-consent-dialog.png.
        File out = new File(dir, (++shot) + "-" + name.replace(' ', '-') + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("   saved " + out.getPath());
    }
}
