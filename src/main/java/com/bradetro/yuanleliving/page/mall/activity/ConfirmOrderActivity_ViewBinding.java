/*
 * Connects ConfirmOrderActivity's annotated view fields to views in its layout and sends clicks on
 * the address row and the submit button to onViewClicked. The constructor finds each view by id.
 * unbind clears the fields and removes both click listeners, and it can run only once per binding.
 */
package com.bradetro.yuanleliving.page.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrderActivity target;
  
  private View viewLayoutAddress;
  
  private View viewBtnSubmitOrder;
  
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no source view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }
  
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_score = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'tv_goods_score'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.layout_address, "field 'layout_address' and method 'onViewClicked'");
    target.layout_address = Utils.castView(view, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    // The clicked view is kept so that unbind can remove its listener later.
    this.viewLayoutAddress = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", TextView.class);
    this.viewBtnSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }
  
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.mRefreshLayout = null;
    target.img_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_score = null;
    target.tv_address = null;
    target.layout_address = null;
    target.rvData = null;
    target.btnSubmitOrder = null;
    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    this.viewLayoutAddress.setOnClickListener(null);
    this.viewLayoutAddress = null;
    this.viewBtnSubmitOrder.setOnClickListener(null);
    this.viewBtnSubmitOrder = null;
    // The base binding is released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
