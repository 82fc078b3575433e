/*
 * The two-argument constructor runs the base binding first. It then finds each view by id in
 * source and stores the typed ones in LoginActivity's fields. Each click is wrapped in a
 * debouncing listener that passes the clicked view on, and onViewClicked then tells the buttons
 * apart by id. Each clickable view is also held here, so unbind can detach its listener after
 * nulling the activity's fields and before the base unbind runs. A missing or wrongly typed view
 * throws while binding, and the message names the field or method involved.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

/**
 * Binds the login fields, the WeChat row and the agree box, and sends the clicks of the seven
 * buttons to onViewClicked.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to refuse a second call.
   */
  private LoginActivity target;

  /**
   * These view fields serve only unbind, which needs them to remove the click listeners. The five
   * plain buttons have no field in the activity at all.
   */
  private View loginWxView;

  private View imgAgreeView;

  private View loginView;

  private View registerView;

  private View userProtocolView;

  private View secretPolicyView;

  private View resetPswView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    // One lookup serves both the field and the listener. castView then checks the type, so a view
    // of another class fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.layout_login_wx, "field 'layoutLoginWx' and method 'onViewClicked'");
    target.layoutLoginWx = Utils.castView(view, R.id.layout_login_wx, "field 'layoutLoginWx'", LinearLayout.class);
    loginWxView = view;
    // The debouncing listener drops clicks that arrive before it has re-armed after a previous
    // one, so a double tap reaches onViewClicked once; doClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onViewClicked'");
    target.imgAgree = Utils.castView(view, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    imgAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only: the message names just the method, and
    // nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_protocol, "method 'onViewClicked'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secret_policy, "method 'onViewClicked'");
    secretPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_psw, "method 'onViewClicked'");
    resetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first and each listener is detached next, so no later click
    // reaches onViewClicked on the unbound activity.
    target.edMobile = null;
    target.edPsw = null;
    target.layoutLoginWx = null;
    target.imgAgree = null;

    loginWxView.setOnClickListener(null);
    loginWxView = null;
    imgAgreeView.setOnClickListener(null);
    imgAgreeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    secretPolicyView.setOnClickListener(null);
    secretPolicyView = null;
    resetPswView.setOnClickListener(null);
    resetPswView = null;

    super.unbind();
  }
}
