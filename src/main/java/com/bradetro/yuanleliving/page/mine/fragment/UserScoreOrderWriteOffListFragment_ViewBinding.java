/*
 * Binds the write-off list fragment's refresh layout and RecyclerView from the inflated view at
 * construction, and nulls them again on unbind before the base binding's unbind runs.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserScoreOrderWriteOffListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserScoreOrderWriteOffListFragment target;

  public UserScoreOrderWriteOffListFragment_ViewBinding(UserScoreOrderWriteOffListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a missing refresh_layout or rv_list id, or a view of the wrong
    // type, fails while binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserScoreOrderWriteOffListFragment target = this.target;
    // Target is nulled before the view fields, so a repeated unbind finds it empty and throws
    // instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
