/*
 * Binds the three password fields and the save button of UserChangePswActivity, and sends save
 * taps, debounced, to the activity's onViewClicked. The constructor throws if any id is missing or
 * its view has the wrong type. The raw save-button view is kept so that unbind can detach its
 * listener. unbind may run once only; it nulls every bound field and then releases the parent
 * binding.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserChangePswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangePswActivity target;

  private View btnSaveView;

  public UserChangePswActivity_ViewBinding(UserChangePswActivity target) {
    // Searches the activity's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserChangePswActivity_ViewBinding(final UserChangePswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edOldPsw = Utils.findRequiredViewAsType(source, R.id.ed_old_psw, "field 'edOldPsw'", EditText.class);
    target.edNewPsw = Utils.findRequiredViewAsType(source, R.id.ed_new_psw, "field 'edNewPsw'", EditText.class);
    target.edNewPswAgain = Utils.findRequiredViewAsType(source, R.id.ed_new_psw_again, "field 'edNewPswAgain'", EditText.class);
    // The view is found and cast in two steps so the raw View can be stored for unbind and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangePswActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPsw = null;
    target.edNewPsw = null;
    target.edNewPswAgain = null;
    target.btnSave = null;

    // The listener is removed because it captures the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
