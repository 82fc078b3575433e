/*
 * Shows the benefits page for one membership tier, chosen by the status argument, and lets the
 * user read the terms and pay for the tiers that can still be bought. initialize sets the tier
 * icon and name and decides whether the button row shows; then getVipEquity fills the condition
 * text and the WebView with the tier's HTML benefits. A tap on the left button fetches an article
 * for tiers 2 and 4 and shows it in a tips dialog. From there a payment-method dialog opens, and
 * the chosen method routes to an Alipay or WeChat flow. Every request shares the params field,
 * which each call replaces with a new map before filling it.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.AppConfig;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespArticleDetails;
import com.bradetro.yuanleliving.data.Resp.mine.RespPayWx;
import com.bradetro.yuanleliving.data.Resp.mine.RespVipEquity;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.utils.PayUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人权益
 */

public class PartnerEquityFragment extends BaseFragment {
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    /**
     * The view with id tv_level_content is a WebView that renders the tier's HTML benefits text.
     */
    @BindView(R.id.tv_level_content)
    WebView webView;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;

    /**
     * Latest benefits response; only getVipEquity's success callback assigns it.
     */
    private RespVipEquity mRespVipEquity;
    /**
     * Tier code read from the arguments. Values 2 through 7 select a header in initialize; any
     * other value leaves the header as the layout set it but still requests benefits.
     */
    private int status;
    /**
     * Article id sent by getArticleDetails; onViewClicked sets it from ArticleType just before
     * each request.
     */
    private int artType;
    /**
     * Request body shared by every call here. Each request method assigns a fresh map first, so
     * one request's keys never carry into the next.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Non-null while the tips dialog is open; getArticleDetails checks it so that a second dialog
     * is not stacked on the first.
     */
    private UISheetDialog tipsDialog;
    RespArticleDetails mRespArticleDetails;
    /**
     * Non-null while the payment-method dialog is open; its own buttons clear it.
     */
    private UISheetDialog addSvipPayAwayDialog;
    private IWXAPI msgApi;

