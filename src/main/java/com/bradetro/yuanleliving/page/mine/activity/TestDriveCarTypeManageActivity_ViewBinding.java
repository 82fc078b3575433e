/*
 * Connects TestDriveCarTypeManageActivity to its layout by looking up the refresh layout and list
 * into the activity's fields, and passes taps on the manage button through a debounced listener to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TestDriveCarTypeManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestDriveCarTypeManageActivity target;

  private View btnManage;

  public TestDriveCarTypeManageActivity_ViewBinding(TestDriveCarTypeManageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TestDriveCarTypeManageActivity_ViewBinding(final TestDriveCarTypeManageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the text names the
    // field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The description names the method to call when the view is missing.
    btnManage = Utils.findRequiredView(source, R.id.btn_manage, "method 'onViewClicked'");
    btnManage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TestDriveCarTypeManageActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    // Removing the listener also drops its reference to the activity.
    btnManage.setOnClickListener(null);
    btnManage = null;

    super.unbind();
  }
}
