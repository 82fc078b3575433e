/*
 * Shows a pull-to-refresh list of after-sale or service outlets near the user, with call and
 * navigate actions on each row. On start, autoRefresh loads the list while a location fix is
 * taken; the fix is reverse geocoded into an address label and area_code, and the list is loaded
 * again with coordinates. Picking a city elsewhere arrives as a RespFlushPCA event, which replaces
 * the label and area_code and refreshes again. Calls are checked for CALL_PHONE first, and callTel
 * carries the number across the permission request.
 */
package com.bradetro.yuanleliving.page.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.data.Resp.location.RespLocationDetail;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.main.adapter.SaleAfterListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.bradetro.yuanleliving.utils.location.LocationUtils;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SaleAfterActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Filled from the intent extra "type"; 1 and 2 choose the title, and the value is also sent
     * with every list request.
     */
    @Autowired
    public int type;
    /**
     * Holds the number between callPhone and onPermissionsGranted, because the grant callback does
     * not receive it.
     */
    private String callTel = "";
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * Stays empty until geocoding or a city pick sets it, and is sent as is with each list
     * request.
     */
    private String area_code = "";
    private int province;
    private int city;
    private int district;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Navigation targets for the row last tapped; it holds zero or one point and is rebuilt on
     * each tap.
     */
    private List<LatLonInfo> list = new ArrayList<>();
    private SaleAfterListAdapter mAdapter;
    private List<RespAfterSale> mList = new ArrayList<>();
    private RespAfterSale mRespAfterSale;
    StringBuffer stringBuffer;
    private LatLonInfo mCurLatLonInfo;
    private RespLocationDetail mCurLocationDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_after;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Any other type leaves the title as the base class set it.
        switch (type) {
            case 1:
                setTitleText("服务中心");
                break;
            case 2:
                setTitleText("售后服务");
                break;
        }
        mAdapter = new SaleAfterListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10)));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_call, R.id.layout_nav);
        // One handler serves both child views; it first builds the row's destination, then
        // dispatches by the tapped view id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mRespAfterSale = mList.get(position);
            list = new ArrayList<>();
            if (mRespAfterSale != null) {
                // A destination is added only when both coordinates are non-empty; LatLonInfo
                // takes longitude first, then latitude.
                if (!TextUtils.isEmpty(mRespAfterSale.getLon()) && !TextUtils.isEmpty(mRespAfterSale.getLat())) {
                    LatLonInfo endData = new LatLonInfo(Double.valueOf(mRespAfterSale.getLon()), Double.valueOf(mRespAfterSale.getLat()));
                    list.add(endData);
                }
                switch (view.getId()) {
                    case R.id.layout_call:
                        callPhone(mRespAfterSale.getTel());
                        break;
                    case R.id.layout_nav:
                        // With no coordinates, tapping navigate does nothing.
                        if (list != null && list.size() > 0) {
                            // The position of the chosen entry (0 or 1) and the destination list
                            // are passed to LocationUtils.openMapByType.
                            new XPopup.Builder(this).asBottomList("选择导航", new String[]{"高德地图", "百度地图"}, (i, text) -> LocationUtils.openMapByType(getApplicationContext(), i, list)).show();
                        }
                        break;
                }
            }
        });
        // This runs alongside the autoRefresh below, so the first load usually goes out without
        // lat/lon, and a second load follows once the address is resolved.
        getCurrentLocation();
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onLoad());
        // autoRefresh fires the refresh listener, which calls onLoad.
        mRefreshLayout.autoRefresh();

    }

    private void getCurrentLocation() {
        // The callback builds the position from the reported coordinates and continues straight to
        // reverse geocoding.
        mLocationHelper.startLocation(this, (success, latitude, longitude) -> {
            mCurLatLonInfo = new LatLonInfo(longitude, latitude);
            getCurrentCenterLocation();
        });
    }

    private void getCurrentCenterLocation() {
        // Runs only after mCurLatLonInfo is set, since it reads that field's coordinates for the
        // geocoder request.
        mNetBuilder.request(ApiManager.getInstance().geocoder(
                mCurLatLonInfo.longitude,
                mCurLatLonInfo.latitude
        ), data -> {
            mCurLocationDetail = data;
            if (null != data) {
                stringBuffer = new StringBuffer();
                stringBuffer.append(mCurLocationDetail.extra.province);
                stringBuffer.append(" ");
                stringBuffer.append(mCurLocationDetail.extra.city);
                stringBuffer.append(" ");
                stringBuffer.append(mCurLocationDetail.extra.county);
                tvAddress.setText(stringBuffer);
                String countyCode = mCurLocationDetail.extra.county_code;
                // Only codes longer than six characters are used, by dropping the first three:
                // "123456789" yields "456789". A shorter code keeps the previous area_code.
                if (countyCode.length() > 6) {
                    area_code = countyCode.substring(3, countyCode.length());
                }
            }
            // The list is reloaded even when geocoding returned no data, using whatever area_code
            // is already held.
            onLoad();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                Logger.e(e, "");
            }
        });
    }

    private void onLoad() {
        // A new map is built for each request, so keys from an earlier call are not carried over.
        params = new HashMap<>();
        if (null != mCurLatLonInfo) {
            params.put("lat", mCurLatLonInfo.latitude);
            params.put("lon", mCurLatLonInfo.longitude);
        }
        params.put("type", type);
        params.put("area_code", area_code);
        mNetBuilder.request(ApiManager.getInstance().getAfterSalesList(params), data -> {
            mList.clear();
            // Each response replaces the list as a whole; null or empty data leaves it empty.
            if (null != data && data.size() > 0) {
                mList.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
            // Whether the list is empty is passed so the base class can choose the page state.
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
                // On failure the server message is shown and the current list, possibly stale, is
                // kept.
                onDataFail(e, mList.isEmpty());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after success or failure, so the refresh spinner always stops; load-more is
                // also closed, though it is disabled here.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.layout_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_address) {
            // Opens the city picker; its choice comes back through onEventMainThread.
            ARouter.getInstance().build("/index/SelectCityActivity").navigation();
        }
    }

    // perms 权限申请，判断是否需要开启拨号权限
    private void callPhone(String tel) {
        this.callTel = tel;
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Request code 2015 links this request to the check in onPermissionsGranted.
            EasyPermissions.requestPermissions(this, getString(R.string.call_permission), 2015, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the call request is handled; the dial intent reuses the number saved in callTel.
        if (requestCode == 2015) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Any event object is delivered here, and only RespFlushPCA is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(Object eventBean) {
        if (eventBean instanceof RespFlushPCA) {
            RespFlushPCA respFlushPCA = (RespFlushPCA) eventBean;
            if (null != respFlushPCA) {
                provinceName = respFlushPCA.provinceName;
                cityName = respFlushPCA.cityName;
                districtName = respFlushPCA.districtName;
                stringBuffer = new StringBuffer();
                stringBuffer.append(provinceName);
                stringBuffer.append(" ");
                stringBuffer.append(cityName);
                stringBuffer.append(" ");
                stringBuffer.append(districtName);
                tvAddress.setText(stringBuffer);
                // area_code is taken straight from the event and not trimmed as in geocoding.
                area_code = respFlushPCA.area_code;
            }
            // Refreshes with the new area_code, still paired with the device's last coordinates if
            // any.
            mRefreshLayout.autoRefresh();
        }
    }

    private List<RespAfterSale> getData() {
        mList = new ArrayList<>();
        mRespAfterSale = new RespAfterSale();
        mRespAfterSale.setName("某某商贸");
        mRespAfterSale.setAddress("示例街1号 ");
        mRespAfterSale.setTel("10000000000");
        mList.add(mRespAfterSale);
        mRespAfterSale = new RespAfterSale();
        mRespAfterSale.setName("某某商贸");
        mRespAfterSale.setAddress("示例街1号 ");
        mRespAfterSale.setTel("10000000000");
        mList.add(mRespAfterSale);
        return mList;
    }
}
