/*
 * Butter Knife binding for the exterior-picture fragment. The constructor finds rv_list and
 * view_media in the inflated view and writes them into the fragment's fields, failing if either is
 * missing or has the wrong type. unbind nulls those fields and then lets the base binding clear
 * its own.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.bradetro.yuanleliving.components.MediaMoreView;

public class CarAppearanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CarAppearanceFragment target;

  public CarAppearanceFragment_ViewBinding(CarAppearanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mediaMoreView = Utils.findRequiredViewAsType(source, R.id.view_media, "field 'mediaMoreView'", MediaMoreView.class);
  }

  @Override
  public void unbind() {
    CarAppearanceFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mediaMoreView = null;

    super.unbind();
  }
}
