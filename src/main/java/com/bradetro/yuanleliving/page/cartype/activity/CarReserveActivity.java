/*
 * Runs a car reservation screen: on start it locates the user, reverse-geocodes the position to
 * fill the province, city and district label and an area code, and loads the deposit amount shown
 * on the pay button. The area can later be replaced by a RespFlushPCA event received on the main
 * thread, which also clears the chosen store when the area code changes. Tapping the store row
 * fetches stores for the current area code and lists them in a sheet dialog whose pick sets
 * stores_id. The pay button validates the form, builds the shared params map through
 * getReserveParams, posts it to the Alipay or WeChat reservation endpoint and passes the server's
 * reply to the matching payment SDK.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.AppConfig;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.data.Resp.location.RespLocationDetail;
import com.bradetro.yuanleliving.data.Resp.mine.RespPayWx;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.utils.PayUtils;
import com.bradetro.yuanleliving.utils.TextUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarReserveActivity extends BaseActivity {
    @BindView(R.id.ed_buyer_name)
    EditText edBuyerName;
    @BindView(R.id.ed_buyer_mobile)
    EditText edBuyerMobile;
    @BindView(R.id.ed_buyer_card_no)
    EditText edBuyerCardNo;
    @BindView(R.id.tv_order_area)
    TextView tvOrderArea;
    @BindView(R.id.tv_order_shop)
    TextView tvOrderShop;
    @BindView(R.id.ed_help_code)
    EditText edHelpCode;
    @BindView(R.id.tv_car_deposit)
    TextView tvCarDeposit;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Created on the first WeChat payment attempt and reused afterwards.
     */
    private IWXAPI msgApi;
    /**
     * Shared request map; getReserveParams and getStore each replace it with a new map, so keys never
     * carry over between requests.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Scratch buffer for display text; getCurrentCenterLocation, getCarDeposit and
     * onEventMainThread each start a fresh one before appending.
     */
    private StringBuffer stringBuffer;
    /**
     * 0 until a payment row is tapped; the Alipay row sets 1, the WeChat row 2 and the score row
     * 3, but only 1 and 2 lead to a payment.
     */
    private int pay_type;
    /**
     * Public so the ARouter injector can write it from the launch Intent; it is sent with the
     * reservation as car_id.
     */
    public  int car_id;
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * Empty until set by reverse geocoding or a RespFlushPCA event; used both as the store-list
     * filter and in the reservation request.
     */
    private String  area_code = "";
    private UISheetDialog testDriveDialog;
    private UISheetDialog testDriveTypeDialog;
    private UISheetDialog carReserveDialog;
    private UISheetDialog testDriveAreaDialog;
    private UISheetDialog testDriveShopDialog;
    private RespAddressCode city = null;
    private RespAddressCode district = null;
    private RespAddressCode province = null;
    private LatLonInfo mCurLatLonInfo;
    private RespLocationDetail mCurLocationDetail;
    /**
     * The same list instance is handed to the shop dialog, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<RespAfterSale> storeList = new ArrayList<>();
    /**
     * Raw amount string from the server; Util.getAmountStr formats it wherever it is displayed.
     */
    private String carDeposit;
    /**
     * Set when a store is picked in the shop dialog; cleared when another area is chosen.
     */
    private int stores_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_reserve;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("车辆预定");
        // Location and deposit loading start together; their results fill separate views.
        getCurrentLocation();
        getCarDeposit();
    }

    /**
     * 获取用户定位
     */
    private void getCurrentLocation() {
        // Wraps the reported coordinates, longitude first as LatLonInfo takes them here, then
        // geocodes them; mCurLatLonInfo must be set before getCurrentCenterLocation reads it.
        mLocationHelper.startLocation(this, (isSuccess, latitude, longitude) -> {
            mCurLatLonInfo = new LatLonInfo(longitude,latitude);
            getCurrentCenterLocation();
        });
    }

    /**
     * 根据当前经纬度解析详细地址
     */
    private void getCurrentCenterLocation() {
        // A null reply leaves the area fields and label unchanged, and a failed request is only
        // logged, so the user sees no message.
        mNetBuilder.request(ApiManager.getInstance().geocoder(mCurLatLonInfo.longitude, mCurLatLonInfo.latitude), respLocationDetail -> {
            this.mCurLocationDetail = respLocationDetail;
            if (this.mCurLocationDetail != null) {
                stringBuffer = new StringBuffer();

                provinceName = this.mCurLocationDetail.extra.province;
                stringBuffer.append(provinceName);
                cityName = this.mCurLocationDetail.extra.city;
                stringBuffer.append(cityName);
                districtName = this.mCurLocationDetail.extra.county;
                stringBuffer.append(districtName);
                tvOrderArea.setText(stringBuffer);
                String county_code = this.mCurLocationDetail.extra.county_code;  // 县级
                // Only a county code longer than six characters updates area_code: its first three
                // characters are dropped, so a nine-character code 123456789 becomes 456789. A
                // shorter code keeps the previous area_code.
                if (county_code.length() > 6) {
                    String area_code = county_code.substring(3,county_code.length());
                    this.area_code= area_code;
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                Logger.e(e, "");
            }
        });
    }

    /***
     * 获取车辆预定配置
     */
    private void getCarDeposit(){
        mNetBuilder.request(ApiManager.getInstance().getCarDeposit(), respCarDeposit -> {
            if (respCarDeposit != null) {
                carDeposit = respCarDeposit.getCar_deposit();
                // The deposit label is set even when the amount is empty; only the button text
                // below depends on it.
                tvCarDeposit.setText("车辆预订需支付定金"+ Util.getAmountStr(carDeposit));
                stringBuffer = new StringBuffer();
                stringBuffer.append("支付定金");
                // With no amount the button shows just the base label; otherwise the formatted
                // amount is appended in parentheses.
                if (TextUtils.isEmpty(carDeposit)){
                }else {
                    stringBuffer.append(" ("+Util.getAmountStr(carDeposit)+")");
                }
                btnPay.setText(stringBuffer.toString());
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
     * Single handler for every bound click; the generated binding routes each listed view here.
     */
    @OnClick({R.id.img_location, R.id.btn_select_address, R.id.layout_wx, R.id.layout_alipay, R.id.layout_score, R.id.btn_pay,R.id.layout_order_shop})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                getCurrentLocation();
                break;
            case R.id.btn_select_address:
                // Only opens the city picker; the area fields on this screen change only through
                // geocoding or onEventMainThread.
                ARouter.getInstance().build("/index/SelectCityActivity").navigation();
                break;
            case R.id.layout_order_shop:
                // Checks the displayed area text, not area_code, before fetching stores.
                if (!TextUtils.isEmpty(tvOrderArea.getText().toString().trim())){
                    getStore();
                }else {
                    ToastUtils.toastText("请先选择试驾区域");
                }
                break;
            case R.id.layout_wx:
                // Each payment row sets pay_type and marks itself as the only selected row of the
                // three.
                pay_type = 2;
                layoutWx.setSelected(true);
                layoutAlipay.setSelected(false);
                layoutScore.setSelected(false);
                break;
            case R.id.layout_alipay:
                pay_type = 1;
                layoutWx.setSelected(false);
                layoutAlipay.setSelected(true);
                layoutScore.setSelected(false);
                break;
            case R.id.layout_score:
                pay_type = 3;
                layoutWx.setSelected(false);
                layoutAlipay.setSelected(false);
                layoutScore.setSelected(true);
                break;
            case R.id.btn_pay:
                // Checks run in form order and stop at the first failure with its toast: name,
                // mobile format via TextUtil.isMobile, ID number, area, then store.
                if (TextUtils.isEmpty(edBuyerName.getText().toString().trim())) {
                    ToastUtils.toastText("购车人姓名不能为空！");
                    return;
                }
                if (!TextUtil.isMobile(edBuyerMobile.getText().toString().trim())) {
                    ToastUtils.toastText("购车人手机号格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(edBuyerCardNo.getText().toString().trim())) {
                    ToastUtils.toastText("购车人身份证号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(tvOrderArea.getText().toString().trim())){
                    ToastUtils.toastText("请选择预定区域！");
                    return;
                }
                if (TextUtils.isEmpty(tvOrderShop.getText().toString().trim())){
                    ToastUtils.toastText("请选择预定门店！");
                    return;
                }
                // The score row's value 3, like the unset 0, falls to the else branch and only
                // shows a toast.
                if (pay_type == 1) {
                    carReserveAlipay();
                } else if (pay_type == 2) {
                    carReserveWx();
                } else {
                    ToastUtils.toastText("请选择微信或支付宝支付！");
                }
                break;
        }
    }

    /**
     * Collects the form fields and the area and store state into a fresh params map. The help-code
     * field is optional and is sent under the "mobile" key only when non-blank; stores_id is 0
     * when no store has been picked since the last area change.
     */
    private void getReserveParams() {
        params = new HashMap<>();
        params.put("name", edBuyerName.getText().toString().trim());
        params.put("phone", edBuyerMobile.getText().toString().trim());
        params.put("idcard", edBuyerCardNo.getText().toString().trim());
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("district", districtName);
        params.put("area_code", area_code);
        params.put("car_id", car_id);
        params.put("stores_id", stores_id);
        if (!TextUtils.isEmpty(edHelpCode.getText().toString().trim())){
            params.put("mobile", edHelpCode.getText().toString().trim());
        }


    }

    /**
     * Latest WeChat prepay reply, kept in a field after the request completes.
     */
    RespPayWx mRespPayWx;

    /**
     * 车辆预定支付
     */
    private void carReserveAlipay() {
        // getReserveParams replaces the map, so pay_type is put in afterwards.
        getReserveParams();
        params.put("pay_type", pay_type);
        // An empty order string from the server ends the flow with no message; a non-empty one
        // goes to PayUtils as an Alipay payment. Only success closes the screen, while failure and
        // cancel leave the form for another try.
        mNetBuilder.request(ApiManager.getInstance().postCarReserveAlipay(params), s -> {
            if (!TextUtils.isEmpty(s)) {
                PayUtils.pay(mContext, s, "alipay", "", new PayUtils.PayCallBack() {
                    @Override
                    public void paySuccess(String result) {
                        ToastUtils.toastText("预定成功");
                        finish();
                    }

                    @Override
                    public void payFailed(String payType, String msg) {
                        ToastUtils.toastText(payType + msg);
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

        });
    }

    private void carReserveWx() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }

        // Without WeChat installed no request is made, and the failure goes to PayUtils' shared
        // callback instead of a toast here.
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
        } else {
            getReserveParams();
            params.put("pay_type", pay_type);
            mNetBuilder.request(ApiManager.getInstance().postCarReserveWx(params), respPayWx -> {
                mRespPayWx = respPayWx;
                if (mRespPayWx != null) {
                    PayReq request = new PayReq();
                    // The app is registered with the appid from the server reply before the
                    // request is sent.
                    msgApi.registerApp(mRespPayWx.getAppid());
                    request.appId = mRespPayWx.getAppid();
                    request.partnerId = mRespPayWx.getPartnerid();
                    request.prepayId = mRespPayWx.getPrepayid();
                    // Fixed package value for WeChat app payment; every other field is copied
                    // unchanged from the server reply.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = mRespPayWx.getNoncestr();
                    request.timeStamp = mRespPayWx.getTimestamp();
                    request.sign = mRespPayWx.getSign();
                    // An earlier payment's result must not be reported as this one's.
                    PayUtils.payResult = -1;
                    msgApi.sendReq(request);
                    // Poll the shared pay result until the WeChat callback updates it
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Checks once a second. -1 means no result yet, and the thread keeps
                            // running until payResult leaves -1 or the screen finishes.
                            do {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            } while (PayUtils.payResult == -1 && !CarReserveActivity.this.isFinishing());
                            // Reaching here with -1 means the screen finished before any result
                            // arrived, so no toast is shown.
                            if (PayUtils.payResult == -1) {
                                return;
                            }
                            // Toasts are posted to the UI thread because this code runs on the
                            // polling thread.
                            mContext.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // 0 shows success and 2 cancel; any other value besides -1
                                    // shows failure. Unlike the Alipay path, success here does not
                                    // close the screen.
                                    if (PayUtils.payResult == 0) {
                                        ToastUtils.toastText("支付成功");
                                    } else if (PayUtils.payResult == 2) {
                                        ToastUtils.toastText("支付已取消");
                                    } else {
                                        ToastUtils.toastText("支付失败");
                                    }

                                }
                            });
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
    }

    /**
     * 可用门店列表
     */
    private void getStore() {
        // A fresh map holding only area_code, so reservation fields from an earlier
        // getReserveParams are not sent with this request.
        params = new HashMap<>();
        params.put("area_code",area_code);
        mNetBuilder.request(ApiManager.getInstance().getStoreList(params), list -> {
            // Cleared first, so a null or empty reply leaves no stale stores behind and shows a
            // toast instead of the dialog.
            storeList.clear();
            if (list != null && list.size() > 0){
                storeList.addAll(list);
                // A new dialog opens only when none is held; the handlers below reset the field to
                // null on close, so the next tap builds a fresh one.
                if (testDriveShopDialog == null) {
                    showTestDriveShopDialog();
                }
            }else {
                ToastUtils.toastText("暂无数据");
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
     * 我的试驾门店
     */
    private void showTestDriveShopDialog() {
        // Builds and shows the sheet, hides its cancel button and title, and blocks back-press and
        // outside-touch dismissal, so only the sheet's own events close it.
        testDriveShopDialog = new UISheetDialog(mContext, 2, 10015);
        testDriveShopDialog.builder();
        testDriveShopDialog.show();
        testDriveShopDialog.hidCancel();
        testDriveShopDialog.hidTitle();
        testDriveShopDialog.setCancelable(false);
        testDriveShopDialog.setCanceledOnTouchOutside(false);
        testDriveShopDialog.setTestDriveShopList(storeList);
        testDriveShopDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object object) {
                // Only these two event codes are handled, and both dismiss the sheet and drop the
                // reference. The second also takes the event object as the store id and shows the
                // name at the tapped position in storeList.
                switch (eventCode) {
                    case 10000:
                        testDriveShopDialog.dismiss();
                        testDriveShopDialog = null;
                        break;
                    case 10021:
                        stores_id = (int) object;
                        tvOrderShop.setText(storeList.get(position).getName());
                        testDriveShopDialog.dismiss();
                        testDriveShopDialog = null;
                        break;
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        if (o instanceof RespFlushPCA) {
            RespFlushPCA respFlushPCA = (RespFlushPCA) o;
            if (respFlushPCA != null) {
                    provinceName = respFlushPCA.provinceName;
                    cityName = respFlushPCA.cityName;
                    districtName = respFlushPCA.districtName;
                    stringBuffer = new StringBuffer();
                    stringBuffer.append(provinceName);
                    stringBuffer.append(cityName);
                    stringBuffer.append(districtName);
                    tvOrderArea.setText(stringBuffer);
                // Compared before area_code is overwritten; with the steps swapped the store would
                // never be cleared. An old code of 110101 and a new one of 110102 clear the shop
                // label and stores_id, while an identical code keeps the picked store.
                if (!TextUtils.equals(area_code, respFlushPCA.area_code)) {
                    tvOrderShop.setText("");
                    stores_id = 0;
                }
                area_code = respFlushPCA.area_code;
            }
        }
    }
}
