/*
 * Clips each draw to a circle rebuilt from the current size and padding, so the circle follows
 * layout changes. Only onDraw is clipped, so a background is still drawn over the full rectangle.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle that fits its padded bounds, used for avatars.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only fitCenter, the default, is swapped; any other scale type set in XML or code is
        // kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            // A circle shows a cropped square best.
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 200 by 120 with 10 px padding on every side gives a 180 by 100 area, centre
        // (100, 60) and radius 50.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        mClipPath.reset();
        mClipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // save and restore limit the clip to the image drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
