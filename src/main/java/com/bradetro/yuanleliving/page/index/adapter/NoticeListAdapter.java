/*
 * Binds each notice to a row of item_notice_list with its image, title and add time. The layout
 * and binding steps match NewsListAdapter field for field and differ only in the item type.
 * BaseQuickAdapter holds the list given to the constructor and calls convert for each row it
 * binds.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespNotice;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<RespNotice, BaseViewHolder> {
    private Context mContext;
    private List<RespNotice> list;

    public NoticeListAdapter(Context context, List<RespNotice> datas) {
        super(R.layout.item_notice_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespNotice item) {
        helper.getView(R.id.layout_root);
        final TextView titleTV = helper.getView(R.id.tv_title);
        final ImageView imageView = helper.getView(R.id.img);
        final TextView timeTV = helper.getView(R.id.tv_time);

        // img_default_society is passed as the default image resource, the same one the news and
        // community lists use.
        ImageLoader.loadImg(mContext, imageView, item.getImg(), R.mipmap.img_default_society);
        titleTV.setText(item.getTitle());
        timeTV.setText(item.getAdd_time());
    }
}
