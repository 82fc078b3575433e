/*
 * Binds CarTypeDetailsActivity3's views from a root view into its fields: the top indicator row,
 * car name, toolbar, refresh layout, list and price. A missing view or wrong type makes Utils
 * throw during construction. The two order buttons share onViewClicked through debounced
 * listeners. unbind clears this class's fields and listeners before calling the base unbind.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds CarTypeDetailsActivity3's views; both order buttons call target.onViewClicked. unbind()
 * clears the fields and listeners, and may run only once.
 */
public class CarTypeDetailsActivity3_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbound; unbind reads it first to refuse a repeat call.
   */
  private CarTypeDetailsActivity3 target;

  /**
   * A separate reference to the button so its listener can still be removed after the activity's
   * field is nulled.
   */
  private View btnOrderCarView;

  private View btnOrderTestDriveView;

  public CarTypeDetailsActivity3_ViewBinding(CarTypeDetailsActivity3 target) {
    // Defaults the root to the decor view, which covers the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  public CarTypeDetailsActivity3_ViewBinding(final CarTypeDetailsActivity3 target, View source) {
    // The base binding does its lookups before this class does.
    super(target, source);

    this.target = target;

    View view;
    target.layoutIndicatorTop = Utils.findRequiredViewAsType(source, R.id.layout_indicator_top, "field 'layoutIndicatorTop'", LinearLayout.class);
    // The plain View is looked up first because it needs both a listener and a typed field.
    view = Utils.findRequiredView(source, R.id.btn_order_car, "field 'btnOrderCar' and method 'onViewClicked'");
    target.btnOrderCar = Utils.castView(view, R.id.btn_order_car, "field 'btnOrderCar'", TextView.class);
    btnOrderCarView = view;
    // Debounced so a fast double tap doesn't run onViewClicked twice.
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
    // These typed lookups come after the buttons, but their order doesn't matter because each one
    // is independent.
    target.tvCarNameTop = Utils.findRequiredViewAsType(source, R.id.tv_car_name_top, "field 'tvCarNameTop'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    CarTypeDetailsActivity3 target = this.target;
    // Throws when the bindings were already cleared, so unbind can't run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutIndicatorTop = null;
    target.btnOrderCar = null;
    target.btnOrderTestDrive = null;
    target.tvCarNameTop = null;
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRvList = null;
    target.tv_price = null;

    // Detaching the listeners releases their hold on the activity; the view fields are nulled
    // after that.
    btnOrderCarView.setOnClickListener(null);
    btnOrderCarView = null;
    btnOrderTestDriveView.setOnClickListener(null);
    btnOrderTestDriveView = null;

    // Ends with the base unbind so its own fields are cleared too.
    super.unbind();
  }
}
