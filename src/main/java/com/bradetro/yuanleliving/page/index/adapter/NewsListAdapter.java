/*
 * Binds each news item to a row that shows its image, title and add time. It inflates
 * item_notice_list, the same layout NoticeListAdapter uses, so both lists rely on the view ids
 * img, tv_title and tv_time. BaseQuickAdapter calls convert for each row with the item at that
 * position.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespNews;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<RespNews, BaseViewHolder> {
    private Context mContext;
    private List<RespNews> list;

    public NewsListAdapter(Context context, List<RespNews> datas) {
        super(R.layout.item_notice_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespNews item) {
        helper.getView(R.id.layout_root);
        final TextView titleTV = helper.getView(R.id.tv_title);
        final ImageView imageView = helper.getView(R.id.img);
        final TextView timeTV = helper.getView(R.id.tv_time);

        // The image, title and time are all set on every bind, which keeps recycled rows from
        // carrying over another item's content.
        ImageLoader.loadImg(mContext, imageView, item.getImg(), R.mipmap.img_default_society);
        titleTV.setText(item.getTitle());
        timeTV.setText(item.getAdd_time());
    }
}
