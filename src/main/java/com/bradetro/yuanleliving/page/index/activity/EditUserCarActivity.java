/*
 * Activity screen that loads one saved car by the id passed in, fills an edit form with it, and
 * sends the whole form back as an update. initialize wires the two plate input boxes and then
 * calls getCarDetails. That call's success callback splits the plate into a province prefix and
 * the remaining characters, and picks which plate box is shown. onViewClicked toggles the plate
 * style, opens a shared date picker with a type code naming the field to fill, or checks the
 * required fields before updateUserGarageCar. On success the update posts a refresh event and
 * closes the screen.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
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

public class EditUserCarActivity extends BaseActivity {
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ed_car_number_6)
    VerificationCodeInputView vcivCode6;
    @BindView(R.id.ed_car_number_7)
    VerificationCodeInputView vcivCode7;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_buy_car_time)
    TextView tvBuyCarTime;
    @BindView(R.id.ed_car_mile)
    EditText edCarMile;
    @BindView(R.id.ed_car_owner)
    EditText edCarOwner;
    @BindView(R.id.ed_car_owner_address)
    EditText edCarOwnerAddress;
    @BindView(R.id.tv_car_bx_end_date)
    TextView tvCarBxEndDate;

    @BindView(R.id.ed_car_vin)
    EditText edCarVin;
    @BindView(R.id.ed_car_engineer_code)
    EditText edCarEngineerCode;
    @BindView(R.id.tv_car_register_date)
    TextView tvCarRegisterDate;
    @BindView(R.id.ed_car_seat_num)
    EditText edCarSeatNum;
    /**
     * Mirrors layoutSelect's selected state; true means vcivCode7 is shown and is_new is 1.
     */
    private boolean isSelected;
    /**
     * Plate characters after the province prefix. Either input box sets it when its input
     * completes, and loading sets it from the saved plate. Save is refused while it is empty.
     */
    private String number;
    /**
     * Shared request map. Each request replaces it with a new map first, so keys from the load
     * never leak into the update.
     */
    private Map<String, Object> params = new HashMap<>();
    private RespUserCar mRespUserCar;
    /**
     * Tells the picker callback which field to write: 1 is buy time, 2 is insurance expiry, 3 is
     * registration date.
     */
    private int type;
    /**
     * Formats a picked date as year-month-day, for example March 5, 2020 becomes "2020-03-05".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Sent as "is_new" on save: 1 when the select toggle is on, 2 when off. It stays 0 until a
     * load with a plate or a toggle sets it.
     */
    private int is_new;
    /**
     * Taken from the loaded record and sent back unchanged in the update; it stays 0 if the load
     * never succeeded.
     */
    private int userId;
    /**
     * Filled from the intent's "id" extra by router injection before initialize runs. It is the
     * key for both the load and the update requests.
     */
    @Autowired
    public String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_car;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的爱车");
        // Starts with the first box visible, which matches isSelected being false.
        vcivCode6.setVisibility(View.VISIBLE);
        vcivCode7.setVisibility(View.GONE);
        // Both boxes write the same number field, so the value comes from whichever box completed
        // input last.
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
        // Runs after the listeners are set, so a code filled in by setCode cannot race with
        // listener registration.
        getCarDetails();
    }

    private void getCarDetails() {
        params = new HashMap<>();
        params.put("id", id);

        mNetBuilder.request(ApiManager.getInstance().getUserGarageCarShow(params),
                respUserCar -> {
                    mRespUserCar = respUserCar;
                    userId = mRespUserCar.getUser_id();
                    // A plate such as "A12345" becomes province "A" and number "12345". A plate of
                    // length 0 or 1 leaves the province text, number and box visibility at their
                    // defaults.
                    if (mRespUserCar.getLicense_plate().length() > 1) {
                        tvProvince.setText(mRespUserCar.getLicense_plate().substring(0, 1));
                        number = mRespUserCar.getLicense_plate().substring(1, mRespUserCar.getLicense_plate().length());
                        // A saved is_new of 1 turns the toggle on; any other value turns it off
                        // and normalises is_new to 2.
                        if (mRespUserCar.getIs_new() == 1) {
                            is_new = 1;
                            isSelected = true;
                            layoutSelect.setSelected(true);
                            vcivCode6.setVisibility(View.GONE);
                            vcivCode7.setVisibility(View.VISIBLE);
                            // number is already set from the plate above, so saving works even if
                            // the user never edits the box.
                            vcivCode7.setCode(number);
                        } else {
                            is_new = 2;
                            isSelected = false;
                            layoutSelect.setSelected(false);
                            vcivCode6.setVisibility(View.VISIBLE);
                            vcivCode6.setCode(number);

                            vcivCode7.setVisibility(View.GONE);
                        }
                    }

                    tvCarType.setText(mRespUserCar.getCar_models());
                    tvBuyCarTime.setText(mRespUserCar.getBuy_time());
                    edCarMile.setText(mRespUserCar.getCar_mileage());

                    edCarOwner.setText(mRespUserCar.getCar_owner());
                    edCarOwnerAddress.setText(mRespUserCar.getAddress());
                    tvCarBxEndDate.setText(mRespUserCar.getInsurance_expire());

                    edCarVin.setText(mRespUserCar.getCar_vin());
                    edCarEngineerCode.setText(mRespUserCar.getEngine_no());
                    tvCarRegisterDate.setText(mRespUserCar.getRegistered_date());
                    edCarSeatNum.setText(mRespUserCar.getSeating());
                    // Moves the cursor to just after the last character of the loaded seat count.
                    edCarSeatNum.setSelection(mRespUserCar.getSeating().length());
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                }
        );
    }

    @OnClick({R.id.btn_save, R.id.layout_car_type, R.id.layout_buy_car_time, R.id.layout_car_bx_end_date, R.id.layout_car_wz_remind, R.id.layout_car_nj_remind, R.id.layout_car_register_date, R.id.layout_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select:
                // Flipping only swaps which box is visible. number keeps the value from the
                // previously used box until the newly shown box completes input.
                isSelected = !isSelected;
                if (isSelected) {
                    is_new = 1;
                    vcivCode6.setVisibility(View.GONE);
                    vcivCode7.setVisibility(View.VISIBLE);
                    layoutSelect.setSelected(true);
                } else {
                    is_new = 2;
                    vcivCode6.setVisibility(View.VISIBLE);
                    vcivCode7.setVisibility(View.GONE);
                    layoutSelect.setSelected(false);
                }
                break;
            case R.id.layout_buy_car_time:
                // type must be set before the picker opens, because the selection callback reads
                // it later, when the user confirms a date.
                type = 1;
                showTimePicker();
                break;

            case R.id.layout_car_bx_end_date:
                type = 2;
                showTimePicker();
                break;
            case R.id.layout_car_register_date:
                type = 3;
                showTimePicker();
                break;
                //保存按钮
            case R.id.btn_save:
                // Checks run in order and only the first missing field is reported. Owner,
                // address, insurance date, VIN, engine number, registration date and seats are not
                // required.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.toastText("车牌号不能为空!");
                } else if (TextUtils.isEmpty(tvCarType.getText().toString().trim())) {
                    ToastUtils.toastText("请选择品牌车型!");
                } else if (TextUtils.isEmpty(tvBuyCarTime.getText().toString().trim())) {
                    ToastUtils.toastText("请选择购车时间!");

                } else if (TextUtils.isEmpty(edCarMile.getText().toString().trim())) {
                    ToastUtils.toastText("请输入行驶里程!");

                } else {
                    updateUserGarageCar();
                }

                break;
        }
    }

    //修改爱车
    private void updateUserGarageCar() {
        // The map is rebuilt so that only the update's keys are sent.
        params = new HashMap<>();
        params.put("id", id);
        params.put("user_id", userId);
        params.put("is_new", is_new);
        // The plate is rebuilt from the province text plus number, for example "A" + "12345" gives
        // "A12345".
        params.put("license_plate", tvProvince.getText().toString().trim() + number);
        params.put("car_models", tvCarType.getText().toString().trim());
        params.put("buy_time", tvBuyCarTime.getText().toString().trim());
        params.put("car_mileage", edCarMile.getText().toString().trim());
        params.put("car_owner", edCarOwner.getText().toString().trim());

        params.put("address", edCarOwnerAddress.getText().toString().trim());
        params.put("insurance_expire", tvCarBxEndDate.getText().toString().trim());

        params.put("car_vin", edCarVin.getText().toString().trim());
        params.put("engine_no", edCarEngineerCode.getText().toString().trim());
        params.put("registered_date", tvCarRegisterDate.getText().toString().trim());
        params.put("seating", edCarSeatNum.getText().toString().trim());


        mNetBuilder.request(ApiManager.getInstance().updateUserGarageCar(params),
                response -> {
                    // Posts a "flush" event for subscribers to reload their data, then toasts and
                    // closes this screen.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("修改成功！");
                    finish();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to the base callback; no extra work is done when the
                        // request ends.
                        super.onComplete();
                    }
                }
        );
    }

    //获取时间选择器
    private void showTimePicker() {
        // The picker opens on today's date within January 1, 2019 to December 31, 2099. Calendar
        // months are zero-based, so (2019, 0, 1) is January 1 and (2099, 11, 31) is December 31.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.set(2099, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(EditUserCarActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A type other than 1, 2 or 3 writes to no field.
                if (type == 1) {
                    tvBuyCarTime.setText(sdf.format(date));
                } else if (type == 2) {
                    tvCarBxEndDate.setText(sdf.format(date));
                } else if (type == 3) {
                    tvCarRegisterDate.setText(sdf.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setItemVisibleCount(7)
                .isAlphaGradient(true)
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(0xFF666666)
                .build();
        // A new picker is built on every click, so each one picks up the current date.
        pvTime.show();
    }
}
