/*
 * Assigns the tab layout and the pager into the activity after the base class binding runs, and
 * clears them again on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserAppointCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAppointCenterActivity target;

  @UiThread
  public UserAppointCenterActivity_ViewBinding(UserAppointCenterActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAppointCenterActivity_ViewBinding(UserAppointCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserAppointCenterActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    // The subclass fields are nulled before the base class unbinds its own fields.
    super.unbind();
  }
}
