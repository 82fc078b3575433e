/*
 * Looks up the activity's TabLayout and ViewPager by id and stores them in its fields, then clears
 * them on unbind. The base class binds and clears its own fields through the super calls.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserScoreOrderCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserScoreOrderCenterActivity target;

    @UiThread
    public UserScoreOrderCenterActivity_ViewBinding(UserScoreOrderCenterActivity target) {
        // Uses the window's decor view as the root to search for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserScoreOrderCenterActivity_ViewBinding(UserScoreOrderCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is absent or the view has another type, so a layout change surfaces at
        // bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserScoreOrderCenterActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;

        // Base bindings are cleared after this class's own fields.
        super.unbind();
    }
}
