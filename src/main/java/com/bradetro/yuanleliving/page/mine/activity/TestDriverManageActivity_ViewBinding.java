/*
 * Connects TestDriverManageActivity to its layout by looking up the text field, refresh layout and
 * list by id and storing them in the activity. A debounced click listener on the add-driver row
 * calls onViewClicked. unbind undoes this by clearing the fields and the listener; a second call
 * throws because target is already null.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TestDriverManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestDriverManageActivity target;

  private View layoutAddTestDriverView;

  public TestDriverManageActivity_ViewBinding(TestDriverManageActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TestDriverManageActivity_ViewBinding(final TestDriverManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_test_driver, "method 'onViewClicked'");
    layoutAddTestDriverView = view;
    // Debounced, so a click that follows too closely on another is dropped rather than forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestDriverManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.edContent = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    layoutAddTestDriverView.setOnClickListener(null);
    layoutAddTestDriverView = null;

    super.unbind();
  }
}
