/*
 * Shows city entries in the shared item_p_c_area_list row and marks the checked city with a
 * selected text view and bold text. setData replaces the contents of the list held since
 * construction and then notifies, so every row is rebound from the new contents.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.city.CityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvinceCityListAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {
    private Context mContext;
    private List<CityModel> dataList;

    public ProvinceCityListAdapter(Context context, List<CityModel> datas) {
        super(R.layout.item_p_c_area_list, datas);
        this.mContext = context;
        this.dataList = datas;
    }

    /**
     * clear runs before addAll, so passing the adapter's own list leaves it empty. A null argument
     * throws NullPointerException after the old contents have already been cleared.
     */
    public void setData(List<CityModel> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, CityModel item) {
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
