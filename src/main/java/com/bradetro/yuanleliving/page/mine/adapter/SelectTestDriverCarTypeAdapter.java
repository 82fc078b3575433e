/*
 * Binds test-drive car types for a selection list: car image, "试驾车型:" plus the car name, and a
 * check image whose selected state follows isSelect. It uses the same RespTestDrive items as the
 * manage screen, but reads isSelect instead of the store flag.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectTestDriverCarTypeAdapter extends BaseQuickAdapter<RespTestDrive, BaseViewHolder> {

    /**
     * Context used by the image loader in convert.
     */
    private Context mContext;
    private List<RespTestDrive> list;


    public SelectTestDriverCarTypeAdapter(Context context, List<RespTestDrive> mlist) {
        super(R.layout.item_select_test_drive_car_type, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespTestDrive item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvCarType = baseViewHolder.getView(R.id.tv_car_type);
        ImageView imgSelect = baseViewHolder.getView(R.id.img_select);
        // Car icon is the placeholder while the car image loads or fails.
        ImageLoader.loadImg(mContext,imgGoods, item.getImg(), R.mipmap.icon_login_car);
        tvCarType.setText("试驾车型:"+item.getCar_name());
        // Set true or false every time so a recycled row never keeps the previous row's check;
        // changes show after the adapter is notified.
        if (item.isSelect()){
            imgSelect.setSelected(true);
        }else {
            imgSelect.setSelected(false);
        }

    }

}
