/*
 * Butter Knife binding for the expandable-list parameter fragment. The constructor finds
 * tv_car_name and rv_list and assigns them into the fragment's fields, failing if either is
 * missing or is not a TextView or CustomExpandableListView. unbind nulls those fields before the
 * base binding clears its own.
 */
package com.bradetro.yuanleliving.page.cartype.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.bradetro.yuanleliving.components.CustomExpandableListView;

public class CarBasicParamsListFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private CarBasicParamsListFragment2 target;

  public CarBasicParamsListFragment2_ViewBinding(CarBasicParamsListFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    CarBasicParamsListFragment2 target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_name = null;
    target.mRvList = null;

    super.unbind();
  }
}
