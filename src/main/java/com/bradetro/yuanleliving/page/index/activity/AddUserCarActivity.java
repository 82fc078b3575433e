/*
 * Collects a car's plate, purchase date and mileage, checks them on save and posts them to the
 * server with ApiManager.addUserCar. The @BindView fields are filled by
 * AddUserCarActivity_ViewBinding, which also sends every listed click to onViewClicked. The plate
 * is typed into whichever of vcivCode6 and vcivCode7 is visible, and the layout_select toggle
 * chooses between them. A completed input stores its text in number, which save later prefixes
 * with the province text. On success the screen posts a RespFlushData event on EventBus, shows a
 * toast and closes itself.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.wynsbin.vciv.VerificationCodeInputView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddUserCarActivity extends BaseActivity {
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.layout_scan)
    LinearLayout layoutScan;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_buy_car_time)
    TextView tvBuyCarTime;
    @BindView(R.id.ed_car_mile)
    EditText edCarMile;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.ed_car_number_6)
    VerificationCodeInputView vcivCode6;
    @BindView(R.id.ed_car_number_7)
    VerificationCodeInputView vcivCode7;

    /**
     * Request body, replaced with a new map on every addUserCar call, so keys never carry over
     * between attempts.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Starts true to match imgAgree being selected in initialize; saving is refused while it is
     * false.
     */
    private boolean isAgree = true;
    /**
     * False shows vcivCode6 and true shows vcivCode7; it is also sent as is_new, 1 when true and 2
     * when false.
     */
    private boolean isSelected;
    /**
     * Plate text after the province prefix. Only the onComplete callbacks give it a value, and
     * switching type clears it, so a partly typed plate does not update it. Both inputs write to
     * this one field.
     */
    private String number;
    /**
     * Turns the picked date into year-month-day text with zero-padded month and day, and that text
     * is what save checks and sends as buy_time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_user_car;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("添加爱车");
        // Initial visibility matches isSelected starting false, so vcivCode6 is the input shown
        // first.
        vcivCode6.setVisibility(View.VISIBLE);
        vcivCode7.setVisibility(View.GONE);
        imgAgree.setSelected(true);
        // Both inputs report only a completed code; the onInput callbacks are empty, so number
        // changes only on completion or on a type switch.
        vcivCode6.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                number = content;
            }

            @Override
            public void onInput() {

            }
        });
        vcivCode7.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                number = content;
            }

            @Override
            public void onInput() {

            }
        });

    }

    @OnClick({R.id.layout_select, R.id.layout_scan, R.id.layout_car_type, R.id.layout_buy_car_time, R.id.btn_save, R.id.img_agree, R.id.btn_user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select://选择新能源旧能源类型
                // Clearing number on every switch keeps a plate completed in the now hidden input
                // from being saved; the input being hidden is also cleared of its code.
                isSelected = !isSelected;
                number = null;
                if (isSelected) {//新能源
                    vcivCode6.clearCode();
                    vcivCode6.setVisibility(View.GONE);
                    vcivCode7.setVisibility(View.VISIBLE);
                    layoutSelect.setSelected(true);
                } else {//旧能源
                    vcivCode6.setVisibility(View.VISIBLE);
                    vcivCode7.clearCode();
                    vcivCode7.setVisibility(View.GONE);
                    layoutSelect.setSelected(false);
                }
                break;
            case R.id.layout_scan://扫描
                ToastUtils.toastText("扫描");
                break;
            case R.id.layout_buy_car_time://购车时间
                showTimePicker();
                break;
            case R.id.btn_save://保存
                // Checks run in a fixed order (plate, purchase time, mileage, agreement), and the
                // first failure shows its toast and returns without sending anything.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.toastText("车牌号不能为空!");
                    return;
                }
                tvCarType.setText("大众1234");
                // Only text set by the time picker passes this check, because tvBuyCarTime is
                // filled only in onTimeSelect.
                if (TextUtils.isEmpty(tvBuyCarTime.getText().toString().trim())) {
                    ToastUtils.toastText("请选择购车时间!");
                    return;
                }

                if (TextUtils.isEmpty(edCarMile.getText().toString().trim())) {
                    ToastUtils.toastText("请输入行驶里程!");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.toastText("请同意服务协议!");
                    return;
                }
                addUserCar();
                break;
            case R.id.img_agree:
                // Flips the agreement flag and mirrors it on the image's selected state, which the
                // save check reads through isAgree.
                isAgree = !isAgree;
                if (isAgree) {
                    imgAgree.setSelected(true);
                } else {
                    imgAgree.setSelected(false);
                }
                break;
            case R.id.btn_user_protocol:
                // Opens the protocol screen through ARouter with type 1.
                ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                        .withInt("type", 1)
                        .navigation();
                break;
            default:
        }
    }


    private void addUserCar() {
        //车牌号
        params = new HashMap();
        // The plate is the province label plus number: province text "P" and a completed code
        // "A12345" give "PA12345".
        String carCode = tvProvince.getText().toString().trim() + number;
        params.put("license_plate", carCode);
        //是否是新能源车辆
        params.put("is_new", isSelected ? 1 : 2);
        //车型
        params.put("car_models", tvCarType.getText().toString().trim());
        //购车时间
        params.put("buy_time", tvBuyCarTime.getText().toString().trim());
        // 行驶里程
        params.put("car_mileage", edCarMile.getText().toString().trim());

        // Success posts the refresh event before finish, so listeners get it while this screen
        // still exists; failures show the server's error message and leave the screen open for
        // another try.
        mNetBuilder.request(ApiManager.getInstance().addUserCar(params), near -> {
            EventBus.getDefault().post(new RespFlushData("flush"));
            ToastUtils.toastText("添加成功！");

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


    private void showTimePicker() {// 弹出时间选择器
        // The wheel opens on the current time, since selectedDate is never changed after
        // getInstance.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month and 11 the last; the range
        // covers the first day of the start year through the last day of the end year.
        startDate.set(2019, 0, 1);
        endDate.set(2099, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted and written into tvBuyCarTime, which is then the
                // source of both the save check and buy_time.
                tvBuyCarTime.setText(sdf.format(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setItemVisibleCount(7)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .isAlphaGradient(true)//透明度由中间向两边减弱动画
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(0xFF666666)
                .build();

        pvTime.show();
    }
}
