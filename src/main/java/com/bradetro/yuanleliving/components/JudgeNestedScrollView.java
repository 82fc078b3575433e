/*
 * Movement is summed over the whole gesture rather than taken per event. The drag direction is
 * therefore decided by total travel since ACTION_DOWN. A gesture that has moved more sideways than
 * vertically so far is not taken.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that leaves horizontal drags to its children, and with setNeedScroll(false)
 * leaves vertical drags to them too, so a pinned list below a sticky tab row scrolls itself.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean isNeedScroll = true;
    private float xDistance, yDistance, xLast, yLast;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts its totals at zero; down still goes to super below so
                // NestedScrollView tracks the gesture.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves of (5, 3) then (4, 8) give totals 9 and 11, so the second move
                // may be intercepted.
                if (xDistance > yDistance) {
                    return false;
                }
                // With isNeedScroll false super is skipped entirely, so the move goes to the
                // children.
                return isNeedScroll && super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
