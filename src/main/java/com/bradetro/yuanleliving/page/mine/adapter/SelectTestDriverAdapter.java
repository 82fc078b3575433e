/*
 * Binds test drivers for a selection list: each row shows the nickname, and a check image reflects
 * the item's isSelect flag through its selected state.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectTestDriverAdapter extends BaseQuickAdapter<RespTestDriver, BaseViewHolder> {

    /**
     * Context kept from the constructor; convert does not use it.
     */
    private Context mContext;
    private List<RespTestDriver> list;


    public SelectTestDriverAdapter(Context context, List<RespTestDriver> mlist) {
        super(R.layout.item_select_test_driver, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespTestDriver item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvDriverName = baseViewHolder.getView(R.id.tv_driver_name);
        ImageView imgSelect = baseViewHolder.getView(R.id.img_select);
        tvDriverName.setText(item.getNickname());

        // Both branches set the state so recycled rows drop a stale check; the caller updates
        // isSelect on the items and then notifies the adapter.
        if (item.isSelect()){
            imgSelect.setSelected(true);
        }else {
            imgSelect.setSelected(false);
        }

    }

}
