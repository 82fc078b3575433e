/*
 * Lists RespAddressCode entries by name and marks the checked entry with the selected state and
 * bold type. The checked flag comes from the item itself, so whatever code sets isChecked decides
 * which row is highlighted.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<RespAddressCode, BaseViewHolder> {
    private Context mContext;
    private List<RespAddressCode> list;

    public CityListAdapter(Context mContext, List<RespAddressCode> list) {
        super(R.layout.item_p_c_area_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespAddressCode respAddressCode) {
        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        tvName.setText(respAddressCode.getName());
        // Both branches set selection and typeface because holders are reused; without the else a
        // recycled row would stay bold and selected after its item is unchecked.
        if (respAddressCode.isChecked()) {
            tvName.setSelected(true);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvName.setSelected(false);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
