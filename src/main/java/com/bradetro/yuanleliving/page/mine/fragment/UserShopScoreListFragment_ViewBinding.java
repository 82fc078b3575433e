/*
 * Fills the score-log fragment's refresh layout and RecyclerView fields from the inflated view,
 * and on unbind clears those fields before the base binding's unbind.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserShopScoreListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserShopScoreListFragment target;

  public UserShopScoreListFragment_ViewBinding(UserShopScoreListFragment target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups, so a missing id or a view of an unexpected type fails during
    // binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserShopScoreListFragment target = this.target;
    // Target is set to null before the fields are, so a second unbind finds it null and throws;
    // each binding unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
