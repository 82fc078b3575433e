/*
 * Shows when a car's insurance expires. initialize puts the insurance_expire value, taken from the
 * intent, into the end-date view. The remind button only shows a toast.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 续保咨询
 */
public class CarInsuranceInfoActivity extends BaseActivity {
    @BindView(R.id.tv_car_bx_end_date)
    TextView tvCarBxEndDate;
    public String user_car_id;
    public String insurance_expire;
    private Map<String, Object> params = new HashMap<>();
    private RespUserCar mRespUserCar;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("续保咨询");
        // If no "insurance_expire" extra was supplied, this passes null, and the TextView then
        // shows empty text.
        tvCarBxEndDate.setText(insurance_expire);
    }

    /**
     * The switch has a single case because only btn_remind is bound to this handler.
     */
    @OnClick(R.id.btn_remind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_remind:
                ToastUtils.toastText("提醒");
                break;
        }
    }

    private void getCarAnnualInfo() {
        params = new HashMap<>();
        params.put("user_car_id", user_car_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_insurance_info;
    }
}
