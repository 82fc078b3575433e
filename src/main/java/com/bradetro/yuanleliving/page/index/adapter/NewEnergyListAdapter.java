/*
 * Binds each new-energy item to a row of item_new_energy_list that shows an image and a title.
 * BaseQuickAdapter keeps the list passed to the constructor and calls convert for each row, and
 * mContext supplies the context the image loader needs.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewEnergyListAdapter extends BaseQuickAdapter<RespNewEnergy, BaseViewHolder> {
    private Context mContext;
    private List<RespNewEnergy> list;

    public NewEnergyListAdapter(Context context, List<RespNewEnergy> datas) {
        super(R.layout.item_new_energy_list, datas);
        this.mContext = context;
        this.list = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespNewEnergy item) {
        helper.getView(R.id.layout_root);
        final TextView titleTV = helper.getView(R.id.tv_title);
        final ImageView imageView = helper.getView(R.id.img);
        // Unlike JoinSocietyAdapter, this uses plain loadImg with img_default_society as the
        // default resource, so no corner radius is passed.
        ImageLoader.loadImg(mContext, imageView, item.getImg(), R.mipmap.img_default_society);
        titleTV.setText(item.getTitle());
    }
}
