/*
 * Shows partner shops from RespHomePartner items: logo, name, type icon and name, a discount line
 * and the address. BaseQuickAdapter inflates item_index_partner_list and calls convert for each
 * row, and imgPartner and layoutRoot are looked up but not given any item data.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartner;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexPartnerListAdapter extends BaseQuickAdapter<RespHomePartner, BaseViewHolder> {
    private Context mContext;
    private List<RespHomePartner> list;

    public IndexPartnerListAdapter(Context mContext, List<RespHomePartner> list) {
        super(R.layout.item_index_partner_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespHomePartner respHomePartner) {
        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgShop = baseViewHolder.getView(R.id.img_shop);
        TextView tvShopName = baseViewHolder.getView(R.id.tv_shop_name);
        ImageView imgShopStyle = baseViewHolder.getView(R.id.img_shop_style);
        TextView tvShopStyle = baseViewHolder.getView(R.id.tv_shop_style);
        TextView tvShopEmployee = baseViewHolder.getView(R.id.tv_shop_employee);
        TextView tvShopAddress = baseViewHolder.getView(R.id.tv_shop_address);
        ImageView imgPartner = baseViewHolder.getView(R.id.img_partner);

        // The shop logo and the type icon use different default images: icon_login_car here and
        // icon_index_fengche for the type icon.
        ImageLoader.loadImg(mContext,imgShop,
                respHomePartner.getShop_logo(),R.mipmap.icon_login_car);
        tvShopName.setText(respHomePartner.getShop_name());
        ImageLoader.loadImg(mContext,imgShopStyle,
                respHomePartner.getType_icon(),R.mipmap.icon_index_fengche);
        tvShopStyle.setText(respHomePartner.getType_name());
        // The discount is put between two fixed phrases by string concatenation, so a discount of
        // 8.5 is shown as 合伙人享受折扣8.5折.
        tvShopEmployee.setText("合伙人享受折扣"+respHomePartner.getDiscount()+"折");
        tvShopAddress.setText(respHomePartner.getShop_address());
    }
}
