/*
 * Binds the six views of the team list layout into the fields of a UserTeamListFragment once its
 * view exists, and clears them again on unbind. The constructor runs the base binding first and
 * then looks up each view by id. unbind reverses this: it nulls this class's fields before handing
 * off to the base class.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserTeamListFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can reach the fragment; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private UserTeamListFragment target;

  public UserTeamListFragment_ViewBinding(UserTeamListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvNumDesp = Utils.findRequiredViewAsType(source, R.id.tv_num_desp, "field 'tvNumDesp'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserTeamListFragment target = this.target;
    // A second unbind call fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.tvNumDesp = null;
    target.tvNum = null;
    target.layoutNum = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
