package com.bradetro.yuanleliving.utils;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /**
     * A "提示" dialog with the message; confirm runs the listener, cancel just closes it.
     */
    public static void showConfirmDialog(Activity activity, String msg, OnConfirmListener listener) {
        new XPopup.Builder(activity)
                .asConfirm("提示", msg, "取消", "确定", listener, null, false)
                .show();
    }
}
