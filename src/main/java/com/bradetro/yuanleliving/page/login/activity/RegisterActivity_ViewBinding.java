/*
 * Connects RegisterActivity to its layout. Each annotated field is looked up by id and checked
 * against its type, and the seven clickable views get listeners that forward to onViewClicked. The
 * constructor keeps the target and each clickable view. unbind clears the fields and listeners,
 * then hands off to the base binding. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept only so that unbind can detach its listener.
   */
  private View btnGetCodeView;

  private View imgAgreeView;

  private View userProtocolView;

  private View registerAddressView;

  private View secretPolicyView;

  private View registerView;

  private View loginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the root of the whole window, so any id in the layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the id is missing from the layout or the view is not of the given class. The quoted
    // text names the field in that failure message.
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // btn_get_code fills a field and also gets a click listener. It is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. The flag is shared by every such listener, so a double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.edPswAgain = Utils.findRequiredViewAsType(source, R.id.ed_psw_again, "field 'edPswAgain'", EditText.class);
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    target.edUserCardNo = Utils.findRequiredViewAsType(source, R.id.ed_user_card_no, "field 'edUserCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onViewClicked'");
    target.imgAgree = Utils.castView(view, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    imgAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have only a click method get no field in the activity; only their listener
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.btn_user_protocol, "method 'onViewClicked'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_register_address, "method 'onViewClicked'");
    registerAddressView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before anything else, so a repeated call hits the guard above.
    this.target = null;

    target.edNickName = null;
    target.edMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edPsw = null;
    target.edPswAgain = null;
    target.edInviteCode = null;
    target.tvRegisterAddress = null;
    target.edUserCardNo = null;
    target.imgAgree = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    imgAgreeView.setOnClickListener(null);
    imgAgreeView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    registerAddressView.setOnClickListener(null);
    registerAddressView = null;
    secretPolicyView.setOnClickListener(null);
    secretPolicyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base class clears its own bindings after these ones.
    super.unbind();
  }
}
