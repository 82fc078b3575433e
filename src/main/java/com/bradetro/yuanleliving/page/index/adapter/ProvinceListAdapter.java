/*
 * Shows province entries in item_p_c_area_list and highlights the checked one through the text
 * view's selected state and a bold typeface. The checked flag is read from each ProvinceModel, so
 * changing the highlight means updating those flags and then calling setData or another notify.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.city.ProvinceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvinceListAdapter extends BaseQuickAdapter<ProvinceModel, BaseViewHolder> {
    private Context mContext;
    private List<ProvinceModel> dataList;

    public ProvinceListAdapter(Context context, List<ProvinceModel> datas) {
        super(R.layout.item_p_c_area_list, datas);
        this.mContext = context;
        this.dataList = datas;
    }

    /**
     * Example: dataList holds three provinces and list holds five. After clear and addAll,
     * dataList holds those five in the same order and all rows are redrawn.
     */
    public void setData(List<ProvinceModel> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProvinceModel item) {
        helper.getView(R.id.layout_root);
        final TextView nameTV = helper.getView(R.id.tv_name);
        nameTV.setText(item.getName());
        if (item.isChecked()) {
            nameTV.setSelected(true);
            nameTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            nameTV.setSelected(false);
            nameTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
