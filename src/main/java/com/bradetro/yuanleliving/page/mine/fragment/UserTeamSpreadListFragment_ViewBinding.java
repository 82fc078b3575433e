/*
 * Wires the same six view ids of the team list layout into a UserTeamSpreadListFragment's fields,
 * and releases them on unbind. Construction lets the base binding run first, then resolves each
 * id; a lookup fails if the view is absent or of another type. unbind clears this class's fields
 * and then calls the base unbind last.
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

public class UserTeamSpreadListFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only for unbind, which sets it to null, so a later call can tell the bindings are gone.
   */
  private UserTeamSpreadListFragment target;

  public UserTeamSpreadListFragment_ViewBinding(UserTeamSpreadListFragment target, View source) {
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
    UserTeamSpreadListFragment target = this.target;
    // Unbinding twice is an error and throws here.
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
