/*
 * Shows one partner shop. Once the location helper reports a position, it requests the shop's
 * details with that position. It then fills a 16:9 image banner, the type icon, the text fields
 * and an HTML description in a WebView. The response is kept in mRespPartnerShopDetails, which the
 * phone and navigation click handlers read, so both only work after a response has arrived.
 * Dialing goes through a CALL_PHONE permission check, and the number is held in callTel so the
 * grant callback can reuse it. WebView settings, including hiding the zoom buttons through
 * reflection, are applied before any content loads.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.index.RespPartnerShopDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.banner.adapter.ImageStringAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.bradetro.yuanleliving.utils.location.LocationUtils;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PartnerShopDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_shop_style)
    ImageView img_shop_style;
    @BindView(R.id.tv_shop_style)
    TextView tv_shop_style;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_shop_distance)
    TextView tv_shop_distance;
    @BindView(R.id.tv_shop_tel)
    TextView tv_shop_tel;
    @BindView(R.id.img_partner)
    ImageView img_partner;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Filled from the "shop_id" intent extra by the ARouter injector and sent as the shop_id
     * request parameter.
     */
    public int shop_id;

    /**
     * Replaced with a new map on each details request, so no parameter carries over between calls.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Null until the details request succeeds; both click handlers check for that before reading
     * it.
     */
    private RespPartnerShopDetails mRespPartnerShopDetails;

    private List<String> bannerList = new ArrayList<>();
    /**
     * Holds the number between callPhone and onPermissionsGranted, which dials it once the user
     * grants the permission.
     */
    private String callTel;

    private LatLonInfo mCurLatLonInfo;
    /**
     * Holds the single navigation destination handed to LocationUtils.openMapByType; it is
     * replaced on each navigation tap.
     */
    private List<LatLonInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_shop_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("店铺详情");
        // Settings are applied here, before any loadDataWithBaseURL call, so the first content
        // already uses them.
        initWebSetting();

        // The cast assumes the banner's parent is a LinearLayout. Height is 9/16 of the screen
        // width using integer division, so a 1080 px width gives 9720 / 16 = 607 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.width = Util.getScreenWidth(mContext);
        params.height = params.width * 9 / 16;
        banner.setLayoutParams(params);

        // The details request starts from the location callback, so nothing loads until that
        // callback fires.
        getCurrentLocation();
    }

    private void getCurrentLocation() {
        // Whatever success reports, a position is built from lat and lon and the request is sent.
        // LatLonInfo takes longitude first here, as in the navigation code below.
        mLocationHelper.startLocation(this, (success, lat, lon) -> {
            mCurLatLonInfo = new LatLonInfo(lon, lat);
            getPartnerShopDetailsList();
        });
    }

    private void getPartnerShopDetailsList() {
        params = new HashMap<>();

        params.put("shop_id", shop_id);
        // lon and lat are sent only when a position exists. After the location callback one always
        // does, so on that path both are sent.
        if (mCurLatLonInfo != null) {
            params.put("lon", mCurLatLonInfo.longitude);
            params.put("lat", mCurLatLonInfo.latitude);
        }

        // The lambda parameter shadows the field of the same name, which is why the body assigns
        // and reads through PartnerShopDetailsActivity.this.
        mNetBuilder.request(ApiManager.getInstance().getPartnerShopDetailsList(params), mRespPartnerShopDetails -> {
            PartnerShopDetailsActivity.this.mRespPartnerShopDetails = mRespPartnerShopDetails;
            // Cleared before refilling so a repeated response does not append duplicate images. A
            // response with no images leaves the banner with an empty adapter.
            bannerList.clear();
            if (PartnerShopDetailsActivity.this.mRespPartnerShopDetails != null) {
                if (PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getImages() != null && PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getImages().size() > 0) {
                    bannerList.addAll(PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getImages());
                }

                banner.setAdapter(new ImageStringAdapter(bannerList))
                        .setIndicator(new CircleIndicator(mContext))
                        .setIndicatorGravity(2)
                        .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
                // Auto-scroll interval is 5000 ms, and swiping by hand stays enabled.
                banner.setLoopTime(5000);
                banner.setUserInputEnabled(true);
                banner.start();

                ImageLoader.loadImg(mContext, img_shop_style, PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getType_icon(), R.mipmap.icon_index_fengche);
                tv_shop_style.setText(PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getType_name());
                tv_shop_name.setText(PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getShop_name());
                tv_shop_address.setText(PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getShop_address());
                // Distance is shown as the server returns it, wrapped in fixed prefix and unit
                // text, with no rounding or conversion here.
                tv_shop_distance.setText("据您" + PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getDistance() + "公里");
                tv_shop_tel.setText("联系电话：" + PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getTel());

                // The shop description is HTML, wrapped by Util.getFullHtmlData before it is
                // loaded.
                String data = Util.getFullHtmlData(PartnerShopDetailsActivity.this.mRespPartnerShopDetails.getContent());
                // Once loading reaches 100%, a script sets the page body height to the window's
                // inner height. A new client is set on each response and replaces the previous
                // one.
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            view.loadUrl("javascript:(function(){" +
                                    "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
                        }
                    }
                });
                //html：内容，text/html：文本网页，utf-8：文字编码
                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // On failure only the server's error message is shown; the views keep whatever
                // they displayed before.
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @OnClick({R.id.tv_shop_tel, R.id.layout_nav})
    public void onViewClicked(View view) {
        // Both bound views route here, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.tv_shop_tel:
                // Requires a loaded response with a non-empty phone number; otherwise a toast
                // reports the number as empty.
                if (mRespPartnerShopDetails != null && !TextUtils.isEmpty(mRespPartnerShopDetails.getTel())) {
                    callPhone();
                } else {
                    ToastUtils.toastText("联系电话为空!");
                }
                break;
            case R.id.layout_nav:
                if (mRespPartnerShopDetails != null) {
                    // Coordinates arrive as strings. Both must be non-empty, and Double.valueOf
                    // throws NumberFormatException if either is not a number.
                    if (!TextUtils.isEmpty(mRespPartnerShopDetails.getLon()) && !TextUtils.isEmpty(mRespPartnerShopDetails.getLat())) {
                        list = new ArrayList<>();
                        list.add(new LatLonInfo(Double.valueOf(mRespPartnerShopDetails.getLon()), Double.valueOf(mRespPartnerShopDetails.getLat())));

                        // position is the index of the tapped option, 0 or 1 in the listed order.
                        // It is passed straight to openMapByType with the one-entry destination
                        // list.
                        new XPopup.Builder(mContext).asBottomList("选择导航", new String[]{"高德地图", "百度地图"},
                                (position, s) -> LocationUtils.openMapByType(getApplicationContext(), position, list))
                                .show();

                    } else {
                        ToastUtils.toastText("目的地位置无效");
                    }
                } else {
                    ToastUtils.toastText("目的地位置无效");
                }
                break;
        }
    }

    private void callPhone() {
        // Stored in a field because, when the permission is missing, the dialing happens later in
        // onPermissionsGranted.
        callTel = mRespPartnerShopDetails.getTel();

        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // Request code 2015 must match the check in onPermissionsGranted.
            EasyPermissions.requestPermissions(this, getString(R.string.call_permission), 2015, perms);
        } else {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still places
            // the call. FLAG_ACTIVITY_NEW_TASK starts it as a new task.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Other request codes are ignored; callTel was set by callPhone before the request was
        // made.
        if (requestCode == 2015) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true); // 打开本地存储
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);   //支持缩放
        // File access is disabled here and again below, since content comes from a string rather
        // than from files.
        webSettings.setAllowFileAccess(false); // 设置不可访问文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);    //支持插件
        webSettings.setUseWideViewPort(true);  //支持viewport
        webSettings.setBuiltInZoomControls(true);   //设置内置的缩放控件
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);//加载时的缩放比例
        // Mixed content mode needs API 21. Compatibility mode lets a secure page load some
        // insecure content under the platform's rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置混合加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus();
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);//设置是否开启缩放功能

        // Build.VERSION.SDK is the API level as a string. From level 11 on, setDisplayZoomControls
        // is reached through reflection; below that, the private zoom field of WebView is replaced
        // instead.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
    }

    // 通过反射调用 setDisplayZoomControls(false) 隐藏缩放按钮
    public void setZoomControlGoneX(WebSettings view, Object[] args) {
        Class classType;
        classType = view.getClass();
        try {
            Class[] cArg = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                cArg[i] = args[i].getClass();
            }
            // The matching method is invoked with false, which hides the on-screen zoom buttons
            // while pinch zoom stays on. The loop returns after the first match, and if none is
            // found nothing happens; invocation errors are printed and swallowed.
            Method[] methods = classType.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        methods[i].invoke(view, false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setZoomControlGone(View view) {
        Field field;
        try {
            // Replaces the WebView's private zoom controller with one whose controls are hidden.
            // If the field does not exist, NoSuchFieldException is printed and the WebView is left
            // unchanged.
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            // The new controller is built on the same view, and its controls are set to GONE
            // before it is stored in the field.
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }
}
