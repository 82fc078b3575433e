/*
 * Shows a searchable, paged list of SVIP entries and lets the user add one through two locked
 * bottom sheets followed by a payment. getUserSvipList fills mList from the server. The initial
 * load, a search and pull-to-refresh all reset page to 1, while load-more advances it. Adding runs
 * from a layout_add tap to the first sheet, which supplies mobile, then to the second sheet, which
 * supplies pay_type; 1 leads to addSvipAlipay and any other value to addSvipWx. A successful
 * payment on either path calls mRefreshLayout.autoRefresh, which reloads page 1. The shared params
 * map is replaced before every request, so each call sends only the keys it puts.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.AppConfig;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespPayWx;
import com.bradetro.yuanleliving.data.Resp.mine.RespRes;
import com.bradetro.yuanleliving.data.Resp.mine.RespStoreUser;
import com.bradetro.yuanleliving.data.Resp.mine.RespSvip;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.mine.adapter.SvipListAdapter;
import com.bradetro.yuanleliving.utils.PayUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mContext, mNetBuilder, setTitleText, onDataSuccess and onDataFail are not declared here and come
 * from BaseActivity, which also calls getLayoutId and initialize.
 */
public class SvipActivity extends BaseActivity {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * One-based page number sent as "p". Load-more increments it before requesting, and a failed
     * request on a later page steps it back, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private Map<String, Object> params = new HashMap<>();
    private RespRes mRespRes;
    /**
     * The same list instance is handed to SvipListAdapter, so it is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private List<RespSvip> mList = new ArrayList<>();
    private SvipListAdapter mAdapter;
    private RespPageList mRespPageList;
    /**
     * Row last tapped in the list; deleteStoreUser removes this exact object from mList when its
     * request succeeds.
     */
    private RespSvip mRespSvip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_svip;
    }

    // region item
    private UISheetDialog addSvipDialog;
    @OnClick({R.id.layout_add})
    public void onViewClicked(View view) {
        // The null check stops a second tap from stacking another sheet; the field is cleared only
        // when the sheet reports type 10000 or 10034.
        switch (view.getId()) {
            case R.id.layout_add:
                if (addSvipDialog == null) {
                    showAddSvipDialog();
                }
                break;
        }
    }
    /**
     * Built with 1 and 10022 and shown before its cancel and title are hidden; back-press and
     * outside touches are blocked, so the sheet closes only through its own item events.
     */
    private void showAddSvipDialog() {
        addSvipDialog = new UISheetDialog(mContext, 1, 10022);
        addSvipDialog.builder();
        addSvipDialog.show();
        addSvipDialog.hidCancel();
        addSvipDialog.hidTitle();
        addSvipDialog.setCancelable(false);
        addSvipDialog.setCanceledOnTouchOutside(false);
        addSvipDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int pos, Object bean) {
                switch (type) {
                    // Clearing the field after dismissing lets the next layout_add tap build a
                    // fresh sheet.
                    case 10000:
                        addSvipDialog.dismiss();
                        addSvipDialog = null;
                        break;
                    case 10034:
                        // bean is cast to String without a check, so the sheet must deliver a
                        // String for type 10034; it is later sent as "username" by both payment
                        // requests.
                        mobile = (String) bean;
                        if (addSvipPayAwayDialog == null) {
                            showAddSvipPayAwayDialog();
                        }
                        // The pay-method sheet is opened first, and only then is this sheet
                        // dismissed and cleared.
                        addSvipDialog.dismiss();
                        addSvipDialog = null;
                        break;
                }
            }
        });
    }



    private String mobile;
    private UISheetDialog addSvipPayAwayDialog;
    /**
     * Same locked setup as the first sheet, built with 2 and 10023.
     */
    private void showAddSvipPayAwayDialog() {
        addSvipPayAwayDialog = new UISheetDialog(mContext, 2, 10023);
        addSvipPayAwayDialog.builder();
        addSvipPayAwayDialog.show();
        addSvipPayAwayDialog.hidCancel();
        addSvipPayAwayDialog.hidTitle();
        addSvipPayAwayDialog.setCancelable(false);
        addSvipPayAwayDialog.setCanceledOnTouchOutside(false);
        addSvipPayAwayDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int pos, Object bean) {
                switch (type) {
                    case 10000:
                        addSvipPayAwayDialog.dismiss();
                        addSvipPayAwayDialog = null;
                        break;
                    case 10035:
                        // bean is unboxed to int, so type 10035 must carry an Integer. For
                        // example, 1 calls addSvipAlipay and 2 calls addSvipWx.
                        pay_type = (int) bean;
                        if (pay_type == 1) {
                            addSvipAlipay();
                        } else {
                            addSvipWx();
                        }
                        addSvipPayAwayDialog.dismiss();
                        addSvipPayAwayDialog = null;
                        break;
                }
            }
        });
    }
    /**
     * Sent together with mobile in both payment requests.
     */
    private int pay_type;
    /**
     * Asks the server for a payment string and passes it to PayUtils.pay with the channel
     * "alipay". An empty or null string skips payment with no message.
     */
    private void addSvipAlipay() {
        params = new HashMap<>();
        params.put("username", mobile);
        params.put("pay_type", pay_type);
        mNetBuilder.request(ApiManager.getInstance().addUserSvipAlipay(params), payInfo -> {
            if (!TextUtils.isEmpty(payInfo)) {
                PayUtils.pay(mContext, payInfo, "alipay", "", new PayUtils.PayCallBack() {
                    @Override
                    public void paySuccess(String resultInfo) {
                        ToastUtils.toastText("支付成功");
                        // autoRefresh runs the refresh listener, which resets page to 1 and
                        // reloads the list.
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void payFailed(String payType, String error) {
                        // The failure toast concatenates payType and error with no separator.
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
            public void onRequestFail(HttpException httpException) {
                super.onRequestFail(httpException);
                ToastUtils.toastText(httpException.getErrMsg());
            }


            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * The IWXAPI is created on the first call and reused after that. If the app is not installed,
     * failure is reported through PayUtils.payCallBack and no request is sent.
     */
    private void addSvipWx() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        params = new HashMap<>();
        params.put("username", mobile);
        params.put("pay_type", pay_type);
        // Every PayReq field except packageValue comes from the server response; registerApp is
        // called with the returned appid before sendReq.
        mNetBuilder.request(ApiManager.getInstance().addUserSvipWx(params), respPayWx -> {
            mRespPayWx = respPayWx;
            if (mRespPayWx != null) {
                PayReq req = new PayReq();
                msgApi.registerApp(mRespPayWx.getAppid());
                req.appId = mRespPayWx.getAppid();
                req.partnerId = mRespPayWx.getPartnerid();
                req.prepayId = mRespPayWx.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = mRespPayWx.getNoncestr();
                req.timeStamp = mRespPayWx.getTimestamp();
                req.sign = mRespPayWx.getSign();

                // An earlier payment's result must not be reported as this one's.
                PayUtils.payResult = -1;
                msgApi.sendReq(req);

                // Checks PayUtils.payResult once per second while it stays -1 and the activity is
                // not finishing. The first other value is reported: 0 is success, 2 is cancelled,
                // and anything else is failure.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // poll the payment result, then report it on the UI thread
                        while (!SvipActivity.this.isFinishing()) {
                            try {
                                Thread.sleep(1000);
                                if (PayUtils.payResult != -1) {
                                    // payResult is read again on the UI thread, and the loop
                                    // breaks right after posting, so each payment shows one toast.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PayUtils.payResult == 0) {
                                                ToastUtils.toastText("支付成功");
                                                mRefreshLayout.autoRefresh();
                                            } else if (PayUtils.payResult == 2){
                                                ToastUtils.toastText("支付已取消");
                                            } else {
                                                ToastUtils.toastText("支付失败");
                                            }
                                        }
                                    });
                                    break;
                                }
                            } catch (InterruptedException e) {
                                // An interrupt ends polling without any toast.
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }).start();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException httpException) {
                super.onRequestFail(httpException);
                ToastUtils.toastText(httpException.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }
    /**
     * Last WeChat pay response; it is overwritten on each request.
     */
    RespPayWx mRespPayWx;
    private IWXAPI msgApi;
    // endregion

    @Override
    protected void initialize() {
        // The adapter, the search action and both refresh listeners are wired before the first
        // getUserSvipList call, so the first response lands in an adapter that is already
        // attached.
        super.initialize();
        setTitleText("SVIP");
        mAdapter = new SvipListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Items are separated by 8dp converted to pixels for this device.
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 8)));
        mRvList.setAdapter(mAdapter);
        // Child clicks are delivered only for the view ids registered here.
        mAdapter.addChildClickViewIds(R.id.content, R.id.btn_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, so the adapter and mList must stay in step.
                mRespSvip = mList.get(position);
                switch (view.getId()) {
                    case R.id.content:

                        break;
                    case R.id.btn_del:
                        break;

                }
            }
        });
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search IME action is consumed; returning false leaves every other
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideSoftKeyboard(mContext);
                    // Resetting to page 1 makes the results replace the list instead of being
                    // appended to it.
                    page = 1;
                    getUserSvipList();
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getUserSvipList();
        });
        // Load-more asks for the next page, which is appended because page is then above 1.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getUserSvipList();
        });
        getUserSvipList();
    }

    /**
     * Sends id as "user_id". On success it removes mRespSvip rather than looking the row up by id,
     * so mRespSvip must be that row when this is called.
     */
    private void deleteStoreUser(int id) {
        params = new HashMap<>();
        params.put("user_id", id);
        mNetBuilder.request(ApiManager.getInstance().delStoreUser(params), result -> {
            mList.remove(mRespSvip);
            mAdapter.notifyDataSetChanged();
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException httpException) {
                super.onRequestFail(httpException);
                // onDataFail is told whether the list is empty as well as given the error.
                onDataFail(httpException, mList.isEmpty());
                ToastUtils.toastText(httpException.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Sends the trimmed search text as "search" only when it is not blank, plus page as "p". For
     * example, text " abc " on page 2 sends {search: "abc", p: 2}, and the results are appended
     * after the existing rows.
     */
    private void getUserSvipList() {
        params = new HashMap<>();
        if (!TextUtils.isEmpty(edContent.getText().toString().trim())) {
            params.put("search", edContent.getText().toString().trim());
        }
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getUserSvipList(params), result -> {
            mRespRes = result;
            // Clearing only for page 1 keeps earlier pages when loading more.
            if (page == 1) {
                mList.clear();
            }
            mRespPageList = mRespRes.getRes();
            // A null res, a null list or an empty list adds nothing, but the adapter is still
            // notified below.
            if (mRespPageList != null && mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                // The raw list is written to JSON and read back with a TypeToken, which turns its
                // elements into RespSvip objects.
                List<RespSvip> list = gson.fromJson(gson.toJson(mRespPageList.getList()).toString(), new TypeToken< List<RespSvip>>() {}.getType());
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // onDataSuccess is told whether the list ended up empty.
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException httpException) {
                super.onRequestFail(httpException);
                if (page > 1) {
                    page--;
                }
                onDataFail(httpException, mList.isEmpty());
                ToastUtils.toastText(httpException.getErrMsg());
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are stopped, because either a refresh or a load-more can have
                // started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private int addUserPage = 1;
    private List<RespStoreUser> addStoreUserList = new ArrayList<>();
    private RespStoreUser mDialogRespStoreUser;
    private String mDialogContent;
    private RespPageList mDialogRespPageList;
    private SmartRefreshLayout mDialogRefreshLayout;
}
