/*
 * Connects CustomerServiceActivity's view fields to views found under a root view, and sends
 * clicks on the call and submit buttons to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind undoes the binding and may run only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerServiceActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View btnCallView;

  private View btnSubmitView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails at once if the layout lacks this id; the quoted text names the field in the
    // failure message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_service_number = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tv_service_number'", TextView.class);
    // One lookup serves both the btn_call field and its click listener, and the message names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btn_call' and method 'onViewClicked'");
    target.btn_call = Utils.castView(view, R.id.btn_call, "field 'btn_call'", TextView.class);
    btnCallView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tv_service_number = null;
    target.btn_call = null;
    target.mRvList = null;
    target.btnSubmit = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // The base class's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
