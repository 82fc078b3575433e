/*
 * Renders the car model list: each RespGoods becomes an item_car_type_list row with a sized
 * picture, a name, price text, a label icon and a nested list of its parameters. The picture is
 * sized from a fixed width and a fixed aspect ratio before it is loaded. The label icon comes from
 * car_label. The nested list is fed to CarParamsListAdapter from the item's getValue().
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 车型 - 车型列表Adapter
 */

public class CarTypeListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    public CarTypeListAdapter(Context mContext, List<RespGoods> list) {
        super(R.layout.item_car_type_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {

        helper.getView(R.id.layout_root);
        TextView tvGoodsName = (TextView) helper.getView(R.id.tv_goods_name);
        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);
        RecyclerView rvList = (RecyclerView) helper.getView(R.id.rv_list);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        ImageView imgCarType = (ImageView) helper.getView(R.id.img_car_type);
        LinearLayout layoutTestDrive = (LinearLayout) helper.getView(R.id.layout_test_drive);

        // item适配
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                imgGoods.getLayoutParams();
        // The cast works only while img_goods sits in a LinearLayout. The width is 116dp converted
        // to pixels by Util.dip2px.
        layoutParams.width = Util.dip2px(mContext, 116);
        // The height keeps a 347:224 ratio to the width. Multiplying first means integer division
        // drops only the remainder: a width of 348 px gives 348 * 224 / 347 = 77952 / 347 = 224
        // px.
        layoutParams.height = layoutParams.width * 224 / 347;
        imgGoods.setLayoutParams(layoutParams);

        tvGoodsName.setText(item.getCar_name());
        ImageLoader.loadImg(mContext, imgGoods, item.getImg(), R.mipmap.icon_login_car);
        tvPrice.setText(item.getCar_list_show());
        // car_label 1, 2 and 3 pick their icons. Any other value clears the image.
        if (item.getCar_label() == 1) {
            imgCarType.setImageResource(R.mipmap.icon_car_now);
        } else if (item.getCar_label() == 2) {
            imgCarType.setImageResource(R.mipmap.icon_car_order);
        } else if (item.getCar_label() == 3) {
            imgCarType.setImageResource(R.mipmap.icon_car_no);
        } else {
            // Clearing matters because rows are recycled. Without it, a row whose item has an
            // unlisted label would keep the icon of the item it showed before.
            imgCarType.setImageDrawable(null);
        }

        // A new CarParamsListAdapter is set on each bind, so the nested list always shows this
        // item's own parameters as key：value lines.
        CarParamsListAdapter listAdapter = new CarParamsListAdapter(mContext, item.getValue());
        rvList.setAdapter(listAdapter);
    }

}
