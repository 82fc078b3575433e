/*
 * Assigns the activity's tabLayout and mViewPager fields from their layout ids; either lookup
 * throws if the id is missing or has the wrong view type, and unbind clears both fields once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserScoreDetailsCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserScoreDetailsCenterActivity target;

  @UiThread
  public UserScoreDetailsCenterActivity_ViewBinding(UserScoreDetailsCenterActivity target) {
    // The window's decor view is used as the search root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserScoreDetailsCenterActivity_ViewBinding(UserScoreDetailsCenterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserScoreDetailsCenterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
