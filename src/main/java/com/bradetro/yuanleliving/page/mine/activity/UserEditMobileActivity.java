/*
 * Lets a user change the account's mobile number by verifying both the current and the new number
 * with SMS codes. Tapping either get-code button checks its number, records which one in type and
 * requests a code. On success, one shared 60-second MyCount timer drives that button's countdown
 * label and enable flag, and the Handler applies the flags to both buttons. Confirm checks all
 * four fields, then submits them; on success it logs the user out, stores the new mobile, finishes
 * every activity in the application's list and opens the login screen. Pause, back and destroy
 * cancel the timer, and resume rebuilds it from the remaining time.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.utils.TextUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class UserEditMobileActivity extends BaseActivity {

    /**
     * Names the button that owns the countdown: 1 is the current number, 2 the new number, 0 none
     * yet. Every timer callback reads it, so setting it before getMobileCode also redirects a
     * still-running timer's label updates.
     */
    private int type = 0;
    private static final int REFRESH_UI = 1;

    /**
     * Enable flags for the two get-code buttons. They reach the buttons only when REFRESH_UI is
     * handled.
     */
    private boolean isEnableClick1 = true;

    private boolean isEnableClick2 = true;


    private MyCount myCount;
    /**
     * Remaining countdown time, updated on every tick and zeroed on finish. onResume restarts from
     * it, so a countdown paused with 42 s left resumes at 42 s.
     */
    private long millisLeft;
    private Map<String, Object> params = new HashMap<>();

    private boolean isAgree;
    @BindView(R.id.ed_old_mobile)
    EditText edOldMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_new_mobile)
    EditText edNewMobile;
    @BindView(R.id.ed_new_mobile_code)
    EditText edNewMobileCode;
    @BindView(R.id.btn_get_new_code)
    TextView btnGetNewCode;

    /**
     * Countdown that writes the remaining time and the label of whichever button type currently
     * names.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    总计时长
         * @param countDownInterval 时间间隔
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Seeding millisLeft here lets a timer recreated in onResume be resumed again even
            // before its first tick.
            millisLeft = millisInFuture;
        }

        @Override
        public void onFinish() {
            // Zeroing millisLeft keeps onResume from restarting a finished countdown.
            millisLeft = 0;
            if (type == 1) {
                btnGetCode.setText("获取验证码");
                isEnableClick1 = true;
            } else if (type == 2) {
                btnGetNewCode.setText("获取验证码");
                isEnableClick2 = true;
            }
            // Button enable state changes only through the handler, so the flag set just above
            // takes effect when this message is processed.
            handler.sendEmptyMessage(REFRESH_UI);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            millisLeft = millisUntilFinished;
            if (type == 1) {
                // Integer division floors the seconds: 45 300 ms left shows 45s.
                btnGetCode.setText((millisUntilFinished / 1000) + "s后重发");
            } else if (type == 2) {
                btnGetNewCode.setText((millisUntilFinished / 1000) + "s后重发");
            }

        }
    }

    /**
     * Maps the two flags onto the buttons' enabled state. Both buttons are refreshed together on
     * every REFRESH_UI message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_UI) {
                if (isEnableClick1) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }
                if (isEnableClick2) {
                    btnGetNewCode.setEnabled(true);
                } else {
                    btnGetNewCode.setEnabled(false);
                }
            }

        }
    };
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.bgColor_white)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_mobile;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改手机号");
        edOldMobile.setText(UserUtils.getUserMobile());
        // Places the cursor after the prefilled current number.
        edOldMobile.setSelection(UserUtils.getUserMobile().length());
    }


    /**
     * Requests a code for the old or the new number, chosen by type. On failure it only shows a
     * toast, so the button stays enabled for another try.
     */
    private void getMobileCode() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getMobileCode(type == 1?edOldMobile.getText().toString().trim():edNewMobile.getText().toString().trim()), response -> {
            if (type == 1) {
                isEnableClick1 = false;
            } else if (type == 2) {
                isEnableClick2 = false;
            }
            // Only one timer exists. Starting a countdown for one button cancels any running one
            // and returns the other button to its idle label and enabled flag.
            if (myCount != null) {
                myCount.cancel();
                if (type == 1) {
                    btnGetNewCode.setText("获取验证码");
                    isEnableClick2 = true;
                } else {
                    btnGetCode.setText("获取验证码");
                    isEnableClick1 = true;
                }
            }
            // Pushes the flag changes to the buttons before the new countdown starts.
            handler.sendEmptyMessage(REFRESH_UI);
            // 60 000 ms in total with a 1 000 ms interval gives one label update per second.
            myCount = new MyCount(1000 * 60, 1000);
            myCount.start();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }


    @OnClick({R.id.btn_confirm, R.id.btn_get_code, R.id.btn_get_new_code})
    public void onViewClicked(View view) {
        // Confirm checks, in order, the old number's format, the old code, the new number's format
        // and the new code, and toasts only the first failure. The codes are only checked for
        // being non-empty.
        switch (view.getId()) {
            case R.id.btn_confirm: {
                if (!TextUtil.isMobile(edOldMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                } else if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("手机验证码不能为空！");
                } else if (!TextUtil.isMobile(edNewMobile.getText().toString().trim())) {
                    ToastUtils.toastText("新手机号格式不正确！");
                } else if (TextUtils.isEmpty(edNewMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("新手机验证码不能为空！");
                } else {
                    changeMobile();
                }
                break;
            }
            case R.id.btn_get_code: {
                if (!TextUtil.isMobile(edOldMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                } else {
                    // type is set before the request so the success callback and the timer know
                    // which button to drive.
                    type = 1;
                    getMobileCode();
                }

                break;
            }
            case R.id.btn_get_new_code: {
                if (!TextUtil.isMobile(edNewMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                } else {
                    type = 2;
                    getMobileCode();
                }

                break;
            }


        }
    }

    private void changeMobile() {
        params = new HashMap<>();
        // All four values are sent trimmed, matching the checks in onViewClicked.
        params.put("oldphone", edOldMobile.getText().toString().trim());
        params.put("oldsms", edMobileCode.getText().toString().trim());
        params.put("newphone", edNewMobile.getText().toString().trim());
        params.put("newsms", edNewMobileCode.getText().toString().trim());

        mNetBuilder.request(ApiManager.getInstance().savePhone(params), response -> {
            ToastUtils.toastText(getString(R.string.change_success));
            UserUtils.logout();
            UserUtils.setUserMobile(edNewMobile.getText().toString().trim());
            // Finishes every activity the application lists before opening the login screen, so
            // none of the listed screens stays beneath the new LoginActivity.
            for (Activity activity : MyApplication.getInstance().getList()) {//获取application中的　activity列表
                activity.finish();//关闭activity
            }
            startActivity(new Intent(mContext, LoginActivity.class));
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    @Override
    public void onBackPressedSupport() {
        // Cancelling on back stops the timer from writing to the buttons after the screen closes.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only a countdown that was cut short. A fresh MyCount is needed because starting
        // a CountDownTimer again would run its full original length.
        if (myCount != null && millisLeft > 0) {
            myCount.cancel();
            myCount = new MyCount(millisLeft, 1000);
            myCount.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the timer but leaves millisLeft as it is, keeping the value onResume
        // needs.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Final cancel so no tick runs after destruction.
        if (myCount != null) {
            myCount.cancel();
        }
    }


}
