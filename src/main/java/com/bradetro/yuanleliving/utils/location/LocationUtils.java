/*
 * Static helpers for location screens: measuring and formatting the distance between two
 * coordinates, and handing a destination to an installed map app through ACTION_VIEW intents with
 * app URI schemes. openMapByType picks one of three private openers by an integer type. Each
 * opener checks the package with isAppInstalled, then starts the intent, catching and printing any
 * failure. LocationListener adapts LocationHelper's callback to a simpler success-style signature.
 */
package com.bradetro.yuanleliving.utils.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bradetro.yuanleliving.utils.ToastUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

@SuppressWarnings("ALL")
public final class LocationUtils {

  /**
   * 获取两个经纬度之间的距离，单位为 米
   */
  public static float getDistance(double latA, double lngA, double latB,
      double lngB) {
    // distanceBetween writes the distance in meters to results[0]; one element is enough because
    // bearings are written only into longer arrays.
    float[] results = new float[1];
    Location.distanceBetween(latA, lngA, latB, lngB, results);
    return results[0];
  }

  /**
   * Turns meters into kilometers with at most two decimals, rounding away from zero, in the
   * default locale's number format; e.g. 1500 gives "1.5", and 1501 gives 1.501 km, shown as
   * "1.51".
   */
  public static String formatDistance(float dist) {
    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    numberFormat.setMaximumFractionDigits(2);
    numberFormat.setRoundingMode(RoundingMode.UP);
    return numberFormat.format(dist / 1000.0f);
  }

  private static boolean isLocationEnabled(Context context) {
    int locationMode = 0;
    String locationProviders;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        locationMode = Settings.Secure.getInt(context.getContentResolver(),
            Settings.Secure.LOCATION_MODE);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
      } catch (Settings.SettingNotFoundException e) {
        e.printStackTrace();
        return false;
      }
    } else {
      locationProviders = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
      return !TextUtils.isEmpty(locationProviders);
    }
  }

  /**
   * 根据地图类型 选择调用地图app
   *
   * @param mapType 地图类型：0高德 1百度 2腾讯
   */
  public static void openMapByType(Context context, int mapType, List<LatLonInfo> lstLatLon) {
    // Only the first entry of lstLatLon is used, and get(0) runs outside any try, so an empty list
    // throws; any mapType other than 0 or 1 takes the last branch.
    if (mapType == 0) {
      //调起高德地图app
      openGDMap(context, lstLatLon.get(0));
    } else if (1 == mapType) {
      //调起百度地图app
      openBaiduMap(context, lstLatLon.get(0));
    } else {
      //调起腾讯地图app
      openTencent(context, lstLatLon.get(0));
    }
  }

  // 根据经纬度调起高德地图app
  private static void openGDMap(Context context, LatLonInfo feiLatLng) {
    try {
      if (isAppInstalled(context, "com.autonavi.minimap")) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Restricting the intent to the checked package makes only that app resolve the URI.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory("android.intent.category.DEFAULT");

        // Coordinates go out as named lat and lon parameters read by field name, so LatLonInfo's
        // longitude-first constructor order does not affect them.
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=" + "源乐领" +
            "&lat=" + feiLatLng.latitude + "&lon=" + feiLatLng.longitude +
            "&dev=1&mode=car"));
        context.startActivity(intent);
      } else {
        ToastUtils.toastText( "您未安装高德地图");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 根据经纬度调起百度地图app
  private static void openBaiduMap(Context context, LatLonInfo feiLatLng) {
    try {
      if (isAppInstalled(context, "com.baidu.BaiduMap")) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // location takes latitude before longitude, and coord_type declares them as WGS-84 values.
        intent.setData(Uri.parse(
            "baidumap://map/navi?coord_type=wgs84&location=" + feiLatLng.latitude +
                "," + feiLatLng.longitude + "&src=com.bradetro.yuanleliving"));
        context.startActivity(intent);
      } else {
        ToastUtils.toastText( "您未安装百度地图");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 调起腾讯地图app，未安装时打开网页版路线规划
  private static void openTencent(Context context, LatLonInfo feiLatLng) {
    try {
      if (isAppInstalled(context, "com.tencent.map")) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setData(Uri.parse(
            "qqmap://map/routeplan?type=drive&from=清华&fromcoord=39" +
                ".994745,116.247282&to=怡和世家&tocoord=39.867192,116" +
                ".493187&referer" +
                "=YOUR_TENCENT_MAP_KEY"));
        context.startActivity(intent);
      } else {
        Uri mapUri = Uri.parse(
            "https://apis.map.qq.com/uri/v1/routeplan?type=bus&from=我的家&fromcoord=39.980683,116" +
                ".302&to=中关村&tocoord=39.9836,116.3164&policy=1&referer" +
                "=YOUR_TENCENT_MAP_KEY");
        Intent loction = new Intent(Intent.ACTION_VIEW, mapUri);
        loction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loction);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static boolean isAppInstalled(Context context, String packagename) {
    boolean installed;
    try {
      PackageInfo packageInfo;
      // getPackageInfo throws NameNotFoundException for a package that is not installed; the catch
      // turns that, and any other failure, into false.
      packageInfo = context.getPackageManager().getPackageInfo(packagename, 1);
      installed = packageInfo != null;
    } catch (Exception e) {
      installed = false;
      e.printStackTrace();
    }
    return installed;
  }

  /** The map screens' form of LocationHelper's callback: every fix it delivers is a success. */
  public interface LocationListener extends LocationHelper.OnGetLocationListener {
    /**
     * Implementors supply only this method; when reached through onLocation, success is always
     * true and whether the fix was cached is dropped.
     */
    void location(boolean success, double lat, double lon);

    @Override
    default void onLocation(boolean isCache, double lat, double lng) {
      location(true, lat, lng);
    }
  }
}
