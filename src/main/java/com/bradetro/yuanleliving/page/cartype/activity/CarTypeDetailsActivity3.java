/*
 * Runs a car details screen that fetches one car's details by car_id and builds a single header
 * (banner, name, web view, tab strip). That header is shared by four RecyclerView adapters, and
 * the list swaps between HTML content, parameter groups, body images and interior images as tabs
 * are selected. Scroll tracking moves the tab strip between its slot in the header and a pinned
 * bar at the top. The screen also runs test-drive booking and car reservation through bottom
 * sheets that report user actions as integer codes. Geocoding, the city-selection event and the
 * store list fill shared fields (names, area_code, stores_id) that orderTestDrive and carReserve
 * later post.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationRB;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarDetails;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarImages;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarInfo;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.data.Resp.location.RespLocationDetail;
import com.bradetro.yuanleliving.data.Resp.mall.RespBanner;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.banner.adapter.ImageAdapter;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.cartype.adapter.CarParamsGroupListAdapter;
import com.bradetro.yuanleliving.page.cartype.adapter.CarPicListAdapter;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarTypeDetailsActivity3 extends BaseActivity {

    @BindView(R.id.layout_indicator_top)
    LinearLayout layoutIndicatorTop;
    @BindView(R.id.btn_order_car)
    TextView btnOrderCar;
    @BindView(R.id.btn_order_test_drive)
    TextView btnOrderTestDrive;
    @BindView(R.id.tv_car_name_top)
    TextView tvCarNameTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These views live inside headerView rather than the activity layout, so initView looks them
     * up by hand instead of binding them.
     */
    private Banner banner;
    private TextView tvCarName;
    private WebView webView;
    private LinearLayout layoutIndicator;
    private TabLayout tabLayout;

    /**
     * headerView is attached as the header of whichever adapter is showing; indicatorView is the
     * tab strip that changeTabView moves between the header slot and layoutIndicatorTop.
     */
    private View headerView;
    private View indicatorView;

    /**
     * Shared by every request method, each of which assigns a fresh map before filling it, so keys
     * from one request never leak into the next.
     */
    private Map<String, Object> params = new HashMap<>();
    private CarParamsGroupListAdapter carCanshuAdapter;
    private CarPicListAdapter carBodyPicListAdapter;
    private CarPicListAdapter carInnerPicListAdapter;
    private CarPicListAdapter carWebAdapter;

    /**
     * The activity owns these lists and hands them to the adapters once; updateUI clears and
     * refills them in place, so the adapters see new data after notifyDataSetChanged.
     */
    private List<RespCarCanshu> canShuList = new ArrayList<>();
    private List<RespCarImages> carBodyPicList = new ArrayList<>();
    private List<RespCarImages> carInnerPicList = new ArrayList<>();
    /**
     * Cleared each time the HTML tab is shown, so carWebAdapter renders nothing but the header
     * holding the web view.
     */
    private List<RespCarImages> carWebViewList = new ArrayList<>();

    /**
     * Public so the generated injector can assign it from the launch Intent; it is sent with the
     * details, test-drive and reservation requests.
     */
    public int car_id;

    private RespCarCanshu mRespCarCanshu;
    private RespCarInfo mRespCarInfo;
    private RespCarDetails mRespCarDetails;
    private String carDeposit;
    LatLonInfo mCurLatLonInfo;
    RespLocationDetail mCurLocationDetail;
    private StringBuffer stringBuffer;
    /**
     * Set either by geocoding the current location or by a RespFlushPCA event from city selection,
     * whichever arrives last, and posted with both kinds of order.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Stays 0 until a store is picked in the shop sheet, and is reset to 0 whenever the selected
     * area code changes.
     */
    private int stores_id;
    private String assist_code;
    private RespAddressCode province;
    private RespAddressCode city;
    private RespAddressCode district;

    /**
     * TextViews inside the open sheet, handed over through the sheet's action data so that later
     * asynchronous results (geocoding, the city event, a store pick) can update them; each is null
     * until its action has fired.
     */
    private TextView tvTestDriveArea;
    private TextView tvTestDriveType;
    private TextView tvTestDriveShop;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.tv_price)
    TextView tv_price;
    private List<RespBanner> bannerList;
    private RespBanner respBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_details3;
    }

    /**
     * The order of the titles must match the position branches in onTabSelected: 0 content HTML, 1
     * purchasing HTML, 2 parameters, 3 body images, 4 interior images.
     */
    private String[] tabStr = {"介绍", "内购政策", "基本参数", "车身", "内饰"};

    /**
     * Each tab's custom view holds the title TextView and a textview_bg underline that the
     * selection listener sizes, shows and hides.
     */
    private View createTabLayoutView(String title, int index) {
        View view = View.inflate(mContext, R.layout.tab_item_car_type_details, null);
        TextView tvTitle = view.findViewById(R.id.textview);
        tvTitle.setText(title);
        return view;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("车型详情");
        bannerList = new ArrayList<>();
        // Location lookup starts first so the geocoded area can be ready by the time the
        // test-drive sheet opens.
        getCurrentLocation();
        // Must run before showWebContent and initWebSetting, which use the adapters and webView
        // that initView creates.
        initView();
        showWebContent();
        initWebSetting();
        // Keeps the banner at a 347:224 shape at full screen width; for example a 1080px width
        // gives 224*1080/347 = 697px after integer division. The cast relies on the banner's
        // parent in the header layout being a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = Util.getScreenWidth(mContext);
        layoutParams.height = 224 * layoutParams.width / 347;
        banner.setLayoutParams(layoutParams);
        getCarDeposit();
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Both gestures are disabled, but the refresh listener stays registered, and onComplete in
        // getGoodsDetails ends any refresh in progress.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getGoodsDetails();
        });
        // This direct call is the initial load; updateUI runs when it succeeds.
        getGoodsDetails();
    }

    private void initView() {
        // dy is forwarded, but changeTabView replaces it with the distance measured by
        // getScrolledDistance.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                changeTabView(dy);
            }
        });
        headerView = LayoutInflater.from(mContext).inflate(R.layout.top_car_details, null);
        banner = headerView.findViewById(R.id.banner);
        tvCarName = headerView.findViewById(R.id.tv_car_name);
        webView = headerView.findViewById(R.id.webView);
        layoutIndicator = headerView.findViewById(R.id.layout_indicator);
        indicatorView = LayoutInflater.from(mContext).inflate(R.layout.layout_car_details_indicator, null);
        tabLayout = indicatorView.findViewById(R.id.tab_layout);
        // The strip starts inside the header slot; changeTabView later moves it to and from the
        // pinned bar.
        layoutIndicator.addView(indicatorView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //添加 Tab
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[3], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[4], 0)));

        // The selection listener is registered only further down, so the selected styling it would
        // apply is repeated here by hand for the first tab.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView tabTextView = tab.getCustomView().findViewById(R.id.textview);
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        TextView textview_bg = tab.getCustomView().findViewById(R.id.textview_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textview_bg.getLayoutParams();
        // The underline is 15dp per title character and 4dp tall; a two-character title gets 30dp
        // and a four-character title 60dp.
        layoutParams.width = tabTextView.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        textview_bg.setLayoutParams(layoutParams);
        textview_bg.setVisibility(View.VISIBLE);
        textview_bg.setAlpha(0.5f);
        tabTextView.invalidate();

        // Selecting a tab restyles it and switches the list content. Tabs 0 and 1 read
        // mRespCarDetails, so they depend on the details having loaded.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                TextView textview_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textview_bg.getLayoutParams();
                layoutParams.width = tabTextView.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                textview_bg.setLayoutParams(layoutParams);
                textview_bg.setVisibility(View.VISIBLE);
                textview_bg.setAlpha(0.5f);
                tabTextView.invalidate();
                // Tabs 0 and 1 reload HTML into the web view and show it; tabs 2 to 4 hide the web
                // view and switch the list to another adapter.
                if (tab.getPosition() == 0) {
                    webView.loadDataWithBaseURL(null, Util.getFullHtmlData(mRespCarDetails.getCarContent()), "text/html", "utf-8", null);
                    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    showWebContent();
                } else if (tab.getPosition() == 1) {
                    // Tab 1 shows the purchasing HTML taken from the car info instead of the car
                    // content.
                    webView.loadDataWithBaseURL(null, Util.getFullHtmlData(mRespCarDetails.getCarInfo().getPurchasing()), "text/html", "utf-8", null);
                    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    showWebContent();

                } else if (tab.getPosition() == 2) {
                    webView.setVisibility(View.GONE);
                    initData();
                } else if (tab.getPosition() == 3) {
                    webView.setVisibility(View.GONE);
                    showBodyImages();
                } else {
                    webView.setVisibility(View.GONE);
                    showInteriorImages();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab goes back to normal weight at 15sp; INVISIBLE hides the
                // underline but keeps its space, so the tab does not change height.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textview_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                textview_bg.setVisibility(View.INVISIBLE);
                tabTextView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each adapter wraps one activity-owned list, so refilling the lists in updateUI is enough
        // to update them.
        carCanshuAdapter = new CarParamsGroupListAdapter(mContext, canShuList);
        carBodyPicListAdapter = new CarPicListAdapter(mContext, carBodyPicList);
        carInnerPicListAdapter = new CarPicListAdapter(mContext, carInnerPicList);
        carWebAdapter = new CarPicListAdapter(mContext, carWebViewList);

    }

    /**
     * webview
     */
    private void showWebContent() {
        // The header view can belong to only one adapter at a time, so it is removed from all four
        // before being attached to one; every show method repeats this pattern.
        carCanshuAdapter.removeAllHeaderView();
        carBodyPicListAdapter.removeAllHeaderView();
        carInnerPicListAdapter.removeAllHeaderView();
        carWebAdapter.removeAllHeaderView();
        // With the list emptied, the list shows only the header, which contains the web view.
        carWebViewList.clear();
        carWebAdapter.setHeaderView(headerView);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(carWebAdapter);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * 内饰
     */
    private void showInteriorImages() {
        carCanshuAdapter.removeAllHeaderView();
        carBodyPicListAdapter.removeAllHeaderView();
        carInnerPicListAdapter.removeAllHeaderView();
        carWebAdapter.removeAllHeaderView();
        carInnerPicListAdapter.setHeaderView(headerView);
        // Three-column grid. The decoration count check adds the spacing only once, so switching
        // tabs repeatedly does not stack gaps; the decoration then stays attached whichever layout
        // is used.
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mRvList.getItemDecorationCount() == 0) {
            mRvList.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
        }
        mRvList.setAdapter(carInnerPicListAdapter);
        // A tap opens the full-screen viewer over the interior image list, starting at the tapped
        // position.
        carInnerPicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onImgClick(view, 2, carInnerPicList, position);
        });
    }

    /**
     * 车身
     */
    private void showBodyImages() {
        carCanshuAdapter.removeAllHeaderView();
        carBodyPicListAdapter.removeAllHeaderView();
        carInnerPicListAdapter.removeAllHeaderView();
        carWebAdapter.removeAllHeaderView();
        carBodyPicListAdapter.setHeaderView(headerView);
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mRvList.getItemDecorationCount() == 0) {
            mRvList.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
        }
        mRvList.setAdapter(carBodyPicListAdapter);
        carBodyPicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onImgClick(view, 2, carBodyPicList, position);
        });
    }

    /**
     * Opens an XPopup image viewer over list starting at position, loading items through
     * SmartGlideImageLoader. Only type 2 updates the source view as the viewer pages; types 0 and
     * 1 do nothing. Both callers pass 2.
     */
    private void onImgClick(View view, int type, List list, int position) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        ImageViewerPopupView imageViewerPopupView = builder.asImageViewer((ImageView) view, position, list, (popupView, index) -> {
            switch (type) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    try {
                        // Points the viewer at the on-screen child for the current page so its
                        // transition has a matching view; any failure is printed and ignored.
                        popupView.updateSrcView((ImageView) mRvList.getChildAt(index));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }, new SmartGlideImageLoader());
        imageViewerPopupView.show();
    }

    /**
     * Shows the parameter groups as a single-column list under the header and wires expand and
     * collapse on each group's root view.
     */
    private void initData() {
        carCanshuAdapter.removeAllHeaderView();
        carBodyPicListAdapter.removeAllHeaderView();
        carInnerPicListAdapter.removeAllHeaderView();
        carWebAdapter.removeAllHeaderView();
        carCanshuAdapter.setHeaderView(headerView);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(carCanshuAdapter);
        carCanshuAdapter.addChildClickViewIds(R.id.layout_root);
        carCanshuAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Keeps the last clicked group; a tap flips its expand flag and the whole list is
            // redrawn so the group opens or closes.
            mRespCarCanshu = canShuList.get(position);
            if (view1.getId() == R.id.layout_root) {
                if (null != mRespCarCanshu) {
                    if (mRespCarCanshu.isExpand()) {
                        canShuList.get(position).setExpand(false);
                    } else {
                        canShuList.get(position).setExpand(true);
                    }
                    carCanshuAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches the deposit amount used by the reservation sheet and sent by carReserve; it stays
     * null if the response is null or the request fails.
     */
    private void getCarDeposit() {
        mNetBuilder.request(ApiManager.getInstance().getCarDeposit(), (response) -> {
                    if (null != response) {
                        carDeposit = response.getCar_deposit();
                    }

                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    /**
     * Requests details for car_id, stores them and rebuilds the screen through updateUI.
     */
    private void getGoodsDetails() {
        params = new HashMap<>();
        params.put("car_id", car_id);
        mNetBuilder.request(ApiManager.getInstance().getCarDetails(params),
                (respCarDetails) -> {
                    mRespCarDetails = respCarDetails;
                    updateUI();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onRequestFail(HttpException httpException) {
                        // On failure only the server message is shown; the screen keeps whatever
                        // it displayed before.
                        ToastUtils.toastText(httpException.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Rebuilds every section from mRespCarDetails, then returns the list to HTML mode with the
     * content loaded.
     */
    private void updateUI() {
        bannerList.clear();
        canShuList.clear();
        carBodyPicList.clear();
        carInnerPicList.clear();
        if (null != mRespCarDetails.getCarInfo()) {
            // The price TextView shows the inventory value from the car info.
            tv_price.setText(mRespCarDetails.getCarInfo().getInventory());
            if (mRespCarDetails.getCarInfo().getImg() != null) {
                if (mRespCarDetails.getCarInfo().getImg().size() > 0) {
                    // Each image URL is wrapped in a RespBanner because ImageAdapter takes banner
                    // objects; the banner is set up only when at least one URL exists.
                    for (String url : mRespCarDetails.getCarInfo().getImg()) {
                        respBanner = new RespBanner();
                        respBanner.setImg(url);
                        bannerList.add(respBanner);
                    }
                    // The circle indicator sits on the right with a 12dp bottom margin.
                    banner.setAdapter(new ImageAdapter(bannerList))
                            .setIndicator(new CircleIndicator(mContext))
                            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                            .setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                                    BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
                }
            }
        }

        tvCarName.setText(mRespCarDetails.getCarInfo().getCar_name());
        tvCarNameTop.setText(mRespCarDetails.getCarInfo().getCar_name());
        // Each list is refilled only when the response has entries, but notify is always called,
        // so a section that came back empty shows as empty rather than stale.
        if (mRespCarDetails.getCanshu() != null && mRespCarDetails.getCanshu().size() > 0) {
            canShuList.addAll(mRespCarDetails.getCanshu());
        }
        carCanshuAdapter.notifyDataSetChanged();
        if (mRespCarDetails.getCarBodyImages() != null && mRespCarDetails.getCarBodyImages().size() > 0) {
            carBodyPicList.addAll(mRespCarDetails.getCarBodyImages());
        }
        carBodyPicListAdapter.notifyDataSetChanged();
        if (mRespCarDetails.getCarInteriorImages() != null && mRespCarDetails.getCarInteriorImages().size() > 0) {
            carInnerPicList.addAll(mRespCarDetails.getCarInteriorImages());
        }
        carInnerPicListAdapter.notifyDataSetChanged();
        // The content is loaded as UTF-8 text/html with a null base URL.
        webView.loadDataWithBaseURL(null, Util.getFullHtmlData(mRespCarDetails.getCarContent()), "text/html", "utf-8", null);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        showWebContent();
    }

    @OnClick({R.id.btn_order_car, R.id.btn_order_test_drive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_car:
                // Without a login, both buttons open the login screen and do nothing else.
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ARouter.getInstance()
                        .build("/cartype/CarReserveActivity")
                        .withInt("car_id", car_id)
                        .navigation();
                break;
            case R.id.btn_order_test_drive:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                //预约试驾
                if (null == testDriveDialog) {
                    showTestDriveDialog();
                }
                break;
        }
    }

    /**
     * Each dialog field is set to null after dismissal so that the next request builds a new
     * sheet.
     */
    private UISheetDialog testDriveDialog;
    private UISheetDialog testDriveAreaDialog;
    private UISheetDialog testDriveTypeDialog;
    private UISheetDialog testDriveShopDialog;

    /**
     * Overwritten from the test-drive sheet's action 10016 (its position) or from the type
     * dialog's action 10020 (its data).
     */
    private int testDriveType = 2;
    /**
     * Starts as the sheet's preselected choices (service point, at home) until the sheet reports
     * actions 10016 and 10018.
     */
    private int is_door = 1;
    /**
     * Province, city and district joined by geocoding; passed to the test-drive sheet as its
     * initial area, and null if geocoding has not returned yet.
     */
    private String orderTestDriveArea;
    /**
     * Empty until geocoding or city selection sets it; while it is empty, the test-drive sheet
     * refuses to fetch stores.
     */
    private String area_code = "";
    /**
     * Reused across fetches and handed to the shop sheet, which reports picks by index into it.
     */
    private List<RespAfterSale> storeList = new ArrayList<>();

    private void showTestDriveDialog() {
        testDriveDialog = new UISheetDialog(mContext, 2, 10012);
        testDriveDialog.builder();
        testDriveDialog.show();
        testDriveDialog.hidCancel();
        testDriveDialog.hidTitle();
        // The sheet cannot be cancelled by back press or outside touch, so it closes only through
        // action 10000 or a successful order, both of which reset the field.
        testDriveDialog.setCancelable(false);
        testDriveDialog.setCanceledOnTouchOutside(false);
        testDriveDialog.setOrderTestDriveArea(orderTestDriveArea);
        testDriveDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int action, int position, Object data) {
                // Action codes reported by the sheet: 10004 submit, 10000 close, 10015 choose
                // area, 10017 choose store, 10016 type, 10018 is_door, 10033 relocate.
                switch (action) {
                    case 10004:
                        orderTestDrive();
                        break;
                    case 10000:
                        testDriveDialog.dismiss();
                        testDriveDialog = null;
                        break;
                    case 10015:
                        // Keeps the area TextView, then opens city selection; the chosen area
                        // comes back later as a RespFlushPCA event handled in onEventMainThread.
                        tvTestDriveArea = (TextView) data;

                        ARouter.getInstance()
                                .build("/index/SelectCityActivity")
                                .navigation();
                        break;
                    case 10017:
                        // Stores are looked up by area code, so a store can be chosen only after
                        // an area is known.
                        if(!TextUtils.isEmpty(area_code)) {
                            tvTestDriveShop = (TextView) data;
                            getStore();
                        }else {
                            ToastUtils.toastText("请先选择试驾区域");
                        }
                        break;
                    case 10016:
                        testDriveType = position;
                        break;
                    case 10018:
                        // data arrives as an Object and is unboxed to int.
                        is_door = (int) data;
                        break;
                    case 10033:
                        tvTestDriveArea = (TextView) data;
                        // Re-runs location and geocoding, which write the new area into the
                        // TextView captured just above.
                        getCurrentLocation();
                        break;
                }
            }
        });
    }

    /**
     * Posts every booking field gathered so far; fields never set go out as null or 0.
     */
    private void orderTestDrive() {
        params = new HashMap<>();
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("district", districtName);
        params.put("area_code", area_code);
        params.put("type", testDriveType);
        params.put("car_id", car_id);
        params.put("stores_id", stores_id);
        params.put("is_door", is_door);

        mNetBuilder.request(ApiManager.getInstance().orderTestDrive(params),
                (id) -> {
                    testDriveDialog.dismiss();
                    testDriveDialog = null;
                    // The success response is an order id string, passed on to the success screen.
                    String string = (String) id;
                    ARouter.getInstance()
                            .build("/cartype/UserAppointTestDriveSuccessActivity")
                            .withString("id", string)
                            .navigation();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    /**
     * Area sheet: 10000 closes it, and 10019 writes a fixed area label into the area TextView and
     * closes it.
     */
    private void showTestDriveAreaDialog() {
        testDriveAreaDialog = new UISheetDialog(mContext, 2, 10013);
        testDriveAreaDialog.builder();
        testDriveAreaDialog.show();
        testDriveAreaDialog.hidCancel();
        testDriveAreaDialog.hidTitle();
        testDriveAreaDialog.setCancelable(false);
        testDriveAreaDialog.setCanceledOnTouchOutside(false);
        testDriveAreaDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int action, int position, Object data) {
                switch (action) {
                    case 10000:
                        testDriveAreaDialog.dismiss();
                        testDriveAreaDialog = null;
                        break;
                    case 10019:
                        if (tvTestDriveArea != null) {
                            tvTestDriveArea.setText("山东省 临沂市 河东区");
                        }
                        testDriveAreaDialog.dismiss();
                        testDriveAreaDialog = null;
                        break;
                }
            }
        });
    }

    private void showTestDriveTypeDialog() {
        testDriveTypeDialog = new UISheetDialog(mContext, 2, 10014);
        testDriveTypeDialog.builder();
        testDriveTypeDialog.show();
        testDriveTypeDialog.hidCancel();
        testDriveTypeDialog.hidTitle();
        testDriveTypeDialog.setCancelable(false);
        testDriveTypeDialog.setCanceledOnTouchOutside(false);
        testDriveTypeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int action, int position, Object data) {
                switch (action) {
                    case 10000:
                        testDriveTypeDialog.dismiss();
                        testDriveTypeDialog = null;
                        break;
                    case 10020:
                        testDriveType = (int) data;
                        if (tvTestDriveType != null) {
                            // Type 1 gets the in-store label; any other value gets the
                            // service-point label.
                            if (testDriveType == 1) {
                                tvTestDriveType.setText("到店试驾");
                            } else {
                                tvTestDriveType.setText("网点试驾");
                            }
                        }
                        testDriveTypeDialog.dismiss();
                        testDriveTypeDialog = null;
                        break;
                }
            }
        });
    }

    /**
     * Fetches stores for the current area_code and replaces storeList with them; an empty or null
     * result shows a no-data toast and opens nothing.
     */
    private void getStore() {
        params = new HashMap<>();
        params.put("area_code", area_code);
        mNetBuilder.request(ApiManager.getInstance().getStoreList(params),
                (list) -> {
                    storeList.clear();
                    if (null != list && 0 < list.size()) {
                        storeList.addAll(list);
                        // If a shop sheet is already open, no new sheet is opened; only storeList
                        // is refilled.
                        if (null == testDriveShopDialog) {
                            showTestDriveShopDialog();
                        }
                    } else {
                        ToastUtils.toastText("暂无数据");
                    }

                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    /**
     * Shop sheet over storeList; 10000 closes it, 10021 records the chosen store.
     */
    private void showTestDriveShopDialog() {
        testDriveShopDialog = new UISheetDialog(mContext, 2, 10015);
        testDriveShopDialog.builder();
        testDriveShopDialog.show();
        testDriveShopDialog.hidCancel();
        testDriveShopDialog.hidTitle();
        testDriveShopDialog.setCancelable(false);
        testDriveShopDialog.setCanceledOnTouchOutside(false);
        testDriveShopDialog.setTestDriveShopList(storeList);
        testDriveShopDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int action, int position, Object data) {
                switch (action) {
                    case 10000:
                        testDriveShopDialog.dismiss();
                        testDriveShopDialog = null;
                        break;
                    case 10021:
                        // data carries the store id, while position indexes storeList for the
                        // label, so position must follow storeList's order.
                        stores_id = (int) data;
                        if (tvTestDriveShop != null) {
                            tvTestDriveShop.setText(storeList.get(position).getName());
                        }
                        testDriveShopDialog.dismiss();
                        testDriveShopDialog = null;
                        break;
                }
            }
        });

    }

    private UISheetDialog carReserveDialog;
    /**
     * Payment type for the reservation, 1 until the sheet reports action 10031 with another
     * position.
     */
    private int pay_type = 1;

    private void showCarReserveDialog() {
        carReserveDialog = new UISheetDialog(mContext, 2, 10011);
        carReserveDialog.builder();
        carReserveDialog.show();
        carReserveDialog.hidCancel();
        carReserveDialog.hidTitle();
        carReserveDialog.setCancelable(false);
        carReserveDialog.setCanceledOnTouchOutside(false);
        // The deposit may still be null if getCarDeposit has not returned or failed.
        carReserveDialog.setCarDeposit(carDeposit);
        carReserveDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int action, int position, Object data) {
                // Uses the same action codes as the test-drive sheet for submit, close, area and
                // store, plus 10031 for the payment type.
                switch (action) {
                    case 10004:
                        assist_code = (String) data;
                        carReserve();
                        break;
                    case 10000:
                        carReserveDialog.dismiss();
                        carReserveDialog = null;
                        break;
                    case 10015:
                        tvTestDriveArea = (TextView) data;
                        ARouter.getInstance()
                                .build("/index/SelectCityActivity")
                                .navigation();
                        break;
                    case 10017:

                        // Unlike the test-drive sheet, this checks the area TextView's text rather
                        // than area_code; a missing view or blank text blocks the store lookup.
                        if (tvTestDriveArea == null) {
                            ToastUtils.toastText("请先选择试驾区域");
                            return;
                        }

                        if (TextUtils.isEmpty(tvTestDriveArea.getText().toString().trim())) {
                            ToastUtils.toastText("请先选择试驾区域");
                            return;
                        }
                        tvTestDriveShop = (TextView) data;
                        getStore();
                        break;
                    case 10031:
                        pay_type = position;
                        break;
                }
            }
        });
    }

    /**
     * Posts the reservation with the area, store, deposit and payment type gathered so far.
     */
    private void carReserve() {
        params = new HashMap<>();
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("district", districtName);
        params.put("area_code", area_code);
        params.put("car_id", car_id);
        params.put("stores_id", stores_id);
        params.put("car_deposit", carDeposit);
        // assist_code is sent only when the sheet supplied a non-empty value.
        if (!TextUtils.isEmpty(assist_code)) {
            params.put("assist_code", assist_code);
        }

        params.put("pay_type", pay_type);

        mNetBuilder.request(ApiManager.getInstance().postCarReserveAlipay(params),
                (value) -> {
                    carReserveDialog.dismiss();
                    carReserveDialog = null;
                    ToastUtils.toastText("预定成功");
                    // On success the sheet is closed and the whole screen finishes.
                    finish();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    /**
     * LatLonInfo takes longitude first, then latitude; each location callback triggers a new
     * geocoding request.
     */
    private void getCurrentLocation() {
        mLocationHelper.startLocation(this, (isOk, aaLat, aaLon) -> {
            mCurLatLonInfo = new LatLonInfo(aaLon, aaLat);
            getCurrentCenterLocation();
        });
    }

    /**
     * Reverse-geocodes the stored coordinates and fills the area names, the joined label and
     * area_code.
     */
    private void getCurrentCenterLocation() {
        mNetBuilder.request(ApiManager.getInstance().geocoder(mCurLatLonInfo.longitude, mCurLatLonInfo.latitude),
                (locationDetail) -> {
                    mCurLocationDetail = locationDetail;
                    if (null != mCurLocationDetail) {
                        stringBuffer = new StringBuffer();
                        provinceName = mCurLocationDetail.extra.province;
                        stringBuffer.append(provinceName);
                        cityName = mCurLocationDetail.extra.city;
                        stringBuffer.append(cityName);
                        districtName = mCurLocationDetail.extra.county;
                        stringBuffer.append(districtName);
                        // The names are joined with no separator, for example province + city +
                        // county in that order.
                        orderTestDriveArea = stringBuffer.toString();
                        if (tvTestDriveArea != null) {
                            tvTestDriveArea.setText(stringBuffer);
                        }
                        String countyCode = mCurLocationDetail.extra.county_code;
                        // Codes longer than 6 characters drop their first 3; a 9-character code
                        // keeps its last 6. Codes of 6 characters or fewer leave area_code
                        // unchanged.
                        if (countyCode.length() > 6) {
                            area_code = countyCode.substring(3, countyCode.length());
                        }
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        // Geocoding failures are only logged, so the area fields keep their
                        // previous values.
                        Logger.e(httpException, "");
                    }
                });
    }

    /**
     * True while indicatorView sits in the pinned top bar rather than in the header slot.
     */
    private boolean isShowTopIndicator = false;

    /**
     * Pins the tab strip once the list has scrolled past the strip's slot in the header, and puts
     * it back when scrolled above it.
     */
    private void changeTabView(int y) {
        y = getScrolledDistance();
        Log.i("zyh", "y-->" + y + "--->" + tabLayout.getTop());
        int top = layoutIndicator.getTop();
        // Compares the scrolled distance with the slot's top inside the header; for example, with
        // the slot at 700 and a distance of 750 the strip is pinned.
        if (y > layoutIndicator.getTop()) {
            // The flag makes later scroll events in the same state return early instead of moving
            // the view again.
            if (isShowTopIndicator) {
                return;
            }
            isShowTopIndicator = true;
            layoutIndicatorTop.setVisibility(View.VISIBLE);
            layoutIndicator.setVisibility(View.GONE);
            // A view can have only one parent on Android, so it must be removed from one container
            // before being added to the other.
            layoutIndicator.removeView(indicatorView);
            if (0 == layoutIndicatorTop.getChildCount()) {
                layoutIndicatorTop.addView(indicatorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (!isShowTopIndicator) {
                return;
            }
            isShowTopIndicator = false;
            layoutIndicatorTop.setVisibility(View.GONE);
            layoutIndicator.setVisibility(View.VISIBLE);
            layoutIndicatorTop.removeView(indicatorView);
            if (layoutIndicator.getChildCount() == 0) {
                layoutIndicator.addView(indicatorView, new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Heights of adapter positions seen as the first visible item, keyed by position; used to
     * estimate the total scroll offset.
     */
    private Map<Integer, Integer> itemHeightMap = new HashMap<>();

    //item为它们的索引说几个,一般为0,1,2,3....,后面返回为一个不规则的高度不一致的Listview的"y轴"位置值
    private int getScrolledDistance() {
        // The cast also holds in grid mode, because GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
        //第一个可见位置
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
        Log.i("zyhdd", firstVisiblePosition + "-->" + firstVisibleView.getHeight());
        itemHeightMap.put(firstVisiblePosition, firstVisibleView.getHeight());
        int distance = 0;//初始值
        // Positions whose height was never recorded add 0, so the total can be less than the true
        // offset.
        for (int i = 0; i < firstVisiblePosition; i++) {
            //累加已记录的各项高度
            if (itemHeightMap.get(i) != null) {
                distance += itemHeightMap.get(i);
            }
        }

        int itemTop = firstVisibleView.getTop();
        // itemTop is zero or negative once the item starts leaving the screen, so subtracting it
        // adds the hidden part.
        return distance - itemTop;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true); // 设置缩放
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE); // 设置默认缩放级别
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, HTTP resources are allowed inside HTTPS content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.requestFocus();
        //支持自动适配
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        // On API 11 and later, the on-screen zoom buttons are hidden through
        // setDisplayZoomControls by reflection; on older versions the WebView's private zoom
        // controller is replaced.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            Object[] args = new Object[1];
            args[0] = false;
            setZoomControlGoneX(webView.getSettings(), args);
        } else {
            setZoomControlGone(webView);
        }
        // Once each HTML load has finished, sets the body height to the viewport height.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    view.loadUrl("javascript:(function(){" +
                            "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';" +
                            "})()");
                }
            }
        });
    }

    /**
     * Finds a public method named setDisplayZoomControls on the settings object and invokes it
     * with false; any exception is printed.
     */
    public void setZoomControlGoneX(WebSettings webSettings, Object[] args) {
        try {
            Class settingsClass = webSettings.getClass();
            Class[] params = new Class[args.length];
            for (int j = 0; j < args.length; j++) {
                params[j] = args[j].getClass();
            }

            Method[] methods = settingsClass.getMethods();

            for (int i = 0; i < methods.length; i++) {

                String name = methods[i].getName();
                // Stops at the first method with that name, whether or not the invoke succeeds.
                if (name.equals("setDisplayZoomControls")) {
                    try {
                        methods[i].invoke(webSettings, false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces WebView's private mZoomButtonsController with a new controller whose zoom controls
     * are hidden; reflection errors are printed and ignored.
     */
    public void setZoomControlGone(View view) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            // The new controller is bound to the given view, and its zoom controls are hidden
            // before it is installed.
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

    /**
     * Image loader for the XPopup viewer; each item must be a RespCarImages, or the casts throw.
     */
    private static class SmartGlideImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            RespCarImages respCarImages = (RespCarImages) uri;
            // Shows the placeholder while loading and requests the image at its original size.
            Glide.with(imageView).load(respCarImages.getImg()).apply(new RequestOptions().placeholder(R.mipmap.img_default).override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                RespCarImages respCarImages = (RespCarImages) uri;
                // Blocks until Glide has downloaded the file; any exception, including a failed
                // cast, returns null.
                return Glide.with(context).downloadOnly().load(respCarImages.getImg()).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // Other event types are ignored; RespFlushPCA carries the area picked in city selection.
        if (event instanceof RespFlushPCA) {
            RespFlushPCA respFlushPCA = (RespFlushPCA) event;
            if (null == respFlushPCA) {
                return;
            }
            provinceName = respFlushPCA.provinceName;
            cityName = respFlushPCA.cityName;
            districtName = respFlushPCA.districtName;
            // Builds the same joined label as geocoding and shows it in the area TextView if one
            // was captured.
            stringBuffer = new StringBuffer();
            stringBuffer.append(provinceName);
            stringBuffer.append(cityName);
            stringBuffer.append(districtName);
            if (tvTestDriveArea != null) {
                tvTestDriveArea.setText(stringBuffer);
            }
            // A store belongs to its area, so a changed code clears stores_id and the store label;
            // for example, going from "" to any non-empty code resets them, while the same code
            // keeps the pick.
            if (!TextUtils.equals(area_code, respFlushPCA.area_code)) {
                stores_id = 0;
                if (tvTestDriveShop != null) {
                    tvTestDriveShop.setText("");
                }
            }
            area_code = respFlushPCA.area_code;
        }
    }
}
