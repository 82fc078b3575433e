/*
 * Builds the first level of a parameter list in which each row holds its own nested RecyclerView
 * of children. A row shows the group's key_id and value and an arrow. While the item's isExpand()
 * flag is true, it also shows the children list, driven by CarParamsChildListAdapter. The expanded
 * state lives on the item, so that flag decides the row's look each time the row is bound.
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 车型 - 参数详情一级列表Adapter
 */

public class CarParamsGroupListAdapter extends BaseQuickAdapter<RespCarCanshu, BaseViewHolder> {

    private Context mContext;
    private List<RespCarCanshu> list;

    public CarParamsGroupListAdapter(Context mContext, List<RespCarCanshu> list) {
        super(R.layout.item_car_params_group_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCarCanshu item) {

        helper.getView(R.id.layout_root);
        TextView tvGroupName = (TextView) helper.getView(R.id.tv_group_name);
        ImageView imgUpDown = (ImageView) helper.getView(R.id.img_up_down);
        TextView tvGroupDesp = (TextView) helper.getView(R.id.tv_group_desp);
        RecyclerView rvList = (RecyclerView) helper.getView(R.id.rv_list);

        // Expanded rows show the down arrow with rv_list VISIBLE. Collapsed rows show the up arrow
        // with rv_list GONE, so the hidden list takes up no space.
        if (item.isExpand()) {
            imgUpDown.setImageResource(R.mipmap.icon_down_triangle_black);
            rvList.setVisibility(View.VISIBLE);
        } else {
            imgUpDown.setImageResource(R.mipmap.icon_up_triangle_black);
            rvList.setVisibility(View.GONE);
        }

        tvGroupName.setText(item.getKey_id());
        tvGroupDesp.setText(item.getValue());

        // A new child adapter and LinearLayoutManager are set on each bind, so a recycled row's
        // nested list is rebuilt from this item's getList() rather than the previous item's.
        CarParamsChildListAdapter childListAdapter = new CarParamsChildListAdapter(mContext, item.getList());
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(childListAdapter);
    }
}
