/*
 * Connects UserScoreRechargeActivity to its layout. The constructor looks up each required view by
 * id and assigns it to the matching field. For the WeChat row, the Alipay row and the pay button,
 * it also installs a debouncing click listener that forwards to OnViewClick. Those three views are
 * kept here so unbind can detach their listeners, and unbind clears every field and listener and
 * may run only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserScoreRechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserScoreRechargeActivity target;

  private View layoutWxView;

  private View layoutAlipayView;

  private View btnPayView;

  public UserScoreRechargeActivity_ViewBinding(UserScoreRechargeActivity target) {
    // With only the activity given, the decor view of its window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserScoreRechargeActivity_ViewBinding(final UserScoreRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the description
    // string names the field in that error.
    target.tv_user_score = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tv_user_score'", TextView.class);
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    View view;
    // Found as a plain View first so it can both be cast into the field and receive the listener;
    // the kept reference is what unbind later clears.
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'OnViewClick'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    layoutWxView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables, which guards
    // against quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'OnViewClick'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'OnViewClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserScoreRechargeActivity target = this.target;
    // A second call throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_score = null;
    target.ed_money = null;
    target.tv_tips = null;
    target.tv_max = null;
    target.layoutWx = null;
    target.layoutAlipay = null;
    target.btnPay = null;

    // The listeners capture the activity, so removing them from the kept views drops those
    // references.
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // The base class bindings are cleared last.
    super.unbind();
  }
}
