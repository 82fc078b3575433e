/*
 * Binds the three views that UserTeamSpreadActivity uses, looking each one up by id in a root
 * view, and sets those fields back to null on unbind.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserTeamSpreadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserTeamSpreadActivity target;

  @UiThread
  public UserTeamSpreadActivity_ViewBinding(UserTeamSpreadActivity target) {
    // With no root given, the activity window's decor view is used as the view that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTeamSpreadActivity_ViewBinding(UserTeamSpreadActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted string names
    // the field in the error raised when a view is missing.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserTeamSpreadActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // The base class is unbound only after this class has released its own fields.
    super.unbind();
  }
}
