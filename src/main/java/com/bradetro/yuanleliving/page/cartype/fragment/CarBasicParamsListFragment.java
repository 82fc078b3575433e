/*
 * Shows a car's name and its parameter groups in a RecyclerView whose groups open and close on
 * tap. initialize builds a CarParamsGroupListAdapter over mList and listens for clicks on each
 * row's layout_root. setBasicParamsData later clears mList, refills it in place from
 * RespCarDetails and notifies the adapter. Expansion is kept as a flag on each RespCarCanshu item,
 * and the click handler flips that flag.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarDetails;
import com.bradetro.yuanleliving.page.cartype.adapter.CarParamsGroupListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarBasicParamsListFragment extends BaseFragment {
    private int status;
    private List<RespCarCanshu> mList = new ArrayList<>();
    @BindView(R.id.rv_list) RecyclerView mRvList;
    @BindView(R.id.tv_car_name) TextView tv_car_name;
    private CarParamsGroupListAdapter mAdapter;
    /**
     * Holds the item of the most recent row click. The click listener sets it before reading it.
     */
    private RespCarCanshu mRespCarCanshu;

    public static CarBasicParamsListFragment newInstance(int status) {
        CarBasicParamsListFragment fragment = new CarBasicParamsListFragment();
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
        return R.layout.fragment_basic_params_list;
    }

    @Override
    protected void initialize() {
        super.initialize();

        mAdapter = new CarParamsGroupListAdapter(getActivity(), mList);

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);

        // Only clicks on layout_root reach the child-click listener below. The switch handles only
        // that id.
        mAdapter.addChildClickViewIds(R.id.layout_root);

        /**
         * 调用适配器的setOnItemChildClickListener 即可
         */
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mRespCarCanshu = mList.get(position);
            switch (view.getId()) {

                case R.id.layout_root:
                    if (mRespCarCanshu != null) {
                        // Flips the expand flag, so an open group closes and a closed one opens.
                        // notifyDataSetChanged then redraws every row, because the adapter is not
                        // told which position changed.
                        if (mRespCarCanshu.isExpand()) {
                            mList.get(position).setExpand(false);
                        } else {
                            mList.get(position).setExpand(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    /**
     * Needs initialize to have run, because mAdapter and tv_car_name are used. If data is null, or
     * canshu is null or empty, mList stays empty and onDataSuccess gets true. A null carInfo
     * leaves the old car name on screen.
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
