/*
 * Binds SvipActivity's three view fields and its add-button click by resource id, and undoes that
 * binding in unbind. The constructor fills edContent, mRefreshLayout and mRvList from the given
 * root view and routes layout_add clicks through a debouncing listener to onViewClicked. unbind
 * clears those fields and the listener, then calls the base unbind; a second call throws
 * IllegalStateException.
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

public class SvipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SvipActivity target;

  private View layoutAddView;

  public SvipActivity_ViewBinding(SvipActivity target) {
    // With only an activity, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SvipActivity_ViewBinding(final SvipActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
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
    SvipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    layoutAddView.setOnClickListener(null);
    layoutAddView = null;

    super.unbind();
  }
}
