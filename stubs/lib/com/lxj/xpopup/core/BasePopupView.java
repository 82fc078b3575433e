// Stand-in for the XPopup library (not served by any registry here): a popup built on android.app.Dialog.
// show() and dismiss() always run on the main thread, so a popup asked for from a background thread still shows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public abstract class BasePopupView {

    protected final Context context;
    protected int maxWidth;
    protected boolean dismissOnTouchOutside = true;
    protected boolean dismissOnBackPressed = true;
    private Dialog dialog;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    /** Builds the dialog; called on the main thread at the first show(). */
    protected abstract Dialog createDialog();

    /** Called on the main thread after the dialog is shown. */
    protected void onShown(Dialog dialog) {
    }

    public void setOptions(int maxWidth, boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        this.maxWidth = maxWidth;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    public BasePopupView show() {
        runOnMain(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            if (dialog == null) {
                dialog = createDialog();
                if (!dismissOnBackPressed && !dismissOnTouchOutside) {
                    dialog.setCancelable(false);
                } else {
                    dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
                    if (!dismissOnBackPressed) {
                        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
                    }
                }
            }
            dialog.show();
            if (maxWidth > 0 && dialog.getWindow() != null) {
                int width = Math.min(maxWidth, context.getResources().getDisplayMetrics().widthPixels);
                dialog.getWindow().setLayout(width, dialog.getWindow().getAttributes().height);
            }
            onShown(dialog);
        });
        return this;
    }

    public void dismiss() {
        runOnMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
