/*
 * Resets a password by SMS code. The user requests a code for a mobile number, enters it with a
 * new password twice, and forgetPsw submits them; the screen finishes on success. The code button
 * uses a 60-second MyCount countdown. countEndTime holds the end time on elapsedRealtime, so
 * onPause can cancel the timer and onResume can rebuild it from the time left. The handler enables
 * or disables btnGetCode according to isEnableClick.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.TextUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class ResetPswActivity extends BaseActivity {
    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_new_psw)
    EditText edPsw;
    @BindView(R.id.ed_new_psw_again)
    EditText edPswAgain;
    private boolean isAgree;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Set false when a code request succeeds and true only when the countdown finishes. onResume
     * rebuilds the timer only while it is false.
     */
    private boolean isEnableClick;
    private MyCount myCount;
    /**
     * Absolute end of the countdown on elapsedRealtime. For example, a request at 500000 stores
     * 560000.
     */
    private long countEndTime;
    private static final int REFRESH_UI = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.bgColor_white).navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText(getString(R.string.reset_psw));
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity. It
     * applies isEnableClick to btnGetCode whenever a REFRESH_UI message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_UI) {
                if (isEnableClick) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }
            }
        }
    };

    private void getMobileCode() {
        params = new HashMap<>();

        mNetBuilder.request(ApiManager.getInstance().getMobileCode(edMobile.getText().toString().trim()),
                (result) -> {
                    // 禁止点击
                    isEnableClick = false;
                    // The button is disabled only after the server accepts the request. A failed
                    // request leaves it as it was and shows the error message.
                    handler.sendEmptyMessage(REFRESH_UI);
                    // 开启倒计时
                    if (myCount != null) {
                        // Cancels any older timer so that only one writes the label.
                        myCount.cancel();
                    }
                    // Example: if elapsedRealtime is 500000 now, the end is 560000, and the timer
                    // runs 60000 ms with 1000 ms ticks.
                    countEndTime = SystemClock.elapsedRealtime() + 60 * 1000;
                    myCount = new MyCount(60 * 1000, 1 * 1000);
                    myCount.start();
                }, new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // A code request needs only a valid mobile number.
                if (!TextUtil.isMobile(edMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                    return;
                }
                getMobileCode();
                break;
            case R.id.btn_confirm:
                // The checks stop at the first failure, so one tap shows at most one toast.
                if (!TextUtil.isMobile(edMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                    return;
                }
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_code_hint));
                    return;
                }

                if (TextUtils.isEmpty(edPsw.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_psw_hint));
                    return;
                }
                if (TextUtils.isEmpty(edPswAgain.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_psw_again_hint));
                    return;
                }

                // Compares trimmed values, so passwords that differ only in outer spaces count as
                // equal.
                if (!TextUtils.equals(edPsw.getText().toString().trim(), edPswAgain.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_psw_diff));
                    return;
                }
                forgetPsw();
                break;
        }
    }


    /**
     * 修改密码
     */
    private void forgetPsw() {
        // All four values are trimmed, and both passwords are sent for the server to compare as
        // well.
        params = new HashMap<>();
        params.put("username", edMobile.getText().toString().trim());
        params.put("smscode", edMobileCode.getText().toString().trim());
        params.put("newpwd", edPsw.getText().toString().trim());
        params.put("renewpwd", edPswAgain.getText().toString().trim());

        mNetBuilder.request(ApiManager.getInstance().forgetPsw(params),
                (data) -> {
                    // On success it toasts and finishes, returning to the previous screen. On
                    // failure the server message is shown and the form stays filled for a retry.
                    ToastUtils.toastText(getString(R.string.change_success));
                    finish();
                }, new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * A countdown that writes the seconds left onto btnGetCode and re-enables the button through
     * the handler when it finishes. onResume also calls onFinish directly once the end time has
     * passed.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//用于显示时间
            // Integer division rounds down, so 42800 ms left shows 42.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");

        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnGetCode.setText("获取验证码");
            // Setting this true also stops onResume from rebuilding the timer.
            isEnableClick = true;
            handler.sendEmptyMessage(REFRESH_UI);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds only a countdown that was started and has not finished.
        if (myCount != null && !isEnableClick) {
            myCount.cancel();
            // Example: with countEndTime 560000 and a resume at 575000, left is -15000, so
            // onFinish runs at once.
            long left = countEndTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                myCount = new MyCount(left, 1 * 1000);
                myCount.start();
            } else {
                myCount.onFinish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticks while paused; onResume restarts the timer from countEndTime.
        if (myCount != null) {
            myCount.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks after destroy, so no callback writes to the button once the screen is gone.
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
