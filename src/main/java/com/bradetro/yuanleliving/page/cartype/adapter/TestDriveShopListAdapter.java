/*
 * Lists the stores to choose from for a test drive. Each RespAfterSale row shows a picture, a
 * name, an address and a select mark whose state follows the item's isSelected() flag.
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 试驾 - 选择门店列表Adapter
 */

public class TestDriveShopListAdapter extends BaseQuickAdapter<RespAfterSale, BaseViewHolder> {

    private Context mContext;
    private List<RespAfterSale> list;

    public TestDriveShopListAdapter(Context mContext, List<RespAfterSale> list) {
        super(R.layout.item_test_drive_shop_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespAfterSale item) {

        helper.getView(R.id.layout_root);
        ImageView imgShop = (ImageView) helper.getView(R.id.img_shop);
        TextView tvShopName = (TextView) helper.getView(R.id.tv_shop_name);
        TextView tvShopAddress = (TextView) helper.getView(R.id.tv_shop_address);
        ImageView imgSelect = (ImageView) helper.getView(R.id.img_select);

        ImageLoader.loadImg(mContext, imgShop, item.getImg(), R.mipmap.img_default);
        tvShopName.setText(item.getName());
        tvShopAddress.setText(item.getAddress());

        // The mark uses the view's selected state instead of swapping images, so what it looks
        // like depends on how img_select's drawable reacts to that state. Both branches set the
        // state, so a recycled row drops the previous item's selection.
        if (item.isSelected()) {
            imgSelect.setSelected(true);
        } else {
            imgSelect.setSelected(false);
        }

    }
}
