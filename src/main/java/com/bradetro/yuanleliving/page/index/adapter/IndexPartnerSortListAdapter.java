/*
 * Shows the partner categories from RespHomePartnerSort as a name with a round image. Each bind
 * sets the name text and loads the picture through ImageLoader's circle call.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartnerSort;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexPartnerSortListAdapter extends BaseQuickAdapter<RespHomePartnerSort, BaseViewHolder> {
    private Context mContext;
    private List<RespHomePartnerSort> list;

    public IndexPartnerSortListAdapter(Context mContext, List<RespHomePartnerSort> list) {
        super(R.layout.item_index_partner_sort_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespHomePartnerSort respSort) {
        LinearLayout layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgSort = baseViewHolder.getView(R.id.img_sort);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        tvName.setText(respSort.getName());
        // Loads the category picture cropped to a circle, with icon_user_avatar as the default
        // image.
        ImageLoader.loadCircleImg(mContext,imgSort,
                respSort.getImg(),R.mipmap.icon_user_avatar);
    }
}
