/*
 * Sets only the right offset, so the last item in a row also ends with the gap; the other sides
 * stay zero.
 */
package com.bradetro.yuanleliving.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Right gap after every item, for horizontal rows.
 */
public class SpaceItemDecorationR extends RecyclerView.ItemDecoration {
    /**
     * px
     */
    private final int space;

    public SpaceItemDecorationR(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
    }
}
