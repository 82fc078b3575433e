package com.bradetro.yuanleliving.components.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns marquee data into the item views a SimpleMarqueeView flips through.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    /**
     * Builds one view per item now, so later changes to the list do not reach the marquee.
     */
    public void setData(List<E> data) {
        mViews.clear();
        if (data == null) {
            return;
        }
        for (E item : data) {
            mViews.add(generateMarqueeItemView(item));
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
