/*
 * Shows one points order so a clerk can confirm its write-off. order_id, order_status and is_scan
 * come from the launch intent. is_scan picks the source: the scan endpoint gets only order_id,
 * while the list details endpoint also gets order_status. Both fill the same views.
 * Pull-to-refresh repeats whichever request the screen started with. Confirming posts the
 * write-off, broadcasts a flush event on EventBus, shows a toast and closes the screen.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOffDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//积分订单核销确认：扫一扫进入或列表进入
public class UserScoreOrderWriteOffConfirmActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_goods)
    ImageView img_goods;//订单商品图片
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;//商品名称
    @BindView(R.id.tv_goods_score)
    TextView tv_goods_score;//商品积分
    @BindView(R.id.img_written_off)
    ImageView img_written_off;//核销标识
    @BindView(R.id.tv_order_pay_cost)
    TextView tv_order_pay_cost;//订单价格
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;//订单编号
    @BindView(R.id.tv_order_buyer)
    TextView tv_order_buyer;//购买人
    @BindView(R.id.tv_order_shop)
    TextView tv_order_shop;//核销门店
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;//提交按钮


    @Autowired
    public int order_id;//订单ID
    @Autowired
    public int order_status;//订单状态
    @Autowired
    public boolean is_scan;//是否是扫一扫进入

    /**
     * Latest details response. It is replaced on every load and read only inside the success
     * callbacks.
     */
    private RespScoreOrderWriteOffDetails mRespScoreOrderWriteOffDetails;

    /**
     * A fresh map is built for every request, so keys from an earlier call (such as order_status)
     * are never sent with a later one.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_write_off_order_confirm;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("订单核销确认");
        // Only pull-down refresh is enabled. The header provides the refresh spinner.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // The refresh path branches on is_scan the same way the first load does, so a refresh
        // reloads from the same endpoint.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (is_scan) {
                requestScanData();
            } else {
                requestData();
            }
        });
        if (is_scan) {
            requestScanData();
        } else {
            requestData();
        }
    }

    //扫一扫获取二维码信息
    private void requestScanData() {
        // Sends only order_id. The server's reply decides whether the order is still open.
        params = new HashMap<>();
        params.put("order_id", order_id);
        mNetBuilder.request(ApiManager.getInstance().scoreOrderWriteOffConfirm(params),
                respScoreOrderWriteOffDetails -> {
                    mRespScoreOrderWriteOffDetails = respScoreOrderWriteOffDetails;
                    // A null response leaves every view as it was.
                    if (mRespScoreOrderWriteOffDetails != null) {
                        ImageLoader.loadImg(mContext, img_goods, mRespScoreOrderWriteOffDetails.getImg(), R.mipmap.img_default);
                        tv_goods_name.setText(mRespScoreOrderWriteOffDetails.getGoods_name());
                        tv_goods_score.setText(mRespScoreOrderWriteOffDetails.getShop_price() + "积分");
                        tv_order_pay_cost.setText(mRespScoreOrderWriteOffDetails.getTotal_shop_price() + "积分");
                        tv_order_no.setText(mRespScoreOrderWriteOffDetails.getOrder_sn());
                        tv_order_buyer.setText(mRespScoreOrderWriteOffDetails.getNickname());
                        tv_order_shop.setText(mRespScoreOrderWriteOffDetails.getAddress());
                        // A status of 1 means the order is not yet written off: the confirm button
                        // shows and the stamp hides. Any other value does the opposite, so a used
                        // order cannot be confirmed again from this screen.
                        if (mRespScoreOrderWriteOffDetails.getOrder_status() == 1) {
                            //没有核销
                            img_written_off.setVisibility(View.GONE);
                            btn_confirm.setVisibility(View.VISIBLE);
                        } else {
                            img_written_off.setVisibility(View.VISIBLE);
                            btn_confirm.setVisibility(View.GONE);
                        }
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Shows the server's error text as a toast.
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh spinner once the request completes, whether it was a
                        // pull-to-refresh or the first load.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    //列表进入获取订单详情
    private void requestData() {
        params = new HashMap<>();
        params.put("order_id", order_id);
        // Unlike the scan path, this request also passes the order_status received from the list.
        params.put("order_status", order_status);
        mNetBuilder.request(ApiManager.getInstance().getUserScoreOrderDetails(params),
                respScoreOrderWriteOffDetails -> {
                    mRespScoreOrderWriteOffDetails = respScoreOrderWriteOffDetails;
                    if (mRespScoreOrderWriteOffDetails != null) {
                        ImageLoader.loadImg(mContext, img_goods, mRespScoreOrderWriteOffDetails.getImg(), R.mipmap.img_default);
                        tv_goods_name.setText(mRespScoreOrderWriteOffDetails.getGoods_name());
                        tv_goods_score.setText(mRespScoreOrderWriteOffDetails.getShop_price() + "积分");
                        tv_order_pay_cost.setText(mRespScoreOrderWriteOffDetails.getTotal_shop_price() + "积分");
                        tv_order_no.setText(mRespScoreOrderWriteOffDetails.getOrder_sn());
                        tv_order_buyer.setText(mRespScoreOrderWriteOffDetails.getNickname());
                        tv_order_shop.setText(mRespScoreOrderWriteOffDetails.getAddress());
                        // Same rule as the scan path: only status 1 offers the confirm button.
                        if (mRespScoreOrderWriteOffDetails.getOrder_status() == 1) {
                            //没有核销
                            img_written_off.setVisibility(View.GONE);
                            btn_confirm.setVisibility(View.VISIBLE);
                        } else {
                            img_written_off.setVisibility(View.VISIBLE);
                            btn_confirm.setVisibility(View.GONE);
                        }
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
                        // Ends the refresh animation so the header does not stay stuck.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // The confirm button is visible only when the loaded order has status 1.
            confirmWriteOff();
        }
    }

    //确认核销
    private void confirmWriteOff() {
        params = new HashMap<>();
        params.put("order_id", order_id);
        // The result body is not read. Success alone triggers the flush event, the "write-off
        // successful" toast and finish().
        mNetBuilder.request(ApiManager.getInstance().scoreOrderConfirmWriteOff(params),
                result -> {
                    //通知核销页面刷新数据
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("核销成功");
                    finish();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        // There is no spinner to stop here, since confirming is not tied to the
                        // refresh layout.
                        super.onComplete();
                    }
                });
    }

}
