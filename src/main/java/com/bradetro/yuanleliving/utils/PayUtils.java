package com.bradetro.yuanleliving.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay app payment, and the shared WeChat pay result that WXPayEntryActivity writes.
 */
public class PayUtils {

    /**
     * WeChat pay result: -1 pending, 0 paid, 1 failed, 2 cancelled, else WeChat's errCode.
     */
    public static int payResult = -1;

    /**
     * Until a pay() call sets its own, failures reported here (e.g. WeChat not installed) are
     * toasted as the screens' callbacks do.
     */
    private static final PayCallBack TOAST_CALLBACK = new PayCallBack() {
        @Override
        public void paySuccess(String result) {
            ToastUtils.toastText("支付成功");
        }

        @Override
        public void payFailed(String payType, String msg) {
            ToastUtils.toastText(payType + msg);
        }

        @Override
        public void payCanceled(String payType) {
            ToastUtils.toastText("支付取消");
        }
    };

    public static PayCallBack payCallBack = TOAST_CALLBACK;

    /**
     * Starts an Alipay payment off the main thread and reports on the main thread: "9000" paid,
     * "6001" cancelled, anything else failed. The last argument is not read.
     */
    public static void pay(Activity activity, String orderInfo, String payType, String extra, PayCallBack callBack) {
        payCallBack = callBack;
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            String memo = result == null ? "" : result.get("memo");
            handler.post(() -> {
                PayCallBack cb = payCallBack;
                // Back to the toasts, so a finished screen's callback is not kept.
                payCallBack = TOAST_CALLBACK;
                if (cb == null) {
                    return;
                }
                if ("9000".equals(status)) {
                    cb.paySuccess(result.get("result"));
                } else if ("6001".equals(status)) {
                    cb.payCanceled(payType);
                } else {
                    cb.payFailed(payType, memo == null ? "" : memo);
                }
            });
        }).start();
    }

    public interface PayCallBack {
        void paySuccess(String result);

        void payFailed(String payType, String msg);

        void payCanceled(String payType);
    }
}
