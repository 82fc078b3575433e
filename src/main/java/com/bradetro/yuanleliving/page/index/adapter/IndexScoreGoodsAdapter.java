/*
 * Shows points-mall goods as square image cards with a name and a points price. The image size is
 * worked out from the screen width on each bind, and the trailing 积分 unit is drawn smaller and in
 * dark grey by text spans.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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

public class IndexScoreGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;

    public IndexScoreGoodsAdapter(Context mContext, List<RespGoods> list) {
        super(R.layout.item_index_score_goods,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespGoods respGoods) {
        LinearLayout layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvGoodsName = baseViewHolder.getView(R.id.tv_goods_name);
        TextView tvGoodsScore = baseViewHolder.getView(R.id.tv_goods_score);

        // The cast needs the image's parent in item_index_score_goods to be a RelativeLayout; any
        // other parent throws ClassCastException here.
        RelativeLayout.LayoutParams  imgParams= (RelativeLayout.LayoutParams)
                imgGoods.getLayoutParams();
        // Two cards share the screen width less 40 dp: on a 1080 px screen at density 3, 40 dp is
        // 120 px, so each image is (1080 − 120) / 2 = 480 px wide and, by the next line, 480 px
        // high.
        imgParams.width = (Util.getScreenWidth(mContext) - Util.dip2px(mContext,40)) / 2;
        imgParams.height = imgParams.width;
        imgGoods.setLayoutParams(imgParams);
        ImageLoader.loadImg(mContext,imgGoods,
                respGoods.getImg(),R.mipmap.img_default);
        tvGoodsName.setText(respGoods.getGoods_name());

        // The suffix 积分 is two characters, so the spans below cover length − 2 to length: for a
        // price of 100 the text 100积分 has length 5 and the span runs from 3 to 5.
        String scoreStr = respGoods.getShop_price() + "积分";
        SpannableString scoreSpan = new SpannableString(scoreStr);
        // Shrinks only the unit to 65% of the text size; the number before it keeps the full size.
        scoreSpan.setSpan(
                new RelativeSizeSpan(0.65f),
                scoreStr.length() - 2,
                scoreStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours the same two unit characters #222222; flag 0 sets no span behaviour flags.
        scoreSpan.setSpan(
                new ForegroundColorSpan(Color.parseColor("#222222")),
                scoreStr.length() - 2,
                scoreStr.length(),
                0);
        tvGoodsScore.setText(scoreSpan);
    }
}
