/*
 * Passes each scroll change to one optional listener after the WebView's own handling. Setting a
 * listener replaces the previous one, and null removes it.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll changes to a listener.
 */
public class MyWebView extends WebView {

    private ScrollInterface mScrollInterface;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }

    public interface ScrollInterface {
        /**
         * Receives the new and old horizontal and vertical scroll offsets in pixels, as
         * onScrollChanged gives them.
         */
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
