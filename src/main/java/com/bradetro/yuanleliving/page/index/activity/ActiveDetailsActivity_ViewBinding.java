/*
 * Binds the four views ActiveDetailsActivity uses from its layout into its fields and clears them
 * again on unbind, which may run only once.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class ActiveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActiveDetailsActivity target;

  public ActiveDetailsActivity_ViewBinding(ActiveDetailsActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDetailsActivity_ViewBinding(ActiveDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tv_active_name, "field 'tvActiveName'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvActiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_active_address, "field 'tvActiveAddress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ActiveDetailsActivity target = this.target;
    // target doubles as the unbound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveName = null;
    target.tvActiveTime = null;
    target.tvActiveAddress = null;
    target.webView = null;

    super.unbind();
  }
}
