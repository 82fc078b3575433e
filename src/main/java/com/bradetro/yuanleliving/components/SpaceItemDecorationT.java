/*
 * Sets only the top offset, so the first item is pushed down from the list's top edge by the same
 * gap.
 */
package com.bradetro.yuanleliving.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Top gap over every item.
 */
public class SpaceItemDecorationT extends RecyclerView.ItemDecoration {
    /**
     * px
     */
    private final int space;

    public SpaceItemDecorationT(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = space;
    }
}
