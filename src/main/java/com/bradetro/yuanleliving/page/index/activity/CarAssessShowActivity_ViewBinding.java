/*
 * Connects CarAssessShowActivity to its layout. The constructor looks up five required views and
 * stores them in the activity's fields, then attaches a debouncing click listener to four views,
 * each forwarding to onViewClicked. unbind reverses this by nulling those fields and removing the
 * listeners, and it may run only once per binding.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class CarAssessShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarAssessShowActivity target;

  private View view7f0901f0;

  private View view7f09018a;

  private View view7f090086;

  private View view7f090088;

  public CarAssessShowActivity_ViewBinding(CarAssessShowActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarAssessShowActivity_ViewBinding(CarAssessShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tvBuyCarTime'", TextView.class);
    target.edCarMile = Utils.findRequiredViewAsType(source, R.id.ed_car_mile, "field 'edCarMile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_buy_car_time, "method 'onViewClicked'");
    // Each clickable view is kept in its own field so that unbind can later remove its listener.
    view7f0901f0 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onViewClicked'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_car, "method 'onViewClicked'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarAssessShowActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
    target.tvCarNumber = null;
    target.tvCarType = null;
    target.tvBuyCarTime = null;
    target.edCarMile = null;

    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
