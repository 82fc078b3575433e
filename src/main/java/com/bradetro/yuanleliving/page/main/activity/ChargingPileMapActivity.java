/*
 * Shows charging piles on a Baidu map. initialize wires the map and marker click listener, asks
 * the location helper for a position, then requests the pile list, keeping piles with non-empty
 * coordinates and adding one marker per kept pile. mList and markerList are filled in step, so a
 * clicked marker's index in markerList picks its pile from mList. A click opens a bottom sheet
 * with that pile's data, and the sheet's navigation event offers a choice of map apps for routing
 * to it.
 */
package com.bradetro.yuanleliving.page.main.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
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

public class ChargingPileMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {
    @BindView(R.id.bmapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Piles with non-empty lat and lon, in response order; entry i pairs with markerList entry i,
     * which onMarkerClick relies on.
     */
    public List<RespChargingPile> mList = new ArrayList<>();
    private Map<String, Object> params=new HashMap<>();
    private BitmapDescriptor mDefaultBitmap;
    /**
     * Holds pile markers only; the blue location overlay is never stored here, so clicking it
     * gives index -1 in onMarkerClick.
     */
    private List<Marker> markerList=new ArrayList<>();
    private RespChargingPile mRespChargingPile;
    /**
     * Non-null while a pile sheet is shown; a new sheet opens only when this is null, and only the
     * sheet's 10000 and 100022 events reset it.
     */
    private UISheetDialog mapDataDialog;
    private List<LatLonInfo> list=new ArrayList<>();
    /**
     * Stays null until the location callback reports a position; every use checks for null first.
     */
    private LatLonInfo mCurLatLonInfo;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("充电桩");

        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);
        // One shared descriptor for all pile markers; onMarkerClick compares icons against this
        // same instance.
        mDefaultBitmap= BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_small);

        // The list request reads mCurLatLonInfo right away, so lon and lat are sent only if the
        // location callback has already run by then.
        getCurrentLocation();
        getChargingPileList();
    }

    private void getCurrentLocation()
    {
        //获取当前位置
        mLocationHelper.startLocation(this, new LocationUtils.LocationListener() {
            @Override
            public void location(boolean success, double latitude, double longitude) {
                // Longitude is passed first, matching how the longitude and latitude fields are
                // read elsewhere in this class.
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
                // Appends rather than replaces; a pile with an empty lat or lon gets no marker and
                // can never be clicked.
                for (RespChargingPile pile : list) {
                    if (!TextUtils.isEmpty(pile.getLon()) && !TextUtils.isEmpty(pile.getLat()))
                        mList.add(pile);
                }
                // Centers on the user only when a position is known; otherwise the camera keeps
                // its initial state.
                if (mCurLatLonInfo!=null)
                    moveFirstLocation(mCurLatLonInfo.latitude,mCurLatLonInfo.longitude);
            }else
            {
                ToastUtils.toastText("暂无数据");
            }

            // Runs on both branches and walks mList in order, so each marker is added at the same
            // index as its pile.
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

    private void setMapMarker(RespChargingPile respChargingPile)
    {
        // LatLng takes latitude first: lat "31.2" with lon "121.5" becomes LatLng(31.2, 121.5).
        LatLng latLng=new LatLng(Double.valueOf(respChargingPile.getLat()),Double.valueOf(respChargingPile.getLon()));
        Bundle bundle=new Bundle();
        bundle.putSerializable("HOTEL",respChargingPile.getName());
        MarkerOptions option=new MarkerOptions().position(latLng).icon(mDefaultBitmap);

        // addOverlay returns the general overlay type, cast back to Marker because MarkerOptions
        // was passed.
        Marker marker= (Marker) mBaiduMap.addOverlay(option);
        markerList.add(marker);
    }

    /**
     * Animates to the user at zoom 10 after the list loads and drops a blue location marker; each
     * call adds another such overlay.
     */
    private void moveFirstLocation(Double latitude, Double longitude)
    {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(latitude, longitude)).zoom(10.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //定位图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_blue);
        MarkerOptions ooA = new MarkerOptions().icon(mCurrentMarker).position(new LatLng(latitude, longitude));
        mBaiduMap.addOverlay(ooA);
    }

    /**
     * Same as moveFirstLocation but at zoom 18, closing in on the user when a pile is clicked.
     */
    private void moveCurrentLocation(Double latitude, Double longitude)
    {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(latitude, longitude)).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //定位图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_blue);
        MarkerOptions ooA = new MarkerOptions().icon(mCurrentMarker).position(new LatLng(latitude, longitude));
        mBaiduMap.addOverlay(ooA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_pile_map;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Puts the default icon back on every pile marker before the click is handled.
        for (Marker item:markerList)
        {
            if (item.getIcon()!=mDefaultBitmap)
            {
                item.setIcon(mDefaultBitmap);
            }
        }
        // Overlays not in markerList, such as the location marker, give -1 and end the handling
        // here.
        int index=markerList.indexOf(marker);
        if (index<0)
            return false;
        mRespChargingPile=mList.get(index);

        // While a sheet is open, clicks still update mRespChargingPile but neither move the map
        // nor open another sheet.
        if (mapDataDialog==null){

            if (mCurLatLonInfo!=null)
                moveCurrentLocation(mCurLatLonInfo.latitude,mCurLatLonInfo.longitude);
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
                        // Clearing the field lets the next marker click open a new sheet.
                        mapDataDialog.dismiss();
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
                                new XPopup.Builder(ChargingPileMapActivity.this).asBottomList("选择导航", new String[]{"高德地图", "百度地图"},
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

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Stops and drops the helper started in getCurrentLocation before the base class tears
        // down.
        if (mLocationHelper!=null) {
            mLocationHelper.onDestroy();
            mLocationHelper = null;
        }
        super.onDestroy();
    }
}
