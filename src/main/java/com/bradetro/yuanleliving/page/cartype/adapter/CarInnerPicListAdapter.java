/*
 * Shows car interior images, one item_car_type_pic_list row per RespCarInnerImages, by loading
 * each item's img into the row's image view through ImageLoader.
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarInnerImages;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 车型 - 车内图Adapter
 */

public class CarInnerPicListAdapter extends BaseQuickAdapter<RespCarInnerImages, BaseViewHolder> {

    private Context mContext;
    private List<RespCarInnerImages> list;
    private int type;

    public void setType(int type){
        this.type = type;
    }

    public CarInnerPicListAdapter(Context mContext, List<RespCarInnerImages> list) {
        super(R.layout.item_car_type_pic_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCarInnerImages item) {

        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);

        // Runs on every bind, so a recycled row always gets the current item's image rather than
        // the one it showed before.
        ImageLoader.loadImg(mContext, imgGoods, item.getImg(), R.mipmap.img_default_rect);
    }
}
