/*
 * Binds the refresh layout and the question RecyclerView of a CommonQuestionListActivity, looking
 * them up under the window's decor view unless another root is passed, and nulls them again in
 * unbind.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonQuestionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonQuestionListActivity target;

  @UiThread
  public CommonQuestionListActivity_ViewBinding(CommonQuestionListActivity target) {
    // The activity's layout must already be set, or the required lookups throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonQuestionListActivity_ViewBinding(CommonQuestionListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonQuestionListActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
