/*
 * Binds the add-card button of UserBindBankListActivity and sends its taps, debounced, to the
 * activity's onViewClicked; the list views are bound through the parent BaseListActivity binding.
 * The constructor throws if btn_add_bank is missing or is not a TextView. unbind may run once
 * only: it nulls the activity's field, detaches the listener and then releases the parent binding.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity_ViewBinding;

public class UserBindBankListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private UserBindBankListActivity target;

  private View btnAddBankView;

  public UserBindBankListActivity_ViewBinding(UserBindBankListActivity target) {
    // Searches the activity's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserBindBankListActivity_ViewBinding(final UserBindBankListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", TextView.class);
    btnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddBank = null;

    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;

    super.unbind();
  }
}
