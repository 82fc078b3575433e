/*
 * Assigns ArticleAndNewCenterActivity's tabLayout and mViewPager from its layout and clears them
 * again when unbound.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * 文章和新闻公共类
 */
public class ArticleAndNewCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArticleAndNewCenterActivity target;

    /**
     * Searches the activity window's decor view for both views.
     */
    public ArticleAndNewCenterActivity_ViewBinding(ArticleAndNewCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleAndNewCenterActivity_ViewBinding(ArticleAndNewCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    /**
     * Throws on a second call because target is already null; otherwise it clears the two fields
     * and then calls the base unbind.
     */
    @Override
    public void unbind() {
        ArticleAndNewCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        super.unbind();
    }
}