    /**
     * Payment method picked in the pay-way dialog. A value of 1 routes to Alipay and any other
     * value to WeChat; it is also sent to the server as pay_type.
     */
    private int pay_type;
    /**
     * Latest WeChat order response, read back while building the PayReq.
     */
    RespPayWx mRespPayWx;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_equity;
    }

    /**
     * Stores the tier code in the arguments for onCreate to read back. Creating the fragment any
     * other way leaves status at 0.
     */
    public static PartnerEquityFragment newInstance(int status) {
        PartnerEquityFragment mPartnerEquityFragment = new PartnerEquityFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        mPartnerEquityFragment.setArguments(args);
        return mPartnerEquityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status keeps its default of 0, which matches no case in initialize.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();

        // The WebView settings must be in place before getVipEquity loads HTML into it.
        initWebSetting();

        // Picks the icon, title and button row by tier. Example: status 3 with a stored user level
        // of 2 shows the button to become that tier; with a level of 3 or more the row is hidden.
        switch (status) {

            // For tier 2 the server decides whether the button shows, so payVipBefore sets it
            // asynchronously instead of checking the locally stored level.
            case 2:// VIP推广者
                imgType.setImageResource(R.mipmap.icon_spreader_vip_big);
                tvType.setText("VIP推广者");
                payVipBefore();
                break;
            case 3:// 特约推广者
                imgType.setImageResource(R.mipmap.icon_spreader_special_big);
                tvType.setText("特约推广者");
                if (UserUtils.getUserVipLevel() < 3) {
                    btnLeft.setText("成为特约推广者");
                    btnLeft.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                } else {
                    layoutButton.setVisibility(View.GONE);
                }
                break;
            case 4:// 预备合伙人
                imgType.setImageResource(R.mipmap.icon_partner_prepare_big);
                tvType.setText("预备合伙人");
                if (UserUtils.getUserVipLevel() < 4) {
                    btnLeft.setText("成为预备合伙人");
                    btnLeft.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                } else {
                    layoutButton.setVisibility(View.GONE);
                }
                break;
            // Tiers 5 to 7 offer no purchase from this page, so the button row is hidden
            // regardless of the user's level.
            case 5:// 正式合伙人
                imgType.setImageResource(R.mipmap.icon_partner_common_big);
                tvType.setText("正式合伙人");
                layoutButton.setVisibility(View.GONE);
                break;
            case 6:// 金牌合伙人
                imgType.setImageResource(R.mipmap.icon_partner_king_big);
                tvType.setText("金牌合伙人");
                layoutButton.setVisibility(View.GONE);
                break;
            case 7:// 终身合伙人
                imgType.setImageResource(R.mipmap.icon_partner_life_big);
                tvType.setText("终身合伙人");
                layoutButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs for every status, including unmatched ones, and sends the status as vip_level.
        getVipEquity();
    }

    /**
     * Asks the server whether tier 2 can still be bought. is_pay 1 shows the left button and the
     * row; any other value hides only the button and leaves layoutButton as it was.
     */
    private void payVipBefore() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().payVipBefore(params), vip -> {
            if (vip.getIs_pay() == 1) {
                btnLeft.setText("立即成为VIP推广者");
                btnLeft.setVisibility(View.VISIBLE);
                layoutButton.setVisibility(View.VISIBLE);
            } else {
                btnLeft.setVisibility(View.GONE);
            }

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

    private void getVipEquity() {
        params = new HashMap<>();
        params.put("vip_level", status);
        // The lambda parameter shadows the field of the same name, so the field is assigned
        // explicitly through this.
        mNetBuilder.request(ApiManager.getInstance().getVipEquity(params), mRespVipEquity -> {
            this.mRespVipEquity = mRespVipEquity;
            tvCondition.setText(mRespVipEquity.getVip_level_con());
            // The HTML goes through Util.getHtmlData before loading. With a null base URL, WebView
            // uses about:blank as the page origin.
            webView.loadDataWithBaseURL(null, Util.getHtmlData(this.mRespVipEquity.getVip_level_quanyi()), "text/html", "utf-8", null);
            // Scrollbars draw over the content inside the padding instead of taking width from it.
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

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

    /**
     * Status 2 and 4 show the terms first, status 3 goes straight to the application screen, and
     * any other status does nothing on the left button.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                switch (status) {
                    case 2://VIP推广者
                        // The article id comes from ArticleType, so tier 2 and tier 4 each get
                        // their own terms text.
                        artType = ArticleType.VIP.type;
                        getArticleDetails();
                        break;
                    case 3:// 申请特约推广者
                        ARouter.getInstance().build("/mine/UserApplyPrePartnerActivity").navigation();
                        break;
                    case 4: // 预备合伙人

                        artType = ArticleType.PREPARE_PARTNER.type;
                        getArticleDetails();
                        break;
                }
                break;
        }
    }


    /**
     * 获取文章 说明
     */
    private void getArticleDetails() {
        // Fetches the terms article for artType. The dialog opens only when the response is
        // non-null and no tips dialog is already showing, so repeated taps while one is open do
        // not stack dialogs.
        params = new HashMap<>();
        params.put("article_id", artType);
        // As in getVipEquity, the lambda parameter shadows the field, which is assigned through
        // this.
        mNetBuilder.request(ApiManager.getInstance().getArticleDetails(params), mRespArticleDetails -> {
            this.mRespArticleDetails = mRespArticleDetails;
            if (this.mRespArticleDetails != null && tipsDialog == null) {
                showTipsDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    /**
     * 显示提示弹框
     */
    private void showTipsDialog() {
        // Builds the terms dialog, passing 1 and 10025 to UISheetDialog as they stand. With both
        // cancel flags false, neither back nor an outside touch closes it, so only its own buttons
        // can.
        tipsDialog = new UISheetDialog(mContext, 1, 10025);
        tipsDialog.builder();
        tipsDialog.show();
        tipsDialog.hidCancel();
        tipsDialog.hidTitle();
        tipsDialog.setEquityTips(mRespArticleDetails.getContent());
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        // View type 10000 just closes the dialog, while 10039 opens the payment-method dialog
        // before closing this one. Both clear tipsDialog so that the next tap can open a fresh
        // dialog.
        tipsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int viewType, int position, Object data) {
                switch (viewType) {
                    case 10000:
                        tipsDialog.dismiss();
                        tipsDialog = null;
                        break;
                    case 10039:
                        showAddSvipPayAwayDialog();
                        tipsDialog.dismiss();
                        tipsDialog = null;
                        break;

                }

            }
        });
    }

    /**
     * 添加Svip 付款方式
     */

    private void showAddSvipPayAwayDialog() {
        // Payment-method dialog; like the tips dialog, it closes only through its own buttons.
        addSvipPayAwayDialog = new UISheetDialog(mContext, 2, 10023);
        addSvipPayAwayDialog.builder();
        addSvipPayAwayDialog.show();
        addSvipPayAwayDialog.hidCancel();
        addSvipPayAwayDialog.hidTitle();
        addSvipPayAwayDialog.setCancelable(false);
        addSvipPayAwayDialog.setCanceledOnTouchOutside(false);
        addSvipPayAwayDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int viewType, int position, Object data) {
                switch (viewType) {
                    case 10000:

                        addSvipPayAwayDialog.dismiss();
                        addSvipPayAwayDialog = null;
                        break;
                    // Case 10035 carries the chosen method in data as an int. Only status 2 and 4
                    // start a payment; for other tiers the dialog closes without paying. Example:
                    // data 1 with status 4 calls paySpecialSpreaderAlipay.
                    case 10035:
                        pay_type = (int) data;
                        if (pay_type == 1) {//支付宝
                            if (status == 2) {
                                addVipAlipay();
                            } else if (status == 4) {
                                paySpecialSpreaderAlipay();
                            }

                        } else {//微信支付

                            if (status == 2) {
                                addVipWx();
                            } else if (status == 4) {
                                paySpecialSpreaderWx();

                            }
                        }
                        // The dialog closes as soon as the payment call returns, before any
                        // payment result arrives.
                        addSvipPayAwayDialog.dismiss();
                        addSvipPayAwayDialog = null;
                        break;

                }

            }
        });
    }

    /**
     * 阿里支付
     */
    private void addVipAlipay() {
        // Asks the server for an Alipay order string for tier 2. An empty or null string skips the
        // payment and shows no message.
        params = new HashMap<>();
        params.put("pay_type", pay_type);
        mNetBuilder.request(ApiManager.getInstance().payVipAfterAlipay(params), s -> {
            if (!TextUtils.isEmpty(s)) {
                PayUtils.pay(mContext, s, "alipay", "", new PayUtils.PayCallBack() {
                    @Override
                    public void paySuccess(String result) {
                        // On success, a flush event goes out for other screens, level 2 is stored
                        // locally and the button row is hidden, so the tier is not offered again
                        // on this page.
                        EventBus.getDefault().post(new RespFlushData("flush"));
                        ToastUtils.toastText("支付成功");
                        UserUtils.setUserVipLevel(2);
                        layoutButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void payFailed(String payType, String error) {
                        // The toast text is the payment type followed directly by the error text.
                        ToastUtils.toastText(payType + error);
                    }

                    @Override
                    public void payCanceled(String payType) {
                        ToastUtils.toastText("支付取消");
                    }
                });
            }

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

    /**
     * 微信支付
     */
    private void addVipWx() {

        // The WeChat API object is created once and then reused by both WeChat flows.
        if (msgApi == null) msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // Without the WeChat app installed, the flow stops before any server request and reports
        // through the shared PayUtils callback.
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        params = new HashMap<>();
        params.put("pay_type", pay_type);
        // The server returns the signed order fields, and they are copied into the PayReq
        // unchanged because the signature covers them.
        mNetBuilder.request(ApiManager.getInstance().payVipAfterWx(params), mRespPayWx -> {
            this.mRespPayWx = mRespPayWx;
            if (mRespPayWx != null) {
                PayReq req = new PayReq();
                msgApi.registerApp(this.mRespPayWx.getAppid());
                req.appId = this.mRespPayWx.getAppid();
                req.partnerId = this.mRespPayWx.getPartnerid();
                req.prepayId = this.mRespPayWx.getPrepayid();
                // Fixed package value that the WeChat SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = this.mRespPayWx.getNoncestr();
                req.timeStamp = this.mRespPayWx.getTimestamp();
                req.sign = this.mRespPayWx.getSign();
                // An earlier payment's result must not be reported as this one's.
                PayUtils.payResult = -1;
                // sendReq only hands the order to WeChat. The outcome arrives later in
                // PayUtils.payResult, assigned outside this class, which is why a polling thread
                // watches that field.
                msgApi.sendReq(req);
                // Checks once a second until payResult leaves -1 or the activity starts finishing,
                // then handles the outcome on the UI thread. A result of 0 means success, 2 means
                // cancelled and any other value means failure. Example: a result of 2 after three
                // seconds shows 支付已取消 and leaves the level unchanged.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 轮询支付结果，出结果后回到主线程处理
                        while (!mContext.isFinishing()) {
                            try {
                                Thread.sleep(1000);
                                if (PayUtils.payResult != -1) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PayUtils.payResult == 0) {
                                                ToastUtils.toastText("支付成功");
                                                EventBus.getDefault().post(new RespFlushData("flush"));
                                                UserUtils.setUserVipLevel(2);
                                                layoutButton.setVisibility(View.GONE);

                                            } else if (PayUtils.payResult == 2) {
                                                ToastUtils.toastText("支付已取消");
                                            } else {
                                                ToastUtils.toastText("支付失败");
                                            }

                                        }
                                    });
                                    // Polling stops after one result is posted, so each payment's
                                    // outcome is handled once.
                                    break;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                // An interrupt ends polling without reporting any outcome to the
                                // user.
                                break;
                            }
                        }
                    }
                }).start();
            }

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

    /**
     * 特约推广者支付宝支付
     */
    private void paySpecialSpreaderAlipay() {

        // Same flow as addVipAlipay, but on the special-spreader endpoint. On success it stores
        // level 4, and the next run of initialize then hides the buttons for both tier 3 and tier
        // 4.
        params = new HashMap<>();
        params.put("pay_type", pay_type);
        mNetBuilder.request(ApiManager.getInstance().paySpecialSpreaderAlipay(params), s -> {
            if (!TextUtils.isEmpty(s)) {
                PayUtils.pay(mContext, s, "alipay", "", new PayUtils.PayCallBack() {
                    @Override
                    public void paySuccess(String result) {
                        EventBus.getDefault().post(new RespFlushData("flush"));
                        ToastUtils.toastText("支付成功");
                        UserUtils.setUserVipLevel(4);
                        layoutButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void payFailed(String payType, String error) {
                        ToastUtils.toastText(payType + error);
                    }

                    @Override
                    public void payCanceled(String payType) {
                        ToastUtils.toastText("支付取消");
                    }
                });
            }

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


    /**
     * 特约推广者微信支付
     */
    private void paySpecialSpreaderWx() {

        // Follows addVipWx step for step; only the order endpoint and the level stored on success,
        // 4, differ.
        if (msgApi == null) msgApi = WXAPIFactory.createWXAPI(mContext, null);
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        params = new HashMap<>();
        params.put("pay_type", pay_type);
        mNetBuilder.request(ApiManager.getInstance().paySpecialSpreaderWx(params), mRespPayWx -> {
            this.mRespPayWx = mRespPayWx;
            if (mRespPayWx != null) {
                PayReq req = new PayReq();
                msgApi.registerApp(this.mRespPayWx.getAppid());
                req.appId = this.mRespPayWx.getAppid();
                req.partnerId = this.mRespPayWx.getPartnerid();
                req.prepayId = this.mRespPayWx.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = this.mRespPayWx.getNoncestr();
                req.timeStamp = this.mRespPayWx.getTimestamp();
                req.sign = this.mRespPayWx.getSign();
                // An earlier payment's result must not be reported as this one's.
                PayUtils.payResult = -1;
                msgApi.sendReq(req);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 轮询支付结果，出结果后回到主线程处理
                        while (!mContext.isFinishing()) {
                            try {
                                Thread.sleep(1000);
                                // Same polling rule as in addVipWx: -1 means no result has arrived
                                // yet.
                                if (PayUtils.payResult != -1) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PayUtils.payResult == 0) {
                                                EventBus.getDefault().post(new RespFlushData("flush"));
                                                ToastUtils.toastText("支付成功");
                                                UserUtils.setUserVipLevel(4);
                                                layoutButton.setVisibility(View.GONE);

                                            } else if (PayUtils.payResult == 2) {
                                                ToastUtils.toastText("支付已取消");
                                            } else {
                                                ToastUtils.toastText("支付失败");
                                            }

                                        }
                                    });
                                    break;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }).start();
            }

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


    private void initWebSetting() {
        // Prepares the WebView for server HTML. JavaScript is on because the height script below
        // needs it, the wide viewport and overview mode fit pages to the width, and zoom stays
        // allowed while its on-screen buttons are hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持自动适配
        webSettings.setUseWideViewPort(true);
        //显示放大缩小
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // 允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.requestFocus();

        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
        // When loading reaches 100 percent, a script sets the body height to the window's inner
        // height so the body fills the view.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    view.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
                }
            }
        });
    }

    /**
     * Calls the first public method named setDisplayZoomControls with false on the given settings.
     * Every failure is logged and swallowed, so the zoom buttons may stay visible and no error
     * reaches the caller.
     */
    public void setZoomControlGoneX(WebSettings setting, Object[] args) {
        Class webSetClass = setting.getClass();
        try {
            Class paramType[] = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                paramType[i] = args[i].getClass();
            }

            Method methods[] = webSetClass.getMethods();

            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        methods[i].invoke(setting, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces WebView's private mZoomButtonsController field with a controller whose zoom
     * controls are hidden. Lookup and access failures are logged and swallowed, leaving the
     * existing controller in place.
     */
    public void setZoomControlGone(View view) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
