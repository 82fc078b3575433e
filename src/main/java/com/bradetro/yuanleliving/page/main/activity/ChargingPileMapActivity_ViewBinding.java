/*
 * Binds the Baidu map view of ChargingPileMapActivity to mMapView and clears it again on unbind.
 * The layout id is bmapView, and the parent binding handles the views shared by all activities.
 */
package com.bradetro.yuanleliving.page.main.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class ChargingPileMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargingPileMapActivity target;

  @UiThread
  public ChargingPileMapActivity_ViewBinding(ChargingPileMapActivity target) {
    // Without an explicit root, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPileMapActivity_ViewBinding(ChargingPileMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails here if bmapView is missing or is not a Baidu MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ChargingPileMapActivity target = this.target;
    // A cleared target means unbind already ran, and repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
