/*
 * Binds the season competition ranking activity's refresh layout, its list, and the avatar, name
 * and score views of the three top slots by id, then clears every one of them on unbind. The
 * constructor writes each found view straight into the activity's fields, so they are usable as
 * soon as the binding exists. Unbind nulls them and then lets the base binding release its own
 * part. No click listeners are attached here, so unbinding only has fields to clear.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeasonCompetitionRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeat call is caught.
   */
  private SeasonCompetitionRankActivity target;

  public SeasonCompetitionRankActivity_ViewBinding(SeasonCompetitionRankActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SeasonCompetitionRankActivity_ViewBinding(SeasonCompetitionRankActivity target,
      View source) {
    // The base binding is set up before this class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so a layout missing any of these views fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.img_user_avatar_1 = Utils.findRequiredViewAsType(source, R.id.img_user_avatar_1, "field 'img_user_avatar_1'", CircleImageView.class);
    target.tv_user_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tv_user_name_1'", TextView.class);
    target.tv_user_score_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_score_1, "field 'tv_user_score_1'", TextView.class);
    target.img_user_avatar_2 = Utils.findRequiredViewAsType(source, R.id.img_user_avatar_2, "field 'img_user_avatar_2'", CircleImageView.class);
    target.tv_user_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'tv_user_name_2'", TextView.class);
    target.tv_user_score_2 = Utils.findRequiredViewAsType(source, R.id.tv_user_score_2, "field 'tv_user_score_2'", TextView.class);
    target.img_user_avatar_3 = Utils.findRequiredViewAsType(source, R.id.img_user_avatar_3, "field 'img_user_avatar_3'", CircleImageView.class);
    target.tv_user_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_3, "field 'tv_user_name_3'", TextView.class);
    target.tv_user_score_3 = Utils.findRequiredViewAsType(source, R.id.tv_user_score_3, "field 'tv_user_score_3'", TextView.class);
  }

  @Override
  public void unbind() {
    SeasonCompetitionRankActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;
    target.img_user_avatar_1 = null;
    target.tv_user_name_1 = null;
    target.tv_user_score_1 = null;
    target.img_user_avatar_2 = null;
    target.tv_user_name_2 = null;
    target.tv_user_score_2 = null;
    target.img_user_avatar_3 = null;
    target.tv_user_name_3 = null;
    target.tv_user_score_3 = null;

    // The base release runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
