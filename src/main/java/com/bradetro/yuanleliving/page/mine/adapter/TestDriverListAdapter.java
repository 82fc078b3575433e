/*
 * Binds each test-driver record into one row of the item_test_driver_list layout, showing the
 * avatar, nickname, level, username and a label strip built from the record's car list. The base
 * adapter calls convert once per bound row with a recycled holder, so every view is set again for
 * each record.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

import java.util.List;

/**
 * 试驾员列表
 */
public class TestDriverListAdapter extends BaseQuickAdapter<RespTestDriver, BaseViewHolder> {

    private Context mContext;
    private List<RespTestDriver> list;

    public TestDriverListAdapter(Context context, List<RespTestDriver> data) {
        super(R.layout.item_test_driver_list, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * Called for each row. The label strip's padding, background, spacing and single-selection
     * mode are set again on every bind along with its labels, so each row gets the same styling
     * whatever the recycled view held before.
     */
    @Override
    protected void convert(BaseViewHolder helper, RespTestDriver item) {

        CircleImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_level = helper.getView(R.id.tv_user_level);
        TextView tv_user_mobile = helper.getView(R.id.tv_user_mobile);
        LabelsView labelsView = helper.getView(R.id.labelsView);

        ImageLoader.loadImg(mContext, img_user_avatar, item.getImg(), R.mipmap.icon_user_avatar);
        tv_user_name.setText(item.getNickname());
        // Appending an empty string turns the level into text. If the level were passed as a bare
        // int, setText would read it as a string resource id.
        tv_user_level.setText(item.getLevel()+"");
        tv_user_mobile.setText(item.getUsername());
        labelsView.setLabels(item.getCarlist());
        // Padding is 5 on the left and right and 3 on the top and bottom, and word and line
        // margins are 6. Each value is passed through Util.dip2px with the adapter's context.
        labelsView.setLabelTextPadding(Util.dip2px(mContext,5),Util.dip2px(mContext,3),Util.dip2px(mContext,5),Util.dip2px(mContext,3));
        labelsView.setLabelBackgroundResource(R.drawable.shape_ecf2ff_line_3a75ff_2);
        labelsView.setWordMargin(Util.dip2px(mContext,6));
        labelsView.setLineMargin(Util.dip2px(mContext,6));
        labelsView.setSelectType(LabelsView.SelectType.SINGLE);
    }
}
