/*
 * Lets the user top up green points with money through Alipay or WeChat Pay. On start it fetches
 * the recharge display info and fills in the current score, the conversion ratio and the monthly
 * cap. Tapping a pay row records the chosen method, and tapping the pay button validates the
 * method and the amount before posting money and pay_code to the server for that method. Alipay
 * results come back through a callback object, while WeChat results are read by polling the static
 * PayUtils.payResult from a background thread. On success both paths post a flush event on the
 * default EventBus.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.AppConfig;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mine.RespPayWx;
import com.bradetro.yuanleliving.data.Resp.mine.RespRechargeShow;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.BigDecimalUtils;
import com.bradetro.yuanleliving.utils.MoneyTextWatcher;
import com.bradetro.yuanleliving.utils.PayUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 绿积分充值
 */
public class UserScoreRechargeActivity extends BaseActivity {

    /**
     * Request body for the recharge call; each recharge method replaces it with a fresh map, so no
     * keys carry over between attempts.
     */
    private Map<String, Object> params = new HashMap<>();

    @BindView(R.id.tv_user_score)
    TextView tv_user_score;

    @BindView(R.id.ed_money)
    EditText ed_money;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.tv_max)
    TextView tv_max;

    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;

    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;

    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Selected pay method: 0 means none chosen yet, 1 means Alipay and 2 means WeChat; the same
     * number is sent to the server as pay_code.
     */
    private int pay_type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_recharge;
    }


    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("绿积分充值");
        // The score, ratio and cap texts stay as laid out until this request returns; on failure
        // only the error message toast is shown.
        getRechargeShow();

        // The watcher is set up with 2 digits for the amount field; the pay button later reads the
        // trimmed text of this same field.
        ed_money.addTextChangedListener(new MoneyTextWatcher(ed_money).setDigits(2));
    }

    private void getRechargeShow() {
        mNetBuilder.request(ApiManager.getInstance().getRechargeShow(),
                mRespRechargeShow -> {
                    // The score, ratio and monthly cap are taken from the response and shown as
                    // parts of plain strings.
                    this.mRespRechargeShow = mRespRechargeShow;
                    tv_user_score.setText(mRespRechargeShow.getScore());
                    tv_tips.setText("充值比例为：1元=" + mRespRechargeShow.getChange_than() + "绿积分");
                    tv_max.setText("每自然月最多可充值" + mRespRechargeShow.getMonth_max_score() + "元");
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    @OnClick({R.id.layout_wx, R.id.layout_alipay, R.id.btn_pay})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_wx:
                // Choosing a method only records it and toggles the selected state of both rows,
                // so exactly one row appears chosen; nothing is sent until the pay button is
                // tapped.
                pay_type = 2;
                layoutWx.setSelected(true);
                layoutAlipay.setSelected(false);
                break;
            case R.id.layout_alipay:
                pay_type = 1;
                layoutWx.setSelected(false);
                layoutAlipay.setSelected(true);
                break;
            case R.id.btn_pay:
                // Checks run in order: method chosen, amount non-empty, amount not zero. For
                // example "0.00" passes the empty check but compares equal to zero and is
                // rejected, while "12.5" with pay_type 2 goes on to rechargeScoreWx.
                if (pay_type == 0) {
                    ToastUtils.toastText("请选择支付方式");
                } else if (TextUtils.isEmpty(ed_money.getText().toString().trim())) {
                    ToastUtils.toastText("请输入充值金额!");
                } else if (BigDecimalUtils.getBigDecimal(ed_money.getText().toString().trim()).compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils.toastText("请输入有效充值金额!");
                } else if (pay_type == 1) {
                    rechargeScoreAlipay();
                } else if (pay_type == 2) {
                    rechargeScoreWx();
                }
                break;
        }
    }

    /**
     * Last WeChat order returned by the server; its fields fill the PayReq.
     */
    RespPayWx mRespPayWx;
    /**
     * Created on the first WeChat payment and reused for later ones.
     */
    private IWXAPI msgApi;

    private RespRechargeShow mRespRechargeShow;

    private void rechargeScoreAlipay() {
        params = new HashMap<>();
        // The trimmed amount text is sent as typed, together with pay_code 1.
        params.put("money", ed_money.getText().toString().trim());
        params.put("pay_code", pay_type);

        mNetBuilder.request(ApiManager.getInstance().rechargeScoreAlipay(params),
                payInfo -> {
                    // An empty order string from the server ends the flow with no message;
                    // otherwise PayUtils.pay starts Alipay with it and reports back through the
                    // callback below.
                    if (!TextUtils.isEmpty(payInfo)) {
                        PayUtils.pay(mContext, payInfo, "alipay", "", new PayUtils.PayCallBack() {
                            @Override
                            public void paySuccess(String result) {
                                // Posts RespFlushData("flush") on the default EventBus for any
                                // subscribers, before the success toast.
                                EventBus.getDefault().post(new RespFlushData("flush"));
                                ToastUtils.toastText("支付成功");
                            }

                            @Override
                            public void payFailed(String payType, String msg) {
                                // Pay type and message are joined with no separator.
                                ToastUtils.toastText(payType + msg);
                            }

                            @Override
                            public void payCanceled(String payType) {
                                ToastUtils.toastText("支付取消");
                            }
                        });
                    }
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

    private void rechargeScoreWx() {
        // The WeChat API object is created with a null app id; the app id is registered later from
        // the server response.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }

        // Without the WeChat app installed, no request is sent and the failure is reported through
        // the shared PayUtils callback.
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
        } else {
            params = new HashMap<>();
            params.put("money", ed_money.getText().toString().trim());
            params.put("pay_code", pay_type);

            mNetBuilder.request(ApiManager.getInstance().rechargeScoreWx(params),
                    mRespPayWx -> {
                        this.mRespPayWx = mRespPayWx;
                        if (mRespPayWx != null) {
                            PayReq req = new PayReq();
                            // Registers the app id returned by the server before sending, and
                            // copies each signed order field into the PayReq as received.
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

                            // Poll the shared pay result until the WeChat callback sets it
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (!UserScoreRechargeActivity.this.isFinishing()) {
                                        try {
                                            Thread.sleep(1000);
                                            if (PayUtils.payResult != -1) {
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // 0 means success, 2 means canceled and any other
                                                        // value means failure; only success posts the flush
                                                        // event.
                                                        if (PayUtils.payResult == 0) {
                                                            ToastUtils.toastText("支付成功");
                                                            EventBus.getDefault().post(new RespFlushData("flush"));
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
                                            // An interrupt ends polling without showing any
                                            // result.
                                            e.printStackTrace();
                                            break;
                                        }
                                    }
                                }
                            }).start();
                        }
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
    }
}
