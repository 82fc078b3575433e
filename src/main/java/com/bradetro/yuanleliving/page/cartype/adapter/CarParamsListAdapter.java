/*
 * Turns each RespCarCanshu into one item_car_params_list row holding a single line of text of the
 * form key：value.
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
 * 车型 - 车型参数列表Adapter
 */

public class CarParamsListAdapter extends BaseQuickAdapter<RespCarCanshu, BaseViewHolder> {

    private Context mContext;
    private List<RespCarCanshu> list;

    public CarParamsListAdapter(Context mContext, List<RespCarCanshu> list) {
        super(R.layout.item_car_params_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCarCanshu item) {

        helper.getView(R.id.layout_root);
        TextView tvChildName = (TextView) helper.getView(R.id.tv_child_name);

        // Joins key and value with a full-width colon, so key_id "Length" and value "4.5m" give
        // "Length：4.5m". Java string concatenation turns a null part into the text null.
        tvChildName.setText(item.getKey_id() + "：" + item.getValue());
    }
}
