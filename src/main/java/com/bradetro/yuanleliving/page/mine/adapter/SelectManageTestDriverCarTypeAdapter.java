/*
 * Binds test-drive car types for the store's manage screen: car image, "试驾车型:" plus the car name,
 * and an action button. A getIs_store_test_drive value of 1 means the car is already in the
 * store's test-drive list, so the button reads remove in orange. Any other value reads add in
 * blue.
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

public class SelectManageTestDriverCarTypeAdapter extends BaseQuickAdapter<RespTestDrive, BaseViewHolder> {

    /**
     * Context for image loading and colour and drawable lookups.
     */
    private Context mContext;
    private List<RespTestDrive> list;


    /**
     * mlist becomes the adapter's data; the caller must notify the adapter after changing an
     * item's flag for the button to update.
     */
    public SelectManageTestDriverCarTypeAdapter(Context context, List<RespTestDrive> mlist) {
        super(R.layout.item_select_manage_test_drive_car_type, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespTestDrive item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvCarType = baseViewHolder.getView(R.id.tv_car_type);
        // convert only sets the button's text and style; it attaches no click listener.
        TextView btnBtn = baseViewHolder.getView(R.id.btn_btn);
        ImageLoader.loadImg(mContext,imgGoods, item.getImg(), R.mipmap.icon_login_car);
        tvCarType.setText("试驾车型:"+item.getCar_name());
        // Only 1 counts as added. Each branch sets text, colour and background, so a recycled row
        // shows nothing left over from its previous car.
        if (item.getIs_store_test_drive() == 1){
            btnBtn.setText("从试驾车型移除");
            btnBtn.setTextColor(mContext.getResources().getColor(R.color.bgColor_FFBB33));
            btnBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_white_line_ffbb83_5));
        }else {
            btnBtn.setText("添加至试驾车型");
            btnBtn.setTextColor(mContext.getResources().getColor(R.color.bgColor_377cff));
            btnBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_white_line_blue_5));
        }

    }

}
