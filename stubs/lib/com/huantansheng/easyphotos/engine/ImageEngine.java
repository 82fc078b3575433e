// Stand-in for the EasyPhotos photo picker (not served by any registry here): the engine the picker
// hands each photo to for drawing into an ImageView.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
