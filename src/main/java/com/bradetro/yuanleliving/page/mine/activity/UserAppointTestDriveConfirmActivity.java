/*
 * Screen for confirming the write-off of one test-drive appointment identified by test_drive_id.
 * It loads the appointment details on open and on pull-to-refresh, and fills the car, contact,
 * door-service, driver and time fields. The confirm button is shown only while the status is 1;
 * any other status shows a written-off mark instead. Confirming sends the same id, posts a refresh
 * event, and closes the screen.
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
import com.bradetro.yuanleliving.data.Resp.mine.RespAppointTestDriveWriteOffDetails;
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

public class UserAppointTestDriveConfirmActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_order_user_name)
    TextView tv_order_user_name;
    @BindView(R.id.img_written_off)
    ImageView img_written_off;
    @BindView(R.id.tv_order_user_mobile)
    TextView tv_order_user_mobile;
    @BindView(R.id.tv_is_door)
    TextView tv_is_door;
    @BindView(R.id.tv_test_driver)
    TextView tv_test_driver;
    @BindView(R.id.tv_test_drive_time)
    TextView tv_test_drive_time;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    /**
     * Replaced with a new map before each request, so one request's parameters never leak into the
     * next.
     */
    private Map<String,Object> params = new HashMap<>();
    @Autowired
    public int test_drive_id;
    private RespAppointTestDriveWriteOffDetails mRespAppointTestDriveWriteOffDetails;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("订单核销确认");
        // Load-more is off, so the footer set below is never triggered. Only the pull-down refresh
        // is used.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData();
        });
        // Initial load. Pull-to-refresh calls the same method again and overwrites every field.
        requestData();
    }

    private void requestData() {
        params = new HashMap<>();
        params.put("test_drive_id",test_drive_id);
        // The result is kept in a field and the views are filled on success. A null body leaves
        // the views as they were.
        mNetBuilder.request(ApiManager.getInstance().testDriverOrderWriteOffConfirm(params), (RespAppointTestDriveWriteOffDetails data) -> {
                    mRespAppointTestDriveWriteOffDetails = data;
                    if (mRespAppointTestDriveWriteOffDetails != null){
                        ImageLoader.loadImg(mContext, img_goods, mRespAppointTestDriveWriteOffDetails.getImg(),
                                R.mipmap.img_default);
                        tv_car_type.setText("试驾车型："+mRespAppointTestDriveWriteOffDetails.getCar_name());
                        tv_order_user_name.setText("预约人："+mRespAppointTestDriveWriteOffDetails.getNickname());
                        tv_order_user_mobile.setText("联系方式："+mRespAppointTestDriveWriteOffDetails.getMobile());
                        // An is_door value of 1 shows "是"; any other value, including unexpected
                        // codes, shows "否".
                        tv_is_door.setText("上门试驾："+(mRespAppointTestDriveWriteOffDetails.getIs_door()==1?"是":"否"));
                        tv_test_driver.setText(mRespAppointTestDriveWriteOffDetails.getDrive_member_name());
                        tv_test_drive_time.setText(mRespAppointTestDriveWriteOffDetails.getAdd_time());
                        // A status of 1 is the only value that allows confirming. Every other
                        // value hides the button and shows the written-off image, so a refresh
                        // after a write-off elsewhere disables the action.
                        if (mRespAppointTestDriveWriteOffDetails.getStatus()==1){
                            img_written_off.setVisibility(View.GONE);
                            btn_confirm.setVisibility(View.VISIBLE);
                        }else {
                            img_written_off.setVisibility(View.VISIBLE);
                            btn_confirm.setVisibility(View.GONE);
                        }
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the pull-to-refresh animation once the request completes, whether
                        // it was the initial load or a pull.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmWriteOff();
                break;
        }
    }

    /**
     * The request uses the same test_drive_id as the details load. Nothing here checks that the
     * details were fetched first.
     */
    private void confirmWriteOff() {
        params = new HashMap<>();
        params.put("test_drive_id",test_drive_id);
        mNetBuilder.request(ApiManager.getInstance().confirmWriteOffTestDriverOrder(params), l -> {
                    // The "flush" event lets other screens reload lists that still show this
                    // appointment as pending. It is posted before finish, so subscribers get it
                    // while this activity is still alive.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("核销成功");
                    finish();
                },
                new SimpleNetCallback() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_write_off_confirm;
    }
}
