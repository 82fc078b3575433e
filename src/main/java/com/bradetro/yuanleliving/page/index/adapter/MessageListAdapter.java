/*
 * Binds each message to a row of item_message_list and writes its title and add time into two text
 * views. The list passed to the constructor goes to BaseQuickAdapter, and the library calls
 * convert once per bound row.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<RespMessage, BaseViewHolder> {
    private Context mContext;
    private List<RespMessage> list;

    public MessageListAdapter(Context context, List<RespMessage> datas) {
        super(R.layout.item_message_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespMessage item) {
        helper.getView(R.id.layout_root);
        final TextView titleTV = helper.getView(R.id.tv_title);
        final TextView timerTV = helper.getView(R.id.tv_time);
        // Both texts are rewritten on every bind, so a recycled row never keeps a previous
        // message's title or time.
        titleTV.setText(item.getTitle());
        timerTV.setText(item.getAdd_time());
    }
}
