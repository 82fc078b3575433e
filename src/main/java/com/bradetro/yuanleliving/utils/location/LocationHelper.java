/*
 * Obtains the device position on request. It first asks for coarse and fine location permission.
 * It then reads the last known fix and registers for one live update, reporting each result to the
 * stored OnGetLocationListener and caching it in preferences. When permission is refused or every
 * provider is off, it sends the user to a settings screen, and the host must forward
 * onActivityResult so the flow resumes on return. The listener, LocationManager and live listener
 * are shared fields, so the host must call onDestroy to drop the callback and unregister a pending
 * update.
 */
package com.bradetro.yuanleliving.utils.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LocationHelper {

  /**
   * Preferences file holding the last fix as two decimal strings under KEY_LAT and KEY_LNG, so it
   * survives restarts and feeds getCacheLocation.
   */
  private static final String SP_NAME = "sp_location";
  /**
   * Request code for the location-source settings screen opened by getLocation; onActivityResult
   * matches it to retry after the user returns.
   */
  private static final int REQUEST_LOCATION_CODE = 111;
  private static final String KEY_LAT = "lat";
  private static final String KEY_LNG = "lng";

  public void startLocation(Activity activity, OnGetLocationListener listener) {
    startLocation(activity, null, listener);
  }

  public void startLocation(Fragment fragment, OnGetLocationListener listener) {
    startLocation(null, fragment, listener);
  }

  /**
   * Replaced on each startLocation call and cleared by onDestroy, so every callback site checks it
   * for null.
   */
  private OnGetLocationListener mOnGetLocationListener;
  /**
   * Kept only so onDestroy can unregister mLocationListener.
   */
  private LocationManager mLocationManager;
  private LocationListener mLocationListener;

  /**
   * Exactly one of activity and fragment is non-null; it picks the host for the permission
   * request, the settings screens and the Context, and location is read only once both permissions
   * are granted.
   */
  private void startLocation(Activity activity, Fragment fragment,
      OnGetLocationListener listener) {
    mOnGetLocationListener = listener;
    (activity == null ? XXPermissions.with(fragment) : XXPermissions.with(activity))
        .permission("android.permission.ACCESS_COARSE_LOCATION")
        .permission("android.permission.ACCESS_FINE_LOCATION")
        .request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
            // all is false when only some permissions were granted, e.g. coarse but not fine; the
            // flow then stops here and resumes in onActivityResult with
            // XXPermissions.REQUEST_CODE.
            if (!all) {
              ToastUtils.toastText("请手动授予app所需定位权限");
              if (activity == null) {
                XXPermissions.startPermissionActivity(fragment, permissions);
              } else {
                XXPermissions.startPermissionActivity(activity, permissions);
              }
              return;
            }
            getLocation(activity, fragment);
          }

          @Override
          public void onDenied(List<String> permissions, boolean never) {
            ToastUtils.toastText("请手动授予app所需定位权限");
            if (activity == null) {
              XXPermissions.startPermissionActivity(fragment, permissions);
            } else {
              XXPermissions.startPermissionActivity(activity, permissions);
            }
          }
        });
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode) {
    onActivityResult(activity, null, requestCode, resultCode);
  }

  public void onActivityResult(Fragment fragment, int requestCode, int resultCode) {
    onActivityResult(null, fragment, requestCode, resultCode);
  }

  private void onActivityResult(Activity activity, Fragment fragment, int requestCode,
      int resultCode) {
    // XXPermissions.REQUEST_CODE: 从权限设置页返回
    if (requestCode == XXPermissions.REQUEST_CODE) {
      // Same Activity-or-Fragment Context choice as getLocation; requireContext throws if the
      // fragment is no longer attached.
      Context context = activity;
      if (activity == null) {
        context = fragment.requireContext();
      }
      // Both permissions are checked again because the user may have changed only one of them in
      // settings.
      if (!XXPermissions.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION")
          || !XXPermissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
        ToastUtils.toastText("请手动授予app所需定位权限");
        return;
      }
      getLocation(activity, fragment);
    } else if (requestCode == REQUEST_LOCATION_CODE) {
      Context context = activity;
      if (activity == null) {
        context = fragment.requireContext();
      }
      // Retries only if GPS or network is now enabled, the same test getLocation applies before
      // reading a fix.
      if (isLocationOpen(context)) {
        getLocation(activity, fragment);
      } else {
        ToastUtils.toastText("请手动打开位置信息开关！");
      }
    }
  }

  /**
   * Delivers results through mOnGetLocationListener: with no provider on, only the cached fix
   * (isCache true) before opening settings; otherwise the last known fix, if any, with isCache
   * true, then one live fix with isCache false.
   */
  private void getLocation(Activity activity, Fragment fragment) {
    final Context context =
        activity == null ? fragment.requireContext() : activity;
    final LocationManager locationManager = (LocationManager) context.getSystemService(
        Context.LOCATION_SERVICE);
    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean netEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (!gpsEnabled && !netEnabled) {
      // 无法定位，判断是否有缓存过定位结果
      double[] cacheLocation = getCacheLocation();
      // getCacheLocation yields null until a fix has been saved, so on a first run with location
      // off nothing is reported.
      if (cacheLocation != null && cacheLocation.length == 2
          && mOnGetLocationListener != null) {
        // The callback's exception is caught so it does not skip the toast and the settings screen
        // below.
        try {
          mOnGetLocationListener.onLocation(true, cacheLocation[0], cacheLocation[1]);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      ToastUtils.toastText("请打开位置信息！");
      try {
        // Starting this screen can throw, e.g. ActivityNotFoundException when no app handles the
        // action, hence the try and the fallback toast.
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (activity == null) {
          fragment.startActivityForResult(locationIntent, REQUEST_LOCATION_CODE);
        } else {
          activity.startActivityForResult(locationIntent, REQUEST_LOCATION_CODE);
        }
      } catch (Exception e) {
        ToastUtils.toastText("该设备不支持位置服务！");
      }
      return;
    }
    // Live updates come from GPS when it is on, else from network; e.g. GPS off and network on
    // gives NETWORK_PROVIDER.
    final String providerName = gpsEnabled ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    Log.d("location",
        "gpsEnabled: " + gpsEnabled + ", netEnabled: " + netEnabled +
            ", providerName: " + providerName);
    Location location = null;
    // The last known fix prefers the other way round: network when enabled, GPS only when network
    // is off.
    if (netEnabled) {
      location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    } else {
      location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
    // getLastKnownLocation returns null when the provider has no stored fix; then only the live
    // update below reports a position.
    if (location != null) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      Log.d("location", "lat: " + latitude + ", lng: " + longitude);

      // 成功定位，缓存位置信息
      saveLocation(latitude, longitude);
      if (mOnGetLocationListener != null) {
        try {
          mOnGetLocationListener
              .onLocation(true, latitude, longitude);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // Stored so onDestroy can remove the live listener if no fix has arrived yet; a later
    // getLocation call overwrites both fields.
    mLocationManager = locationManager;
    mLocationListener =
        new LocationListener() {

          @Override
          public void onStatusChanged(String provider, int status, Bundle extras) {

          }

          public void onProviderEnabled(String provider) {

          }

          public void onProviderDisabled(String provider) {

          }

          // 如果位置发生变化,重新定位
          public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Log.d("location",
                "onLocationChanged-> lat: " + latitude + ", lng: " + longitude);
            // 成功定位，缓存位置信息
            saveLocation(latitude, longitude);
            // Unregistering on the first fix stops further updates from this listener.
            locationManager.removeUpdates(this);
            if (mOnGetLocationListener != null) {
              try {
                mOnGetLocationListener
                    .onLocation(false, latitude, longitude);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        };
    // Requests updates at least 1000 ms and 1 m apart; this overload delivers on the calling
    // thread's Looper, so getLocation must run on a Looper thread such as the main thread.
    locationManager.requestLocationUpdates(providerName, 1000, 1, mLocationListener);
  }

  /**
   * Returns {latitude, longitude} parsed from the strings saveLocation wrote, or null when either
   * key is missing or empty; e.g. "31.23" and "121.47" give {31.23, 121.47}.
   */
  public double[] getCacheLocation() {
    String stringLat = SPUtils.getInstance(SP_NAME).getString(KEY_LAT, "");
    String stringLng = SPUtils.getInstance(SP_NAME).getString(KEY_LNG, "");
    if (!TextUtils.isEmpty(stringLat) && !TextUtils.isEmpty(stringLng)) {
      return new double[]{Double.parseDouble(stringLat), Double.parseDouble(stringLng)};
    }
    return null;
  }

  /**
   * String.valueOf writes the full double text, so Double.parseDouble in getCacheLocation reads
   * back the same value.
   */
  private void saveLocation(double lat, double lng) {
    SPUtils.getInstance(SP_NAME).put(KEY_LAT, String.valueOf(lat));
    SPUtils.getInstance(SP_NAME).put(KEY_LNG, String.valueOf(lng));
  }

  /**
   * True when GPS or network location is enabled; checked after the user returns from the location
   * settings screen.
   */
  public boolean isLocationOpen(Context context) {
    LocationManager locationManager
        = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean netEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    return gpsEnabled || netEnabled;
  }

  public interface OnGetLocationListener {

    /**
     * isCache is true for a stored or last-known fix and false for a fix from a live update.
     */
    void onLocation(boolean isCache, double lat, double lng);
  }

  /**
   * Drops the listener and unregisters a pending live update.
   */
  public void onDestroy() {
    // Call from the host's own onDestroy; clearing the listener makes the null checks skip any
    // later callback.
    mOnGetLocationListener = null;
    if (mLocationManager != null && mLocationListener != null) {
      mLocationManager.removeUpdates(mLocationListener);
      mLocationListener = null;
    }
  }
}
