/*
 * Binds TaskCenterActivity's header views and five task rows to its fields by resource id, and
 * clears them again in unbind. Each row has a description TextView and a button; four rows also
 * have a score TextView, while the sign-in row has only tvSignDesp, with tvTodayTotalScore in the
 * header. Each button's view is kept both as a TextView field and as a private click view. All
 * five buttons send their clicks to the same onViewClicked, so the activity tells them apart by
 * view id. unbind nulls every field, removes each button's listener and then calls the base
 * unbind.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class TaskCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from the constructor until unbind, which uses null as the marker that bindings were
   * already cleared.
   */
  private TaskCenterActivity target;

  /**
   * These references outlive the target's fields, because unbind nulls the fields before it
   * detaches the listeners.
   */
  private View btnSignClickView;
  private View btnViewArticleClickView;
  private View btnInviteClickView;
  private View btnViewNewEnergyClickView;
  private View btnViewNewEnergyVideoClickView;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // With only an activity, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with an exception that names
    // the quoted field.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.tvTodayTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_today_total_score, "field 'tvTodayTotalScore'", TextView.class);
    target.tvSignDesp = Utils.findRequiredViewAsType(source, R.id.tv_sign_desp, "field 'tvSignDesp'", TextView.class);
    // The button is found once as a plain View and then cast to TextView, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignClickView = view;
    // The debouncing listener filters repeated rapid clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViewArticleDesp = Utils.findRequiredViewAsType(source, R.id.tv_view_article_desp, "field 'tvViewArticleDesp'", TextView.class);
    target.tvTodayViewArticleGetScore = Utils.findRequiredViewAsType(source, R.id.tv_today_view_article_get_score, "field 'tvTodayViewArticleGetScore'", TextView.class);
    // Follows the same single-lookup pattern as the sign-in button.
    view = Utils.findRequiredView(source, R.id.btn_view_article, "field 'btnViewArticle' and method 'onViewClicked'");
    target.btnViewArticle = Utils.castView(view, R.id.btn_view_article, "field 'btnViewArticle'", TextView.class);
    btnViewArticleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteDesp = Utils.findRequiredViewAsType(source, R.id.tv_invite_desp, "field 'tvInviteDesp'", TextView.class);
    target.tvTodayInviteGetScore = Utils.findRequiredViewAsType(source, R.id.tv_today_invite_get_score, "field 'tvTodayInviteGetScore'", TextView.class);
    // Follows the same single-lookup pattern as the sign-in button.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewEnergyDesp = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_desp, "field 'tvNewEnergyDesp'", TextView.class);
    target.tvViewNewEnergyGetScore = Utils.findRequiredViewAsType(source, R.id.tv_view_new_energy_get_score, "field 'tvViewNewEnergyGetScore'", TextView.class);
    // Follows the same single-lookup pattern as the sign-in button.
    view = Utils.findRequiredView(source, R.id.btn_view_new_energy, "field 'btnViewNewEnergy' and method 'onViewClicked'");
    target.btnViewNewEnergy = Utils.castView(view, R.id.btn_view_new_energy, "field 'btnViewNewEnergy'", TextView.class);
    btnViewNewEnergyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id tv_new_energy_video_desp, so a layout change must follow
    // the id, not the field name.
    target.tvViewNewEnergyVideoDesp = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_video_desp, "field 'tvViewNewEnergyVideoDesp'", TextView.class);
    target.tvViewNewEnergyVideoGetScore = Utils.findRequiredViewAsType(source, R.id.tv_view_new_energy_video_get_score, "field 'tvViewNewEnergyVideoGetScore'", TextView.class);
    // The fifth and last button, which also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_view_new_energy_video, "field 'btnViewNewEnergyVideo' and method 'onViewClicked'");
    target.btnViewNewEnergyVideo = Utils.castView(view, R.id.btn_view_new_energy_video, "field 'btnViewNewEnergyVideo'", TextView.class);
    btnViewNewEnergyVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of working on nulled fields.
    this.target = null;

    target.layoutTop = null;
    target.imgTop = null;
    target.tvTodayTotalScore = null;
    target.tvSignDesp = null;
    target.btnSign = null;
    target.tvViewArticleDesp = null;
    target.tvTodayViewArticleGetScore = null;
    target.btnViewArticle = null;
    target.tvInviteDesp = null;
    target.tvTodayInviteGetScore = null;
    target.btnInvite = null;
    target.tvNewEnergyDesp = null;
    target.tvViewNewEnergyGetScore = null;
    target.btnViewNewEnergy = null;
    target.tvViewNewEnergyVideoDesp = null;
    target.tvViewNewEnergyVideoGetScore = null;
    target.btnViewNewEnergyVideo = null;

    // Each listener captures target, so removing the listeners drops the buttons' references to
    // the activity.
    btnSignClickView.setOnClickListener(null);
    btnSignClickView = null;
    btnViewArticleClickView.setOnClickListener(null);
    btnViewArticleClickView = null;
    btnInviteClickView.setOnClickListener(null);
    btnInviteClickView = null;
    btnViewNewEnergyClickView.setOnClickListener(null);
    btnViewNewEnergyClickView = null;
    btnViewNewEnergyVideoClickView.setOnClickListener(null);
    btnViewNewEnergyVideoClickView = null;

    // The base unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
