/*
 * Fills one row per RespAfterSale entry in a shop list, using the item_confirm_order_shop layout
 * that BaseQuickAdapter inflates and hands to convert for each visible position. Each row shows
 * the shop's name, address, business hours and distance. The selected state of img_select follows
 * the item's isSelected flag, so changing that flag and refreshing the adapter moves the visible
 * choice.
 */
package com.bradetro.yuanleliving.page.mall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ConfirmOrderShopAdapter extends BaseQuickAdapter<RespAfterSale, BaseViewHolder> {
    private Context mContext;
    private List<RespAfterSale> list;
    public ConfirmOrderShopAdapter(Context context, List<RespAfterSale> list)
    {
        super(R.layout.item_confirm_order_shop,list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespAfterSale item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvShopAddress = helper.getView(R.id.tv_shop_address);
        TextView tvShopTime = helper.getView(R.id.tv_shop_time);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        ImageView img_select = helper.getView(R.id.img_select);


        tvShopName.setText(item.getName());
        tvShopAddress.setText(item.getAddress());
        tvShopTime.setText("营业时间："+item.getWork_time());
        // The distance is shown exactly as the item returns it, with a "km" suffix and no rounding
        // or unit change, so a value of 1.5 shows as "距您 1.5km".
        tvDistance.setText("距您 "+item.getDistance()+"km");
        tvShopAddress.setText(item.getAddress());
        // Both branches set the state explicitly because rows are reused. Setting it only when
        // true would let a recycled row keep the previous shop's tick.
        if(item.isSelected() == true)
        {
            img_select.setSelected(true);
        }
        else
            img_select.setSelected(false);


    }
}
