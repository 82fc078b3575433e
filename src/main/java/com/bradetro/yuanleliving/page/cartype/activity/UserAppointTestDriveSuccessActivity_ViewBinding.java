/*
 * Binds the booking screen's ten views into UserAppointTestDriveSuccessActivity's fields and
 * routes btn_finish clicks through a debounced listener to onViewClicked. unbind clears them all,
 * detaches the listener and then calls the base unbind.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

/**
 * Binds UserAppointTestDriveSuccessActivity's booking views and routes btn_finish to
 * target.onViewClicked. unbind() clears them and may run only once.
 */
public class UserAppointTestDriveSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbound; that is how a repeated unbind is refused.
   */
  private UserAppointTestDriveSuccessActivity target;

  /**
   * The finish button has no field in the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View finishView;

  public UserAppointTestDriveSuccessActivity_ViewBinding(UserAppointTestDriveSuccessActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserAppointTestDriveSuccessActivity_ViewBinding(final UserAppointTestDriveSuccessActivity target, View source) {
    // The base binding binds its views first.
    super(target, source);

    this.target = target;

    // Each typed lookup throws if the id is missing from the layout or the view has another type.
    target.tvAppointResult = Utils.findRequiredViewAsType(source, R.id.tv_appoint_result, "field 'tvAppointResult'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvDriveType = Utils.findRequiredViewAsType(source, R.id.tv_drive_type, "field 'tvDriveType'", TextView.class);
    target.tvIsDoor = Utils.findRequiredViewAsType(source, R.id.tv_is_door, "field 'tvIsDoor'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // Only the untyped lookup is used, and the description names just the method, since no
    // activity field holds this view.
    View view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    finishView = view;
    // Debounced, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAppointTestDriveSuccessActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppointResult = null;
    target.imgCar = null;
    target.tvCarName = null;
    target.tvDriveType = null;
    target.tvIsDoor = null;
    target.tvStore = null;
    target.tvAddress = null;
    target.tvAddTime = null;
    target.tvStatus = null;
    target.imgCode = null;

    // Removing the listener frees its reference to the activity before the view reference is
    // dropped.
    finishView.setOnClickListener(null);
    finishView = null;

    // The base unbind runs after this class's own cleanup.
    super.unbind();
  }
}
