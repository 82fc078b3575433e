/*
 * Connects the center activity's annotated fields and its scan click to real views. Lookups run
 * against a source view, which is the window's decor view when only the activity is given. unbind
 * reverses every assignment and may be called once only.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserScoreOrderWriteOffCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserScoreOrderWriteOffCenterActivity target;

  private View view7f090221;

  @UiThread
  public UserScoreOrderWriteOffCenterActivity_ViewBinding(
      UserScoreOrderWriteOffCenterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserScoreOrderWriteOffCenterActivity_ViewBinding(
      UserScoreOrderWriteOffCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has another type.
    target.tv_in_shop_write_off_num = Utils.findRequiredViewAsType(source, R.id.tv_in_shop_write_off_num, "field 'tv_in_shop_write_off_num'", TextView.class);
    target.tv_today_write_off_num = Utils.findRequiredViewAsType(source, R.id.tv_today_write_off_num, "field 'tv_today_write_off_num'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The scan row is kept in view7f090221 only so unbind can detach its listener. The debouncing
    // listener drops rapid repeat taps before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_scan_write_off, "method 'onViewClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserScoreOrderWriteOffCenterActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_in_shop_write_off_num = null;
    target.tv_today_write_off_num = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view7f090221.setOnClickListener(null);
    view7f090221 = null;

    // Base bindings are released last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
