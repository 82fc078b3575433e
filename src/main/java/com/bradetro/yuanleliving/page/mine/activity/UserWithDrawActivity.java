/*
 * Runs a withdrawal screen. On start it loads the wallet balance and a config text. The user then
 * picks a payout route (bank card or Alipay), an invoice choice and an amount before submitting.
 * Every network call goes through mNetBuilder with a success lambda and a SimpleNetCallback that
 * toasts the server error message. All bound clicks arrive in onViewClicked, which either flips
 * selection state or starts a request. The bank picker and tips dialogs are built from request
 * callbacks and held in fields that are nulled on dismissal, and a successful withdrawal posts a
 * "flush" RespFlushData on EventBus and closes the screen.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespArticleDetails;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.bradetro.yuanleliving.data.Resp.mine.RespWallet;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWithDrawActivity extends BaseActivity {

    @BindView(R.id.tv_withDrawable_money)
    TextView tvWithDrawableMoney;
    @BindView(R.id.ed_withdraw_money)
    EditText edWithdrawMoney;
    @BindView(R.id.tv_withdraw_desp)
    TextView tvWithdrawDesp;
    @BindView(R.id.layout_withdraw_to_bank)
    LinearLayout layoutWithdrawToBank;
    @BindView(R.id.layout_withdraw_to_alipay)
    LinearLayout layoutWithdrawToAlipay;
    @BindView(R.id.ed_alipay_account)
    EditText edAlipayAccount;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.layout_bank_account)
    LinearLayout layoutBankAccount;
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.img_yes)
    ImageView imgYes;
    @BindView(R.id.img_no)
    ImageView imgNo;

    /**
     * Payout route sent as "type": 2 is bank card (the default, matching layoutWithdrawToBank
     * being selected in initialize) and 1 is Alipay; onViewClicked switches it.
     */
    private int withDrawType = 2;
    /**
     * Invoice choice sent as "invoice": 1 while imgYes is selected and 0 while imgNo is; it starts
     * at 1 to match initialize.
     */
    private int invoice = 1;

    /**
     * Request body map; getArticleDetails, getMyWallet and withDraw each replace it with a fresh
     * HashMap before filling it, so keys from one request never carry into the next.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Bank cards from the last getBindBankList response; cleared and refilled on each response and
     * indexed by the dialog's click position when a card is chosen.
     */
    public List<RespBank> mList = new ArrayList<>();
    /**
     * Card picked in the bank dialog; while it is null, withDraw sends no bank fields.
     */
    private RespBank respBank;
    private RespWallet mRespWallet;
    /**
     * Non-null only while the bank picker is showing; withDrawTipsDialog follows the same rule,
     * which keeps repeat taps from stacking dialogs.
     */
    private UISheetDialog selectDialog;
    private UISheetDialog withDrawTipsDialog;
    RespArticleDetails mRespArticleDetails;
    private StringBuffer stringBuffer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_withdraw;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.bgColor_white)
                .navigationBarDarkIcon(true).keyboardEnable(true).init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("提现");
        // Placeholder balance until getMyWallet returns; the withdraw check compares against this
        // text, so before the wallet loads any amount above zero is refused.
        tvWithDrawableMoney.setText("0.00");
        layoutWithdrawToBank.setSelected(true);
        getMyWallet();
        getAllConfig();
        imgYes.setSelected(true);
        imgNo.setSelected(false);
        // The last six characters are the bracketed notice title; both spans cover span.length() -
        // 6 to the end, so only that title is bold and red.
        SpannableString span = new SpannableString("财务收到发票根据提现金额，示例公司按提现金额扣除1%税点，公司收到发票后三个工作日内汇款，提现金额与发票金额要保持一致。具体开票信息和邮递地址请参照《提现须知》");
        span.setSpan(new StyleSpan(Typeface.BOLD), span.length() - 6, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // UnderlineSpan subclass used only to recolour: updateDrawState paints the range red and
        // turns the underline off.
        span.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        }, span.length() - 6, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Tapping tvYes opens the withdrawal notice through getArticleDetails, so this text also
        // acts as a link.
        tvYes.setText(span);
    }

    private void getAllConfig() {
        // Fills tvWithdrawDesp from the tx_show config value, using an empty string when that
        // value is null or empty.
        mNetBuilder.request(ApiManager.getInstance().getAllConfig(), (respAllConfig) -> {
            if (respAllConfig != null) {
                tvWithdrawDesp.setText(TextUtils.isEmpty(respAllConfig.getTx_show()) ? "" : respAllConfig.getTx_show());
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void getArticleDetails() {
        params = new HashMap<>();
        params.put("article_id", ArticleType.WITH_DRAW.type);
        // The notice dialog is shown only if none is open, so a second tap while it is showing
        // just refreshes mRespArticleDetails.
        mNetBuilder.request(ApiManager.getInstance().getArticleDetails(params), (respArticleDetails) -> {
            mRespArticleDetails = respArticleDetails;
            if (mRespArticleDetails != null && withDrawTipsDialog == null) {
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

    private void showTipsDialog() {
        // Back and outside touches are disabled below, so the dialog closes on its 10000 event,
        // which also nulls the field so the next request can show it again.
        withDrawTipsDialog = new UISheetDialog(mContext, 1, 10026);
        withDrawTipsDialog.builder();
        withDrawTipsDialog.show();
        withDrawTipsDialog.hidCancel();
        withDrawTipsDialog.hidTitle();
        withDrawTipsDialog.setWithDrawTips(mRespArticleDetails.getContent());
        withDrawTipsDialog.setCancelable(false);
        withDrawTipsDialog.setCanceledOnTouchOutside(false);
        withDrawTipsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int estView, int position, Object data) {
                if (estView == 10000) {
                    withDrawTipsDialog.dismiss();
                    withDrawTipsDialog = null;
                }
            }
        });
    }

    private void getMyWallet() {
        params = new HashMap<>();
        // Shows the server's money string as is; that text later becomes the ceiling for the
        // entered amount.
        mNetBuilder.request(ApiManager.getInstance().getMyWallet(params), (respWallet) -> {
            mRespWallet = respWallet;
            tvWithDrawableMoney.setText(mRespWallet.getMoney());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    /**
     * Every bound clickable view routes here; btn_tips and tv_yes share the notice branch.
     */
    @OnClick({R.id.layout_withdraw_to_bank, R.id.layout_withdraw_to_alipay, R.id.layout_bank_account, R.id.btn_withdraw
            , R.id.tv_yes, R.id.img_yes, R.id.img_no,R.id.btn_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tips:
            case R.id.tv_yes:
                getArticleDetails();
                break;
            case R.id.layout_withdraw_to_bank:
                withDrawType = 2;
                layoutWithdrawToAlipay.setSelected(false);
                layoutWithdrawToBank.setSelected(true);
                edAlipayAccount.setVisibility(View.GONE);
                layoutBankAccount.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_withdraw_to_alipay:
                withDrawType = 1;
                layoutWithdrawToAlipay.setSelected(true);
                layoutWithdrawToBank.setSelected(false);
                edAlipayAccount.setVisibility(View.VISIBLE);
                layoutBankAccount.setVisibility(View.GONE);
                break;
            case R.id.layout_bank_account:
                getUserBindBankList();
                break;
            case R.id.btn_withdraw:
                // Checks run in order: empty amount, unparseable amount, amount over balance, then
                // a missing account for the chosen route; the first failure toasts and returns
                // without a request.
                if (TextUtils.isEmpty(edWithdrawMoney.getText().toString().trim())) {
                    ToastUtils.toastText("提现金额不能为空！");
                    return;
                }
                BigDecimal inputMoney;
                try {
                    // Input that is not a decimal number, such as "12a", throws
                    // NumberFormatException and is reported as a format error.
                    inputMoney = new BigDecimal(edWithdrawMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.toastText("提现金额格式不正确！");
                    return;
                }
                BigDecimal totalMoney = new BigDecimal(tvWithDrawableMoney.getText().toString().trim());
                // BigDecimal compares by value regardless of scale, so with a balance of "100.00"
                // the input "100" passes (compareTo gives 0) while "100.01" is refused.
                if (inputMoney.compareTo(totalMoney) > 0) {
                    ToastUtils.toastText("提现金额不能大于余额！");
                    return;
                }
                // 1 = Alipay, otherwise bank card
                if (withDrawType == 1) {
                    if (TextUtils.isEmpty(edAlipayAccount.getText().toString().trim())) {
                        ToastUtils.toastText("支付宝账号不能为空！");
                        return;
                    }
                } else {
                    // The bank route checks the label text rather than respBank; the label is
                    // filled only when a card is picked in the dialog.
                    if (TextUtils.isEmpty(tvBankAccount.getText().toString().trim())) {
                        ToastUtils.toastText("请选择银行卡！");
                        return;
                    }
                }
                // The keyboard is hidden before submitting; the request result decides whether the
                // screen closes.
                Util.hideKeyBord(mContext);
                withDraw();

                break;
            case R.id.img_yes:
                invoice = 1;
                imgYes.setSelected(true);
                imgNo.setSelected(false);
                break;
            case R.id.img_no:
                invoice = 0;
                imgYes.setSelected(false);
                imgNo.setSelected(true);
                break;
            default:
                break;
        }

    }

    private void withDraw() {
        params = new HashMap<>();
        // Sends the trimmed input text, not the parsed BigDecimal, so "100.0" goes out exactly as
        // typed.
        params.put("money", edWithdrawMoney.getText().toString().trim());
        // tx_type is fixed at 1 for every request from this screen.
        params.put("tx_type", 1);
        params.put("type", withDrawType);
        params.put("invoice", invoice);
        // Account fields depend on the route: the Alipay account text for 1, or the picked card's
        // id, bank name and number for 2 once a card has been chosen.
        if (withDrawType == 1) {
            params.put("zhifubao", edAlipayAccount.getText().toString().trim());
        } else if (withDrawType == 2) {
            if (respBank != null) {
                params.put("bank_id", respBank.getId());
                params.put("bank_name", respBank.getOpen_bank());
                params.put("bank_card", respBank.getBank_card());
            }
        }
        mNetBuilder.request(ApiManager.getInstance().withdraw(params), (response) -> {
            // Other EventBus subscribers receive the "flush" event before this screen finishes.
            EventBus.getDefault().post(new RespFlushData("flush"));
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void getUserBindBankList() {
        mNetBuilder.request(ApiManager.getInstance().getBindBankList(), (respBindBank) -> {
            // The list is cleared before refilling, so a null or empty response leaves the picker
            // with no cards.
            mList.clear();
            if (respBindBank != null && respBindBank.size() > 0) {
                mList.addAll(respBindBank);
            }
            // If the picker is already open, only its backing list changes.
            if (selectDialog == null) {
                showSelectBankDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void showSelectBankDialog() {
        selectDialog = new UISheetDialog(mContext, 2, 10002);
        selectDialog.builder();
        selectDialog.show();
        selectDialog.hidCancel();
        selectDialog.hidTitle();
        selectDialog.setCancelable(false);
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.setBankData(mList);
        // Event 10000 closes; 10001 opens the bound bank list route and closes; 10002 takes the
        // card at position, shows it in tvBankAccount and closes; every branch nulls selectDialog
        // so the next tap can reopen it.
        selectDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int estView, int position, Object data) {
                switch (estView) {
                    case 10000:
                        selectDialog.dismiss();
                        selectDialog = null;
                        break;
                    case 10001:
                        ARouter.getInstance().build("/mine/UserBindBankListActivity").navigation();
                        selectDialog.dismiss();
                        selectDialog = null;
                        break;
                    case 10002:
                        respBank = mList.get(position);
                        // Label format is open_bank followed by bank_card_show in parentheses, and
                        // it is what the bank-route check in onViewClicked looks at.
                        tvBankAccount.setText(respBank.getOpen_bank() + " (" +  respBank.getBank_card_show() + ")");
                        selectDialog.dismiss();
                        selectDialog = null;
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread for any posted event; only a RespFlushData whose type equals "flush"
     * reaches the inner branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushData) {
            RespFlushData updateData = (RespFlushData) event;
            if (updateData != null) {
                if (TextUtils.equals(updateData.type, "flush")) {

                }
            }
        }
    }

}
