/*
 * Builds rows from RespCarWz items. The only thing set on each row is whether its divider line
 * shows: the last row's line is hidden so no line is drawn under the list.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespCarWz;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CarWzListAdapter extends BaseQuickAdapter<RespCarWz, BaseViewHolder> {
    private Context mContext;
    private List<RespCarWz> list;

    public CarWzListAdapter(Context mContext, List<RespCarWz> list) {
        super(R.layout.item_car_wz_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespCarWz respCarWz) {
        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvAddress = baseViewHolder.getView(R.id.tv_address);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvMoneyScore = baseViewHolder.getView(R.id.tv_money_score);
        TextView tvLine = baseViewHolder.getView(R.id.tv_line);
        // Compares the holder's layout position with the last list index: with three items,
        // position 2 hides the line and positions 0 and 1 show it; both branches set visibility
        // because a recycled holder keeps its old state.
        if (baseViewHolder.getLayoutPosition() == list.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }
}
