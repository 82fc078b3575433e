/*
 * Fills UserTeamCenterActivity's two view fields from a view tree, after the base binding has run.
 * The one-argument constructor uses the activity's window decor view, and the other takes any
 * source view.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds UserTeamCenterActivity's tab strip and pager; unbind() clears them and may run only once.
 */
public class UserTeamCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserTeamCenterActivity target;

  public UserTeamCenterActivity_ViewBinding(UserTeamCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTeamCenterActivity_ViewBinding(UserTeamCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or has another type, and
    // the quoted field name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserTeamCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes a second unbind fail the check above
    // instead of clearing fields again.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
