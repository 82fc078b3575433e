/*
 * Shows one car model's details and runs the test-drive and reservation flows from that page. On
 * start it asks for the device location, sizes the banner and pager, and builds two tab strips
 * that both follow a four-page ViewPager. It then fetches the deposit amount and the model
 * details, and updateUI passes the details to the banner and the four fragments; pull-to-refresh
 * repeats the details request. Bottom-sheet dialogs report the user's choices through numeric
 * event codes. Those choices go into shared fields (region names, area_code, test-drive type,
 * stores_id, is_door, pay_type), which orderTestDrive and carReserve send. The region fields are
 * filled by geocoding the location or by a RespFlushPCA event, whichever arrives last.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.JudgeNestedScrollView;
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
import com.bradetro.yuanleliving.page.cartype.adapter.CarBodyPicListAdapter;
import com.bradetro.yuanleliving.page.cartype.adapter.CarDetailsCanshuAdapter;
import com.bradetro.yuanleliving.page.cartype.adapter.CarInnerPicListAdapter;
import com.bradetro.yuanleliving.page.cartype.fragment.CarAppearanceFragment;
import com.bradetro.yuanleliving.page.cartype.fragment.CarBasicParamsListFragment;
import com.bradetro.yuanleliving.page.cartype.fragment.CarInteriorFragment;
import com.bradetro.yuanleliving.page.cartype.fragment.ResumeFragment;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车型详情界面
 */
public class CarTypeDetailsActivity2 extends BaseActivity {

    /**
     * Sent as "car_id" by getGoodsDetails, orderTestDrive and carReserve, and forwarded to the
     * reservation screen; those calls read whatever value it holds at that moment.
     */
    public int car_id;//车型ID

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Tab strip inside the scrolling content; its position on screen decides whether the pinned
     * copy is shown.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /** 滚动时吸顶显示的Tab */
    @BindView(R.id.tab_layout_top)
    TabLayout tabLayoutTop;

    @BindView(R.id.btn_order_car)
    TextView btnOrderCar;//预定购车

    @BindView(R.id.btn_order_test_drive)
    TextView btnOrderTestDrive;//预约试驾

    /**
     * The scroll listener in initView switches this view's setNeedScroll flag to match whether the
     * pinned tab strip is showing.
     */
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Pull-to-refresh container; its listener re-runs getGoodsDetails, and finishRefresh in that
     * request's onComplete stops the header.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Holds the toolbar's height, read in dealWithViewPager after layout; it stays 0 until that
     * posted task runs.
     */
    int toolBarPositionY = 0;

    private int mOffset = 0;

    private int mScrollY = 0;

    /**
     * Request body map; each request method replaces it with a new HashMap first, so keys from an
     * earlier request are never sent with a later one.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Latest model details response; updateUI reads only this field, so it must be set before
     * updateUI runs.
     */
    private RespCarDetails mRespCarDetails;

    private RespCarInfo mRespCarInfo;

    private RespBanner respBanner;

    /**
     * Cleared and refilled on every updateUI so a refresh does not append duplicates.
     */
    private List<RespCarCanshu> canShuList = new ArrayList<>();
    private CarDetailsCanshuAdapter carDetailsCanshuAdapter;

    /**
     * Cleared and refilled in updateUI; the same list object is handed to the body-picture
     * fragment on every update.
     */
    private List<RespCarImages> carBodyPicList = new ArrayList<>();
    private CarBodyPicListAdapter carBodyPicListAdapter;

    /**
     * Cleared and refilled in updateUI; the same list object is handed to the interior-picture
     * fragment on every update.
     */
    private List<RespCarImages> carInnerPicLis = new ArrayList<>();
    private CarInnerPicListAdapter carInnerPicListAdapter;

    /**
     * Rebuilt from the details image URLs in updateUI, one RespBanner per URL, then given to a new
     * ImageAdapter.
     */
    private List<RespBanner> bannerList = new ArrayList<>();
    private ImageAdapter imageAdapter;

