/*
 * Butter Knife binding that finds the webView view, checks that it is a WebView and stores it in
 * the fragment's webView field. unbind nulls that field and then calls the base unbind.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;

public class ResumeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResumeFragment target;

  public ResumeFragment_ViewBinding(ResumeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ResumeFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
