/*
 * Wires the write-off confirmation activity's views and its one click handler after the base
 * binding runs. unbind later clears them in reverse. Every view is required, so a layout lacking
 * any id throws while the screen is being built.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserAppointTestDriveConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAppointTestDriveConfirmActivity target;

  /**
   * Holds the confirm button separately so unbind can detach its listener after the activity field
   * has already been nulled.
   */
  private View btnConfirmView;

  @UiThread
  public UserAppointTestDriveConfirmActivity_ViewBinding(UserAppointTestDriveConfirmActivity target) {
    // The decor view is the search root, so the views may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAppointTestDriveConfirmActivity_ViewBinding(final UserAppointTestDriveConfirmActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_order_user_name = Utils.findRequiredViewAsType(source, R.id.tv_order_user_name, "field 'tv_order_user_name'", TextView.class);
    target.img_written_off = Utils.findRequiredViewAsType(source, R.id.img_written_off, "field 'img_written_off'", ImageView.class);
    target.tv_order_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_order_user_mobile, "field 'tv_order_user_mobile'", TextView.class);
    target.tv_is_door = Utils.findRequiredViewAsType(source, R.id.tv_is_door, "field 'tv_is_door'", TextView.class);
    target.tv_test_driver = Utils.findRequiredViewAsType(source, R.id.tv_test_driver, "field 'tv_test_driver'", TextView.class);
    target.tv_test_drive_time = Utils.findRequiredViewAsType(source, R.id.tv_test_drive_time, "field 'tv_test_drive_time'", TextView.class);
    // The error text names both the field and the click method, because this one lookup serves
    // both the btn_confirm field and the onViewClicked binding.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    // castView throws if the confirm view is not a TextView, for example if the layout changes it
    // to a widget outside the TextView hierarchy.
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap does not send the write-off request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's switch on the view id picks the
        // action.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAppointTestDriveConfirmActivity target = this.target;
    // Guards against a double unbind, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.img_goods = null;
    target.tv_car_type = null;
    target.tv_order_user_name = null;
    target.img_written_off = null;
    target.tv_order_user_mobile = null;
    target.tv_is_door = null;
    target.tv_test_driver = null;
    target.tv_test_drive_time = null;
    target.btn_confirm = null;

    // Removes the listener so the button no longer holds the anonymous listener, which captures
    // the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
