/*
 * Shows one row per points-order write-off record: order number, goods image and name, total
 * points, ordering user and time. Order status 1 is shown as pending with a coloured label, and
 * every other status hides the label and shows the written-off image instead. The points amount
 * gets a smaller, dark "积分" suffix through spans on a SpannableString. The Context passed in
 * serves image loading and colour lookups.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOff;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 积分订核销列表
 */
public class ScoreOrderWriteOffListAdapter extends BaseQuickAdapter<RespScoreOrderWriteOff, BaseViewHolder> {

    /**
     * Context for image loading and colour lookups in convert.
     */
    private Context mContext;
    /**
     * Same list reference given to the base class; convert never reads it.
     */
    private List<RespScoreOrderWriteOff> list;


    public ScoreOrderWriteOffListAdapter(Context context, List<RespScoreOrderWriteOff> mlist) {
        super(R.layout.item_score_order_write_off, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespScoreOrderWriteOff item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvOrderNo = baseViewHolder.getView(R.id.tv_order_no);
        TextView tvOrderStatus = baseViewHolder.getView(R.id.tv_order_status);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvGoodsName = baseViewHolder.getView(R.id.tv_goods_name);
        TextView tvScore = baseViewHolder.getView(R.id.tv_score);
        ImageView imgWrittenOff = baseViewHolder.getView(R.id.img_written_off);
        TextView tvOrderUser = baseViewHolder.getView(R.id.tv_order_user);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);

        tvOrderNo.setText("订单号："+item.getOrder_sn());
        // Status 1 is the only pending value; anything else counts as written off. Each branch
        // sets the visibility of both the label and the image, so a recycled row never shows both
        // or neither.
        if (item.getOrder_status() == 1){
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("待核销");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_377cff));
            imgWrittenOff.setVisibility(View.GONE);
        }else {
            tvOrderStatus.setVisibility(View.GONE);
            imgWrittenOff.setVisibility(View.VISIBLE);
        }
        // Car icon is the placeholder while the goods image loads or if it fails.
        ImageLoader.loadImg(mContext,imgGoods, item.getImg(), R.mipmap.icon_login_car);
        tvGoodsName.setText(item.getGoods_name());
        // Java string concatenation turns a null total into the text "null" before the suffix is
        // added.
        String scoreMoney = item.getTotal_shop_price();
        scoreMoney+="积分";
        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(scoreMoney);
        //设置字体前景色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),scoreMoney.length()-2,scoreMoney.length(),0);
        //设置字体大小（相对值） 参数表示为默认字体大小的多少倍
        sp.setSpan(new RelativeSizeSpan(0.65f),scoreMoney.length()-2,scoreMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvScore.setText(sp);
        tvOrderUser.setText("下单人："+item.getNickname());
        tvTime.setText("下单时间："+item.getAdd_time());
    }
}
