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

/**
 * 网店会员列表适配器
 */
public class NetMemberListAdapter extends BaseQuickAdapter<RespStoreUser, BaseViewHolder> {
    private Context mContext;
    private List<RespStoreUser> list;

    public NetMemberListAdapter(Context mContext, List<RespStoreUser> list) {
        super(R.layout.item_net_member_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Avatar from img with icon_user_avatar as the fallback, nickname, level, username in the
     * mobile field and vip_level in the type field.
     */
    @Override
    protected void convert(BaseViewHolder helper, RespStoreUser item) {
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);
        TextView tvUserMobile = helper.getView(R.id.tv_user_mobile);
        TextView tvUserType = helper.getView(R.id.tv_user_type);

        ImageLoader.loadImg(mContext, imgUserAvatar, item.getImg(), R.mipmap.icon_user_avatar);
        tvUserName.setText(item.getNickname());
        // The + makes a String, so setText shows the level as text. An int passed alone would
        // select setText(int), which expects a string resource id.
        tvUserLevel.setText(item.getLevel() + "");//等级
        tvUserMobile.setText(item.getUsername());
        tvUserType.setText(item.getVip_level());
    }
}
