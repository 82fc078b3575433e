/*
 * Lists the child parameters of one group as item_car_params_child_list rows. Each row shows an
 * item's key_id as the name and its value as the description.
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 车型 - 参数详情二级列表Adapter
 */

public class CarParamsChildListAdapter extends BaseQuickAdapter<RespCarCanshu, BaseViewHolder> {

    private Context mContext;
    private List<RespCarCanshu> list;

    public CarParamsChildListAdapter(Context mContext, List<RespCarCanshu> list) {
        super(R.layout.item_car_params_child_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCarCanshu item) {

        helper.getView(R.id.layout_root);
        TextView tvChildName = (TextView) helper.getView(R.id.tv_child_name);
        TextView tvChildDesp = (TextView) helper.getView(R.id.tv_child_desp);

        // Both texts are set on every bind, so a recycled row never keeps the previous item's name
        // or value.
        tvChildName.setText(item.getKey_id());
        tvChildDesp.setText(item.getValue());
    }
}
