/*
 * Shows the daily task list in item_day_task rows. For each RespTask, convert sets the name and
 * description, shows the score note only when one exists, and styles the action button by the
 * task's status. Rows are recycled by RecyclerView, so every visual property that differs between
 * rows is set in both branches of each decision.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 每日任务适配器
 */
public class DayTaskAdapter extends BaseQuickAdapter<RespTask, BaseViewHolder> {
    private Context mContext;
    private List<RespTask> list;

    public DayTaskAdapter(Context mContext, List<RespTask> list) {
        super(R.layout.item_day_task, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTask item) {
        helper.getView(R.id.layout_root);
        View tvLine = helper.getView(R.id.tv_line);
        TextView tvTaskName = helper.getView(R.id.tv_task_name);
        TextView tvTaskDesp = helper.getView(R.id.tv_task_desp);
        TextView tvScoreStatus = helper.getView(R.id.tv_score_status);
        TextView tvTaskStatus = helper.getView(R.id.tv_task_status);

        // Only the first row hides its divider, so the list does not start with a line. The
        // VISIBLE branch is needed because a recycled first-row view may come back at a later
        // position with the divider still GONE.
        if (helper.getLayoutPosition() == 0) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }

        tvTaskName.setText(item.getName());
        tvTaskDesp.setText(item.getDesp());

        // An empty or null score status hides the view with GONE, which also removes its space
        // from the row. Any other text is shown and made VISIBLE again in case a recycled row had
        // it hidden.
        if (!TextUtils.isEmpty(item.getScoreStatus())) {
            tvScoreStatus.setText(item.getScoreStatus());
            tvScoreStatus.setVisibility(View.VISIBLE);
        } else {
            tvScoreStatus.setVisibility(View.GONE);
        }
        // Only statuses 0 and 1 change the button. Any other value leaves it as it was last bound,
        // which after recycling may be another task's styling.
        switch (item.getStatus()) {
            case 0://未完成
                tvTaskStatus.setText("去完成");
                tvTaskStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_white));
                tvTaskStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_07bbff_to_3369ff));
                tvTaskStatus.setEnabled(true);
                break;
            case 1://已完成
                tvTaskStatus.setText("已完成");
                tvTaskStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f5_line_d1_10));
                tvTaskStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
                // A disabled view does not deliver clicks, so a completed task's button cannot be
                // tapped, while status 0 re-enables it.
                tvTaskStatus.setEnabled(false);
                break;
        }
    }
}
