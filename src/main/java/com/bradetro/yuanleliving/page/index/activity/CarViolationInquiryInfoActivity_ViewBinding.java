/*
 * Connects CarViolationInquiryInfoActivity to its layout by finding six required views, five text
 * views and the list, and assigning them to the activity's fields. No click listeners are set.
 * unbind nulls the fields and may be called only once.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class CarViolationInquiryInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarViolationInquiryInfoActivity target;

  public CarViolationInquiryInfoActivity_ViewBinding(CarViolationInquiryInfoActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarViolationInquiryInfoActivity_ViewBinding(CarViolationInquiryInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type. The quoted text
    // names the field in that error message.
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvCarWzNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_wz_number, "field 'tvCarWzNumber'", TextView.class);
    target.tvCarWzScore = Utils.findRequiredViewAsType(source, R.id.tv_car_wz_score, "field 'tvCarWzScore'", TextView.class);
    target.tvCarWzMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_wz_money, "field 'tvCarWzMoney'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarViolationInquiryInfoActivity target = this.target;
    // Nulling target first makes a repeated unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNumber = null;
    target.tvTotalScore = null;
    target.tvCarWzNumber = null;
    target.tvCarWzScore = null;
    target.tvCarWzMoney = null;
    target.mRvList = null;

    // The base class binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
