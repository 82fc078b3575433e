/*
 * Fills one row per booking record with the car image, the model and a status block chosen by the
 * record's status code. Code 1 shows a red 待提车 status, the deposit amount, the store and a visible
 * refund button. Codes 2 and 3 show a blue status, the pickup time and the store, and hide the
 * button. The base adapter recycles row views, so each branch sets the button's visibility itself.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppoint;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 预定提车列表
 */
public class UserAppointCarOrderAdapter extends BaseQuickAdapter<RespAppoint, BaseViewHolder> {

    private Context mContext;
    private List<RespAppoint> list;

    public UserAppointCarOrderAdapter(Context context, List<RespAppoint> data) {
        super(R.layout.item_appoint_car_order_list, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * A status other than 1, 2 or 3 matches no branch. In that case tv_2, tv_3, tv_4 and the
     * button keep whatever the recycled row last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, RespAppoint item) {

        helper.getView(R.id.layout_root);
        ImageView img_goods = helper.getView(R.id.img_goods);
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_2 = helper.getView(R.id.tv_2);
        TextView tv_3 = helper.getView(R.id.tv_3);
        TextView tv_4 = helper.getView(R.id.tv_4);
        TextView btn_btn = helper.getView(R.id.btn_btn);

        ImageLoader.loadImg(mContext,img_goods,item.getImg(),R.mipmap.icon_login_car);

        tv_1.setText("预定车型：" + item.getCar_name());
        if (item.getStatus() == 1) {
            SpannableString spannableString = new SpannableString("预定状态：待提车");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F21717"));
            // The prefix 预定状态 plus the full-width colon is 5 characters. The span therefore runs
            // from 5 to 5 + 3 = 8 and colours only 待提车.
            spannableString.setSpan(redSpan, 5, "待提车".length()+5, 0);
            tv_2.setText(spannableString);

            // An empty or null deposit skips Util.getAmountStr and shows a fixed zero amount
            // instead.
            if (!TextUtils.isEmpty(item.getCar_deposit())) {
                tv_3.setText("预约定金：" + Util.getAmountStr(item.getCar_deposit()));
            } else {
                tv_3.setText("预约定金：¥0.00");
            }
            tv_4.setText("预定门店：" + item.getStore());

            btn_btn.setText("定金退回");
            btn_btn.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            SpannableString spannableString = new SpannableString("预定状态：已提车");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#377CFF"));
            spannableString.setSpan(redSpan, 5, "已提车".length()+5, 0);
            tv_2.setText(spannableString);

            // A missing pickup time yields just the label, rather than the text "null" that string
            // concatenation would produce.
            tv_3.setText("提车时间：" + (!TextUtils.isEmpty(item.getPaytwo_time()) ? item.getPaytwo_time() : ""));
            tv_4.setText("提车门店：" + item.getStore());

            btn_btn.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            SpannableString spannableString = new SpannableString("预定状态：定金已退");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#377CFF"));
            // The same offset rule applies here: 定金已退 has 4 characters, so the span covers indexes
            // 5 to 9.
            spannableString.setSpan(redSpan, 5, "定金已退".length()+5, 0);
            tv_2.setText(spannableString);

            tv_3.setText("提车时间：" + (!TextUtils.isEmpty(item.getPaytwo_time()) ? item.getPaytwo_time() : ""));
            tv_4.setText("提车门店：" + item.getStore());

            btn_btn.setVisibility(View.GONE);
        }
    }
}
