/*
 * Binds each RespAfterSale record into one row of the item_sale_after_list layout. The image value
 * goes through ImageLoader with R.mipmap.img_default as the placeholder, and the name, tel and
 * address values fill three text views. The list given to the constructor is handed to
 * BaseQuickAdapter, which calls convert once for each position it shows.
 */
package com.bradetro.yuanleliving.page.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SaleAfterListAdapter extends BaseQuickAdapter<RespAfterSale, BaseViewHolder> {

    private Context mContext;
    private List<RespAfterSale> list;


    /**
     * mContext is kept because convert needs a Context for ImageLoader.
     */
    public SaleAfterListAdapter(Context mContext, List<RespAfterSale> mList) {
        super(R.layout.item_sale_after_list, mList);
        this.mContext = mContext;
        this.list = mList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RespAfterSale item) {
        helper.getView(R.id.layout_root);
        ImageView mImgSaleAfter = helper.getView(R.id.img_sale_after);
        TextView mTvSaleAfterName = helper.getView(R.id.tv_sale_after_name);
        TextView mTvSaleAfterTel = helper.getView(R.id.tv_sale_after_tel);
        TextView mTvSaleAfterAddress = helper.getView(R.id.tv_sale_after_address);
        ImageLoader.loadImg(mContext, mImgSaleAfter, item.getImg(), R.mipmap.img_default);
        // Each text view is set on every call, so a recycled row never keeps values from its
        // earlier item.
        mTvSaleAfterName.setText(item.getName());
        mTvSaleAfterTel.setText(item.getTel());
        mTvSaleAfterAddress.setText(item.getAddress());
    }
}
