/*
 * Lists common questions, each row pairing a title with a picture from item_common_question_list.
 * BaseQuickAdapter calls convert once per RespNewEnergy. convert hands the image URL to
 * ImageLoader and sets the title text.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 常见问题列表适配器
 */
public class CommonQuestionListAdapter extends BaseQuickAdapter<RespNewEnergy, BaseViewHolder> {
    private Context mContext;
    private List<RespNewEnergy> list;

    public CommonQuestionListAdapter(Context mContext, List<RespNewEnergy> list) {
        super(R.layout.item_common_question_list, list);
        // The context is kept because convert needs it to start each row's image load.
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespNewEnergy item) {
        helper.getView(R.id.layout_root);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView img = helper.getView(R.id.img);

        String picUrl = item.getImg();
        // img_default_society is passed as the default image for ImageLoader. It covers rows whose
        // picture is missing or still loading.
        ImageLoader.loadImg(mContext, img, picUrl, R.mipmap.img_default_society);
        tvTitle.setText(item.getTitle());
    }
}
