/*
 * Each item gets both gaps, including those in the last column and row, so the grid ends with a
 * gap on its right and bottom edges; top and left stay zero.
 */
package com.bradetro.yuanleliving.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Right and bottom gap around every item, for grids.
 */
public class SpaceItemDecorationRB extends RecyclerView.ItemDecoration {
    /**
     * px
     */
    private final int space;

    public SpaceItemDecorationRB(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
