/*
 * Screen that binds a mobile number to an account identified by secret_key. Requesting an SMS code
 * starts a 60-second countdown, and the handler applies isEnableClick to the get-code button.
 * Confirm validates the form and posts bindMobile. On success it saves the token, then getUserInfo
 * stores the profile through UserUtils, opens the main screen and finishes the login screens. The
 * countdown is cancelled on pause, back and destroy. On resume it is rebuilt from countEndTime, so
 * time spent away still counts down.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.app.Activity;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.login.RespUser;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.TextUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    /**
     * Filled by the ARouter injector from the intent extra of the same name and sent unchanged as
     * secret_key in bindMobile.
     */
    @Autowired
    public String secret_key;
    /**
     * False while a countdown runs and true once it finishes. It only affects the button when a
     * REFRESH_UI message is handled. onResume also reads it to decide whether a countdown is still
     * pending.
     */
    private boolean isEnableClick;
    private boolean isAgree;

    /**
     * Countdown shown on the get-code button. Each tick labels the seconds left, and finishing
     * restores the label and re-enables the button through the handler.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            isEnableClick = true;
            // The enable state is applied only by the handler, the same REFRESH_UI path
            // getMobileCode uses to disable the button.
            handler.sendEmptyMessage(REFRESH_UI);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows as 59 seconds.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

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

    private MyCount myCount;
    /**
     * Deadline of the current countdown on the elapsedRealtime clock. That clock keeps running
     * while the device sleeps and ignores wall-clock changes, so onResume can compute the true
     * time left.
     */
    private long countEndTime;
    private static final int REFRESH_UI = 1;
    /**
     * Each request method replaces this map with a new one, so keys from an earlier request are
     * never resent.
     */
    private Map<String, Object> params = new HashMap<>();
    private RespUser mRespUser;

    /**
     * Reacts only to REFRESH_UI: enables the get-code button when isEnableClick is true and
     * disables it otherwise.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("绑定手机");
    }

    /**
     * Asks the server to text a code to the trimmed number. Only a successful reply disables the
     * button and starts a new 60 s countdown. A failure toasts the server message and leaves the
     * button as it was.
     */
    private void getMobileCode() {
        params = new HashMap<>();
        mNetBuilder.request(
                ApiManager.getInstance().getMobileCode(edMobile.getText().toString().trim()),
                result -> {
                    isEnableClick = false;
                    handler.sendEmptyMessage(REFRESH_UI);
                    // Cancels any timer still running so two countdowns never write to the same
                    // label.
                    if (myCount != null) {
                        myCount.cancel();
                    }
                    myCount = new MyCount(60 * 1000, 1000);
                    // Recorded together with the 60 s timer so both describe the same deadline.
                    countEndTime = SystemClock.elapsedRealtime() + 60 * 1000;
                    myCount.start();
                },
                new SimpleNetCallback() {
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

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Get-code needs only a well-formed number; the check runs before the request so a bad
            // number never reaches the server.
            case R.id.btn_get_code:
                if (! TextUtil.isMobile(edMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                    return;
                }
                getMobileCode();
                break;
            case R.id.btn_confirm:
                // Confirm checks in order: number format, then a non-empty code, then a non-empty
                // password. It stops at the first failure with that field's hint, and the invite
                // code is optional.
                if (! TextUtil.isMobile(edMobile.getText().toString().trim())) {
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

                bindMobile();
                break;
        }
    }

    /**
     * Builds the bind body from secret_key and the trimmed fields. On success it stores the
     * returned token and the typed number, then calls getUserInfo.
     */
    private void bindMobile() {
        params = new HashMap<>();
        params.put("secret_key", secret_key);
        params.put("username", edMobile.getText().toString().trim());
        params.put("smscode", edMobileCode.getText().toString().trim());
        params.put("password", edPsw.getText().toString().trim());
        // A blank invite field adds no invite key at all rather than an empty value.
        if (! TextUtils.isEmpty(edInviteCode.getText().toString().trim())) {
            params.put("invite", edInviteCode.getText().toString().trim());
        }
        mNetBuilder.request(
                ApiManager.getInstance().bindMobile(params),
                user -> {
                    UserUtils.setToken(user.getToken());
                    UserUtils.setUserMobile(edMobile.getText().toString().trim());
                    getUserInfo();
                },
                new SimpleNetCallback() {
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


    /**
     * Loads the profile and copies its fields into UserUtils, then opens the main screen. It then
     * finishes every LoginActivity and BindMobileActivity in the application's activity list, this
     * one included.
     */
    private void getUserInfo() {
        params = new HashMap<>();
        mNetBuilder.request(
                ApiManager.getInstance().getUserInfo(params),
                mRespUser -> {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // response on the activity.
                    this.mRespUser = mRespUser;
                    // Replaces the number saved from the form in bindMobile with the username the
                    // server returns.
                    UserUtils.setUserMobile(mRespUser.getUsername());
                    UserUtils.setUserNickName(this.mRespUser.getNickname());
                    UserUtils.setUserAvatar(this.mRespUser.getHead_pic());
                    UserUtils.setUserSign(this.mRespUser.getIs_sign());
                    UserUtils.setUserLevel(this.mRespUser.getLevel());
                    UserUtils.setUserId(this.mRespUser.getUser_id());
                    UserUtils.setUserVipLevel(this.mRespUser.getVip_level());
                    UserUtils.setUserElseLevel(this.mRespUser.getElse_level());
                    UserUtils.setUserMoney(this.mRespUser.getAllmoney());
                    UserUtils.setUserScore(this.mRespUser.getScore());
                    UserUtils.setUserAllScore(this.mRespUser.getAllscore());
                    UserUtils.setUserCardIsShow(this.mRespUser.getMycard_is_show());
                    ToastUtils.toastText("绑定成功");
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    // Several login screens can be stacked, for example after a third-party login
                    // opened this screen from LoginActivity. All of them are closed, not just the
                    // top one.
                    for(Activity activity : MyApplication.getInstance().getList()) {
                        if((activity instanceof LoginActivity) || (activity instanceof BindMobileActivity)){
                            activity.finish();
                        }

                    }

                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // The bind itself has already succeeded and its token is stored. A failed
                        // profile load therefore still leads to the main screen and closes the
                        // login screens, after showing the error.
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                        for(Activity activity : MyApplication.getInstance().getList()) {
                            if((activity instanceof LoginActivity) || (activity instanceof BindMobileActivity)){
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myCount != null && !isEnableClick) {
            myCount.cancel();
            myCount = new MyCount(Math.max(countEndTime - SystemClock.elapsedRealtime(), 0), 1000);
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its callbacks cannot touch the views after the activity is
        // destroyed.
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
