/*
 * Connects UserCustomerListFragment's search field, refresh layout and list to views looked up in
 * the given layout, and clears those references on unbind. The base binding runs first in both
 * directions of setup, and this class's fields are cleared before the base unbinds.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserCustomerListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserCustomerListFragment target;

  public UserCustomerListFragment_ViewBinding(UserCustomerListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCustomerListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
