/*
 * ScrollView scroll callback reporting new and previous x and y offsets.
 */
package com.bradetro.yuanleliving.page.callbacks;

import android.widget.ScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
