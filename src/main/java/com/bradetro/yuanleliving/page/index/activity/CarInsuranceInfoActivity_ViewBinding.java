/*
 * Connects CarInsuranceInfoActivity to its layout. The constructor binds the end-date text view
 * and attaches a debouncing listener to the remind button, which forwards to onViewClicked. unbind
 * clears the field and the listener, and may be called once.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class CarInsuranceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarInsuranceInfoActivity target;

  /**
   * Keeps the remind button so that unbind can detach its listener.
   */
  private View view7f0900a1;

  public CarInsuranceInfoActivity_ViewBinding(CarInsuranceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarInsuranceInfoActivity_ViewBinding(CarInsuranceInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCarBxEndDate = Utils.findRequiredViewAsType(source, R.id.tv_car_bx_end_date, "field 'tvCarBxEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_remind, "method 'onViewClicked'");
    view7f0900a1 = view;
    // Rapid repeat taps are suppressed before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInsuranceInfoActivity target = this.target;
    // target is nulled first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarBxEndDate = null;

    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;

    super.unbind();
  }
}
