// Stand-in for ShareSDK (not served by any registry here; a sign-in service, not rebuilt): authorize() and
// showUser() report failure to the listener's onError on the main thread, since no account can be had here.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 2;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        final Throwable error = new UnsupportedOperationException(
                getName() + " sign-in is not available: ShareSDK is only a stand-in in this build");
        new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, error));
    }
}