    /**
     * Order is fixed: updateUI casts index 0 to 3 to the parameters, body, interior and
     * introduction fragments, so it must match getFragments and tabStr.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles; the index of each title is also the pager position and the fragmentList index.
     */
    private String[] tabStr = {"基本参数", "车身", "内饰", "介绍"};

    /**
     * Filled by getCarDeposit; it stays null until that request succeeds with a non-null body, and
     * it is sent as car_deposit.
     */
    private String carDeposit;//定金

    /**
     * Rebuilt each time the region label is composed, in both the geocoder callback and the
     * RespFlushPCA handler.
     */
    private StringBuffer stringBuffer;
    /**
     * Province, city and district names are written by getCurrentCenterLocation and
     * onEventMainThread; whichever runs last decides what the bookings send.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Set from the item position by event 10016 and from the event data by 10020; sent as "type"
     * by orderTestDrive.
     */
    private int testDriveType;//试驾类型

    /**
     * Label handed over as event data by a dialog; later region results are written into it.
     */
    private TextView tvTestDriveArea;
    /**
     * Only written when the type dialog reports a choice; stays null until something assigns it.
     */
    private TextView tvTestDriveType;
    /**
     * Label handed over by a dialog before the store lookup; the chosen store name is written
     * here, and it is cleared when the area changes.
     */
    private TextView tvTestDriveShop;

    private RespAddressCode province;
    private RespAddressCode city;
    private RespAddressCode district;

    /**
     * Region code sent with bookings and used as the key for getStore; the test-drive dialog
     * refuses the store lookup while it is empty.
     */
    private String area_code;
    private String assist_code;//助记码

    /**
     * Defaults to 2 and is overwritten by event 10018 with an Integer from the dialog; sent as
     * is_door.
     */
    private int is_door = 2;//是否上门

    /**
     * Each dialog field is non-null only while its dialog is shown, and is set back to null on
     * dismiss; the null checks before opening use this to avoid a second copy.
     */
    private UISheetDialog carReserveDialog;


    private UISheetDialog testDriveDialog;
    private UISheetDialog testDriveAreaDialog;
    private String orderTestDriveArea;
    private UISheetDialog testDriveTypeDialog;
    private UISheetDialog testDriveShopDialog;

    /**
     * Store id chosen in the store dialog; 0 until one is chosen, and reset to 0 when the area
     * code changes.
     */
    private int stores_id;

    /**
     * Last fix from the location helper; getCurrentCenterLocation reads it, so it must be set
     * before that call.
     */
    LatLonInfo mCurLatLonInfo;

    /**
     * Last geocoder result; its extra fields provide the region names and the county code.
     */
    RespLocationDetail mCurLocationDetail;

    /**
     * Store list shared with the store dialog; getStore clears it before checking each response,
     * and position indexes from that dialog read it.
     */
    private List<RespAfterSale> storeList = new ArrayList<>();

