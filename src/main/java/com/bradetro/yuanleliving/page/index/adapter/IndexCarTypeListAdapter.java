/*
 * Shows RespGoods items as car model rows with the car name, image and price. Ten views are looked
 * up in each row, but only the name, image and price are filled; the other views keep whatever the
 * layout gives them.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexCarTypeListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;

    public IndexCarTypeListAdapter(Context mContext, List<RespGoods> list) {
        super(R.layout.item_index_car_type_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespGoods respGoods) {
        // Only tvGoodsName, imgGoods and tvPrice below are given item data, and the size, energy,
        // wheel, consumption, mileage and test-drive views are left as the layout defines them.
        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvGoodsName = baseViewHolder.getView(R.id.tv_goods_name);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvLWH = baseViewHolder.getView(R.id.tv_l_w_h);
        TextView tvEnergy = baseViewHolder.getView(R.id.tv_energy);
        TextView tvWheel = baseViewHolder.getView(R.id.tv_wheel);
        TextView tvConsume = baseViewHolder.getView(R.id.tv_consume);
        TextView tvMile = baseViewHolder.getView(R.id.tv_mile);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        LinearLayout layoutTestDrive = baseViewHolder.getView(R.id.layout_test_drive);


        tvGoodsName.setText(respGoods.getCar_name());
        // icon_login_car is passed as the default image for the car picture.
        ImageLoader.loadImg(mContext,imgGoods,
                respGoods.getImg(),R.mipmap.icon_login_car);
        // The price goes through Util.getAmountStr before it is shown, so the display format is
        // decided there.
        tvPrice.setText(Util.getAmountStr(respGoods.getCar_price()));
    }
}
