/*
 * Binds the season competition list activity's refresh layout and list by id and clears them again
 * on unbind; an instance can be unbound only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeasonCompetitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SeasonCompetitionActivity target;

  public SeasonCompetitionActivity_ViewBinding(SeasonCompetitionActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SeasonCompetitionActivity_ViewBinding(SeasonCompetitionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view is of
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeasonCompetitionActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