    /**
     * Defaults to 1 and is replaced by the item position from event 10031; sent as pay_type.
     */
    private int pay_type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_details;
    }

    /**
     * Order matters here: the location request starts first so the region is often ready before
     * the dialogs open, and the pager must have its adapter before the tab listeners drive it.
     */
    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("车型详情");
        // Its result fills the region names, area_code and orderTestDriveArea, which the
        // test-drive dialog shows.
        getCurrentLocation();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        int width = Util.getScreenWidth(mContext);
        params.width = width;
        // Keeps the banner at a 347:224 width-to-height ratio; on a 1080 px wide screen, 1080 *
        // 224 / 347 = 697 after integer division.
        params.height = width * 224 / 347;
        banner.setLayoutParams(params);

        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), getFragments()));
        // A limit of 4 is more than the three other pages, so all four fragments stay in place
        // once created, and updateUI can fill pages that are not on screen.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);

        // Registers the posted pager sizing and the scroll listener; the tab strips are built
        // afterward.
        initView();
        initTab();
        initTopTab();

        // Fetched once per screen; refresh does not repeat it.
        getCarDeposit();

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getGoodsDetails();//获取车型详情
        });

        // Initial load, posted like dealWithViewPager so that it runs after the first layout has
        // created the pager's fragments that updateUI fills; the refresh listener repeats it.
        toolbar.post(this::getGoodsDetails);

    }

    /**
     * Replaces fragmentList each time it is called, so the pager and updateUI always see the same
     * four instances in tab order.
     */
    private List<Fragment> getFragments() {
        fragmentList = new ArrayList<>();
        fragmentList.add(CarBasicParamsListFragment.newInstance(0));
        fragmentList.add(CarAppearanceFragment.newInstance(1));
        fragmentList.add(CarInteriorFragment.newInstance(2));
        fragmentList.add(ResumeFragment.newInstance(3));
        return fragmentList;
    }

    /**
     * Inflates one tab item; R.id.textview holds the title and R.id.textview_bg is the underline
     * bar that the tab listeners resize and show or hide.
     */
    private View createTabLayoutView(String title, int iconId) {
        View view = View.inflate(mContext, R.layout.tab_item_car_type_details, null);

        TextView textTitle = (TextView) view.findViewById(R.id.textview);
        textTitle.setText(title);
        return view;
    }

    private void initView() {
        // Posted so it runs after the first layout, when the toolbar and tab strip report real
        // heights instead of 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The tab strip's Y position on screen is compared with the toolbar height; once
                // the strip's top goes above that line, the pinned copy shows and the scroll
                // view's flag is cleared, and scrolling back reverses both.
                int[] myLocation = new int[2];
                tabLayout.getLocationOnScreen(myLocation);
                if (myLocation[1] < toolBarPositionY) {
                    tabLayoutTop.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    tabLayoutTop.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                lastScrollY = scrollY;
            }
        });

    }

    /**
     * Sizes the pager to fill the screen below the pinned header: screen height minus toolbar
     * height minus tab height plus 1. For example, 1920 - 168 - 132 + 1 = 1621 px.
     */
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();

        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        int screenHeight = Util.getScreenHeight(mContext);
        int totalTabHeight = tabLayout.getHeight();
        // Despite its name, this holds the toolbar height measured above.
        int statusBarHeight = toolBarPositionY;
        layoutParams.height = screenHeight - statusBarHeight - tabLayout.getHeight() + 1;
        mViewPager.setLayoutParams(layoutParams);
    }

    /**
     * Builds the in-content strip. TabLayout selects the first added tab before the listener below
     * is attached, so tab 0's selected style is applied by hand here.
     */
    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[3], 0)));

        TabLayout.Tab tab1 = tabLayout.getTabAt(0);
        TextView textView = (TextView) tab1.getCustomView().findViewById(R.id.textview);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        TextView textView1 = (TextView) tab1.getCustomView().findViewById(R.id.textview_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView1.getLayoutParams();
        // Underline width scales with the title length at 15 dp per character, so a four-character
        // title gets 60 dp; the bar is 4 dp tall at half opacity.
        layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        textView1.setLayoutParams(layoutParams);

        textView1.setVisibility(View.VISIBLE);
        textView1.setAlpha(0.5f);

        textView.invalidate();

        // Selecting a tab moves the pager, and the pager listeners then select the same position
        // in both strips. The loop ends because setting the current page again does not fire
        // onPageSelected, and selecting an already-selected tab only reaches the empty
        // onTabReselected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

                // The selected state lets the title's drawable or colour states react; the code
                // below then sets bold 16 sp and a title-width underline.
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);

                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                TextView textView1 = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView1.getLayoutParams();
                layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                textView1.setLayoutParams(layoutParams);

                textView1.setVisibility(View.VISIBLE);
                textView1.setAlpha(0.5f);

                textView.invalidate();

            }

            // Restores normal 15 sp text. The underline becomes INVISIBLE rather than GONE, so it
            // keeps its space and the tab height does not jump.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);

                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                TextView textView1 = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);

                textView1.setVisibility(View.INVISIBLE);

                textView.invalidate();

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Keeps this strip on the page the user swiped to.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tab.select();
            }
        });

    }

    /**
     * Mirrors initTab for the pinned strip; because both strips listen to the same pager, a choice
     * in either one also selects the matching tab in the other.
     */
    private void initTopTab() {
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[3], 0)));

        TabLayout.Tab tab1 = tabLayoutTop.getTabAt(0);
        TextView textView = (TextView) tab1.getCustomView().findViewById(R.id.textview);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        TextView textView1 = (TextView) tab1.getCustomView().findViewById(R.id.textview_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView1.getLayoutParams();
        layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        textView1.setLayoutParams(layoutParams);

        textView1.setVisibility(View.VISIBLE);
        textView1.setAlpha(0.5f);

        textView.invalidate();

        // Same styling as the in-content strip, applied to the pinned strip's tabs.
        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

                tab.getCustomView().findViewById(R.id.textview).setSelected(true);

                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                TextView textView1 = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView1.getLayoutParams();
                layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                textView1.setLayoutParams(layoutParams);

                textView1.setVisibility(View.VISIBLE);
                textView1.setAlpha(0.5f);

                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);

                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                TextView textView1 = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                textView1.setVisibility(View.INVISIBLE);

                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Keeps the pinned strip on the current page when the user swipes or picks a tab in the
        // other strip.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayoutTop.getTabAt(position);
                tab.select();
            }
        });
    }

    /**
     * 获取预定金额度
     */
    private void getCarDeposit() {
        // A null body leaves carDeposit unchanged; failures only show the server message.
        mNetBuilder.request(ApiManager.getInstance().getCarDeposit(), deposit -> {
                    if (deposit != null) {
                        carDeposit = deposit.getCar_deposit();
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });

    }

    /**
     * 获取车型详情信息
     */
    private void getGoodsDetails() {
        // Runs on first load and on every pull-to-refresh; each success replaces mRespCarDetails
        // and redraws the whole page.
        params = new HashMap<>();
        params.put("car_id", car_id);
        mNetBuilder.request(ApiManager.getInstance().getCarDetails(params), respCarDetails -> {
                    mRespCarDetails = respCarDetails;
                    updateUI();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onRequestFail(HttpException e) {
                        // Unlike the other requests here, this failure handler does not call super
                        // and only shows the message.
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Copies the latest details into the page. The banner adapter is replaced only when at least
     * one image URL exists; otherwise the banner keeps what it showed before. The four fragments
     * are updated every time, even with empty lists.
     */
    private void updateUI() {

        bannerList.clear();
        canShuList.clear();
        carBodyPicList.clear();
        carInnerPicLis.clear();

        RespCarInfo carInfo = mRespCarDetails.getCarInfo();
        if (carInfo != null) {
            // Price text comes straight from the details' car info and is not formatted here.
            tv_price.setText(mRespCarDetails.getCarInfo().getCar_price());

            List<String> imgList = carInfo.getImg();
            if (imgList != null) {
                if (imgList.size() > 0) {//轮播数据
                    // A new RespBanner is made for each URL, so three URLs give three banner items
                    // in the same order.
                    for (String url : imgList) {
                        respBanner = new RespBanner();
                        respBanner.setImg(url);
                        bannerList.add(respBanner);
                    }

                    banner.setAdapter(new ImageAdapter(bannerList))
                            .setIndicator(new CircleIndicator(mContext))
                            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                            .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN
                                    , BannerUtils.dp2px(12)));

                }
            }

        }


        if (mRespCarDetails.getCanshu() != null) {
            if (mRespCarDetails.getCanshu().size() > 0) {//参数数据
                canShuList.addAll(mRespCarDetails.getCanshu());
            }
        }
        // The parameters fragment receives the whole response rather than canShuList, so it reads
        // the parameters itself.
        CarBasicParamsListFragment carBasicParamsListFragment = ((CarBasicParamsListFragment) fragmentList.get(0));
        carBasicParamsListFragment.setBasicParamsData(mRespCarDetails);


        if (mRespCarDetails.getCarBodyImages() != null) {
            if (mRespCarDetails.getCarBodyImages().size() > 0) {//车身数据
                carBodyPicList.addAll(mRespCarDetails.getCarBodyImages());
            }
        }
        CarAppearanceFragment carAppearanceFragment = ((CarAppearanceFragment) fragmentList.get(1));
        carAppearanceFragment.setPicData(carBodyPicList);

        if (mRespCarDetails.getCarInteriorImages() != null) {
            if (mRespCarDetails.getCarInteriorImages().size() > 0) {//内饰数据
                carInnerPicLis.addAll(mRespCarDetails.getCarInteriorImages());
            }
        }
        CarInteriorFragment carInteriorFragment = ((CarInteriorFragment) fragmentList.get(2));
        carInteriorFragment.setPicData(carInnerPicLis);

        ((ResumeFragment) fragmentList.get(3)).setResumeData(mRespCarDetails.getCarContent());
    }

    /**
     * Both buttons go to the login screen while logged out. A logged-in user either opens the
     * reservation screen with car_id, or opens the test-drive dialog if none is showing; a tap
     * while one is open does nothing.
     */
    @OnClick({R.id.btn_order_car, R.id.btn_order_test_drive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_car://预约购车
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ARouter.getInstance()
                            .build("/cartype/CarReserveActivity")
                            .withInt("car_id", car_id)
                            .navigation();
                }
                break;
            case R.id.btn_order_test_drive://预约试驾
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {//弹出预约试驾对话框
                    if (testDriveDialog == null) {
                        showTestDriveDialog();
                    }
                }
                break;
        }
    }

    /**
     * 试驾预约
     */
    private void showTestDriveDialog() {
        // The dialog is shown before it is configured, and it can only be closed through its own
        // cancel event because back-press and outside touches are disabled. It is prefilled with
        // orderTestDriveArea, which is null if geocoding has not returned yet.
        testDriveDialog = new UISheetDialog(mContext, 2, 10012);
        testDriveDialog.builder();
        testDriveDialog.show();
        testDriveDialog.hidCancel();
        testDriveDialog.hidTitle();
        testDriveDialog.setCancelable(false);
        testDriveDialog.setCanceledOnTouchOutside(false);
        testDriveDialog.setOrderTestDriveArea(orderTestDriveArea);
        testDriveDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position
                    , Object data) {
                switch (code) {
                    case 10000://取消
                        testDriveDialog.dismiss();
                        testDriveDialog = null;
                        break;
                    // Keeps the dialog's area label so the region picked in the city screen can be
                    // written into it when RespFlushPCA arrives.
                    case 10015://试驾区域
                        tvTestDriveArea = (TextView) data;
                        ARouter.getInstance()
                                .build("/index/SelectCityActivity").navigation();
                        break;
                    case 10016://试驾类型
                        // Here the type comes from the item position, while the type dialog uses
                        // its event data.
                        testDriveType = position;
                        break;
                    case 10017://试驾门店
                        // The store lookup needs a region code from geocoding or the city picker;
                        // without one, only a toast is shown.
                        if (!TextUtils.isEmpty(area_code)) {
                            tvTestDriveShop = (TextView) data;
                            getStore();
                        } else {
                            ToastUtils.toastText("请先选择试驾区域");
                        }
                        break;
                    case 10018://是否上门
                        // Unboxes the Integer from the dialog; non-Integer data would throw
                        // ClassCastException.
                        is_door = (Integer) data;
                        break;
                    case 10004://确定
                        orderTestDrive();
                        break;
                    case 10033://定位
                        // Starts a new location fix; when geocoding returns, the new region text
                        // is written into this label.
                        tvTestDriveArea = (TextView) data;
                        getCurrentLocation();
                        break;
                }
            }
        });
    }


    /**
     * 预约试驾
     */
    private void orderTestDrive() {
        // Sends every booking field as it currently stands, including null names or stores_id 0 if
        // they were never chosen. On success the response is cast to String and passed as the
        // booking id to the success screen.
        params = new HashMap<>();
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("district", districtName);
        params.put("area_code", area_code);
        params.put("type", testDriveType);
        params.put("car_id", car_id);
        params.put("stores_id", stores_id);
        params.put("is_door", is_door);
        mNetBuilder.request(ApiManager.getInstance().orderTestDrive(params), response -> {
                    testDriveDialog.dismiss();
                    testDriveDialog = null;

                    String id = (String) response;
                    ARouter.getInstance()
                            .build("/cartype/UserAppointTestDriveSuccessActivity")
                            .withString("id", id)
                            .navigation();

                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    /**
     * 试驾区域Dialog
     */
    private void showTestDriveAreaDialog() {
        // Event 10019 only writes a fixed region label into tvTestDriveArea; the name fields and
        // area_code keep their values. The dialog closes either way.
        testDriveAreaDialog = new UISheetDialog(mContext, 2, 10013);
        testDriveAreaDialog.builder();
        testDriveAreaDialog.show();
        testDriveAreaDialog.hidCancel();
        testDriveAreaDialog.hidTitle();
        testDriveAreaDialog.setCancelable(false);
        testDriveAreaDialog.setCanceledOnTouchOutside(false);
        testDriveAreaDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position
                    , Object data) {
                switch (code) {
                    case 10000://取消
                        testDriveAreaDialog.dismiss();
                        testDriveAreaDialog = null;
                        break;
                    case 10019://选择城市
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

    /**
     * 试驾类型Dialog
     */
    private void showTestDriveTypeDialog() {
        // Event 10020's data is cast to int: 1 shows the in-store label and any other value shows
        // the other label, and both paths close the dialog.
        testDriveTypeDialog = new UISheetDialog(mContext, 2, 10014);
        testDriveTypeDialog.builder();
        testDriveTypeDialog.show();
        testDriveTypeDialog.hidCancel();
        testDriveTypeDialog.hidTitle();
        testDriveTypeDialog.setCancelable(false);
        testDriveTypeDialog.setCanceledOnTouchOutside(false);
        testDriveTypeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position
                    , Object data) {
                switch (code) {
                    case 10000://取消
                        testDriveTypeDialog.dismiss();
                        testDriveTypeDialog = null;
                        break;
                    case 10020://选择类型
                        testDriveType = (int) data;
                        if (tvTestDriveType != null) {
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
     * 获取销售门店
     */
    private void getStore() {
        // Looks up stores for area_code. A null or empty result leaves storeList empty and shows
        // "暂无数据". The store dialog opens only when results exist and no store dialog is already
        // showing.
        params = new HashMap<>();
        params.put("area_code", area_code);

        mNetBuilder.request(ApiManager.getInstance().getStoreList(params)
                , list -> {
                    storeList.clear();
                    if (list != null) {
                        if (list.size() > 0) {
                            storeList.addAll(list);
                            if (testDriveShopDialog == null) {
                                showTestDriveShopDialog();
                            }
                        } else {
                            ToastUtils.toastText("暂无数据");
                        }
                    } else {
                        ToastUtils.toastText("暂无数据");
                    }
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    /**
     * 试驾门店Dialog
     */
    private void showTestDriveShopDialog() {
        // Event 10021 carries the store id as data and the list index as position; the name shown
        // comes from storeList at that index, so the data and the list must match.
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
            public void clickEvent(int code, int position
                    , Object data) {
                switch (code) {
                    case 10000://取消
                        testDriveShopDialog.dismiss();
                        testDriveShopDialog = null;
                        break;
                    case 10021://选择门店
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

    /**
     * 车型预订
     */
    private void showCarReserveDialog() {
        // Event 10017 here checks that the area label has non-blank text, not area_code, before
        // the store lookup. Event 10004 carries the assist code, and 10031 sets the payment type
        // from the item position.
        carReserveDialog = new UISheetDialog(mContext, 2, 10011);
        carReserveDialog.builder();
        carReserveDialog.show();
        carReserveDialog.hidCancel();
        carReserveDialog.hidTitle();
        carReserveDialog.setCancelable(false);
        carReserveDialog.setCanceledOnTouchOutside(false);
        carReserveDialog.setCarDeposit(carDeposit);
        carReserveDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position
                    , Object data) {
                switch (code) {
                    case 10000://取消
                        carReserveDialog.dismiss();
                        carReserveDialog = null;
                        break;
                    case 10015://试驾区域
                        tvTestDriveArea = (TextView) data;
                        ARouter.getInstance()
                                .build("/index/SelectCityActivity").navigation();
                        break;
                    case 10017://试驾门店
                        if (tvTestDriveArea == null) {
                            ToastUtils.toastText("请先选择试驾区域");
                            return;
                        } else {
                            if (TextUtils.isEmpty(tvTestDriveArea.getText().toString().trim())) {
                                ToastUtils.toastText("请先选择试驾区域");
                                return;
                            }
                        }
                        tvTestDriveShop = (TextView) data;
                        getStore();
                        break;
                    case 10004://确定，附带助记码
                        assist_code = (String) data;
                        carReserve();
                        break;
                    case 10031://支付方式
                        pay_type = position;
                        break;
                }
            }
        });
    }

    /**
     * 车型预约
     */
    private void carReserve() {

        // assist_code is sent only when non-empty. On success the dialog closes, a success toast
        // shows and the activity finishes.
        params = new HashMap<>();
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("district", districtName);
        params.put("area_code", area_code);
        params.put("car_id", car_id);
        params.put("stores_id", stores_id);
        params.put("car_deposit", carDeposit);
        if (!TextUtils.isEmpty(assist_code)) {
            params.put("assist_code", assist_code);
        }
        params.put("pay_type", pay_type);


        mNetBuilder.request(ApiManager.getInstance().postCarReserveAlipay(params), result -> {
                    carReserveDialog.dismiss();
                    carReserveDialog = null;
                    ToastUtils.toastText("预定成功");
                    finish();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }


    /**
     * 定位
     */
    private void getCurrentLocation() {
        // The callback does not check isSuccess and always stores the coordinates and geocodes
        // them; LatLonInfo takes longitude first.
        mLocationHelper.startLocation(this, (isSuccess, latitude, longitude) -> {
            mCurLatLonInfo = new LatLonInfo(longitude, latitude);
            getCurrentCenterLocation();
        });
    }

    /**
     * 根据经纬度获取位置信息
     */
    private void getCurrentCenterLocation() {
        // Builds the region label by joining province, city and county with no separator, and
        // writes it into the area label if a dialog has supplied one.
        mNetBuilder.request(ApiManager.getInstance().geocoder(mCurLatLonInfo.longitude, mCurLatLonInfo.latitude)
                , locationDetail -> {
                    mCurLocationDetail = locationDetail;
                    if (mCurLocationDetail != null) {
                        stringBuffer = new StringBuffer();
                        provinceName = mCurLocationDetail.extra.province;
                        stringBuffer.append(provinceName);
                        cityName = mCurLocationDetail.extra.city;
                        stringBuffer.append(cityName);
                        districtName = mCurLocationDetail.extra.county;
                        stringBuffer.append(districtName);
                        orderTestDriveArea = stringBuffer.toString();

                        if (tvTestDriveArea != null) {
                            tvTestDriveArea.setText(stringBuffer);
                        }

                        // area_code changes only when the county code is longer than 6 characters,
                        // and then keeps everything from index 3 on. A 9-character code gives its
                        // last 6 characters, while a code of 6 or fewer leaves the previous
                        // area_code in place.
                        String county_code = mCurLocationDetail.extra.county_code;
                        if (county_code.length() > 6) {
                            area_code = county_code.substring(3, county_code.length());
                        }

                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // Failure is only logged; the region fields keep their earlier values.
                        Logger.e(e, "");
                    }
                });
    }

    //监听事件同步刷新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        // Takes the region chosen in the city picker: it replaces the names, writes the joined
        // label into the area label, and adopts the new area code.
        if (object instanceof RespFlushPCA) {
            RespFlushPCA respFlushPCA = (RespFlushPCA) object;
            if (respFlushPCA != null) {
                provinceName = respFlushPCA.provinceName;
                cityName = respFlushPCA.cityName;
                districtName = respFlushPCA.districtName;

                stringBuffer = new StringBuffer();
                stringBuffer.append(provinceName);
                stringBuffer.append(cityName);
                stringBuffer.append(districtName);

                tvTestDriveArea.setText(stringBuffer);

                // The comparison must run before area_code is overwritten. When the code changes,
                // the chosen store belonged to the old area, so stores_id goes back to 0 and the
                // store label is cleared.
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

}
