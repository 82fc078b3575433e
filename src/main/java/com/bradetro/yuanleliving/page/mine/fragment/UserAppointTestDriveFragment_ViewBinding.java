/*
 * Binds UserAppointTestDriveFragment's refresh layout and RecyclerView from the inflated view, and
 * clears them on unbind. Each lookup is required and fails when its id is missing. A second unbind
 * throws.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserAppointTestDriveFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserAppointTestDriveFragment target;

  public UserAppointTestDriveFragment_ViewBinding(UserAppointTestDriveFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserAppointTestDriveFragment target = this.target;
    // target is nulled by the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
