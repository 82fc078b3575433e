/*
 * Sets only the bottom offset, so the last item gets the gap too. RecyclerView zeroes outRect
 * before each call, so the other sides stay zero.
 */
package com.bradetro.yuanleliving.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bottom gap under every item.
 */
public class SpaceItemDecorationB extends RecyclerView.ItemDecoration {
    /**
     * px
     */
    private final int space;

    public SpaceItemDecorationB(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
