/*
 * Binds the map view of ChargingPileMapActivity2 to its field and clears it again on unbind. The
 * AMap 2D MapView with id mapView is assigned to mMapView, and views common to all activities are
 * bound by the parent binding.
 */
package com.bradetro.yuanleliving.page.main.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class ChargingPileMapActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private ChargingPileMapActivity2 target;

  @UiThread
  public ChargingPileMapActivity2_ViewBinding(ChargingPileMapActivity2 target) {
    // With no root given, lookups run against the window's decor view, so the whole inflated
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPileMapActivity2_ViewBinding(ChargingPileMapActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws at bind time, naming mMapView, if the layout has no mapView or it is not
    // an AMap 2D MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ChargingPileMapActivity2 target = this.target;
    // target is nulled before the field is cleared, so a second unbind call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
