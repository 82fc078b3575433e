/*
 * Login screen offering phone-and-password login and WeChat authorization through ShareSDK.
 * Password login posts the credentials and stores the token. getUserInfo then saves the profile
 * and moves to MainActivity. WeChat results come through the PlatformActionListener methods, which
 * only post message codes to handler; the handler updates views on the thread that created it. A
 * completed authorization stores openId and opens RegisterActivity with it as secret_key.
 * thirdLoginWx, started from showInfo's confirm, logs in with openId and opens BindMobileActivity
 * when the server answers with code 204.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
import com.bradetro.yuanleliving.data.Resp.login.RespUser;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.layout_login_wx)
    LinearLayout layoutLoginWx;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    private static final String TAG = "LoginActivity";

    /**
     * Message codes passed from the platform callbacks to handler, one per authorization outcome.
     */
    private final int MSG_AUTH_CANCEL = 2;
    private final int MSG_AUTH_ERROR = 3;
    private final int MSG_AUTH_COMPLETE = 4;

    private static final int REFRESH_UI = 1;
    /**
     * Starts true to match imgAgree being selected in initialize. Login is refused while it is
     * false.
     */
    private boolean isAgree = true;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Created in initialize. authWx uses it only to check whether the WeChat client is installed.
     */
    public IWXAPI mWxApi;

    // 微信登录
    private String thirdNickName = "";
    private String thirdAvatar = "";
    /**
     * Sent as login_type in thirdLoginWx.
     */
    private int login_type = 1;
    /**
     * Overwritten with the platform user id when authorization completes. Both the register route
     * and thirdLoginWx send it as secret_key.
     */
    private String openId = "YOUR_TEST_OPEN_ID";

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
        return R.layout.activity_login;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText(getString(R.string.login));
        // The same id is used both to create the API object and to register it.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Prefills the last stored number. The selection uses the length of the same string, which
        // puts the cursor after its last character.
        edMobile.setText(UserUtils.getUserMobile());
        edMobile.setSelection(UserUtils.getUserMobile().length());
        imgAgree.setSelected(true);
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_user_protocol, R.id.btn_secret_policy, R.id.btn_reset_psw, R.id.layout_login_wx, R.id.img_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Password login only requires a non-empty number, not a well-formed one, then a
            // non-empty password and the agreement ticked.
            case R.id.btn_login:
                if (TextUtils.isEmpty(edMobile.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_mobile_hint));
                    return;
                }
                if (TextUtils.isEmpty(edPsw.getText().toString().trim())) {
                    ToastUtils.toastText(getString(R.string.register_psw_hint));
                    return;
                }
                if (!isAgree) {
                    ToastUtils.toastText(getString(R.string.agree_desp));
                    return;
                }

                login();

                break;
            case R.id.btn_register:
                ARouter.getInstance().build("/login/RegisterActivity").navigation();
                break;

            case R.id.img_agree:
                // Flips the flag and mirrors it on the checkbox image, so the two stay in step.
                isAgree = !isAgree;
                if (isAgree) {
                    imgAgree.setSelected(true);
                } else {
                    imgAgree.setSelected(false);
                }
                break;
            case R.id.btn_user_protocol:
                ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                        .withInt("type", ArticleType.REGISTER_PROTOCOL.type)
                        .navigation();
                break;
            case R.id.btn_secret_policy:
                ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                        .withInt("type", ArticleType.SECRET.type)
                        .navigation();
                break;

            case R.id.btn_reset_psw:
                ARouter.getInstance().build("/login/ResetPswActivity").navigation();
                break;

            case R.id.layout_login_wx:
                // Disabled before authorization so a second tap cannot start another one. The
                // not-installed path and each of the three handler outcomes enable it again.
                layoutLoginWx.setEnabled(false);
                authWx();
                break;
        }
    }

    /**
     * Posts the trimmed number and password. On success it stores the token and the typed number
     * and loads the profile through getUserInfo. A failure only toasts the server message.
     */
    private void login() {
        mNetBuilder.request(
                ApiManager.getInstance().login(edMobile.getText().toString().trim(), edPsw.getText().toString().trim()),
                user -> {
                    UserUtils.setToken(user.getToken());
                    UserUtils.setUserMobile(edMobile.getText().toString().trim());
                    getUserInfo();
                    ToastUtils.toastText(getString(R.string.login_success));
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


    private RespUser mRespUser;

    /**
     * Copies the profile into UserUtils, including the score code that the bind screen's version
     * does not store. It then starts MainActivity and finishes this activity only.
     */
    private void getUserInfo() {
        params = new HashMap<>();
        mNetBuilder.request(
                ApiManager.getInstance().getUserInfo(params),
                mRespUser -> {
                    this.mRespUser = mRespUser;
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
                    UserUtils.setScoreCode(this.mRespUser.getIs_score_code());
                    UserUtils.setUserCardIsShow(this.mRespUser.getMycard_is_show());
                    ToastUtils.toastText(getString(R.string.login_success));
                    startActivity(new Intent(mContext,MainActivity.class));
                    finish();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                        // The token is already stored, so a failed profile load still goes to the
                        // main screen after the error toast.
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                        LoginActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Logs in with the authorized openId as secret_key and login_type as the account kind. Success
     * follows the same steps as password login.
     */
    private void thirdLoginWx() {
        params = new HashMap<>();
        params.put("login_type", login_type);
        params.put("secret_key", openId);
        mNetBuilder.request(
                ApiManager.getInstance().thirdLogin(params),
                user -> {
                    UserUtils.setToken(user.getToken());
                    // Stores whatever is in the number field, possibly the prefilled number.
                    // getUserInfo later replaces it with the server's username.
                    UserUtils.setUserMobile(edMobile.getText().toString().trim());
                    getUserInfo();
                    ToastUtils.toastText(getString(R.string.login_success));
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                        // Only code 204 opens the bind screen, passing the same openId, which
                        // bindMobile later sends back as secret_key. Any other failure only shows
                        // its message.
                        if (TextUtils.equals(e.getErrCode(), "204")) {
                            ARouter.getInstance().build("/login/BindMobileActivity")
                                    .withString("secret_key", openId)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Stops early, re-enabling the WeChat button, when the client is missing. Otherwise it clears
     * any stored account so each tap starts a fresh authorization. It attaches this activity as
     * listener and starts authorization, whose result arrives in onComplete, onError or onCancel.
     */
    public void authWx() {
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.toastText("您还未安装微信客户端");
            layoutLoginWx.setEnabled(true);
            return;
        }
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(this);
        wechat.showUser(null);
        wechat.authorize();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_AUTH_COMPLETE;
        msg.obj = platform;
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        handler.sendEmptyMessage(MSG_AUTH_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    /**
     * Each outcome closes the loading popup and re-enables the WeChat button. Only
     * MSG_AUTH_COMPLETE reads the platform from msg.obj. Unknown codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_AUTH_CANCEL:
                    closeLoadPop();
                    layoutLoginWx.setEnabled(true);
                    ToastUtils.toastText("取消授权");
                    break;
                case MSG_AUTH_ERROR:
                    closeLoadPop();
                    layoutLoginWx.setEnabled(true);
                    ToastUtils.toastText("授权失败");
                    break;
                case MSG_AUTH_COMPLETE:
                    ToastUtils.ToastShortMessage(mContext, "授权登录成功");
                    closeLoadPop();
                    layoutLoginWx.setEnabled(true);
                    Platform platform = (Platform) msg.obj;
                    // These values come from the platform's stored account data, which
                    // authorization filled in.
                    openId = platform.getDb().getUserId();
                    thirdNickName = platform.getDb().getUserName();
                    thirdAvatar = platform.getDb().getUserIcon();
                    // A completed authorization opens registration with openId as secret_key
                    // instead of calling thirdLoginWx.
                    ARouter.getInstance().build("/login/RegisterActivity")
                            .withString("secret_key", openId)
                            .navigation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Confirmation dialog showing openId, nickname and avatar joined into one line. It cannot be
     * dismissed by tapping outside or pressing back, so a button must be chosen. Confirm runs
     * thirdLoginWx; cancel does nothing.
     */
    private void showInfo() {
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("三方登录信息？", "openId=" + openId + "nickName" + thirdNickName + "avatar" + thirdAvatar, "取消", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                thirdLoginWx();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                .show();
    }
}
