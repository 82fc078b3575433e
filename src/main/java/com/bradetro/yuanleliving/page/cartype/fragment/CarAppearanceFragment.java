/*
 * Shows a car's exterior pictures in a MediaMoreView. Butter Knife binds the layout's views, and
 * then a caller passes pictures to setPicData. That method copies them into the fragment's own
 * list, tells the base fragment whether the list is empty and hands the list to the media view to
 * render.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.MediaMoreView;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarImages;
import com.bradetro.yuanleliving.page.cartype.adapter.CarBodyPicListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarAppearanceFragment extends BaseFragment {
    /**
     * Cleared and refilled in place on each setPicData call, so the media view is always given
     * this same list object.
     */
    private List<RespCarImages> carBodyPicLis = new ArrayList<>();
    @BindView(R.id.rv_list) RecyclerView mRvList;
    @BindView(R.id.view_media) MediaMoreView mediaMoreView;
    private CarBodyPicListAdapter carBodyPicListAdapter;

    /**
     * The status value is stored in the arguments bundle under the key "status", so it is kept
     * when the system recreates the fragment.
     */
    public static CarAppearanceFragment newInstance(int status) {
        CarAppearanceFragment fragment = new CarAppearanceFragment();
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
     * Needs the views bound first, because mediaMoreView is used directly. A null data list throws
     * from addAll. An empty list, for example zero pictures, makes isEmpty pass true to
     * onDataSuccess.
     */
    public void setPicData(List<RespCarImages> data) {
        carBodyPicLis.clear();
        carBodyPicLis.addAll(data);
        onDataSuccess(carBodyPicLis.isEmpty(), 0, "");

        mediaMoreView.renderUI(carBodyPicLis, 0, 0);

    }
}
