/*
 * Shows a question's attached pictures in item_question_pic_list rows. Each element is an image
 * address string, and convert hands it to ImageLoader for the row's ImageView.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 问题图片列表适配器
 */
public class QuestionPicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> list;

    public QuestionPicListAdapter(Context mContext, List<String> list) {
        super(R.layout.item_question_pic_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgImg = helper.getView(R.id.img_img);
        // img_default is passed as the default image for ImageLoader. It covers an empty or
        // failing address.
        ImageLoader.loadImg(mContext, imgImg, item, R.mipmap.img_default);
    }
}
