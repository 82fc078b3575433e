/*
 * Drives a sign-up screen in three steps. The user requests an SMS code, fills in the form and
 * submits it. getMobileCode starts a 60-second MyCount countdown and saves its end time in
 * countdownEnd, so that onPause can cancel the timer and onResume can rebuild it from the time
 * left. The address text and area_code arrive through a RespFlushPCA event after
 * SelectCityActivity is opened. Submitting calls register, which stores the token and then calls
 * getUserInfo. getUserInfo caches the profile through UserUtils, closes the login and register
 * screens and opens MainActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ed_nick_name)
    EditText edNickName;
    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_psw_again)
    EditText edPswAgain;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.tv_register_address)
    TextView tvRegisterAddress;
    @BindView(R.id.ed_user_card_no)
    EditText edUserCardNo;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    /**
     * Starts true to match initialize selecting imgAgree. Each img_agree tap flips it, and
     * btn_register refuses to submit while it is false.
     */
    private boolean isAgree = true;
    /**
     * Set true only by MyCount.onFinish and set false when a code request succeeds. The handler
     * copies it onto btnGetCode's enabled state, and onResume rebuilds the timer only while it is
     * false.
     */
    private boolean isEnableClick;
    /**
     * Replaced with a fresh map at the start of each request method, so entries from one request
     * never carry into the next.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * The running countdown. It is null until the first successful code request and is replaced,
     * not restarted, whenever a new countdown begins.
     */
    private MyCount myCount;
    /**
     * elapsedRealtime at which the running countdown ends, used to resume it after a pause.
     */
    private long countdownEnd;
    /**
     * Set only from a RespFlushPCA event and sent as city_area_code, so it stays null until an
     * address has been picked.
     */
    private String area_code;
    /**
     * The only message code the handler acts on; it means "apply isEnableClick to btnGetCode".
     */
    private static final int REFRESH_UI = 1;
    private RespUser mRespUser;
    /**
     * Public so RegisterActivity$$ARouter$$Autowired can fill it from the intent. register sends
     * it only when it is non-empty.
     */
    public String secret_key;

    /**
     * Rebuilt from the three names on each address event.
     */
    private StringBuffer stringBuffer;
    private String provinceName;
    private String cityName;
    private String districtName;
    private RespAddressCode province;
    private RespAddressCode city;
    private RespAddressCode district;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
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
        setTitleText(getString(R.string.register));
        // Shows the agreement as accepted, in step with isAgree starting true.
        imgAgree.setSelected(true);
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, so
     * handleMessage runs on the UI thread. Both the code-request success and MyCount.onFinish go
     * through it to change the button.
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
                    // Posting, rather than calling setEnabled directly, applies the change on the
                    // handler's next pass through the message queue.
                    handler.sendEmptyMessage(REFRESH_UI);
                    // 开启倒计时
                    if (myCount != null) {
                        // Cancels any previous timer first; otherwise two timers would write the
                        // button label at once.
                        myCount.cancel();
                    }
                    // Records the absolute end on elapsedRealtime, which keeps counting through
                    // sleep, so onResume can work out how much of the 60000 ms is left.
                    countdownEnd = SystemClock.elapsedRealtime() + 60 * 1000;
                    // 60000 ms in total with a tick every 1000 ms.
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


    @OnClick({R.id.img_agree, R.id.btn_user_protocol, R.id.layout_register_address, R.id.btn_secret_policy, R.id.btn_register, R.id.btn_login, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_agree:
                // Assigns the flipped value and branches on it, so after each tap the icon's
                // selected state equals isAgree.
                if ((isAgree = !isAgree)) {
                    imgAgree.setSelected(true);
                } else {
                    imgAgree.setSelected(false);
                }
                break;
            case R.id.btn_user_protocol:
                // Goes to the same screen as btn_secret_policy; the two differ only in the "type"
                // int extra.
                ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                        .withInt("type", ArticleType.REGISTER_PROTOCOL.type)
                        .navigation();
                break;
            case R.id.layout_register_address:
                // The chosen address does not come back as an activity result but as a
                // RespFlushPCA event handled by onEventMainThread.
                ARouter.getInstance().build("/index/SelectCityActivity").navigation();
                break;
            case R.id.btn_secret_policy:
                ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                        .withInt("type", ArticleType.SECRET.type)
                        .navigation();
                break;
            case R.id.btn_register:
                // The checks run in on-screen order and stop at the first failure, so one tap
                // shows at most one toast.
                if (TextUtils.isEmpty(edNickName.getText().toString().trim())) {
                    ToastUtils.toastText("昵称不能为空！");
                    return;
                }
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

                // Compares trimmed values, so two passwords that differ only in leading or
                // trailing spaces count as equal.
                if (!TextUtils.equals(edPsw.getText().toString().trim(), edPswAgain.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_psw_diff));
                    return;
                }
                // The address text is filled only by onEventMainThread, so this check is what
                // requires an address to have been picked.
                if (TextUtils.isEmpty(tvRegisterAddress.getText().toString().trim())) {
                    ToastUtils.toastText("请选择籍贯");
                    return;
                }
                if (TextUtils.isEmpty(edUserCardNo.getText().toString().trim())) {
                    ToastUtils.toastText("请输入身份证号码");
                    return;
                }

                // Agreement is checked last, only after every field has passed.
                if (!isAgree) {
                    ToastUtils.toastText(getString(R.string.agree_desp));
                    return;
                }
                register();
                break;
            case R.id.btn_login:
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                break;
            case R.id.btn_get_code:
                // Uses the same mobile check as submission; getMobileCode then sends the trimmed
                // text.
                if (!TextUtil.isMobile(edMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.mobile_error));
                    return;
                }
                getMobileCode();
                break;
        }
    }

    private void register() {
        // Builds the form from trimmed field values. invite and secret_key are added only when
        // non-empty, so the server sees them absent rather than blank.
        params = new HashMap<>();
        params.put("nickname", edNickName.getText().toString().trim());
        params.put("username", edMobile.getText().toString().trim());
        params.put("idcard", edUserCardNo.getText().toString().trim());
        params.put("smscode", edMobileCode.getText().toString().trim());
        params.put("password", edPsw.getText().toString().trim());
        params.put("repassword", edPswAgain.getText().toString().trim());
        // May be null if no address event has arrived.
        params.put("city_area_code", area_code);
        if (!TextUtils.isEmpty(edInviteCode.getText().toString().trim())) {
            params.put("invite", edInviteCode.getText().toString().trim());
        }

        if(!TextUtils.isEmpty(secret_key)) {
            params.put("secret_key", secret_key);
        }
        mNetBuilder.request(ApiManager.getInstance().register(params),
                (respUser) -> {
                    // Stores the returned token and the typed mobile, then chains getUserInfo. The
                    // mobile is written again from the profile's username if that request
                    // succeeds.
                    UserUtils.setToken(respUser.getToken());
                    UserUtils.setUserMobile(edMobile.getText().toString().trim());
                    getUserInfo();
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
     * 获取用户信息
     */
    private void getUserInfo() {
        // The profile request is sent with an empty parameter map.
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getUserInfo(params),
                (respUser) -> {
                    mRespUser = respUser;
                    UserUtils.setUserMobile(mRespUser.getUsername());
                    UserUtils.setUserNickName(mRespUser.getNickname());
                    UserUtils.setUserAvatar(mRespUser.getHead_pic());
                    UserUtils.setUserSign(mRespUser.getIs_sign());
                    UserUtils.setUserLevel(mRespUser.getLevel());
                    UserUtils.setUserId(mRespUser.getUser_id());
                    UserUtils.setUserVipLevel(mRespUser.getVip_level());
                    UserUtils.setUserElseLevel(mRespUser.getElse_level());
                    UserUtils.setUserMoney(mRespUser.getAllmoney());
                    UserUtils.setUserScore(mRespUser.getScore());
                    UserUtils.setUserAllScore(mRespUser.getAllscore());
                    UserUtils.setScoreCode(mRespUser.getIs_score_code());
                    UserUtils.setUserCardIsShow(mRespUser.getMycard_is_show());

                    // Finishes every LoginActivity and RegisterActivity in the application's list,
                    // this one included. Back from MainActivity therefore does not return to these
                    // screens.
                    for (Activity activity : MyApplication.getInstance().getList()) {
                        if (activity instanceof LoginActivity || activity instanceof RegisterActivity) {
                            activity.finish();
                        }
                    }
                    ToastUtils.toastText(getString(R.string.register_success));
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    finish();
                }, new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        ToastUtils.toastText(ex.getErrMsg());

                        // When the profile fetch fails, this toasts the server message, closes the
                        // same screens and opens MainActivity just as on success. The token stored
                        // by register stays saved, but the profile fields set in the success path
                        // are not written.
                        for (Activity activity : MyApplication.getInstance().getList()) {
                            if (activity instanceof LoginActivity || activity instanceof RegisterActivity) {
                                activity.finish();
                            }
                        }
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                        RegisterActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * A countdown whose ticks rewrite btnGetCode's label and whose finish re-enables the button
     * through the handler. onResume also calls onFinish directly when the saved end time has
     * already passed.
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
            // Integer division rounds down, so 59400 ms left shows 59 and 1999 ms shows 1.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");

        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnGetCode.setText("获取验证码");
            // Besides re-enabling the button, this also stops onResume from rebuilding the timer.
            isEnableClick = true;
            handler.sendEmptyMessage(REFRESH_UI);
        }
    }


    /**
     * Receives every posted object on the main thread and acts only on RespFlushPCA, which carries
     * the address picked in SelectCityActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {

        if (object instanceof RespFlushPCA) {
            RespFlushPCA data = (RespFlushPCA) object;
            if (data != null) {
                provinceName = data.provinceName;
                cityName = data.cityName;
                districtName = data.districtName;
                // Joins the three names with no separator; a null name is appended as the text
                // "null".
                stringBuffer = new StringBuffer();
                stringBuffer.append(provinceName);
                stringBuffer.append(cityName);
                stringBuffer.append(districtName);
                tvRegisterAddress.setText(stringBuffer);
                // Updates the code sent as city_area_code so that it always matches the address
                // text just shown.
                area_code = data.area_code;
            }
        }

    }

    @Override
    public void onBackPressedSupport() {
        // Stops the timer before leaving, so no further ticks write to this screen's button.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds only a countdown that is still running. A non-null myCount means a code was
        // requested, and a false isEnableClick means the countdown has not finished.
        if (myCount != null && !isEnableClick) {
            myCount.cancel();
            // Example: a code requested at elapsedRealtime 100000 sets countdownEnd to 160000.
            // Resuming at 130000 gives left = 30000, so a new 30-second timer starts.
            long left = countdownEnd - SystemClock.elapsedRealtime();
            if (left > 0) {
                myCount = new MyCount(left, 1 * 1000);
                myCount.start();
            } else {
                // The time ran out while paused. Calling onFinish directly restores the label and
                // re-enables the button.
                myCount.onFinish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled while paused and rebuilt in onResume from countdownEnd. This keeps the seconds
        // shown in step with real elapsed time.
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
