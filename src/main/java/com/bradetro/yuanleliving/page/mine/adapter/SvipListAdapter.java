/*
 * Binds SVIP member rows: the avatar is loaded from getHead_pic, and the nickname, phone number
 * and added time are shown as they come from RespSvip.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.data.Resp.mine.RespSvip;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SvipListAdapter extends BaseQuickAdapter<RespSvip, BaseViewHolder> {

    /**
     * Context used by the image loader in convert.
     */
    private Context mContext;
    private List<RespSvip> list;


    public SvipListAdapter(Context context, List<RespSvip> mlist) {
        super(R.layout.item_svip_list, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespSvip item) {

        CircleImageView imgUserAvatar = baseViewHolder.getView(R.id.img_user_avatar);
        TextView tvUserName = baseViewHolder.getView(R.id.tv_user_name);
        TextView tvUserMobile = baseViewHolder.getView(R.id.tv_user_mobile);
        ImageView imgSvip = baseViewHolder.getView(R.id.img_svip);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);

        // This adapter reads getHead_pic for the avatar, where the other member lists here read
        // getImg.
        ImageLoader.loadImg(mContext,imgUserAvatar, item.getHead_pic(), R.mipmap.icon_user_avatar);
        tvUserName.setText(item.getNickname());
        // Phone number is shown in full, with no masking.
        tvUserMobile.setText(item.getUsername());
        tvTime.setText(item.getAdd_time());
    }


}
