/*
 * Binds one row per points-shop order, showing the order number, redemption status, goods image
 * and name, and a points total whose unit is styled smaller. Status 1 is shown as awaiting
 * redemption with the pickup address. Any other status is shown as redeemed with the time. Both
 * branches set text colours, so recycled rows do not carry the other state's colours.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespUserScoreOrder;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的积分商品订单
 */
public class UserScoreOrderListAdapter extends BaseQuickAdapter<RespUserScoreOrder, BaseViewHolder> {

    private Context mContext;
    private List<RespUserScoreOrder> list;

    public UserScoreOrderListAdapter(Context context, List<RespUserScoreOrder> data) {
        super(R.layout.item_user_score_order, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespUserScoreOrder item) {

        helper.getView(R.id.layout_root);
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);

        ImageView img_goods = helper.getView(R.id.img_goods);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_time = helper.getView(R.id.tv_time);

        tv_order_no.setText("订单号：" + item.getOrder_sn());
        // Only status 1 is treated as pending. Every other value, including 0, falls to the
        // redeemed branch.
        if (item.getOrder_status() == 1) {
            tv_order_status.setText("待核销");
            tv_order_status.setTextColor(mContext.getResources().getColor(R.color.bgColor_377cff));
            tv_time.setText("核销地址：" + item.getAddress());
            tv_time.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_33));
        } else {
            tv_order_status.setText("已核销");
            tv_order_status.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_66));
            // Redeemed rows show add_time under the redemption-time label.
            tv_time.setText("核销时间：" + item.getAdd_time());
            tv_time.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
        }
        ImageLoader.loadImg(mContext, img_goods, item.getImg(), R.mipmap.icon_login_car);
        tv_goods_name.setText(item.getGoods_name());

        // For example, a total of 1200 gives "1200积分", which has length 6, so both spans cover
        // indexes 4 to 6. The two-character unit turns #222222 and shrinks to 0.65 times the size,
        // while the number keeps the view's own style.
        String score = item.getTotal_shop_price() + "积分";
        SpannableString spannableString = new SpannableString(score);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
        spannableString.setSpan(foregroundColorSpan, score.length() - 2, score.length(), 0);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.65F);
        spannableString.setSpan(relativeSizeSpan, score.length() - 2, score.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_score.setText(spannableString);
    }
}
