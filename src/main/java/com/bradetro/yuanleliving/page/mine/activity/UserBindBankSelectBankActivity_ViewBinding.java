/*
 * Binds the confirm button of UserBindBankSelectBankActivity and sends its taps, debounced, to the
 * activity's onViewClicked; the list views are bound through the parent BaseListActivity binding.
 * The constructor throws if btn_confirm is missing or is not a TextView. unbind may run once only:
 * it nulls the field, removes the listener and then releases the parent binding.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity_ViewBinding;

public class UserBindBankSelectBankActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private UserBindBankSelectBankActivity target;

  private View btnConfirmView;

  public UserBindBankSelectBankActivity_ViewBinding(UserBindBankSelectBankActivity target) {
    // Searches the activity's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserBindBankSelectBankActivity_ViewBinding(final UserBindBankSelectBankActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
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
    UserBindBankSelectBankActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
