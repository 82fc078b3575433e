/*
 * Shows district entries in item_p_c_area_list, the same row layout the province and city lists
 * use, with the checked district shown as selected and bold. setData swaps the contents of the
 * list held since construction and calls notifyDataSetChanged so that every row rebinds.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.city.DistrictModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvinceCityTownListAdapter extends BaseQuickAdapter<DistrictModel, BaseViewHolder> {
    private Context mContext;
    private List<DistrictModel> dataList;

    public ProvinceCityTownListAdapter(Context context, List<DistrictModel> datas) {
        super(R.layout.item_p_c_area_list, datas);
        this.mContext = context;
        this.dataList = datas;
    }

    public void setData(List<DistrictModel> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, DistrictModel item) {
        helper.getView(R.id.layout_root);
        final TextView nameTV = helper.getView(R.id.tv_name);
        nameTV.setText(item.getName());
        // The else branch resets the selected state and restores NORMAL weight. Without it, a
        // recycled row that once showed a checked district would stay bold.
        if (item.isChecked()) {
            nameTV.setSelected(true);
            nameTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            nameTV.setSelected(false);
            nameTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
