/*
 * Binds one row of the points leaderboard per RespScoreRankInfo: rank, avatar, nickname, masked
 * phone number and total points. When the row at layout position 0 belongs to the logged-in user,
 * as checked through UserUtils, it shows the "me" marker and a highlighted border. Every other row
 * gets the plain white background. The Context passed in serves image loading and drawable
 * lookups.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreRankInfo;
import com.bradetro.yuanleliving.utils.BigDecimalUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 积分排行榜
 */
public class ScoreRankAdapter extends BaseQuickAdapter<RespScoreRankInfo, BaseViewHolder> {

    /**
     * Context for image loading and drawable lookups in convert.
     */
    private Context mContext;
    /**
     * Same list reference given to the base class; convert does not read it.
     */
    private List<RespScoreRankInfo> list;


    public ScoreRankAdapter(Context context, List<RespScoreRankInfo> mlist) {
        super(R.layout.item_score_rank, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespScoreRankInfo item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvRank = baseViewHolder.getView(R.id.tv_rank);
        CircleImageView imgUserAvatar = baseViewHolder.getView(R.id.img_user_avatar);
        TextView tvUserName = baseViewHolder.getView(R.id.tv_user_name);
        TextView tvUserMobile = baseViewHolder.getView(R.id.tv_user_mobile);
        TextView tvUserScore = baseViewHolder.getView(R.id.tv_user_score);
        TextView tvMy = baseViewHolder.getView(R.id.tv_my);

        // Concatenating with "" makes the rank a String, so setText shows it as text and, for an
        // int, does not treat it as a resource id.
        tvRank.setText(""+item.getRanking());
        ImageLoader.loadImg(mContext,imgUserAvatar, item.getImg(), R.mipmap.icon_user_avatar);
        tvUserName.setText(item.getNickname());
        // Masking runs only on exactly 11 characters; the regex needs 11 digits, e.g.
        // "13812345678" becomes "138******5678" (four digits swapped for six stars). An
        // 11-character value that is not all digits does not match and is shown unchanged.
        if (!TextUtils.isEmpty(item.getUsername()) && item.getUsername().length() == 11) {
            tvUserMobile.setText(item.getUsername().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1******$2"));
        } else {
            tvUserMobile.setText("");
        }

        // Points are formatted by BigDecimalUtils and given the "源积分" unit.
        tvUserScore.setText(BigDecimalUtils.getBigDecimalData(item.getAllscore())+"源积分");

        UserUtils.getUserId();
        // The highlight needs both the first layout position and an id match with the current
        // user, so the user's own row further down the list gets the plain style.
        if (baseViewHolder.getLayoutPosition() == 0 && item.getUser_id().equals(UserUtils.getUserId())){
            //如果是第一个并且是自己
            //显示我
            tvMy.setVisibility(View.VISIBLE);
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_white_line_e5b043_5));
        }else {
            // Reset branch: a recycled holder that was once the highlighted first row must lose
            // the marker and border.
            tvMy.setVisibility(View.GONE);
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        }
    }
}
