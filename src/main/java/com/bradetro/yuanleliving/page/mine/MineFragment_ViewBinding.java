/*
 * Binds the mine screen's views from an inflated root into a MineFragment's fields and sends the
 * clicks of eleven of those views to the fragment's onViewClicked, then undoes both in unbind. The
 * constructor lets BaseFragment_ViewBinding bind first, then looks up each id under source and
 * fails with an exception if a required id is missing or has the wrong type. The View fields keep
 * each clickable view so that unbind can detach its listener. unbind may run only once.
 */
package com.bradetro.yuanleliving.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener; three of
   * them (layout_edit, img_ad_rule, img_score_rank) are kept only here and are not assigned to any
   * fragment field.
   */
  private View viewImgUserUpdate;

  private View viewBtnSign;

  private View viewLayoutUser;

  private View viewLayoutProperty;

  private View viewLayoutScore;

  private View viewLayoutScoreDescription;

  private View viewLayoutDayTask;

  private View viewImgAd;

  private View viewLayoutEdit;

  private View viewImgAdRule;

  private View viewImgScoreRank;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused temporary for each view that needs both a typed field and a listener, so it is looked
    // up once and then cast.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source, so a layout missing any of these ids fails here rather than later with a
    // null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.imgUserType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field 'imgUserType'", ImageView.class);
    // Clickable views are found untyped first, then cast for the fragment field, stored for unbind
    // and given a listener; the quoted text names both uses so a lookup failure says which field
    // and method depended on the view.
    view = Utils.findRequiredView(source, R.id.img_user_update, "field 'imgUserUpdate' and method 'onViewClicked'");
    target.imgUserUpdate = Utils.castView(view, R.id.img_user_update, "field 'imgUserUpdate'", ImageView.class);
    viewImgUserUpdate = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls onViewClicked once. Every listener here forwards to the same
    // method with the tapped view, so the fragment must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPro = Utils.findRequiredViewAsType(source, R.id.tv_user_pro, "field 'tvUserPro'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvUserNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_next_level, "field 'tvUserNextLevel'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.imgSvip = Utils.findRequiredViewAsType(source, R.id.img_svip, "field 'imgSvip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    viewLayoutUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserProperty = Utils.findRequiredViewAsType(source, R.id.tv_user_property, "field 'tvUserProperty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_property, "field 'layout_property' and method 'onViewClicked'");
    target.layout_property = Utils.castView(view, R.id.layout_property, "field 'layout_property'", LinearLayout.class);
    viewLayoutProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_score, "field 'layout_score' and method 'onViewClicked'");
    target.layout_score = Utils.castView(view, R.id.layout_score, "field 'layout_score'", LinearLayout.class);
    viewLayoutScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_description, "field 'layoutScoreDescription' and method 'onViewClicked'");
    target.layoutScoreDescription = Utils.castView(view, R.id.layout_score_description, "field 'layoutScoreDescription'", LinearLayout.class);
    viewLayoutScoreDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_day_task, "field 'layoutDayTask' and method 'onViewClicked'");
    target.layoutDayTask = Utils.castView(view, R.id.layout_day_task, "field 'layoutDayTask'", LinearLayout.class);
    viewLayoutDayTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
    target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
    viewImgAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three lists are only assigned as typed fields; no adapter or layout manager is set here.
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvMiddle = Utils.findRequiredViewAsType(source, R.id.rv_middle, "field 'rvMiddle'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    // This view and the next two only get a click listener; they are not cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.layout_edit, "method 'onViewClicked'");
    viewLayoutEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ad_rule, "method 'onViewClicked'");
    viewImgAdRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_score_rank, "method 'onViewClicked'");
    viewImgScoreRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes any later unbind throw instead
    // of touching released views.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references into the view tree, so any later use of these fields fails
    // with a NullPointerException instead of reaching stale views.
    target.mRefreshLayout = null;
    target.imgUserAvatar = null;
    target.imgUserType = null;
    target.imgUserUpdate = null;
    target.tvUserName = null;
    target.tvUserPro = null;
    target.tvUserLevel = null;
    target.progressBar = null;
    target.tvUserNextLevel = null;
    target.tvExp = null;
    target.tvUserMobile = null;
    target.imgSvip = null;
    target.btnSign = null;
    target.layoutUser = null;
    target.tvUserProperty = null;
    target.layout_property = null;
    target.tvUserScore = null;
    target.layout_score = null;
    target.layoutScoreDescription = null;
    target.layoutDayTask = null;
    target.imgAd = null;
    target.rvTop = null;
    target.rvMiddle = null;
    target.rvBottom = null;

    // Each listener captured the fragment, so removing it cuts the link from the views back to the
    // fragment.
    viewImgUserUpdate.setOnClickListener(null);
    viewImgUserUpdate = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    viewLayoutUser.setOnClickListener(null);
    viewLayoutUser = null;
    viewLayoutProperty.setOnClickListener(null);
    viewLayoutProperty = null;
    viewLayoutScore.setOnClickListener(null);
    viewLayoutScore = null;
    viewLayoutScoreDescription.setOnClickListener(null);
    viewLayoutScoreDescription = null;
    viewLayoutDayTask.setOnClickListener(null);
    viewLayoutDayTask = null;
    viewImgAd.setOnClickListener(null);
    viewImgAd = null;
    viewLayoutEdit.setOnClickListener(null);
    viewLayoutEdit = null;
    viewImgAdRule.setOnClickListener(null);
    viewImgAdRule = null;
    viewImgScoreRank.setOnClickListener(null);
    viewImgScoreRank = null;

    // The base bindings are cleared last, after this class's own references.
    super.unbind();
  }
}
