/*
 * Butter Knife binding for UserShopDetailsActivity. The constructor finds each bound view by id
 * under the source root, assigns it to the matching activity field, and wires the withdraw button
 * and scan layout to onViewClicked through debouncing listeners. unbind clears every assigned
 * field and click listener, then hands off to the base binding. It can run only once per binding.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.bradetro.yuanleliving.components.JudgeNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private UserShopDetailsActivity target;

  /**
   * Kept, like viewLayoutScan, so unbind can remove its click listener.
   */
  private View viewBtnWithdraw;

  private View viewLayoutScan;

  public UserShopDetailsActivity_ViewBinding(UserShopDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UserShopDetailsActivity_ViewBinding(final UserShopDetailsActivity target, View source) {
    // The base binding handles the base activity's views first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tab_layout_top, "field 'tabLayoutTop'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.imgShopStyle = Utils.findRequiredViewAsType(source, R.id.img_shop_style, "field 'imgShopStyle'", ImageView.class);
    target.tvShopStyle = Utils.findRequiredViewAsType(source, R.id.tv_shop_style, "field 'tvShopStyle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    target.tvEmployeePercent = Utils.findRequiredViewAsType(source, R.id.tv_employee_percent, "field 'tvEmployeePercent'", TextView.class);
    target.tvWithdrawPercent = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_percent, "field 'tvWithdrawPercent'", TextView.class);
    View view;
    // The quoted text names the target method in the error raised when this id is missing.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    viewBtnWithdraw = view;
    // Butter Knife's DebouncingOnClickListener suppresses clicks repeated in quick succession
    // before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onViewClicked'");
    viewLayoutScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserShopDetailsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayoutTop = null;
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.imgShopStyle = null;
    target.tvShopStyle = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvUserScore = null;
    target.tvEmployeePercent = null;
    target.tvWithdrawPercent = null;

    // Removing the listeners drops the views' references back to the activity.
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewLayoutScan.setOnClickListener(null);
    viewLayoutScan = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
