/*
 * Binds the partner-equity screen's views into PartnerEquityFragment's fields and connects its two
 * buttons to the fragment's onViewClicked. The unbind method reverses all of this. The constructor
 * must run after the layout has been inflated into source, because every lookup is required and
 * fails when an id is absent. unbind may be called only once: the first call clears target and a
 * second call throws.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;

public class PartnerEquityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PartnerEquityFragment target;

  /**
   * Holds the left button view so that unbind can remove its click listener later.
   */
  private View view7f090094;

  /**
   * Holds the right button view so that unbind can remove its click listener later.
   */
  private View view7f0900a3;

  public PartnerEquityFragment_ViewBinding(final PartnerEquityFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    // The WebView is looked up under the tv_level_content id, so the layout must declare a WebView
    // with that id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_level_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f090094 = view;
    // Both buttons use the same debounced listener body and pass the clicked view along, so the
    // one onViewClicked receives whichever button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerEquityFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvType = null;
    target.tvCondition = null;
    target.webView = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.layoutButton = null;

    // The anonymous listeners capture target, so detaching them drops that reference even if the
    // views outlive the binding.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
