/*
 * Shows a car's name and its parameter groups in a CustomExpandableListView backed by
 * CarBasicParamsAdapter. Here the list view tracks which groups are open, not flags on the items.
 * initialize attaches the adapter to mList and a group-click toggle. setBasicParamsData clears
 * mList, refills it in place from RespCarDetails and notifies the adapter.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.CustomExpandableListView;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarDetails;
import com.bradetro.yuanleliving.page.cartype.adapter.CarBasicParamsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarBasicParamsListFragment2 extends BaseFragment {
    private int status;
    private List<RespCarCanshu> mList = new ArrayList<>();
    @BindView(R.id.rv_list) CustomExpandableListView mRvList;
    @BindView(R.id.tv_car_name) TextView tv_car_name;
    private CarBasicParamsAdapter mAdapter;

    public static CarBasicParamsListFragment2 newInstance(int status) {
        CarBasicParamsListFragment2 fragment = new CarBasicParamsListFragment2();
        Bundle b = new Bundle();
        b.putInt("status", status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic_params_list2;
    }

    @Override
    protected void initialize() {
        super.initialize();
        mAdapter = new CarBasicParamsAdapter(getActivity(), mList);
        mRvList.setAdapter(mAdapter);

        //设置点击组事件
        mRvList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (parent.isGroupExpanded(groupPosition)) {
                //返回true表示组处于展开状态
                parent.collapseGroup(groupPosition);
            } else {
                //返回false表示组处于合并状态
                //此时进行展开操作
                parent.expandGroup(groupPosition, false);
            }
            return true;
        });
    }

    /**
     * Needs initialize to have run, because mAdapter and tv_car_name are used. If data is null, or
     * canshu is null or empty, mList stays empty and onDataSuccess gets true. A null carInfo
     * leaves the old car name shown.
     */
    public void setBasicParamsData(RespCarDetails data) {
        mList.clear();
        if(data != null){
            if(data.getCarInfo() != null){
                tv_car_name.setText(data.getCarInfo().getCar_name());
            }
            if(data.getCanshu() != null && data.getCanshu().size() > 0){
                mList.addAll(data.getCanshu());
            }
        }
        onDataSuccess(mList.isEmpty(), 0, "");
        mAdapter.notifyDataSetChanged();
    }
}
