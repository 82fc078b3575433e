/*
 * Connects the views of UserBindBankActivity to its fields and sends taps on three of them (the
 * get-code button, the bank-name row and the confirm button) to the activity's one
 * onViewClicked(View) method, which has to tell them apart by view id. The constructor looks up
 * every view in the source tree, and ButterKnife throws if an id is missing or the view has the
 * wrong type. The raw View of each clickable item is also kept in a field so that unbind can
 * detach its listener. unbind may run once only, and after it the activity's view fields are null.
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

public class UserBindBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBindBankActivity target;

  private View btnGetCodeView;

  private View layoutBankNameView;

  private View btnConfirmView;

  /**
   * Searches the activity's decor view, so the content view has to be set before this binding is
   * made, or the required lookups below throw.
   */
  public UserBindBankActivity_ViewBinding(UserBindBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBindBankActivity_ViewBinding(final UserBindBankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // The view is found and cast in two steps so the raw View can be kept for unbind and given the
    // listener. The description string only goes into the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The listener is ButterKnife's debouncing one, so rapid repeat taps are dropped. All three
    // clickable views forward the tapped view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // The bank-name row is a LinearLayout, not a button, but it is wired the same way and also
    // goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_bank_name, "field 'layoutBankName' and method 'onViewClicked'");
    target.layoutBankName = Utils.castView(view, R.id.layout_bank_name, "field 'layoutBankName'", LinearLayout.class);
    layoutBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edBankBranchName = Utils.findRequiredViewAsType(source, R.id.ed_bank_branch_name, "field 'edBankBranchName'", EditText.class);
    target.edBankCode = Utils.findRequiredViewAsType(source, R.id.ed_bank_code, "field 'edBankCode'", EditText.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindBankActivity target = this.target;
    // This guard makes a second unbind fail at once. target is cleared before anything else so
    // that repeat calls hit it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.tvBankName = null;
    target.layoutBankName = null;
    target.edBankBranchName = null;
    target.edBankCode = null;
    target.edUserName = null;
    target.btnConfirm = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, and those
    // listeners capture the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    layoutBankNameView.setOnClickListener(null);
    layoutBankNameView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
