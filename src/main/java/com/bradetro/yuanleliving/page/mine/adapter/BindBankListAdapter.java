/*
 * Shows the user's bound bank cards as rows of item_bind_bank_list. BaseQuickAdapter creates one
 * row per RespBank in the given list and calls convert to fill it. convert writes the card's bank
 * and card text into the row.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 绑卡列表适配器
 */
public class BindBankListAdapter extends BaseQuickAdapter<RespBank, BaseViewHolder> {
    private Context mContext;
    private List<RespBank> list;
    public BindBankListAdapter(Context mContext, List<RespBank> list) {
        // The list handed to super is what the adapter displays, so changes to it appear after the
        // adapter is notified.
        super(R.layout.item_bind_bank_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBank item) {
        helper.getView(R.id.layout_root);
        TextView tvBankName = helper.getView(R.id.tv_bank_name);
        TextView tvBankType = helper.getView(R.id.tv_bank_type);
        TextView tvBankAccount = helper.getView(R.id.tv_bank_account);
        LinearLayout layoutDelete = helper.getView(R.id.layout_delete);

        // The opening bank's name fills the name view. The card number view gets bank_card_show
        // verbatim, so its format comes entirely from the response.
        tvBankName.setText(item.getOpen_bank());
        tvBankAccount.setText(item.getBank_card_show());
    }
}
