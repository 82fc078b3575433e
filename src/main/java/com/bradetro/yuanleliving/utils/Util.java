package com.bradetro.yuanleliving.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen sizes, dp conversion, amount text, HTML wrapping for WebViews and the soft keyboard.
 */
public class Util {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * "¥" and the amount with two decimals; empty gives ¥0.00, text that is not a number is kept
     * as it is.
     */
    public static String getAmountStr(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "¥0.00";
        }
        try {
            return "¥" + new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "¥" + amount;
        }
    }

    /**
     * A whole page whose images and tables fit the screen width, without body margins.
     */
    public static String getFullHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"> "
                + "<style>html,body{margin:0;padding:0;word-wrap:break-word;}"
                + "img{max-width:100%;width:100%;height:auto;display:block;}"
                + "table{max-width:100%;}</style>"
                + "</head>";
        return wrap(head, bodyHTML);
    }

    /**
     * A page whose images are no wider than the screen.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width:100%;width:auto;height:auto;}*{word-wrap:break-word;}</style>"
                + "</head>";
        return wrap(head, bodyHTML);
    }

    /**
     * As getHtmlData, in a small font for the tips dialogs.
     */
    public static String getHtmlSmallData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width:100%;width:auto;height:auto;}"
                + "body{font-size:13px;color:#666666;word-wrap:break-word;}</style>"
                + "</head>";
        return wrap(head, bodyHTML);
    }

    private static String wrap(String head, String bodyHTML) {
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * Hides the keyboard of the focused view when the context is an Activity.
     */
    public static void hideKeyBord(Context context) {
        if (context instanceof Activity) {
            hideSoftKeyboard((Activity) context);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void viewKeyBord(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
