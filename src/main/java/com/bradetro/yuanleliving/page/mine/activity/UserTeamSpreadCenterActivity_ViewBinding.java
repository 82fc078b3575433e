/*
 * Binds UserTeamSpreadCenterActivity's tab bar and pager by id from a root view, and sets both
 * fields back to null on unbind.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserTeamSpreadCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserTeamSpreadCenterActivity target;

  @UiThread
  public UserTeamSpreadCenterActivity_ViewBinding(UserTeamSpreadCenterActivity target) {
    // With no root given, the activity window's decor view is used as the view that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTeamSpreadCenterActivity_ViewBinding(UserTeamSpreadCenterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups: each view is found by id and cast to the given class, and the quoted field
    // name appears in the error if it is missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserTeamSpreadCenterActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    // The base class is unbound only after this class has released its own fields.
    super.unbind();
  }
}
