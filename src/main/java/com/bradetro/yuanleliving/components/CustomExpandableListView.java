/*
 * Expandable list that replaces the parent's height limit, so it measures to the full height of
 * its content.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {
    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size has to fit below the two mode bits of a measure spec. Shifting by two gives
        // 2^29 - 1, a bound no real content reaches.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);//don't use Integer_MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
