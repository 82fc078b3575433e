/*
 * Butter Knife binding for the RecyclerView parameter fragment. The constructor finds tv_car_name
 * and rv_list and writes them into the fragment's fields, failing if either is missing or has the
 * wrong type. unbind nulls the fields and then delegates to the base binding.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;

public class CarBasicParamsListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CarBasicParamsListFragment target;

  public CarBasicParamsListFragment_ViewBinding(CarBasicParamsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarBasicParamsListFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_name = null;
    target.mRvList = null;

    super.unbind();
  }
}
