/*
 * Binds four views of PartnerShopListActivity (a refresh layout, two RecyclerViews and a TextView)
 * by looking each one up by id under a source view and writing it into the activity's fields.
 * unbind clears those fields again. The one-argument constructor uses the window's decor view as
 * the source, and a binding can be unbound only once, because a second call throws.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PartnerShopListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PartnerShopListActivity target;

  @UiThread
  public PartnerShopListActivity_ViewBinding(PartnerShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerShopListActivity_ViewBinding(PartnerShopListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view cannot be cast
    // to the given class; the quoted field name labels that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvPartnerSort = Utils.findRequiredViewAsType(source, R.id.rv_partner_sort, "field 'rvPartnerSort'", RecyclerView.class);
    target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
    target.tv_sort_name = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tv_sort_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerShopListActivity target = this.target;
    // target is set to null on the first unbind, so this check is what turns a repeat call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rvPartnerSort = null;
    target.rvPartner = null;
    target.tv_sort_name = null;

    super.unbind();
  }
}
