/*
 * Banner adapter that inflates banner_image_title for each page and fills it from a RespBanner.
 * The image goes through ImageLoader with a rectangular default picture, and the ad name fills the
 * title text.
 */
package com.bradetro.yuanleliving.page.banner.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mall.RespBanner;
import com.bradetro.yuanleliving.page.banner.holder.ImageTitleHolder;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图片适配器
 */
public class ImageTitleAdapter extends BannerAdapter<RespBanner, ImageTitleHolder> {

    public ImageTitleAdapter(List<RespBanner> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the banner's pager attach the page itself.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, RespBanner data, int position, int size) {
        ImageLoader.loadImg(MyApplication.getInstance().getApplicationContext(), holder.imageView, data.getImg(),R.mipmap.img_default_rect);
        holder.title.setText(data.getAd_name());
    }
}
