package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespMine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 个人中心适配器
 */
public class MineAdapter extends BaseQuickAdapter<RespMine, BaseViewHolder> {
    private Context mContext;
    private List<RespMine> list;

    public MineAdapter(Context mContext, List<RespMine> list) {
        super(R.layout.item_mine, list);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The image is a drawable resource id from getPicRes and is set directly, with no loading, so
     * the item must hold a valid resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, RespMine item) {
        helper.getView(R.id.layout_root);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView img = helper.getView(R.id.img);
        img.setImageResource(item.getPicRes());
        tvName.setText(item.getName());
    }
}
