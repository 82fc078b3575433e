/*
 * Finds MessageNoticeCenterActivity's TabLayout and ViewPager by id in source once the base
 * binding has run, and clears both in unbind before the base unbind. The one-argument form
 * searches the window's decor view. A missing or wrongly typed view throws, and the message names
 * the field.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MessageNoticeCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageNoticeCenterActivity target;

    public MessageNoticeCenterActivity_ViewBinding(MessageNoticeCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageNoticeCenterActivity_ViewBinding(MessageNoticeCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageNoticeCenterActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        super.unbind();
    }
}
