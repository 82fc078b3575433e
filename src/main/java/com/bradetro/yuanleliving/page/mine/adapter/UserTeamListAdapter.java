/*
 * Binds one row per team member, showing the avatar, nickname, level and username, the member's
 * own and team volume, and a count from getTjnum. Each text view is set on every bind, so a
 * recycled row shows only the current member's data.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.data.Resp.mine.RespTeam;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 会员系统
 */
public class UserTeamListAdapter extends BaseQuickAdapter<RespTeam, BaseViewHolder> {

    private Context mContext;
    private List<RespTeam> list;

    public UserTeamListAdapter(Context context, List<RespTeam> data) {
        super(R.layout.item_user_team_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTeam item) {

        helper.getView(R.id.layout_root);
        CircleImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_level = helper.getView(R.id.tv_user_level);
        TextView tv_user_mobile = helper.getView(R.id.tv_user_mobile);

        TextView tv_trade_num = helper.getView(R.id.tv_trade_num);
        TextView tv_team_trade_num = helper.getView(R.id.tv_team_trade_num);
        TextView tv_recommend_num = helper.getView(R.id.tv_recommend_num);

        ImageLoader.loadImg(mContext, img_user_avatar, item.getImg(), R.mipmap.icon_user_avatar);
        tv_user_name.setText(item.getNickname());
        // The empty-string append shows the level as text, rather than having an int read as a
        // resource id.
        tv_user_level.setText(item.getLevel() + "");
        // An empty or null username is written as an empty string explicitly. This clears any text
        // left on the row from a previous member.
        if (!TextUtils.isEmpty(item.getUsername())) {
            tv_user_mobile.setText(item.getUsername());
        } else {
            tv_user_mobile.setText("");
        }

        tv_trade_num.setText("成交量:" + item.getVolume());
        tv_team_trade_num.setText("团队成交量:" + item.getTeam_volume());
        // The count is converted to text the same way as the level, for the same reason.
        tv_recommend_num.setText(item.getTjnum() + "");
    }
}
