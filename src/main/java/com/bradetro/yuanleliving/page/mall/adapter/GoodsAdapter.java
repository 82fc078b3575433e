/*
 * Binds RespGoods entries into item_index_goods cards for a BaseQuickAdapter list. Each card gets
 * a square image sized from the screen width, a picture loaded through ImageLoader, the goods
 * name, the shop price and an exchange button with fixed styling. The image side is the screen
 * width less 40dp, halved, so the size depends on the device and not on the layout file.
 */
package com.bradetro.yuanleliving.page.mall.adapter;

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

public class GoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;
    public GoodsAdapter(Context context, List<RespGoods> list)
    {
        super(R.layout.item_index_goods,list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvScore = helper.getView(R.id.tv_goods_score);
        TextView btnExchange = helper.getView(R.id.btn_exchange);

        // The cast needs the image's parent in item_index_goods to be a RelativeLayout, because
        // layout params take their class from the parent; another parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgGoods.getLayoutParams();
        // Example: if dip2px(40) yields 120px on a 1080px-wide screen, the width becomes (1080 -
        // 120) / 2 = 480px. Integer division drops an odd remainder, and the same value goes to
        // the height so the image stays square.
        lp.width = (Util.getScreenWidth(mContext)-Util.dip2px(mContext,40))/2;//为图片重新设置宽度
        lp.height = (Util.getScreenWidth(mContext)-Util.dip2px(mContext,40))/2;
        imgGoods.setLayoutParams(lp);


        ImageLoader.loadImg(mContext,imgGoods,item.getImg(),R.mipmap.img_default);

        tvGoodsName.setText(item.getGoods_name());
        // The button background and colour are set on every bind, so a recycled card always ends
        // up with this look whatever an earlier item left on it.
        btnExchange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_white_line_blue_15));
        btnExchange.setTextColor(mContext.getResources().getColor(R.color.textcolor_377cff));
        // The shop price string goes into the view with id tv_goods_score; no formatting or
        // currency is added here.
        tvScore.setText(item.getShop_price());

    }
}
