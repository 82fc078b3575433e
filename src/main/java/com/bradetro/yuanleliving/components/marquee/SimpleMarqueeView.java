/*
 * Setting a factory stops flipping and rebuilds the children, so callers must call startFlipping
 * again afterwards. The factory's views are used as they are, not copied. setInAndOutAnim takes
 * animation resource ids and applies them to every flip.
 */
package com.bradetro.yuanleliving.components.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Vertical marquee: shows the factory's views one at a time, flipping with the given animations.
 */
public class SimpleMarqueeView<E> extends ViewFlipper {

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, E> factory) {
        stopFlipping();
        removeAllViews();
        for (View view : factory.getMarqueeViews()) {
            // A view can have only one parent, so one still attached elsewhere, for example from
            // an earlier setMarqueeFactory call, is detached first; otherwise addView throws.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Text items are forced onto one line with an end ellipsis so each fits the row.
            if (view instanceof TextView) {
                ((TextView) view).setSingleLine(true);
                ((TextView) view).setEllipsize(TextUtils.TruncateAt.END);
            }
            // Width fills the flipper, height follows the content, centred vertically.
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    /**
     * A single item stays still.
     */
    @Override
    public void startFlipping() {
        // With one or no child, flipping would only replay the same item, so the call is ignored.
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }
}
