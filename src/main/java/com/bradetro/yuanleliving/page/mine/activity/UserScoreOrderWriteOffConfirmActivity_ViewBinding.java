/*
 * Connects the confirm activity's ten annotated views and its confirm click to the layout. The
 * single-argument constructor searches the window's decor view. The two-argument one searches any
 * given source, runs the base binding first, then fills this class's fields. unbind clears them in
 * the same set, detaches the click listener and hands off to the base unbind. A second call
 * throws.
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

public class UserScoreOrderWriteOffConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserScoreOrderWriteOffConfirmActivity target;

  private View view7f090088;

  @UiThread
  public UserScoreOrderWriteOffConfirmActivity_ViewBinding(
      UserScoreOrderWriteOffConfirmActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserScoreOrderWriteOffConfirmActivity_ViewBinding(
      UserScoreOrderWriteOffConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist with the declared type. Otherwise binding stops with an
    // exception naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_score = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'tv_goods_score'", TextView.class);
    target.img_written_off = Utils.findRequiredViewAsType(source, R.id.img_written_off, "field 'img_written_off'", ImageView.class);
    target.tv_order_pay_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_cost, "field 'tv_order_pay_cost'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_buyer = Utils.findRequiredViewAsType(source, R.id.tv_order_buyer, "field 'tv_order_buyer'", TextView.class);
    target.tv_order_shop = Utils.findRequiredViewAsType(source, R.id.tv_order_shop, "field 'tv_order_shop'", TextView.class);
    View view;
    // btn_confirm is both a field and a click target, so it is looked up once. The same view is
    // cast for the field, stored in view7f090088 and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    view7f090088 = view;
    // The debouncing wrapper ignores taps that follow too quickly. This limits duplicate confirm
    // requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserScoreOrderWriteOffConfirmActivity target = this.target;
    // Guards against unbinding twice. target is cleared before the fields, so a repeat call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.img_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_score = null;
    target.img_written_off = null;
    target.tv_order_pay_cost = null;
    target.tv_order_no = null;
    target.tv_order_buyer = null;
    target.tv_order_shop = null;
    target.btn_confirm = null;

    // The listener is detached so the button no longer holds a reference back to the activity
    // after unbinding.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;

    super.unbind();
  }
}
