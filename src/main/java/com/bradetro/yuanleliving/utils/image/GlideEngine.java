/*
 * Adapts Glide to the photo picker's ImageEngine interface through one shared instance. The picker
 * passes a Uri and a target view to loadPhoto, and Glide decodes the image asynchronously.
 */
package com.bradetro.yuanleliving.utils.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine the photo picker draws its thumbnails and previews with.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The engine keeps no state, so the picker can reuse this one object.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, and the cross-fade blends
        // the photo in over whatever the view showed before.
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
