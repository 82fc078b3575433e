package com.bradetro.yuanleliving.utils.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading with a placeholder that also shows for a null or empty url and on errors.
 */
public class ImageLoader {

    public static void loadImg(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder, new RequestOptions());
    }

    public static void loadCircleImg(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder, RequestOptions.circleCropTransform());
    }

    public static void loadCornerImg(Context context, ImageView imageView, String url, int placeholder, int radiusPx) {
        load(context, imageView, url, placeholder,
                new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1))));
    }

    private static void load(Context context, ImageView imageView, String url, int placeholder, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        options = options.placeholder(placeholder).error(placeholder).fallback(placeholder);
        // An empty url loads as null, so Glide shows the fallback instead of failing on "".
        Glide.with(context == null ? imageView.getContext() : context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .apply(options)
                .into(imageView);
    }
}
