/*
 * Banner adapter whose items are plain image address strings. Each page is a full-size ImageView
 * that Glide fills, showing the default picture while loading and on error.
 */
package com.bradetro.yuanleliving.page.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.banner.holder.ImageHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图片适配器
 */
public class ImageStringAdapter extends BannerAdapter<String, ImageHolder> {

    public ImageStringAdapter(List<String> mDatas) {
        super(mDatas);
    }

    //更新数据
    public void updateData(List<String> mDatas) {
        // The internal list is emptied and then refilled, so the old items are dropped before the
        // new ones appear. Passing null makes addAll throw.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY fills the whole page and may distort the image's proportions.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The application context keeps the load tied to the app rather than to the hosting
        // screen.
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .asBitmap()
                .load(data)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(holder.imageView);
    }
}
