/*
 * Shows one order's details. On start and on each pull-to-refresh it sends order_id and
 * order_status, both taken from intent extras, to getUserScoreOrderDetails and writes the response
 * into the bound views. The order_status field of the response, not the one sent, chooses between
 * two layouts. Status 1 shows the store text and the code image; any other value shows
 * img_written_off, the write-off time and the address. The last response is kept in a field so the
 * navigation button can read its coordinates and offer a bottom list of map choices.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOffDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.bradetro.yuanleliving.utils.location.LocationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserScoreOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Written from the intent extra of the same name by
     * UserScoreOrderDetailsActivity$$ARouter$$Autowired, which needs these fields public.
     */
    @Autowired
    public int order_id;
    @Autowired
    public int order_status;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_score)
    TextView tv_goods_score;
    @BindView(R.id.img_written_off)
    ImageView img_written_off;
    @BindView(R.id.tv_order_pay_cost)
    TextView tv_order_pay_cost;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.tv_exchange_shop)
    TextView tv_exchange_shop;
    @BindView(R.id.btn_nav)
    TextView btn_nav;

    @BindView(R.id.img_two_code)
    ImageView img_two_code;
    @BindView(R.id.layout_write_off_info)
    LinearLayout layout_write_off_info;

    @BindView(R.id.tv_write_off_time)
    TextView tv_write_off_time;
    @BindView(R.id.layout_write_off_time)
    LinearLayout layout_write_off_time;

    @BindView(R.id.tv_order_shop)
    TextView tv_order_shop;
    @BindView(R.id.layout_write_off_shop)
    LinearLayout layout_write_off_shop;
    /**
     * Latest response, null until a request returns one; while null, the navigation click does
     * nothing.
     */
    private RespScoreOrderWriteOffDetails mRespScoreOrderWriteOffDetails;
    /**
     * Request body, rebuilt on every call to requestData.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Coordinates handed to the map picker, rebuilt on every navigation click.
     */
    private List<LatLonInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_score_order_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("订单详情");
        // Only pull-to-refresh is used; load-more is turned off, so the footer has no paging role.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A refresh repeats the same request as the first load.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> requestData());
        requestData();
    }

    private void requestData() {
        // A fresh map each time, so a new request never changes the body an earlier call was
        // given.
        params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("order_status", order_status);
        mNetBuilder.request(ApiManager.getInstance().getUserScoreOrderDetails(params), mRespScoreOrderWriteOffDetails -> {
            // Stored even when null, which switches the navigation button off until a later
            // request returns data.
            this.mRespScoreOrderWriteOffDetails = mRespScoreOrderWriteOffDetails;
            if (mRespScoreOrderWriteOffDetails != null) {
                ImageLoader.loadImg(mContext, img_goods, this.mRespScoreOrderWriteOffDetails.getImg(), R.mipmap.img_default);
                tv_goods_name.setText(this.mRespScoreOrderWriteOffDetails.getGoods_name());
                tv_goods_score.setText(this.mRespScoreOrderWriteOffDetails.getShop_price() + "积分");
                tv_order_pay_cost.setText(this.mRespScoreOrderWriteOffDetails.getTotal_shop_price() + "积分");
                tv_order_no.setText(this.mRespScoreOrderWriteOffDetails.getOrder_sn());
                tv_add_time.setText(this.mRespScoreOrderWriteOffDetails.getAdd_time());
                // Status 1 shows the pending section: the store text and code image, with the time
                // and shop rows hidden.
                if (this.mRespScoreOrderWriteOffDetails.getOrder_status() == 1) {
                    img_written_off.setVisibility(View.GONE);
                    tv_exchange_shop.setText(this.mRespScoreOrderWriteOffDetails.getStore_id());
                    ImageLoader.loadImg(mContext, img_two_code, this.mRespScoreOrderWriteOffDetails.getCode(), R.mipmap.img_default);
                    layout_write_off_info.setVisibility(View.VISIBLE);
                    // Each branch sets all four toggled views, so a refresh that brings a
                    // different status leaves no section from the earlier one showing.
                    layout_write_off_time.setVisibility(View.GONE);
                    layout_write_off_shop.setVisibility(View.GONE);
                } else {
                    img_written_off.setVisibility(View.VISIBLE);
                    layout_write_off_info.setVisibility(View.GONE);
                    // Any status other than 1 hides the code section and shows the write-off time
                    // and address rows.
                    tv_write_off_time.setText(this.mRespScoreOrderWriteOffDetails.getDestroy_time());
                    tv_order_shop.setText(this.mRespScoreOrderWriteOffDetails.getAddress());
                    layout_write_off_time.setVisibility(View.VISIBLE);
                    layout_write_off_shop.setVisibility(View.VISIBLE);
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                // Shows the error message carried by the HttpException as a toast.
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the pull-to-refresh indicator once the callback reports completion.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.btn_nav)
    public void onViewClicked(View view) {
        // Only btn_nav is wired to this method, so the id check always matches today but guards
        // any ids bound later.
        if (view.getId() == R.id.btn_nav) {
            if (mRespScoreOrderWriteOffDetails != null) {
                list = new ArrayList<>();
                // Both coordinates must be non-empty; Double.valueOf throws NumberFormatException
                // on text that is not a number.
                if (!TextUtils.isEmpty(mRespScoreOrderWriteOffDetails.getLon()) && !TextUtils.isEmpty(mRespScoreOrderWriteOffDetails.getLat())) {
                    // LatLonInfo takes longitude first, then latitude.
                    list.add(new LatLonInfo(Double.valueOf(mRespScoreOrderWriteOffDetails.getLon()), Double.valueOf(mRespScoreOrderWriteOffDetails.getLat())));
                }
                // The list is empty when either coordinate is missing, and then no popup is shown.
                if (list != null && list.size() > 0) {
                    // The tapped row index, 0 or 1, is passed with the coordinate list to
                    // LocationUtils.openMapByType, which picks the map app from that index.
                    new XPopup.Builder(this).asBottomList("选择导航", new String[]{"高德地图", "百度地图"}, (position, text) -> LocationUtils.openMapByType(getApplicationContext(), position, list)).show();
                }
            }
        }
    }
}
