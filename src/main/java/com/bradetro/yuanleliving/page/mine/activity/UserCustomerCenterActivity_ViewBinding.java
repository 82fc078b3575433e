/*
 * Binds the customer screen's views and click handler: it looks up tabLayout and mViewPager in the
 * source view and wires the add-customer row's clicks, debounced, to onViewClicked. unbind clears
 * these references and the listener before the base class unbinds.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserCustomerCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCustomerCenterActivity target;

  private View layoutAddCustomerView;

  /**
   * The activity variant searches from the window's decor view.
   */
  public UserCustomerCenterActivity_ViewBinding(UserCustomerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCustomerCenterActivity_ViewBinding(UserCustomerCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the view is missing or of
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_add_customer, "method 'onViewClicked'");
    layoutAddCustomerView = view;
    // The debouncing listener drops a click that arrives right after another, which guards against
    // double taps opening the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCustomerCenterActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    layoutAddCustomerView.setOnClickListener(null);
    layoutAddCustomerView = null;

    super.unbind();
  }
}
