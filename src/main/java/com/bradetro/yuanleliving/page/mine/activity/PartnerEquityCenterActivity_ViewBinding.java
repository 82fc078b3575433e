/*
 * Wires the activity's tabLayout and mViewPager fields to views looked up by id, and clears them
 * again on unbind.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class PartnerEquityCenterActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PartnerEquityCenterActivity target;

    public PartnerEquityCenterActivity_ViewBinding(PartnerEquityCenterActivity target) {
        // Without an explicit root, the window's decor view is used as the search root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PartnerEquityCenterActivity_ViewBinding(PartnerEquityCenterActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain a TabLayout and a ViewPager with these ids.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PartnerEquityCenterActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.mViewPager = null;
        super.unbind();
    }
}
