/*
 * Connects the eight rows of UserShopManageActivity's layout to its onViewClicked handler and
 * later detaches them. The constructor looks up each required view in the source, keeps it in a
 * field and sets a debouncing listener that passes the clicked view on, so the activity can switch
 * on its id. unbind clears the target, removes each listener and drops each view, then lets the
 * base binding clean up.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

/**
 * Routes every row of UserShopManageActivity to target.onViewClicked. The rows are click-only, so
 * their views are kept just for unbind() to remove the listeners.
 */
public class UserShopManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null target is how unbind detects a second call.
   */
  private UserShopManageActivity target;

  private View testDriverManageView;
  private View testDriveCarManageView;
  private View netMemberManageView;
  private View svipView;
  private View orderDriveView;
  private View scoreWriteOffView;
  private View scanWriteOffView;
  private View scanActiveVipView;

  public UserShopManageActivity_ViewBinding(UserShopManageActivity target) {
    // Without an explicit source, the activity's decor view is searched, and it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserShopManageActivity_ViewBinding(final UserShopManageActivity target, View source) {
    // The base binding runs first, so its own views are bound before these rows.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the method that
    // needed the view in that error.
    view = Utils.findRequiredView(source, R.id.layout_test_driver_manage, "method 'onViewClicked'");
    testDriverManageView = view;
    // ButterKnife's debouncing listener ignores other debounced clicks until its re-enable step
    // runs on the main thread. This check comes on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_test_drive_car_manage, "method 'onViewClicked'");
    testDriveCarManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_net_member_manage, "method 'onViewClicked'");
    netMemberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_svip, "method 'onViewClicked'");
    svipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_drive, "method 'onViewClicked'");
    orderDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_write_off, "method 'onViewClicked'");
    scoreWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_write_off, "method 'onViewClicked'");
    scanWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_active_vip, "method 'onViewClicked'");
    scanActiveVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here rather than calling setOnClickListener on fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures the activity, so removing them drops the rows' hold on it.
    testDriverManageView.setOnClickListener(null);
    testDriverManageView = null;
    testDriveCarManageView.setOnClickListener(null);
    testDriveCarManageView = null;
    netMemberManageView.setOnClickListener(null);
    netMemberManageView = null;
    svipView.setOnClickListener(null);
    svipView = null;
    orderDriveView.setOnClickListener(null);
    orderDriveView = null;
    scoreWriteOffView.setOnClickListener(null);
    scoreWriteOffView = null;
    scanWriteOffView.setOnClickListener(null);
    scanWriteOffView = null;
    scanActiveVipView.setOnClickListener(null);
    scanActiveVipView = null;

    // Called last, after this class's own references are cleared.
    super.unbind();
  }
}
