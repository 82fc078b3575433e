/*
 * A RecyclerView that measures its height against a very large bound instead of the parent's
 * limit, so it can take the height of its content.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 2^29 - 1 fits in the size bits of the spec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);//don't use Integer_MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
