/*
 * Connects UserOrderTestDriveListFragment's refresh layout and list to views looked up in the
 * given layout, and clears them on unbind, with the base binding set up first and cleared last.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserOrderTestDriveListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserOrderTestDriveListFragment target;

  public UserOrderTestDriveListFragment_ViewBinding(UserOrderTestDriveListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserOrderTestDriveListFragment target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
