/*
 * Fills one row per test-drive booking with the car image and model, the drive type, a coloured
 * status line, the door-to-door flag and the store. Type 1 reads as an in-store drive, and any
 * other type reads as a network-point drive. Status 1 is pending and shows the action button row,
 * while every other status reads as done and hides it.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppoint;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 预定试驾列表
 */
public class UserAppointTestDriveListAdapter extends BaseQuickAdapter<RespAppoint, BaseViewHolder> {

    private Context mContext;
    private List<RespAppoint> list;

    public UserAppointTestDriveListAdapter(Context context, List<RespAppoint> data) {
        super(R.layout.item_appoint_test_drive_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespAppoint item) {

        helper.getView(R.id.layout_root);
        ImageView img_goods = helper.getView(R.id.img_goods);
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_2 = helper.getView(R.id.tv_2);
        TextView tv_3 = helper.getView(R.id.tv_3);
        TextView tv_4 = helper.getView(R.id.tv_4);
        TextView tv_5 = helper.getView(R.id.tv_5);
        TextView btn_btn = helper.getView(R.id.btn_btn);
        LinearLayout layout_btn = helper.getView(R.id.layout_btn);

        ImageLoader.loadImg(mContext,img_goods,item.getImg(),R.mipmap.icon_login_car);

        tv_1.setText("预定车型：" + item.getCar_name());

        // Only type 1 maps to 到店试驾. Zero, negative and unknown types all fall to the else branch.
        if (item.getType() == 1) {
            tv_2.setText("试驾类型：到店试驾");
        } else {
            tv_2.setText("试驾类型：网点试驾");
        }

        if (item.getStatus() == 1) {
            SpannableString spannableString = new SpannableString("试驾状态：待试驾");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F21717"));
            // 试驾状态 plus the full-width colon is 5 characters, so indexes 5 to 8 colour exactly the
            // three-character status word.
            spannableString.setSpan(redSpan, 5, "待试驾".length()+5, 0);
            tv_3.setText(spannableString);

            // Visibility is set in both branches because rows are recycled. A pending row shows
            // the button row, and a finished one hides it.
            layout_btn.setVisibility(View.VISIBLE);
        } else {
            SpannableString spannableString = new SpannableString("试驾状态：已试驾");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#377CFF"));
            spannableString.setSpan(redSpan, 5, "已试驾".length()+5, 0);
            tv_3.setText(spannableString);

            layout_btn.setVisibility(View.GONE);
        }

        // Only an is_door value of 1 shows 是. Every other value shows 否.
        if (item.getIs_door() == 1) {
            tv_4.setText("上门试驾：是");
        } else {
            tv_4.setText("上门试驾：否");
        }

        tv_5.setText("试驾门店：" + item.getStore());
    }
}
