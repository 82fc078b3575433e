package com.bradetro.yuanleliving.page.banner.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;

/**
 * Banner page with a caption: unlike ImageHolder the item is a layout (banner_image_title), not
 * a bare ImageView.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
    }
}
