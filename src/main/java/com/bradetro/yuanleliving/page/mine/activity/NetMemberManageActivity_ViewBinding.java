/*
 * Connects NetMemberManageActivity's edit text, refresh layout and list fields to views under a
 * root view, and sends debounced clicks on layout_add to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and the listener
 * and may run only once.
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

public class NetMemberManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NetMemberManageActivity target;

  private View layoutAddView;

  public NetMemberManageActivity_ViewBinding(NetMemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetMemberManageActivity_ViewBinding(final NetMemberManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // layout_add has no field on the activity. Only its click listener is set, and the view is
    // kept so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onViewClicked'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetMemberManageActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;

    super.unbind();
  }
}
