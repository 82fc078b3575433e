/*
 * Binds store members for a pick-a-member list: avatar, nickname, level, phone number and VIP
 * level, each taken straight from RespStoreUser. The Context passed in serves only image loading
 * in convert. This adapter keeps no selection state of its own.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.data.Resp.mine.RespStoreUser;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectNetMemberAdapter extends BaseQuickAdapter<RespStoreUser, BaseViewHolder> {

    /**
     * Context used by the image loader in convert.
     */
    private Context mContext;
    private List<RespStoreUser> list;


    public SelectNetMemberAdapter(Context context, List<RespStoreUser> mlist) {
        super(R.layout.item_select_net_member, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespStoreUser item) {

        CircleImageView imgUserAvatar = baseViewHolder.getView(R.id.img_user_avatar);
        TextView tvUserName = baseViewHolder.getView(R.id.tv_user_name);
        TextView tvUserLevel = baseViewHolder.getView(R.id.tv_user_level);
        TextView tvUserMobile = baseViewHolder.getView(R.id.tv_user_mobile);
        TextView tvUserType = baseViewHolder.getView(R.id.tv_user_type);
        TextView btnAdd = baseViewHolder.getView(R.id.btn_add);

        // Default avatar shows while the image loads or when it fails.
        ImageLoader.loadImg(mContext,imgUserAvatar, item.getImg(), R.mipmap.icon_user_avatar);
        tvUserName.setText(item.getNickname());
        // The "" prefix makes the level a String, so setText shows it as text and, for an int,
        // does not take it as a resource id.
        tvUserLevel.setText(""+item.getLevel());
        // Phone number is shown in full; unlike the leaderboard rows, no masking is applied here.
        tvUserMobile.setText(item.getUsername());
        tvUserType.setText(item.getVip_level());


    }
}
