/*
 * Fills each new-energy row from a RespNewEnergy with its image and title. BaseQuickAdapter
 * creates holders from item_new_energy_list and calls convert for each shown row.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexNewEnergyListAdapter extends BaseQuickAdapter<RespNewEnergy, BaseViewHolder> {
    private Context mContext;
    private List<RespNewEnergy> list;

    public IndexNewEnergyListAdapter(Context mContext, List<RespNewEnergy> list) {
        super(R.layout.item_new_energy_list,list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespNewEnergy respNewEnergy) {
        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        ImageView img = baseViewHolder.getView(R.id.img);
        // img_default_society is passed as the default image for this row picture.
        ImageLoader.loadImg(mContext,img,
                respNewEnergy.getImg(),R.mipmap.img_default_society);
        tvTitle.setText(respNewEnergy.getTitle());
    }
}
