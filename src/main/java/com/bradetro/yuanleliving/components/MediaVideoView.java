// Stand-in for the video cell of MediaMoreView: the video player library is not available, so this
// only shows the item's cover image.
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.utils.image.ImageLoader;

public class MediaVideoView extends AppCompatImageView {

    public MediaVideoView(Context context) {
        this(context, null);
    }

    public MediaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Shows the cover at imgUrl; the placeholder stays when it is empty or does not load.
     * The position is not used by the stand-in.
     */
    public void init(String imgUrl, int position) {
        ImageLoader.loadImg(getContext(), this, imgUrl, R.mipmap.img_default);
    }
}
