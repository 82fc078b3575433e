/*
 * Looks up the fragment's refresh layout and RecyclerView in the inflated view when it is built,
 * and on unbind nulls both fields before calling the base binding's unbind.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserScoreOrderListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserScoreOrderListFragment target;

  public UserScoreOrderListFragment_ViewBinding(UserScoreOrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a missing id or a view of another type fails here at bind
    // time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserScoreOrderListFragment target = this.target;
    // Target is cleared before the fields are, so a second unbind finds it null and throws; each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
