/*
 * Binds the WebView that ProtocolAndSecretActivity loads the article HTML into, after the base
 * binding has run, and clears it in unbind before the base unbind. The one-argument form searches
 * the window's decor view. A missing WebView makes construction throw, and a second unbind throws
 * as well.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class ProtocolAndSecretActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProtocolAndSecretActivity target;

  public ProtocolAndSecretActivity_ViewBinding(ProtocolAndSecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolAndSecretActivity_ViewBinding(ProtocolAndSecretActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolAndSecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
