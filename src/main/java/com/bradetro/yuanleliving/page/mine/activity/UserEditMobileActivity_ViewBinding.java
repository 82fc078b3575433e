/*
 * Binds the change-mobile screen's two number fields, two code fields and two get-code buttons
 * into UserEditMobileActivity. Clicks on both get-code buttons and the confirm button go to its
 * onViewClicked, which switches on the view id. Every lookup is required, so the layout must
 * contain all seven ids. unbind detaches the three listeners and clears the fields, and may run
 * only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserEditMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserEditMobileActivity target;

  /**
   * Clickable views kept for unbind. The confirm button is held only here, since the activity has
   * no field for it.
   */
  private View btnGetCodeView;

  private View btnGetNewCodeView;

  private View btnConfirmView;

  public UserEditMobileActivity_ViewBinding(UserEditMobileActivity target) {
    // Looks up views from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserEditMobileActivity_ViewBinding(final UserEditMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edOldMobile = Utils.findRequiredViewAsType(source, R.id.ed_old_mobile, "field 'edOldMobile'", EditText.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    View view;
    // The quoted description names both the field and the handler in the exception thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate code requests
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewMobile = Utils.findRequiredViewAsType(source, R.id.ed_new_mobile, "field 'edNewMobile'", EditText.class);
    target.edNewMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_new_mobile_code, "field 'edNewMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_new_code, "field 'btnGetNewCode' and method 'onViewClicked'");
    target.btnGetNewCode = Utils.castView(view, R.id.btn_get_new_code, "field 'btnGetNewCode'", TextView.class);
    btnGetNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditMobileActivity target = this.target;
    // A repeated unbind throws here instead of using the views the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edNewMobile = null;
    target.edNewMobileCode = null;
    target.btnGetNewCode = null;

    // Listeners come off before the view references are dropped.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnGetNewCodeView.setOnClickListener(null);
    btnGetNewCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Base class bindings are released last.
    super.unbind();
  }
}
