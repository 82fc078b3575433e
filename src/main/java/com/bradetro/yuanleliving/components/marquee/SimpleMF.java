/*
 * Supplies a marquee factory whose item views are plain TextViews, each built from the stored
 * context and showing one CharSequence data element as its text.
 */
package com.bradetro.yuanleliving.components.marquee;

import android.content.Context;
import android.widget.TextView;

public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView marqueeView = new TextView(mContext);
        marqueeView.setText(data);
        return marqueeView;
    }
}
