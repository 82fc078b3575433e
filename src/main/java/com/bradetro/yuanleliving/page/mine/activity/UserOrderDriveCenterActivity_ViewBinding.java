/*
 * Binds UserOrderDriveCenterActivity's tab layout and pager fields and routes clicks on the scan
 * row to onViewClicked, then reverses this in unbind. Views are looked up under the given source,
 * and a missing required id makes the lookup throw. The scan row is stored in no activity field,
 * only in view1597, so that its listener can be removed.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserOrderDriveCenterActivity_ViewBinding extends BaseActivity_ViewBinding {

    private UserOrderDriveCenterActivity target;

    private View view1597;

    @UiThread
    public UserOrderDriveCenterActivity_ViewBinding(
            UserOrderDriveCenterActivity target) {
        // Searches from the window's decor view, so the activity's layout has to be in place
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOrderDriveCenterActivity_ViewBinding(
            final UserOrderDriveCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.layout_scan_write_off, "method 'onViewClicked'");
        view1597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserOrderDriveCenterActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;

        view1597.setOnClickListener(null);
        view1597 = null;

        super.unbind();
    }
}
