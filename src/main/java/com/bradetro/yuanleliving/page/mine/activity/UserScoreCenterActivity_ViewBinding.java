/*
 * Connects UserScoreCenterActivity to its layout: it assigns the refresh layout, the two score
 * TextViews and the grid to the activity's fields, and sends clicks on five layouts to
 * onViewClicked. Each lookup throws if the id is missing or has the wrong view type. unbind clears
 * the fields and listeners and can succeed only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserScoreCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserScoreCenterActivity target;

  /**
   * The five clickable layouts are kept only so unbind can remove their listeners; none of them is
   * a field on the activity.
   */
  private View layoutScoreDetailsClickView;

  private View layoutScorePayClickView;

  private View layoutScoreDescriptionClickView;

  private View layoutDayTaskClickView;

  private View layoutOrderClickView;

  @UiThread
  public UserScoreCenterActivity_ViewBinding(UserScoreCenterActivity target) {
    // Looks up views in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserScoreCenterActivity_ViewBinding(final UserScoreCenterActivity target, View source) {
    // The base class binds its own views before this class binds the score screen's views.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted field name
    // appears in the error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.tv_use_score = Utils.findRequiredViewAsType(source, R.id.tv_use_score, "field 'tv_use_score'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_score_details, "method 'onViewClicked'");
    layoutScoreDetailsClickView = view;
    // The debounced listener drops a click that arrives before an earlier debounced click has been
    // handled; every surviving click goes to the same onViewClicked, which tells the five layouts
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_pay, "method 'onViewClicked'");
    layoutScorePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_description, "method 'onViewClicked'");
    layoutScoreDescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_day_task, "method 'onViewClicked'");
    layoutDayTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
    layoutOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserScoreCenterActivity target = this.target;
    // Calling unbind a second time throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views.
    target.mRefreshLayout = null;
    target.tv_total_score = null;
    target.tv_use_score = null;
    target.mRvList = null;

    // Removing each listener drops the view's reference to the activity captured in the listener.
    layoutScoreDetailsClickView.setOnClickListener(null);
    layoutScoreDetailsClickView = null;
    layoutScorePayClickView.setOnClickListener(null);
    layoutScorePayClickView = null;
    layoutScoreDescriptionClickView.setOnClickListener(null);
    layoutScoreDescriptionClickView = null;
    layoutDayTaskClickView.setOnClickListener(null);
    layoutDayTaskClickView = null;
    layoutOrderClickView.setOnClickListener(null);
    layoutOrderClickView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
