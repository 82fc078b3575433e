/*
 * Form for binding a bank card to the user's mobile number. The number comes from the stored user,
 * and the bank is chosen on a separate screen that reports back through a RespFlushBank event. An
 * SMS code can be requested once the number passes a format check, followed by a 60-second resend
 * countdown. That countdown is stopped in onPause and rebuilt in onResume from an absolute
 * deadline, so time spent away still counts. Confirming checks the five inputs in order, sends
 * them in one request, posts a refresh event, and closes the form.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushBank;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.TextUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBindBankActivity extends BaseActivity {

    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.layout_bank_name)
    LinearLayout layoutBankName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ed_bank_branch_name)
    EditText edBankBranchName;
    @BindView(R.id.ed_bank_code)
    EditText edBankCode;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private UISheetDialog selectDialog;
    /**
     * Stays null until the first code is sent successfully. The lifecycle methods use that to tell
     * whether a countdown was ever started.
     */
    private MyCount myCount;
    /**
     * Deadline on the elapsedRealtime clock, which keeps running during deep sleep, so the
     * remaining wait survives pauses.
     */
    private long countEndTime;
    private Map<String, Object> params = new HashMap<>();
    private int id;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable lets the soft keyboard push the layout up instead of covering the lower
        // input fields.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("绑定银行卡");
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.layout_bank_name, R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bank_name:
                // The chosen bank comes back through onEventMainThread, not as an activity result.
                ARouter.getInstance().build("/mine/UserBindBankSelectBankActivity").navigation();
                break;
            case R.id.btn_get_code:
                // A number that fails the format check never reaches the server; only a toast is
                // shown.
                if (TextUtil.isMobile(tvUserMobile.getText().toString().trim())){
                    mNetBuilder.request(ApiManager.getInstance().getMobileCode(tvUserMobile.getText().toString().trim()), l -> {
                                ToastUtils.toastText("发送成功");
                                // Cancels any earlier countdown before starting a new one, so two
                                // timers cannot write to the button at once.
                                if (myCount != null) {
                                    myCount.cancel();
                                }
                                // The deadline is set together with a 60000 ms timer, so onResume
                                // can rebuild the same countdown.
                                countEndTime = SystemClock.elapsedRealtime() + 60000;
                                myCount = new MyCount(60000, 1000);
                                myCount.start();
                                // The button stays disabled until onFinish runs, either from the
                                // timer or from onResume after the deadline.
                                btnGetCode.setEnabled(false);
                            },
                            new SimpleNetCallback() {
                                @Override
                                public void onRequestFail(HttpException httpException) {
                                    super.onRequestFail(httpException);
                                    ToastUtils.toastText(httpException.getErrMsg());
                                }
                            });
                }else {
                    ToastUtils.toastText("手机号码格式不正确！");
                }
                break;
            case R.id.btn_confirm:
                // The checks run in on-screen order, and only the first empty field is reported
                // before the method returns.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(tvBankName.getText().toString().trim())) {
                    ToastUtils.toastText("请选择开户行!");
                    return;
                }
                if (TextUtils.isEmpty(edBankBranchName.getText().toString().trim())) {
                    ToastUtils.toastText("开户支行不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edBankCode.getText().toString().trim())) {
                    ToastUtils.toastText("银行卡号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
                    ToastUtils.toastText("开户姓名不能为空!");
                    return;
                }
                bindBankCard();
                break;
        }
    }

    /**
     * Every value is trimmed text read at send time. The map keys are the names the bind request
     * receives.
     */
    private void bindBankCard() {
        params = new HashMap<>();
        params.put("mobile", tvUserMobile.getText().toString().trim());
        params.put("smscode", edMobileCode.getText().toString().trim());
        params.put("open_bank", tvBankName.getText().toString().trim());
        params.put("bank_name", edBankBranchName.getText().toString().trim());
        params.put("bank_card", edBankCode.getText().toString().trim());
        params.put("name", edUserName.getText().toString().trim());
        mNetBuilder.request(ApiManager.getInstance().bindBankCard(params), l -> {
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("绑定成功!");
                    finish();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof RespFlushBank) {
            RespFlushBank respFlushBank= (RespFlushBank) object;
            if (respFlushBank!=null&&respFlushBank.respBank!=null){
                tvBankName.setText(respFlushBank.respBank.getBank_name());
            }
        }
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds. For example, 59400 ms left shows "59s后重发", and
            // the final second shows 0.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setEnabled(true);
        }
    }

    /**
     * Stops the countdown so no tick touches the views after finish.
     */
    @Override
    public void onBackClick(View v) {
        if (myCount != null) {
            myCount.cancel();
        }
        finish();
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
        // The old timer is stopped and replaced. If the form was paused 20 s into the countdown
        // and resumed 50 s after it started, remaining is 10000 ms and a new 10-second timer runs.
        if (myCount != null) {
            myCount.cancel();
            long remaining = countEndTime - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                myCount = new MyCount(remaining, 1000);
                myCount.start();
            } else {
                // Runs the finish logic directly once the deadline has passed, which resets the
                // label and re-enables the button without starting a timer.
                myCount.onFinish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled while the form is hidden, and onResume recomputes it from
        // countEndTime.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_bank;
    }

}
