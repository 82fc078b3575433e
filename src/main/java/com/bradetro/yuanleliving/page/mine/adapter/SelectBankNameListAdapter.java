/*
 * Binds the list of banks offered when binding a card, showing each bank's name. A check image's
 * selected state follows isSelected on the item, so a state-based drawable can mark the current
 * choice.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 选择银行列表
 */
public class SelectBankNameListAdapter extends BaseQuickAdapter<RespBank, BaseViewHolder> {

    /**
     * Context kept from the constructor; convert does not use it.
     */
    private Context mContext;
    private List<RespBank> list;


    public SelectBankNameListAdapter(Context context, List<RespBank> mlist) {
        super(R.layout.item_bind_select_bank, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespBank item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvBankName = baseViewHolder.getView(R.id.tv_bank_name);
        ImageView imgSelect = baseViewHolder.getView(R.id.img_select);

        // This list shows getBank_name, while the withdrawal list shows getOpen_bank.
        tvBankName.setText(item.getBank_name());

        // Both states are set so a recycled row does not keep a previous check; the caller updates
        // isSelected on the items and then notifies the adapter.
        if (item.isSelected()){
            imgSelect.setSelected(true);
        }else {
            imgSelect.setSelected(false);
        }

    }

}
