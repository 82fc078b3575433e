/*
 * Shows charging piles on an AMap map with a location layer. initMap makes this activity the map's
 * location source, so the map calls activate, which runs a location client whose first good fix is
 * passed to the map before updates stop. initialize asks the location helper for a position and
 * loads piles, keeping those whose coordinates parse and adding one marker each, so markerList and
 * mList share indices. A marker click enlarges its icon, zooms in and opens a sheet that can offer
 * routing apps; onResume asks once for location permission, and a denial leads to a
 * settings-or-exit dialog.
 */
package com.bradetro.yuanleliving.page.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.index.RespChargingPile;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnAlertEventListener;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.bradetro.yuanleliving.utils.location.LocationUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ChargingPileMapActivity2 extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mapView)
    MapView mMapView;
    private AMap mAMap;
    /**
     * Handed in by the map in activate and cleared in deactivate; fixes reach the map's location
     * dot only through it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Piles whose lat and lon both parse as doubles, in response order; entry i pairs with
     * markerList entry i.
     */
    public List<RespChargingPile> mList = new ArrayList<>();
    private Map<String, Object> params=new HashMap<>();
    private BitmapDescriptor mDefaultBitmap;
    private List<Marker> markerList=new ArrayList<>();
    private RespChargingPile mRespChargingPile;
    private UISheetDialog mapDataDialog;
    private List<LatLonInfo> list=new ArrayList<>();
    private Marker mGPSMarker;
    private LatLonInfo mCurLatLonInfo;
    /**
     * Latest client result, stored even when its error code is non-zero; onMarkerClick centers on
     * it only when the code is 0.
     */
    private AMapLocation location;
    private boolean hasPermission=false;
    /**
     * Keeps onResume from asking again once a request has been made in this activity instance.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //首次定位隐私合规接口调用示范
        AMapLocationClient.updatePrivacyShow(mContext,true,true);
        AMapLocationClient.updatePrivacyAgree(mContext,true);

        // Forwarding onCreate lets the map view restore the state that onSaveInstanceState wrote
        // into the bundle.
        mMapView.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_pile_map2;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("充电桩");

        // One descriptor shared by all unselected pile markers.
        mDefaultBitmap= BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_small);

        // The list request reads mCurLatLonInfo right away, so lon and lat are sent only if the
        // helper's callback has already run.
        getCurrentLocation();
        getChargingPileList();
    }

    private void initMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);// 必须要写
        mAMap = mMapView.getMap();
        mAMap.setOnMarkerClickListener(this);

        // Together with setMyLocationEnabled(true) below, this makes the map call activate and
        // deactivate on this activity.
        mAMap.setLocationSource(this);

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Accuracy circle fill is alpha 100 of 255 over blue 180, a translucent blue; stroke width
        // 0 hides its border.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(0f);
        // 设置小蓝点的锚点
        myLocationStyle.anchor(0.5f, 0.7f);
        // With the anchor at 0.5, 0.7, the dot's point sits at the icon's horizontal center, 70%
        // of the way down.
        mAMap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom 10, the level set again once the pile list arrives.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20);
        mAMap.addCircle(circleOptions);
        // 设置默认定位按钮是否显示，非必需设置。
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        mAMap.setMyLocationEnabled(true);
    }

    private void getCurrentLocation()
    {
        //获取当前位置
        mLocationHelper.startLocation(this, new LocationUtils.LocationListener() {
            @Override
            public void location(boolean success, double latitude, double longitude) {
                // Longitude is passed first, matching how the longitude and latitude fields are
                // read in getChargingPileList.
                mCurLatLonInfo=new LatLonInfo(longitude, latitude);
            }
        });
    }

    private void getChargingPileList()
    {
        // A fresh map on each call, so no position from an earlier call carries into this request.
        params=new HashMap<>();
        if(mCurLatLonInfo!=null)
        {
            params.put("lon",mCurLatLonInfo.longitude);
            params.put("lat",mCurLatLonInfo.latitude);
        }
        mNetBuilder.request(ApiManager.getInstance().getChargingPileList(params), list -> {
            if (list!=null&&list.size()>0)
            {
                for (RespChargingPile pile : list) {
                    // Only piles whose coordinates parse are kept, so the second parse in
                    // setMapMarker succeeds.
                    if (hasValidCoordinates(pile)) mList.add(pile);
                }
                // Resets only the zoom; the center is not changed here.
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(10));
            }else
            {
                ToastUtils.toastText("暂无数据");
            }

            // Walks mList in order, so each marker lands at the same index as its pile.
            for (RespChargingPile respChargingPile : mList) {
                setMapMarker(respChargingPile);
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Parses both strings and discards the values: "" or "abc" throws NumberFormatException and
     * null throws NullPointerException, so lat "30.27" with lon null returns false.
     */
    private boolean hasValidCoordinates(RespChargingPile pile) {
        try {
            Double.valueOf(pile.getLat());
            Double.valueOf(pile.getLon());
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private void setMapMarker(RespChargingPile respChargingPile)
    {
        // LatLng takes latitude first: lat "30.27" with lon "120.15" becomes LatLng(30.27,
        // 120.15).
        LatLng latLng=new LatLng(Double.valueOf(respChargingPile.getLat()),Double.valueOf(respChargingPile.getLon()));
        Bundle bundle=new Bundle();
        bundle.putSerializable("HOTEL",respChargingPile.getName());
        MarkerOptions option=new MarkerOptions().position(latLng).icon(mDefaultBitmap);

        Marker marker = mAMap.addMarker(option);
        markerList.add(marker);
        // Asks the map view to redraw after each marker is added.
        mMapView.invalidate();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        for (Marker item:markerList)
        {
            // Matches by id: the clicked marker gets the big icon and every other pile marker the
            // default.
            if (!item.getId().equals(marker.getId()))
            {
                item.setIcon(mDefaultBitmap);
            }else
            {
                // A new descriptor is loaded from the resource on each click.
                item.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_big));

            }
        }
        // The index lookup relies on markerList and mList being filled in the same order.
        mRespChargingPile=mList.get(markerList.indexOf(marker));

        // With a sheet open, clicks still move the highlight and update mRespChargingPile but do
        // not move the camera or open another sheet.
        if (mapDataDialog==null){

            // Centers on the last fix only when its error code is 0; zoom 18 applies either way,
            // so without a fix the map zooms in on its current center.
            if (location != null && location.getErrorCode() == 0)
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(),location.getLongitude())));
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            showMapDataDialog(mRespChargingPile);
        }
        return false;
    }

    private void showMapDataDialog(RespChargingPile mData) {
        (mapDataDialog = new UISheetDialog(mContext, 2, 10016)).builder();
        mapDataDialog.show();
        mapDataDialog.hidCancel();
        mapDataDialog.hidTitle();
        mapDataDialog.setCancelable(false);
        mapDataDialog.setCanceledOnTouchOutside(false);
        mapDataDialog.setMapData(mData);
        mapDataDialog.setOnAlertEventListener(new OnAlertEventListener() {
            @Override
            public void clickEvent(int eventId) {
                switch (eventId) {
                    case 10000:
                    {
                        mapDataDialog.dismiss();
                        // Clearing the field lets the next marker click open a new sheet.
                        mapDataDialog = null;
                        break;
                    }
                    case 100022:
                    {
                        mapDataDialog.dismiss();
                        mapDataDialog = null;
                        if (mRespChargingPile != null) {
                            list=new ArrayList<>();

                            // Builds a one-point destination list, longitude first; an empty
                            // coordinate leaves it empty and no chooser appears.
                            if (!TextUtils.isEmpty(mRespChargingPile.getLon()) && !TextUtils.isEmpty(mRespChargingPile.getLat()))
                                list.add(new LatLonInfo(Double.valueOf(mRespChargingPile.getLon()),Double.valueOf(mRespChargingPile.getLat())));
                            if (list!=null&&list.size()>0){
                                // The chosen row's position, 0 or 1, and the destination list go
                                // to LocationUtils.openMapByType.
                                new XPopup.Builder(ChargingPileMapActivity2.this).asBottomList("选择导航", new String[]{"高德地图", "百度地图"},
                                        (position, text) -> LocationUtils.openMapByType(getApplicationContext(), position, list)).show();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

//    ----------------------------高德专用方法---------------------------------------------

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept so onLocationChanged can push fixes to the map's location dot.
        mListener = onLocationChangedListener;
        try {
            // Client setup sits in the try; any exception is only printed and the map then
            // receives no fixes.
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The options ask for continuous high-accuracy fixes every 2000 ms with address data,
            // Wi-Fi rescans and mock locations allowed; onLocationChanged stops the client after
            // the first good fix, so the interval matters only until then.
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否单次定位
            mLocationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(true);
            //设置 定位间隔
            mLocationOption.setInterval(2000);
            //绑定参数
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting makes the start begin from a stopped client.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
            //开始定位
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deactivate() {
        // Once the listener is null, any late result takes the toast branch in onLocationChanged
        // instead of reaching the map.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location=aMapLocation;
        // A null listener or null result shows the failure toast; a non-zero error code while the
        // listener is set is stored but neither shown nor toasted.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Forwards the fix to the map's location layer, then stops the client so only this
                // first good fix is used until activate runs again.
                mListener.onLocationChanged(location);//显示定位数据
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mLocationClient.stopLocation();//停止定位

            }
        } else {
            ToastUtils.toastText("定位失败");
        }
    }

//    ---------------------------高德专用方法end--------------------------------------------

    // 重写onSaveInstanceState方法将地图保存（必须）
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Writes the map's state into the bundle that onCreate later hands to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Releases the client created in activate, separate from the base class's location helper
        // used in getCurrentLocation.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a grant made in system settings is seen when the user
        // returns.
        hasPermission = EasyPermissions.hasPermissions(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The flag is set before requesting, so a denial followed by a return here prompts no
        // second time; request code 100 is what the EasyPermissions callbacks receive.
        if (!hasPermission && !permissionRequested) {
            permissionRequested = true;
            EasyPermissions.requestPermissions(this, "为了更好使用软件,我们需要您的定位权限", 100, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        }
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Adds the explanation for each denied location permission; any other permission adds no
        // text.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < perms.size(); i++) {
            String permission = perms.get(i);
            if (TextUtils.equals("android.permission.ACCESS_FINE_LOCATION", permission)) {
                stringBuffer.append("位置权限已关闭，开启后以便您查看自己的位置");
            } else if (TextUtils.equals("android.permission.ACCESS_COARSE_LOCATION", permission)) {
                stringBuffer.append("位置权限已关闭，开启后以便您查看自己的位置");
            }
        }
        // Not cancelable, so the user must choose: the positive button opens system settings, the
        // negative button finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限");
        builder.setMessage(stringBuffer.toString());
        //点击对话框以外的区域是否让对话框消失
        builder.setCancelable(false);
        //设置正面按钮
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // The new-task flag lets the settings screen start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and up opens the app-details page for this package through a package: URI;
                // below that, the legacy InstalledAppDetails component gets the package name as an
                // extra. Every level below 9 is at most 8, so one branch always applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        });
        //设置反面按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaving the screen is the only alternative to settings once location is denied.
                finish();
            }
        });
        //显示对话框
        builder.show();
    }

    private void moveFirstLocation(Double latitude, Double longitude)
    {
    }

    private void moveCurrentLocation(Double latitude, Double longitude)
    {
    }
}
