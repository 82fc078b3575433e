// Stand-in for the EasySwipeMenuLayout library (not served by any registry here): a horizontal row whose menu
// children stay visible (no swipe), so their buttons can always be tapped. A child laid out at match_parent width
// shares the row with the others. getViewCache() returns the row last touched (or, before any touch, the last one
// attached); resetStatus() has nothing to close.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public class EasySwipeMenuLayout extends LinearLayout {

    private static WeakReference<EasySwipeMenuLayout> viewCache;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public static EasySwipeMenuLayout getViewCache() {
        return viewCache == null ? null : viewCache.get();
    }

    public void resetStatus() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.width == LayoutParams.MATCH_PARENT) {
                lp.width = 0;
                lp.weight = 1;
                child.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewCache = new WeakReference<>(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            viewCache = new WeakReference<>(this);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
