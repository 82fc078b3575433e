/*
 * Binds each of the user's cars to a row of item_user_garage_list that shows a rounded car photo,
 * the plate number, the model text, a mileage line and a default-car marker. The list passed to
 * the constructor goes to BaseQuickAdapter, which calls convert for each row it binds. The photo
 * uses img_car_default as its default resource and a radius from Util.dip2px(mContext, 5).
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class UserCarGarageListAdapter extends BaseQuickAdapter<RespUserCar, BaseViewHolder> {
    private Context mContext;
    private List<RespUserCar> list;

    public UserCarGarageListAdapter(Context context, List<RespUserCar> datas) {
        super(R.layout.item_user_garage_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespUserCar item) {
        final ImageView carImageView = helper.getView(R.id.img_car);
        final TextView numberTV = helper.getView(R.id.tv_car_number);
        final TextView defaultTV = helper.getView(R.id.tv_default);
        final TextView despTV = helper.getView(R.id.tv_car_desp);
        final TextView mileTV = helper.getView(R.id.tv_car_mile);
        final ImageView imageDefaultView = helper.getView(R.id.img_default);
        final TextView editTV = helper.getView(R.id.btn_edit);
        final TextView deleteTV = helper.getView(R.id.btn_delete);
        ImageLoader.loadCornerImg(mContext, carImageView, item.getCar_image(),
                R.mipmap.img_car_default, Util.dip2px(mContext, 5));
        // Only an is_default of exactly 1 shows the default label and selects the marker image. A
        // value of 0 or any other value hides the label with GONE, which frees its space, and
        // clears the marker.
        if (item.getIs_default() == 1) {
            defaultTV.setVisibility(View.VISIBLE);
            imageDefaultView.setSelected(true);
        } else {
            defaultTV.setVisibility(View.GONE);
            imageDefaultView.setSelected(false);
        }
        numberTV.setText(item.getLicense_plate());
        despTV.setText(item.getCar_models());
        // The mileage is appended to a fixed label by string concatenation, so a mileage of 12000
        // renders as the label followed by 12000.
        mileTV.setText("行驶里程：" + item.getCar_mileage());
    }
}
