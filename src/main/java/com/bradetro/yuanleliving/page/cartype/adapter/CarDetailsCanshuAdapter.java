/*
 * Binds a list of RespCarCanshu items to item_car_type_list rows through BaseQuickAdapter. The
 * base adapter inflates that layout for each row and calls convert with the row's item. The list
 * passed in becomes the base adapter's data and is also kept in the list field.
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 车型 - 车型参数Adapter
 */

public class CarDetailsCanshuAdapter extends BaseQuickAdapter<RespCarCanshu, BaseViewHolder> {

    private Context mContext;
    private List<RespCarCanshu> list;

    public CarDetailsCanshuAdapter(Context mContext, List<RespCarCanshu> list) {
        super(R.layout.item_car_type_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCarCanshu item) {

        // BaseViewHolder.getView finds each view by id within this row's layout, so every id used
        // here must be present in item_car_type_list.
        helper.getView(R.id.layout_root);
        TextView tvGoodsName = (TextView) helper.getView(R.id.tv_goods_name);
        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);
        TextView tvLWH = (TextView) helper.getView(R.id.tv_l_w_h);
        TextView tvEnergy = (TextView) helper.getView(R.id.tv_energy);
        TextView tvWheel = (TextView) helper.getView(R.id.tv_wheel);
        TextView tvConsume = (TextView) helper.getView(R.id.tv_consume);
        TextView tvMile = (TextView) helper.getView(R.id.tv_mile);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        LinearLayout layoutTestDrive = (LinearLayout) helper.getView(R.id.layout_test_drive);
    }
}
