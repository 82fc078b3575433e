/*
 * Binds each RespGoods to one row of the item_index_goods layout; BaseQuickAdapter calls convert
 * once per bound position with a recycled holder and that position's item. Each bind makes the
 * goods image a square that takes half the screen width less 40dp, then fills the image, name and
 * price. It then styles and enables the exchange button from getIs_buy. The one Context passed in
 * serves screen metrics, image loading and resource lookups.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScoreGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    /**
     * Context used for screen size, dp conversion, image loading and colour/drawable lookups in
     * every convert call.
     */
    private Context mContext;
    /**
     * Same list reference handed to the base class as its data; convert reads only the item it is
     * given, never this field.
     */
    private List<RespGoods> list;


    /**
     * mlist becomes the adapter's data, so later changes to that list show only after the adapter
     * is notified.
     */
    public ScoreGoodsAdapter(Context context, List<RespGoods> mlist) {
        super(R.layout.item_index_goods, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespGoods item) {

        LinearLayout layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvGoodsName = baseViewHolder.getView(R.id.tv_goods_name);
        TextView tvGoodsScore = baseViewHolder.getView(R.id.tv_goods_score);
        TextView btnExchange = baseViewHolder.getView(R.id.btn_exchange);

        //处理个九图片宽度 高度算出来
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imgGoods.getLayoutParams();
        // Two columns share the width left after 40dp of spacing, e.g. a 1080px screen at density
        // 3 gives (1080 - 120) / 2 = 480px, with integer division dropping any odd pixel; the cast
        // needs the image's parent to be a RelativeLayout.
        imageParams.width = (Util.getScreenWidth(mContext) - Util.dip2px(mContext,40)) / 2;
        // Height copies width so the image is always square.
        imageParams.height = imageParams.width;
        //设置我的高度算出来
        imgGoods.setLayoutParams(imageParams);

        ImageLoader.loadImg(mContext,imgGoods, item.getImg(), R.mipmap.img_default);
        tvGoodsName.setText(item.getGoods_name());
        // The price string is shown as it comes, with no unit added here.
        tvGoodsScore.setText(item.getShop_price());
        // Only 1 enables exchange; every other value gives the greyed, disabled "not enough
        // points" state. Both branches set background, colour, text and enabled state because
        // holders are reused, and a row that was enabled before would otherwise keep that look.
        if (item.getIs_buy() == 1){
            btnExchange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_white_line_blue_15));
            btnExchange.setTextColor(mContext.getResources().getColor(R.color.textcolor_377cff));
            btnExchange.setText("立即兑换");
            btnExchange.setEnabled(true);
        }else {
            btnExchange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_white_line_e6));
            btnExchange.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
            btnExchange.setText("绿积分不足");
            btnExchange.setEnabled(false);
        }
    }
}
