/*
 * Binds a list of asset records into rows of item_property_details. BaseQuickAdapter inflates one
 * row per list element and calls convert for it, which copies the record's action, time and amount
 * into the row's three text views.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespAssetsInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 资产明细适配器
 */
public class AssetsDetailsAdapter extends BaseQuickAdapter<RespAssetsInfo, BaseViewHolder> {
    private Context mContext;
    private List<RespAssetsInfo> list;

    public AssetsDetailsAdapter(Context mContext, List<RespAssetsInfo> list) {
        // The list passed here becomes the adapter's data. One row is shown per element, in list
        // order.
        super(R.layout.item_property_details, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespAssetsInfo item) {
        helper.getView(R.id.layout_root);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvMoney = helper.getView(R.id.tv_money);

        // Each value goes to setText exactly as the record returns it, with no formatting in this
        // adapter.
        tvName.setText(item.getAction());
        tvTime.setText(item.getW_time());
        tvMoney.setText(item.getMoney());
    }
}
