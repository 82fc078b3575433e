/*
 * A ViewPager whose swiping can be switched off with setScroll, and whose one-argument
 * setCurrentItem jumps without animation.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean isScroll = true;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // With scrolling off, touches are neither intercepted nor handled, so they pass to
        // children or back to the parent.
        return isScroll && super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        return isScroll && super.onInterceptTouchEvent(arg0);
    }

    @Override
    public void setCurrentItem(int item) {
        // Callers who want the smooth slide must use the two-argument form.
        setCurrentItem(item, false);
    }
}
