/*
 * Shows the stored details of one user car and lets the user submit a valuation request for it.
 * initialize fetches the car by user_car_id and fills the image, model, plate, purchase date and
 * mileage views. The same fetch runs again whenever a RespFlushData event arrives. All clicks go
 * through one handler: the edit icon focuses the mileage field, the date row opens a
 * year-month-day picker, the change button opens the garage list route, and confirm checks the
 * date and mileage before submitting. Each request starts from a fresh params map.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二手车估价展示
 */
public class CarAssessShowActivity extends BaseActivity {
    @BindView(R.id.img_car)
    ImageView      imgCar;
    @BindView(R.id.tv_car_number)
    TextView       tvCarNumber;
    @BindView(R.id.tv_car_type)
    TextView       tvCarType;
    @BindView(R.id.tv_buy_car_time)
    TextView       tvBuyCarTime;
    @BindView(R.id.ed_car_mile)
    EditText       edCarMile;
    /**
     * Set from the "user_car_id" intent extra when present. It is replaced by the type of a
     * RespFlushData event other than "flush".
     */
    public String  user_car_id;
    /**
     * Replaced with a new map before each request, so no entry from an earlier call carries over.
     */
    private       Map<String, Object> params = new HashMap<>();
    /**
     * Holds the latest successful response from getCarAssessShow. It is null until the first fetch
     * succeeds.
     */
    private RespUserCar mRespUserCar;
    /**
     * Formats picked dates as a four-digit year, then a two-digit month and day, joined by
     * hyphens.
     */
    private   SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("二手车估价");
        // Loads the car as soon as the page is set up, using whatever user_car_id holds at that
        // point.
        getCarAssessShow();
    }

    /**
     * Sends user_car_id through mNetBuilder. On success it keeps the response and copies its
     * fields into the views; on failure it toasts the server's error message. Each call, including
     * reloads from events, issues a new request.
     */
    private void getCarAssessShow() {
        params = new HashMap<>();
        params.put("user_car_id", user_car_id);
        // The lambda parameter has the same name as the field, so "this." is needed to store it.
        // The later lines read the parameter, which is the same object.
        mNetBuilder.request(ApiManager.getInstance().getCarAssessShow(params), mRespUserCar -> {
            this.mRespUserCar = mRespUserCar;
            // img_car_default is passed to ImageLoader as the fallback image resource.
            ImageLoader.loadImg(mContext, imgCar, this.mRespUserCar.getCar_image(), R.mipmap.img_car_default);
            tvCarType.setText(mRespUserCar.getCar_models());
            tvCarNumber.setText(mRespUserCar.getLicense_plate());
            tvBuyCarTime.setText(mRespUserCar.getBuy_time());
            // Mileage goes into an editable field, so the user can change it before confirming.
            edCarMile.setText(mRespUserCar.getCar_mileage());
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
     * One handler serves the four views whose ids are listed here, and dispatches on the id of the
     * view that was clicked.
     */
    @OnClick({R.id.layout_buy_car_time, R.id.img_edit, R.id.btn_change_car, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_edit:
                edCarMile.requestFocus();
                // Puts the cursor after the existing text, so typing appends instead of inserting
                // at the start.
                edCarMile.setSelection(edCarMile.getText().toString().length());
                Util.viewKeyBord(mContext, edCarMile);
                break;
            case R.id.layout_buy_car_time:
                showTimePicker();
                break;
            case R.id.btn_change_car:
                ARouter.getInstance().build("/index/UserCarGarageListActivity").navigation();
                break;
            case R.id.btn_confirm:
                // trim() makes whitespace-only input count as empty. The early return stops the
                // request from being sent.
                if (TextUtils.isEmpty(tvBuyCarTime.getText().toString().trim())) {
                    ToastUtils.toastText("请选择购车时间!");
                    return;
                }
                if (TextUtils.isEmpty(edCarMile.getText().toString().trim())) {
                    ToastUtils.toastText("请输入行驶里程!");
                    return;
                }
                subCarAssess();
                break;
        }
    }

    /**
     * The params carry user_car_id alone. On success the page shows a toast and calls finish(),
     * which closes it. On failure the page stays open and shows the error text.
     */
    private void subCarAssess() {
        params = new HashMap<>();
        params.put("user_car_id", user_car_id);
        mNetBuilder.request(ApiManager.getInstance().subCarAssess(params), result -> {
            ToastUtils.toastText("提交成功！");
            finish();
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
     * Builds a new picker on each call. It opens on the current date, and its range is bounded by
     * the two calendars below.
     */
    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startYearDate = Calendar.getInstance();
        Calendar endYearDate = Calendar.getInstance();
        //年份选择范围
        startYearDate.set(2019, 0, 1);
        // Calendar months are zero-based, so 0 and 11 stand for January and December. The range
        // therefore runs from the first day of the start year to the last day of the end year.
        endYearDate.set(2099, 11, 31);

        // setType shows only the first three wheels, year, month and day. The hour, minute and
        // second labels passed later therefore have no visible column.
        TimePickerView timePicker = new TimePickerBuilder(this,
                (date, v) -> {//选中事件回调
                    // The chosen date goes into the same text view that the confirm branch checks
                    // for emptiness.
                    tvBuyCarTime.setText(sdf.format(date));
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)//默认选中当前日期
                .setRangDate(startYearDate, endYearDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//各列单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setItemVisibleCount(7)//选项的可见个数
                .isAlphaGradient(true)//是否开启滚动渐变效果
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setDividerColor(0xff666666)//设置分割线的颜色
                .build();
        timePicker.show();
    }

    /**
     * Receives every posted object on the main thread. Only RespFlushData is handled: its type,
     * unless "flush", becomes the new user_car_id, and the page reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        if (o instanceof RespFlushData) {
            RespFlushData mRespFlushData = (RespFlushData) o;
            if (mRespFlushData != null) {
                // A type of "flush" keeps the current id and only reloads. Any other value, null
                // included, since "flush".equals(null) is false, replaces the id before the
                // reload.
                if (!"flush".equals(mRespFlushData.type)) user_car_id = mRespFlushData.type;
                getCarAssessShow();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_assess_show;
    }
}
