// Stand-in for the LabelsView library (not served by any registry here): shows each label as a TextView, laid
// out left to right and wrapped onto new lines, with the given padding, background and margins. In SINGLE select
// mode a tapped label becomes the one selected label.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public enum SelectType {
        /**
         * Only two of the library's select modes exist here; the library also has an irrevocable
         * single mode and a multiple one.
         */
        NONE, SINGLE
    }

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int backgroundResId;
    private int wordMargin;
    private int lineMargin;
    private SelectType selectType = SelectType.NONE;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // The attribute set goes only to ViewGroup, so the library's own XML attributes, such as
        // label text colour, text size and margins, are not read; set padding, background and
        // margins in code.
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            styleLabel(tv);
            addView(tv);
        }
    }

    public void setLabelTextPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        styleLabels();
    }

    public void setLabelBackgroundResource(int resId) {
        backgroundResId = resId;
        styleLabels();
    }

    public void setWordMargin(int margin) {
        wordMargin = margin;
        requestLayout();
    }

    public void setLineMargin(int margin) {
        lineMargin = margin;
        requestLayout();
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
            styleLabel((TextView) getChildAt(i));
        }
    }

    private void onLabelClick(View label) {
        if (selectType == SelectType.SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                // A tap on the selected label keeps it selected, whereas the library's SINGLE mode
                // deselects it on a second tap.
                getChildAt(i).setSelected(getChildAt(i) == label);
            }
        }
    }

    private void styleLabels() {
        for (int i = 0; i < getChildCount(); i++) {
            styleLabel((TextView) getChildAt(i));
        }
    }

    private void styleLabel(TextView tv) {
        if (backgroundResId != 0) {
            tv.setBackgroundResource(backgroundResId);
        }
        tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        tv.setOnClickListener(selectType == SelectType.NONE ? null : this::onLabelClick);
        tv.setClickable(selectType != SelectType.NONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + wordMargin + w > maxWidth) {
                height += lineHeight + lineMargin;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
