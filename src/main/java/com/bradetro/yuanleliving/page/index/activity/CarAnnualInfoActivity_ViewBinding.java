/*
 * Binds CarAnnualInfoActivity's six text views and attaches the exchange button's click handler,
 * then removes both on unbind. The constructor lets the base binding set up first, then looks up
 * each required view under the source root. unbind reverses this, clearing fields and the listener
 * before the base class.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class CarAnnualInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarAnnualInfoActivity target;

  private View view7f09008d;

  public CarAnnualInfoActivity_ViewBinding(CarAnnualInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarAnnualInfoActivity_ViewBinding(final CarAnnualInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarDate_1 = Utils.findRequiredViewAsType(source, R.id.tv_car_date_1, "field 'tvCarDate_1'", TextView.class);
    target.tvCarDate_2 = Utils.findRequiredViewAsType(source, R.id.tv_car_date_2, "field 'tvCarDate_2'", TextView.class);
    target.tvCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_car_register_date, "field 'tvCarRegisterDate'", TextView.class);
    target.tvCarSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_car_seat_num, "field 'tvCarSeatNum'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // The button is required too. Binding fails if the id is absent, naming the handler method in
    // the error.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from the same view.
    view7f09008d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the garage list
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CarAnnualInfoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNumber = null;
    target.tvCarDate_1 = null;
    target.tvCarDate_2 = null;
    target.tvCarRegisterDate = null;
    target.tvCarSeatNum = null;
    target.tvCarType = null;

    // Removing the listener drops the button's path back to the activity through the anonymous
    // listener.
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;

    super.unbind();
  }
}
