/*
 * Binds the user's bank cards for the withdrawal picker: bank name, then the card display string
 * in parentheses. The root view's selected state mirrors isSelected on the item, which lets
 * state-based drawables in the layout mark the chosen card.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectBankListAdapter extends BaseQuickAdapter<RespBank, BaseViewHolder> {

    /**
     * Context kept from the constructor; convert does not use it.
     */
    private Context mContext;
    private List<RespBank> list;


    public SelectBankListAdapter(Context context, List<RespBank> mlist) {
        super(R.layout.item_withdraw_select_bank, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespBank item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvBankName = baseViewHolder.getView(R.id.tv_bank_name);
        TextView tvBankAccount = baseViewHolder.getView(R.id.tv_bank_account);
        tvBankName.setText(item.getOpen_bank());
        // The card string is wrapped in parentheses, and a null value prints as "(null)" through
        // string concatenation.
        tvBankAccount.setText("("+item.getBank_card_show()+")");
        // Setting both true and false matters for recycled rows; changing isSelected shows only
        // after the adapter is notified.
        if (item.isSelected()){
            layoutRoot.setSelected(true);
        }else {
            layoutRoot.setSelected(false);
        }

    }

}
