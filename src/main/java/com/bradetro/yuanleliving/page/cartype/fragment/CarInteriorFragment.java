/*
 * Shows a car's interior pictures in a MediaMoreView, using the same layout resource as the
 * exterior fragment. Butter Knife binds the layout's views, and then a caller passes pictures to
 * setPicData. That method copies them into the fragment's own list, reports to the base fragment
 * whether the list is empty and hands the list to the media view.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.MediaMoreView;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarImages;
import com.bradetro.yuanleliving.page.cartype.adapter.CarInnerPicListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarInteriorFragment extends BaseFragment {
    /**
     * Cleared and refilled in place on each setPicData call, so renderUI always receives this same
     * list object.
     */
    private List<RespCarImages> carInnerPicLis = new ArrayList<>();
    @BindView(R.id.rv_list) RecyclerView mRvList;
    @BindView(R.id.view_media) MediaMoreView mediaMoreView;
    private CarInnerPicListAdapter carInnerPicListAdapter;

    /**
     * Puts status into the arguments bundle under "status", so the value is kept when the fragment
     * is recreated.
     */
    public static CarInteriorFragment newInstance(int status) {
        CarInteriorFragment fragment = new CarInteriorFragment();
        Bundle b = new Bundle();
        b.putInt("status", status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_inner_list;
    }

    @Override
    protected void initialize() {
        super.initialize();

    }

    /**
     * Needs the views bound first, because mediaMoreView is dereferenced. A null list throws from
     * addAll. Zero pictures makes isEmpty pass true to onDataSuccess.
     */
    public void setPicData(List<RespCarImages> data) {
        carInnerPicLis.clear();
        carInnerPicLis.addAll(data);
        onDataSuccess(carInnerPicLis.isEmpty(), 0, "");

        mediaMoreView.renderUI(carInnerPicLis, 0, 0);

    }
}
