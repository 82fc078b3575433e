/*
 * Binds PartnerShopDetailsActivity's views by id from a source view, which is the window's decor
 * view by default. Clicks on the phone text and the navigation layout are routed to onViewClicked.
 * The two clickable views are kept in fields so unbind can remove their listeners; unbind then
 * nulls every bound field and may run only once.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class PartnerShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PartnerShopDetailsActivity target;

  private View view7f09040e;

  private View view7f09020e;

  public PartnerShopDetailsActivity_ViewBinding(PartnerShopDetailsActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerShopDetailsActivity_ViewBinding(final PartnerShopDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if no view with that id exists or if it has the wrong type, so the layout
    // must contain all of these ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.img_shop_style = Utils.findRequiredViewAsType(source, R.id.img_shop_style, "field 'img_shop_style'", ImageView.class);
    target.tv_shop_style = Utils.findRequiredViewAsType(source, R.id.tv_shop_style, "field 'tv_shop_style'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_distance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tv_shop_distance'", TextView.class);
    // tv_shop_tel is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_shop_tel, "field 'tv_shop_tel' and method 'onViewClicked'");
    target.tv_shop_tel = Utils.castView(view, R.id.tv_shop_tel, "field 'tv_shop_tel'", TextView.class);
    view7f09040e = view;
    // Debouncing listeners drop a rapid repeat click, so a double tap triggers the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_partner = Utils.findRequiredViewAsType(source, R.id.img_partner, "field 'img_partner'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // layout_nav has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.layout_nav, "method 'onViewClicked'");
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerShopDetailsActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.img_shop_style = null;
    target.tv_shop_style = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_distance = null;
    target.tv_shop_tel = null;
    target.img_partner = null;
    target.webView = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;

    // The base binding is unbound last, after this class's own fields.
    super.unbind();
  }
}
