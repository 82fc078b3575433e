/*
 * Attaches EditUserCarActivity's annotated view fields to the views in its layout by id, and
 * routes clicks on eight views to onViewClicked through debouncing listeners. The clicked views
 * are held in fields so that unbind can later detach their listeners. unbind reverses the binding:
 * it clears the target's view fields, removes every listener it added, and finally lets the base
 * class clear its own bindings. A second unbind call throws.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.wynsbin.vciv.VerificationCodeInputView;

public class EditUserCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind nulls it and uses that as its guard against
   * clearing twice.
   */
  private EditUserCarActivity target;

  /**
   * Holds the layout_select view so unbind can detach its listener; each view field below keeps
   * one clicked view for the same reason.
   */
  private View view7f09022a;

  private View view7f0901f8;

  private View view7f0901f0;

  private View view7f0901f2;

  private View view7f0901f9;

  private View view7f0901f5;

  private View view7f0901f7;

  private View view7f0900a4;

  public EditUserCarActivity_ViewBinding(EditUserCarActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserCarActivity_ViewBinding(final EditUserCarActivity target, View source) {
    // The base class binds its own views first, before this class binds the car form fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing from the layout
    // or has the wrong view type.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.vcivCode6 = Utils.findRequiredViewAsType(source, R.id.ed_car_number_6, "field 'vcivCode6'", VerificationCodeInputView.class);
    target.vcivCode7 = Utils.findRequiredViewAsType(source, R.id.ed_car_number_7, "field 'vcivCode7'", VerificationCodeInputView.class);
    View view;
    // layout_select is both a field and a click target, so it is looked up once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onViewClicked'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
    view7f09022a = view;
    // The debouncing listener suppresses a second click that arrives in quick succession, so a
    // double tap does not, for example, submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which dispatches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tvBuyCarTime'", TextView.class);
    target.edCarMile = Utils.findRequiredViewAsType(source, R.id.ed_car_mile, "field 'edCarMile'", EditText.class);
    target.edCarOwner = Utils.findRequiredViewAsType(source, R.id.ed_car_owner, "field 'edCarOwner'", EditText.class);
    target.edCarOwnerAddress = Utils.findRequiredViewAsType(source, R.id.ed_car_owner_address, "field 'edCarOwnerAddress'", EditText.class);
    target.tvCarBxEndDate = Utils.findRequiredViewAsType(source, R.id.tv_car_bx_end_date, "field 'tvCarBxEndDate'", TextView.class);
    target.edCarVin = Utils.findRequiredViewAsType(source, R.id.ed_car_vin, "field 'edCarVin'", EditText.class);
    target.edCarEngineerCode = Utils.findRequiredViewAsType(source, R.id.ed_car_engineer_code, "field 'edCarEngineerCode'", EditText.class);
    target.tvCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_car_register_date, "field 'tvCarRegisterDate'", TextView.class);
    target.edCarSeatNum = Utils.findRequiredViewAsType(source, R.id.ed_car_seat_num, "field 'edCarSeatNum'", EditText.class);
    // Views bound only for clicks are not stored on the activity; only the local field keeps them.
    view = Utils.findRequiredView(source, R.id.layout_car_type, "method 'onViewClicked'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy_car_time, "method 'onViewClicked'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_bx_end_date, "method 'onViewClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_car_wz_remind and layout_car_nj_remind are wired to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.layout_car_wz_remind, "method 'onViewClicked'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_nj_remind, "method 'onViewClicked'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_register_date, "method 'onViewClicked'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserCarActivity target = this.target;
    // A second unbind fails here, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvProvince = null;
    target.vcivCode6 = null;
    target.vcivCode7 = null;
    target.layoutSelect = null;
    target.tvCarType = null;
    target.tvBuyCarTime = null;
    target.edCarMile = null;
    target.edCarOwner = null;
    target.edCarOwnerAddress = null;
    target.tvCarBxEndDate = null;
    target.edCarVin = null;
    target.edCarEngineerCode = null;
    target.tvCarRegisterDate = null;
    target.edCarSeatNum = null;

    // Removing each listener breaks the views' references back to the activity through the
    // anonymous listeners.
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
