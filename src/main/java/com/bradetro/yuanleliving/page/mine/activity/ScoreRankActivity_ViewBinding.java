/*
 * Binds a ScoreRankActivity's views by resource id and wires up its season-competition button,
 * then undoes all of it on unbind. The constructor finds each required view under a root view,
 * stores it straight into the activity's fields and attaches a click listener. Unbind nulls those
 * fields, removes the listener, then lets the base binding release its own part. An instance can
 * be unbound only once; a second unbind throws.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScoreRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity again; unbind sets it to null, which is how a
   * repeat call is caught.
   */
  private ScoreRankActivity target;

  /**
   * Holds the button view so unbind can remove its listener after the activity field has been
   * cleared.
   */
  private View btnSeasonCompetitionView;

  public ScoreRankActivity_ViewBinding(ScoreRankActivity target) {
    // Searches from the window's decor view, so it only finds views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreRankActivity_ViewBinding(final ScoreRankActivity target, View source) {
    // The base binding runs first, so the fields it handles are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given type.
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
    // The button is looked up once as a plain View and then cast, so the same instance serves both
    // the field and the listener.
    View view = Utils.findRequiredView(source, R.id.btn_season_competition, "field 'btn_season_competition' and method 'onViewClicked'");
    target.btn_season_competition = Utils.castView(view, R.id.btn_season_competition, "field 'btn_season_competition'", TextView.class);
    btnSeasonCompetitionView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreRankActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that was already
    // released.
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
    target.btn_season_competition = null;

    // The anonymous listener captures the activity, so removing it stops the button from keeping
    // the activity reachable.
    btnSeasonCompetitionView.setOnClickListener(null);
    btnSeasonCompetitionView = null;

    // Runs after this class's own cleanup, so the base releases its fields last.
    super.unbind();
  }
}
