/*
 * Binds each community item (the class comment calls it a list of joined communities) to a row of
 * item_join_society_list that shows a rounded-corner image and a title. BaseQuickAdapter owns the
 * list given to the constructor and calls convert once for each row it binds.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespSociety;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 参与的社区列表
 */
public class JoinSocietyAdapter extends BaseQuickAdapter<RespSociety, BaseViewHolder> {
    private Context mContext;
    private List<RespSociety> list;

    public JoinSocietyAdapter(Context context, List<RespSociety> datas) {
        super(R.layout.item_join_society_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespSociety item) {
        final ImageView imageIV = helper.getView(R.id.img_img);
        final TextView titleTV = helper.getView(R.id.tv_title);
        // The corner radius is Util.dip2px(mContext, 5), and img_default_society is passed along
        // as the default image resource.
        ImageLoader.loadCornerImg(mContext, imageIV, item.getImg(), R.mipmap.img_default_society, Util.dip2px(mContext, 5));
        titleTV.setText(item.getTitle());
    }
}
