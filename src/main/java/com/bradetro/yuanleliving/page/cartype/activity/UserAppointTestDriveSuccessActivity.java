/*
 * Shows one test-drive booking looked up by its id. initialize sets the title and requests
 * testDriveDetails. A reply is stored and drawn by showAppoint, and a failure only shows the error
 * message in a toast. Status 1 counts as waiting; any other status is shown as done and hides the
 * code image.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.cartype.RespAppointSuccess;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约试驾: one test-drive booking (just made, or picked from my bookings): the car, where and when,
 * its status and the booking code the store scans to confirm the drive.
 */
public class UserAppointTestDriveSuccessActivity extends BaseActivity {

    /**
     * Booking id, filled from the String extra "id" by the ARouter injector, so it stays non-private.
     */
    @Autowired
    public String id;

    @BindView(R.id.tv_appoint_result)
    TextView tvAppointResult;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_drive_type)
    TextView tvDriveType;
    @BindView(R.id.tv_is_door)
    TextView tvIsDoor;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_code)
    ImageView imgCode;

    /**
     * Holds the latest reply, stored before showAppoint draws it.
     */
    private RespAppointSuccess mRespAppointSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_test_drive_success;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("预约试驾");
        getTestDriveDetails();
    }

    private void getTestDriveDetails() {
        Map<String, Object> params = new HashMap<>();
        // The id goes in as the String extra; a missing extra puts null under "id", which a
        // HashMap accepts.
        params.put("id", id);
        mNetBuilder.request(ApiManager.getInstance().testDriveDetails(params),
                respAppointSuccess -> {
                    mRespAppointSuccess = respAppointSuccess;
                    showAppoint(respAppointSuccess);
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private void showAppoint(RespAppointSuccess appoint) {
        // Only status 1 counts as waiting; 0, 2 or any other value gives the completed texts and
        // hides the code.
        boolean waiting = appoint.getStatus() == 1;
        tvAppointResult.setText(waiting ? "预约成功，请凭预约码到店试驾" : "试驾已完成");
        ImageLoader.loadImg(mContext, imgCar, appoint.getImg(), R.mipmap.icon_login_car);
        tvCarName.setText("预约车型：" + text(appoint.getCar_name()));
        // Type 1 reads as in-store; every other value, including 0, gets the second label. is_door
        // below follows the same rule with 1 meaning yes.
        tvDriveType.setText(appoint.getType() == 1 ? "试驾类型：到店试驾" : "试驾类型：网点试驾");
        tvIsDoor.setText(appoint.getIs_door() == 1 ? "上门试驾：是" : "上门试驾：否");
        tvStore.setText("试驾门店：" + text(appoint.getStore()));
        tvAddress.setText("门店地址：" + text(appoint.getAddress()));
        tvAddTime.setText("预约时间：" + text(appoint.getAdd_time()));
        tvStatus.setText(waiting ? "试驾状态：待试驾" : "试驾状态：已试驾");
        // The code is only of use while the drive is still to come.
        if (waiting && !TextUtils.isEmpty(appoint.getYy_code())) {
            imgCode.setVisibility(View.VISIBLE);
            ImageLoader.loadImg(mContext, imgCode, appoint.getYy_code(), R.mipmap.img_default);
        } else {
            imgCode.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps labels from showing "null". For example, a null store gives just "试驾门店：".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        // Only btn_finish closes the screen; the id check makes any other view passed in do
        // nothing.
        if (view.getId() == R.id.btn_finish) {
            finish();
        }
    }
}
