/*
 * Looks up CarTypeDetailsActivity2's views by id under a root view and writes them into the
 * activity's fields. Utils throws, naming the field, when a required view is missing or has the
 * wrong type. Both order buttons get debounced listeners that pass the tapped view to
 * onViewClicked, so that method has to tell the two apart by id. unbind undoes this class's work
 * first, then lets the base binding undo its own.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.view.View;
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
import com.youth.banner.Banner;

/**
 * Binds CarTypeDetailsActivity2's views; both order buttons call target.onViewClicked. unbind()
 * clears the fields and listeners, and may run only once.
 */
public class CarTypeDetailsActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CarTypeDetailsActivity2 target;

  /**
   * Kept so unbind can detach the listener, since by then target.btnOrderCar has already been set
   * to null.
   */
  private View btnOrderCarView;

  private View btnOrderTestDriveView;

  public CarTypeDetailsActivity2_ViewBinding(CarTypeDetailsActivity2 target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CarTypeDetailsActivity2_ViewBinding(final CarTypeDetailsActivity2 target, View source) {
    // The base binding runs first, so its views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tab_layout_top, "field 'tabLayoutTop'", TabLayout.class);
    // Uses the untyped lookup because the plain View also needs a click listener; castView then
    // checks the TextView type for the field.
    view = Utils.findRequiredView(source, R.id.btn_order_car, "field 'btnOrderCar' and method 'onViewClicked'");
    target.btnOrderCar = Utils.castView(view, R.id.btn_order_car, "field 'btnOrderCar'", TextView.class);
    btnOrderCarView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_test_drive, "field 'btnOrderTestDrive' and method 'onViewClicked'");
    target.btnOrderTestDrive = Utils.castView(view, R.id.btn_order_test_drive, "field 'btnOrderTestDrive'", TextView.class);
    btnOrderTestDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // JudgeNestedScrollView is this project's own class, and the typed lookup fails if the layout
    // holds a different view type under R.id.scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarTypeDetailsActivity2 target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
    target.tv_price = null;
    target.tabLayout = null;
    target.tabLayoutTop = null;
    target.btnOrderCar = null;
    target.btnOrderTestDrive = null;
    target.scrollView = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnOrderCarView.setOnClickListener(null);
    btnOrderCarView = null;
    btnOrderTestDriveView.setOnClickListener(null);
    btnOrderTestDriveView = null;

    // The base class is unbound last, after everything this class set has been cleared.
    super.unbind();
  }
}
