/*
 * Finds the province, city and district RecyclerViews by id under the source view and assigns them
 * to SelectCityActivity2's fields after the base binding runs. unbind nulls them and then calls
 * the base unbind, throwing IllegalStateException on a repeat call because target is already null.
 * The one-argument constructor binds against the window's decor view.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class SelectCityActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCityActivity2 target;

  @UiThread
  public SelectCityActivity2_ViewBinding(SelectCityActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity2_ViewBinding(SelectCityActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvTown = Utils.findRequiredViewAsType(source, R.id.rv_town, "field 'rvTown'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
    target.rvTown = null;

    super.unbind();
  }
}
