/*
 * Fills each row of the activity list from one RespActive: a rounded image, the title, the add
 * time and the link text. The view holders and binding come from BaseQuickAdapter, which calls
 * convert once for every row it shows.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespActive;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ActiveListAdapter extends BaseQuickAdapter<RespActive, BaseViewHolder> {
    private Context mContext;
    private List<RespActive> list;

    public ActiveListAdapter(Context mContext, List<RespActive> list) {
        // The row layout and list go to BaseQuickAdapter, which creates holders and calls convert
        // for each row.
        super(R.layout.item_active_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespActive respActive) {
        ImageView imgImg = baseViewHolder.getView(R.id.img_img);
        TextView tvActiveName = baseViewHolder.getView(R.id.tv_active_name);
        TextView tvActiveTime = baseViewHolder.getView(R.id.tv_active_time);
        TextView tvActiveAddress = baseViewHolder.getView(R.id.tv_active_address);
        // The 5 dp corner radius is converted to pixels, and img_default_society is passed as the
        // default image for this call.
        ImageLoader.loadCornerImg(mContext,imgImg,
                respActive.getImg(),R.mipmap.img_default_society, Util.dip2px(mContext,5));
        tvActiveName.setText(respActive.getTitle());
        tvActiveTime.setText(respActive.getAdd_time());
        // The address line shows the item's link field.
        tvActiveAddress.setText(respActive.getLink());
    }
}
