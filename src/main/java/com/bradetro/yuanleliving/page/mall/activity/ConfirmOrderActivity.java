/*
 * Shows the order-confirmation screen for one goods item and lets the user pick a store and submit
 * the order. Launch extras set the goods id and the province, city, district and area code.
 * initialize shows the address, starts a location request and loads the goods and store list.
 * Tapping a store row selects it. The submit button checks for a store and goods info before
 * posting the order. A RespFlushPCA event replaces the area, clears the selected store and
 * reloads. The params map is shared by both requests, but each request starts from a fresh map.
 */
package com.bradetro.yuanleliving.page.mall.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.data.Resp.mall.RespConfirmOrder;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mall.adapter.ConfirmOrderShopAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_score)
    TextView tv_goods_score;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_submit_order)
    TextView btnSubmitOrder;

    /**
     * These are filled from the launch intent and are read by initialize, so they must be set
     * before initialize runs.
     */
    public int id;
    public String province;
    public String city;
    public String district;
    public String area_code;

    private Map<String, Object> params = new HashMap<>();
    /**
     * Stays null until the location callback fires; until then the confirm-order request is sent
     * without lon and lat.
     */
    private LatLonInfo mCurLatLonInfo;
    private RespConfirmOrder mRespConfirmOrder;
    /**
     * The adapter is built on this list, so it is cleared and refilled in place rather than
     * replaced; otherwise the adapter would keep showing the old list.
     */
    private List<RespAfterSale> dataList = new ArrayList<>();
    private ConfirmOrderShopAdapter confirmOrderShopAdapter;
    /**
     * The store the user tapped; null means no store is chosen, and submitting is refused.
     */
    private RespAfterSale mRespAfterSale;
    private StringBuffer stringBuffer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("提交订单");

        // When an area extra was missing, its field is null, and StringBuffer writes the text
        // "null" in that place.
        stringBuffer = new StringBuffer();
        stringBuffer.append(province);
        stringBuffer.append(" ");
        stringBuffer.append(city);
        stringBuffer.append(" ");
        stringBuffer.append(district);
        tv_address.setText(stringBuffer);

        rvData.setHasFixedSize(true);
        // Nested scrolling is turned off, so scrolling the list is not passed on to its parent
        // views.
        rvData.setNestedScrollingEnabled(false);
        confirmOrderShopAdapter = new ConfirmOrderShopAdapter(mContext, dataList);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        rvData.setAdapter(confirmOrderShopAdapter);

        confirmOrderShopAdapter.addChildClickViewIds(R.id.layout_root);
        // Single selection: all items are cleared first, then the tapped one is marked. For
        // example, tapping position 2 after position 0 leaves only item 2 selected and stores it
        // as the chosen store.
        confirmOrderShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                for (RespAfterSale respAfterSale : dataList) {
                    respAfterSale.setSelected(false);
                }
                dataList.get(position).setSelected(true);
                mRespAfterSale = dataList.get(position);
                confirmOrderShopAdapter.notifyDataSetChanged();
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setEnableLoadMore(false);
        // A pull to refresh reloads the same goods and area; finishRefresh in the request's
        // onComplete stops the spinner.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getConfirmOrderData();
        });

        // Location is requested before the first load, but the load does not wait for it.
        getCurrentLocation();
        getConfirmOrderData();
    }

    private void getCurrentLocation() {
        mLocationHelper.startLocation(this, (hasPermission, latitude, longitude) -> {
            mCurLatLonInfo = new LatLonInfo(longitude, latitude);
        });
    }

    private void getConfirmOrderData() {
        // A new map is made so that the extra keys added by submitOrderData are not sent with this
        // request.
        params = new HashMap<>();
        params.put("goods_id", id);
        params.put("area_code", area_code);
        if (mCurLatLonInfo != null) {
            params.put("lon", mCurLatLonInfo.longitude);
            params.put("lat", mCurLatLonInfo.latitude);
        }
        mNetBuilder.request(ApiManager.getInstance().confirmOrder(params),
                respConfirmOrder -> {
                    // A null response is stored but leaves the screen as it was, because refreshUI
                    // is skipped.
                    mRespConfirmOrder = respConfirmOrder;
                    if (mRespConfirmOrder != null) {
                        refreshUI();
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    private void refreshUI() {
        // The list is emptied before it is refilled, so an empty or missing store list from the
        // server clears the stores shown for the previous area.
        dataList.clear();
        if (mRespConfirmOrder.getGoodInfo() != null) {
            ImageLoader.loadImg(mContext, img_goods, mRespConfirmOrder.getGoodInfo().getImg(), R.mipmap.img_default);
            tv_goods_name.setText(mRespConfirmOrder.getGoodInfo().getGoods_name());

            // Example: a shop price of 120 gives a 6-character string; the spans cover indices 3
            // to 6, the 3-character suffix, which is drawn in #222222 at 65% size.
            String scoreStr = mRespConfirmOrder.getGoodInfo().getShop_price() + "绿积分";
            SpannableString spStr = new SpannableString(scoreStr);
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), scoreStr.length() - 3, scoreStr.length(), 0);
            spStr.setSpan(new RelativeSizeSpan(0.65f), scoreStr.length() - 3, scoreStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_goods_score.setText(spStr);
        }
        if (mRespConfirmOrder.getAfterSalesList() != null) {
            // Only a non-null, non-empty list is copied into dataList.
            if (mRespConfirmOrder.getAfterSalesList().size() > 0) {
                dataList.addAll(mRespConfirmOrder.getAfterSalesList());
            }
        }
        confirmOrderShopAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.layout_address, R.id.btn_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                // 切换城市
                ARouter.getInstance().build("/index/SelectCityActivity").navigation();
                break;
            case R.id.btn_submit_order:
                // The store is checked first, then the goods info, which submitOrderData reads
                // without a null check.
                if (mRespAfterSale == null) {
                    ToastUtils.toastText("请选择门店");
                    return;
                }
                if (mRespConfirmOrder == null || mRespConfirmOrder.getGoodInfo() == null) {
                    ToastUtils.toastText("商品信息获取失败");
                    return;
                }
                submitOrderData();
                break;
        }
    }

    private void submitOrderData() {
        params = new HashMap<>();
        params.put("goods_id", id);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("area_code", area_code);
        // Needs a loaded confirm-order response with goods info, which onViewClicked checks before
        // calling this.
        params.put("shop_price", mRespConfirmOrder.getGoodInfo().getShop_price());
        // The store id and address come from the selected row, not from the area fields.
        params.put("store_id", mRespAfterSale.getId());
        params.put("address", mRespAfterSale.getAddress());

        mNetBuilder.request(ApiManager.getInstance().submitOrder(params),
                baseBean -> {
                    // After a successful order, subscribers get a RespFlushData event. Then each
                    // GoodsDetailsActivity and ConfirmOrderActivity in the application's list is
                    // finished, including this screen.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("提交成功！");
                    List<Activity> list = MyApplication.getInstance().getList();
                    for (Activity a : list) {
                        if (a instanceof GoodsDetailsActivity || a instanceof ConfirmOrderActivity) {
                            a.finish();
                        }
                    }

                }, new SimpleNetCallback() {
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
     * Receives every posted event type on the main thread; only RespFlushPCA is acted on, and all
     * other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushPCA) {
            RespFlushPCA respFlushPCA = (RespFlushPCA) event;
            if (respFlushPCA != null) {
                province = respFlushPCA.provinceName;
                city = respFlushPCA.cityName;
                district = respFlushPCA.districtName;
                stringBuffer = new StringBuffer();
                stringBuffer.append(province);
                stringBuffer.append(" ");
                stringBuffer.append(city);
                stringBuffer.append(" ");
                stringBuffer.append(district);
                tv_address.setText(stringBuffer);
                // The new area code is used by the reload below and by any later submit.
                area_code = respFlushPCA.area_code;
            }
            // The store list is reloaded for the new area, so a store chosen before no longer
            // applies and must be chosen again.
            mRespAfterSale = null;
            getConfirmOrderData();
        }
    }
}
