/*
 * Binds SaleAfterActivity's address label, address row, refresh layout and list to its fields, and
 * routes address-row clicks to onViewClicked. unbind clears every field and removes the click
 * listener, so the views stop referring to the activity.
 */
package com.bradetro.yuanleliving.page.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SaleAfterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleAfterActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View layoutAddressView;

  @UiThread
  public SaleAfterActivity_ViewBinding(SaleAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAfterActivity_ViewBinding(SaleAfterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // One lookup serves both the layoutAddress field and the click binding, and the message names
    // both for the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    // Debouncing drops extra clicks that arrive before the first one is handled, so fast taps open
    // the city picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleAfterActivity target = this.target;
    // Calling unbind twice is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.layoutAddress = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Removing the listener drops its reference to the activity before the view reference itself
    // is released.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;

    super.unbind();
  }
}
