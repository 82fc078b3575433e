/*
 * Renders RespHomePartnerSort items as rows that show a name. A checked item also gets a selected
 * root layout and a visible line view. The checked state is read from each item's own flag, so
 * moving the highlight means changing those flags and having the rows rebound.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartnerSort;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PartnerSortListAdapter extends BaseQuickAdapter<RespHomePartnerSort, BaseViewHolder> {
    private Context mContext;
    private List<RespHomePartnerSort> list;

    public PartnerSortListAdapter(Context context, List<RespHomePartnerSort> datas) {
        super(R.layout.item_partner_sort_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespHomePartnerSort item) {
        final LinearLayout rootLayout = helper.getView(R.id.layout_root);
        final TextView lineView = helper.getView(R.id.tv_line);
        final TextView nameTV = helper.getView(R.id.tv_name);
        // Both branches set the selected state and visibility explicitly because rows are
        // recycled. INVISIBLE rather than GONE keeps the line's space, so names do not shift when
        // the selection moves.
        if (item.isChecked()) {
            rootLayout.setSelected(true);
            lineView.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setSelected(false);
            lineView.setVisibility(View.INVISIBLE);
        }
        nameTV.setText(item.getName());
    }
}
