/*
 * Callback handed the clicked item view, its data and its position.
 */
package com.bradetro.yuanleliving.components.marquee.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V view, E data, int position);

}
