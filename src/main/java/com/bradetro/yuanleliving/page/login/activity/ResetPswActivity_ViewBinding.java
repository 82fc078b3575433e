/*
 * Binds ResetPswActivity's views and click handlers from a layout root, and undoes that binding in
 * unbind. The constructor first lets the base class bind through super. It then looks up the
 * mobile, code and two password fields plus the get-code button and stores them in the activity.
 * Clicks on the get-code and confirm buttons go to the activity's single onViewClicked. The two
 * view fields keep those buttons so unbind can detach their listeners.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class ResetPswActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ResetPswActivity target;

  private View view7f09008f;
  private View view7f090088;

  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be found somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // Butter Knife's findRequiredView fails with an exception naming this field and method if the
    // id is absent, rather than returning null.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_new_psw, "field 'edPsw'", EditText.class);
    target.edPswAgain = Utils.findRequiredViewAsType(source, R.id.ed_new_psw_again, "field 'edPswAgain'", EditText.class);
    // The confirm button gets only a click handler and no field in the activity, so view7f090088
    // is the sole reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPswActivity target = this.target;
    // Guards against a double unbind, after which the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edPsw = null;
    target.edPswAgain = null;

    // Detaching the listeners drops the anonymous classes' hold on the target activity.
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
