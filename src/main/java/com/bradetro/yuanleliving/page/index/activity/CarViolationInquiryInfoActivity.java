/*
 * Shows a car's traffic violation summary above a list of violation entries. initialize writes
 * constant strings into the plate, total score, fine, count and score views. It then puts two
 * empty RespCarWz entries into a list and hands that list to CarWzListAdapter for the
 * RecyclerView.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.index.RespCarWz;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
import com.bradetro.yuanleliving.page.index.adapter.CarWzListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章查询详情
 */
public class CarViolationInquiryInfoActivity extends BaseActivity {
    @BindView(R.id.tv_car_number)
    TextView                tvCarNumber;
    @BindView(R.id.tv_total_score)
    TextView                tvTotalScore;
    @BindView(R.id.tv_car_wz_number)
    TextView                tvCarWzNumber;
    @BindView(R.id.tv_car_wz_score)
    TextView                tvCarWzScore;
    @BindView(R.id.tv_car_wz_money)
    TextView                tvCarWzMoney;
    @BindView(R.id.rv_list)
    RecyclerView            mRvList;
    public String           user_car_id;
    private Map<String, Object> params = new HashMap<>();
    private CarWzListAdapter mAdapter;
    /**
     * Filled before the adapter is created; the same list instance is passed to CarWzListAdapter.
     */
    private List<RespCarWz> mList         = new ArrayList<>();
    private RespUserCar     mRespUserCar;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("违章查询");
        tvCarNumber.setText("鲁QWER999");
        tvTotalScore.setText("6");
        tvCarWzMoney.setText("400");
        tvCarWzNumber.setText("2");
        tvCarWzScore.setText("6");

        // Each entry is a freshly constructed RespCarWz, so the adapter gets two rows with default
        // field values.
        mList.add(new RespCarWz());
        mList.add(new RespCarWz());
        mAdapter = new CarWzListAdapter(mContext, mList);
        mRvList.setAdapter(mAdapter);
    }

    /**
     * Builds a new params map holding only user_car_id.
     */
    private void getCarAnnualInfo() {
        params = new HashMap<>();
        params.put("user_car_id", user_car_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_violaton_inquiry_info;
    }
}
