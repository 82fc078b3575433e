/*
 * Binds point-history records into item_score_details rows. BaseQuickAdapter calls convert for
 * each RespScoreDetails, which copies the record's action, time and amount fields into the row's
 * three text views.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 积分详情适配器
 */
public class ScoreDetailsAdapter extends BaseQuickAdapter<RespScoreDetails, BaseViewHolder> {
    private Context mContext;
    private List<RespScoreDetails> list;

    public ScoreDetailsAdapter(Context mContext, List<RespScoreDetails> list) {
        super(R.layout.item_score_details, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespScoreDetails item) {
        helper.getView(R.id.layout_root);
        TextView tvScoreName = helper.getView(R.id.tv_score_name);
        TextView tvScoreTime = helper.getView(R.id.tv_score_time);
        TextView tvScore = helper.getView(R.id.tv_score);

        // The score view is filled from getMoney, and all three values are shown as the record
        // returns them, without formatting.
        tvScoreName.setText(item.getAction());
        tvScoreTime.setText(item.getW_time());
        tvScore.setText(item.getMoney());
    }
}
