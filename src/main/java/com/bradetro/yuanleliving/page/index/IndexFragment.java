/*
 * Runs the app's home tab. initialize binds four lists to adapters that hold the fragment's own
 * list fields, then sends a set of independent requests through mNetBuilder; each one clears and
 * refills its own list and notifies that list's adapter. Pull-to-refresh sends the same requests
 * again, except the startup ad image. Five of them end the refresh spinner in onComplete, so the
 * first to finish stops it. onResume reloads the user's car card, restarts the notice flipper and,
 * when location is granted, resolves the city through the location helper and then a geocoder
 * request. Clicks open screens by ARouter path, and an EventBus subscription reloads the
 * unread-message count.
 */
package com.bradetro.yuanleliving.page.index;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.AutoPollRecyclerView;
import com.bradetro.yuanleliving.components.SpaceItemDecorationR;
import com.bradetro.yuanleliving.components.SpaceItemDecorationRB;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.components.marquee.SimpleMF;
import com.bradetro.yuanleliving.components.marquee.SimpleMarqueeView;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartner;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartnerSort;
import com.bradetro.yuanleliving.data.Resp.index.RespIndexAd;
import com.bradetro.yuanleliving.data.Resp.index.RespIndexUserCar;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.data.Resp.index.RespSociety;
import com.bradetro.yuanleliving.data.Resp.location.RespLocationDetail;
import com.bradetro.yuanleliving.data.Resp.mall.RespBanner;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.banner.adapter.ImageAdapter;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickEvent;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.index.adapter.IndexCarTypeListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.IndexNewEnergyListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.IndexPartnerListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.IndexPartnerSortListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.IndexScoreGoodsAdapter;
import com.bradetro.yuanleliving.page.index.adapter.IndexSmallJoinSocietyAdapter;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.bradetro.yuanleliving.utils.location.LatLonInfo;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks, so the results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied on this
 * fragment.
 */
public class IndexFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_location)
    TextView btn_location;
    @BindView(R.id.btn_message)
    TextView btn_message;
    @BindView(R.id.img_active)
    ImageView imgActive;

    @BindView(R.id.layout_car_info)
    RelativeLayout layoutCarInfo;
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;

    @BindView(R.id.layout_goto_carAssess)
    LinearLayout layoutGotoCarAssess;

    @BindView(R.id.img_exchange)
    ImageView imgExchange;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;

    @BindView(R.id.layout_more_join_society)
    RelativeLayout layout_more_join_society;
    @BindView(R.id.layout_more_score_zone)
    RelativeLayout layout_more_score_zone;
    @BindView(R.id.layout_more_new_energy)
    RelativeLayout layout_more_new_energy;


    @BindView(R.id.marqueeTextViewShort)
    TextView marqueeTextViewShort;
    @BindView(R.id.marqueeTextViewScore)
    TextView marqueeTextViewScore;

    @BindView(R.id.tv_car_desp)
    TextView tvCarDesp;
    @BindView(R.id.tv_car_mile)
    TextView tvCarMile;
    @BindView(R.id.tv_car_bx_end_day)
    TextView tvCarBxEndDay;
    @BindView(R.id.tv_car_nj_end_day)
    TextView tvCarNjEndDay;
    @BindView(R.id.tv_car_wz_num)
    TextView tvCarWzNum;

    @BindView(R.id.img_new_energy)
    ImageView imgNewEnergyAd;


    @BindView(R.id.tv_score_notice)
    SimpleMarqueeView tvScoreNotice;

    @BindView(R.id.rv_join_society)
    AutoPollRecyclerView rv_join_society;
    @BindView(R.id.rv_score_zone)
    RecyclerView rv_score_zone;
    @BindView(R.id.rv_new_energy)
    RecyclerView rv_new_energy;
    @BindView(R.id.rv_partner_sort)
    RecyclerView rvPartnerSort;

    private IndexSmallJoinSocietyAdapter indexSmallJoinSocietyAdapter;
    private IndexScoreGoodsAdapter indexScoreGoodsAdapter;
    private IndexNewEnergyListAdapter indexNewEnergyListAdapter;
    private IndexPartnerSortListAdapter indexPartnerSortListAdapter;
    private IndexPartnerListAdapter indexPartnerListAdapter;
    private IndexCarTypeListAdapter indexCarTypeListAdapter;

    /**
     * Rebuilt on every notice response that has non-empty text, and used only to assemble the
     * repeated marquee string.
     */
    private StringBuffer stringBuffer;

    /**
     * The banner click listener looks up this list by position, so it must hold the same items, in
     * the same order, as the ImageAdapter built from it.
     */
    List<RespBanner> bannerList = new ArrayList<>();
    /**
     * Lines shown by the flipping notice view, refilled from the notice response's inform list.
     */
    private List<String> marqueeScoreNoticeList = new ArrayList<>();
    /**
     * Replaced with a fresh map before each list request, so no key set for one request leaks into
     * the next.
     */
    private Map<String, Object> params = new HashMap<>();
    private int page = 1;
    /**
     * These lists are handed by reference to the adapters in initialize. Callbacks therefore clear
     * and refill the same instances rather than assigning new lists, which the adapters would
     * never see.
     */
    private List<RespSociety> societyList = new ArrayList<>();
    private List<RespGoods> scoreGoodsList = new ArrayList<>();

    private List<RespNewEnergy> newEnergyList = new ArrayList<>();
    private List<RespGoods> carTypeList = new ArrayList<>();
    private List<RespHomePartnerSort> homePartnerSortList = new ArrayList<>();
    private List<RespHomePartner> homePartnerList = new ArrayList<>();

    RespNewEnergy mRespNewEnergy;


    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Starts empty. It changes only when a geocoder result has a county code longer than six
     * characters.
     */
    private String area_code = "";
    /**
     * Holds the id of the first shop category, set when the category list loads.
     */
    private String shop_type;

    /**
     * Written by the location callback just before getCurrentCenterLocation reads it, so the
     * geocoder request always uses the newest fix.
     */
    private LatLonInfo mCurLatLonInfo;
    private RespLocationDetail mCurLocationDetail;
    private RespAddressCode province;
    private RespAddressCode city;
    private RespAddressCode district;

    //用户车辆信息
    private RespIndexUserCar mRespIndexUserCar;
    private boolean isShowCarInfo;

    /**
     * Kept so the ad dialog's click handler can pick a destination from its type and details id
     * after the request has finished.
     */
    private RespIndexAd mRespIndexAd;
    /**
     * Non-null while the ad dialog is on screen. Both of the dialog's closing paths set it back to
     * null, and getAppIndexImg opens a new dialog only when it is null.
     */
    private UISheetDialog appAdDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    /**
     * Creates every adapter and listener before the first round of requests, so each response
     * callback finds its adapter already in place.
     */
    @Override
    protected void initialize() {
        // Needed for onEventMainThread to receive the RespFlushData posts that reload the unread
        // count.
        registerEventBus();
        //快捷入会
        indexSmallJoinSocietyAdapter = new IndexSmallJoinSocietyAdapter(mContext, societyList);
        // A horizontal strip with 5 dp spacing on the right of each item.
        rv_join_society.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_join_society.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 5)));
        rv_join_society.setAdapter(indexSmallJoinSocietyAdapter);
        // Starts the automatic scrolling of the member feed as soon as it is set up, even while
        // the list is still empty.
        rv_join_society.start();  //运行
        indexSmallJoinSocietyAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // A position at or past the list size is wrapped back by modulo. For example, with
                // 11 members, position 25 becomes 25 % 11 = 3.
                if (position >= societyList.size()) {
                    position = position % societyList.size();
                }
                if (societyList.get(position) != null) {
                    // Opens the article detail screen with the member entry's article_id as its
                    // only extra.
                    ARouter.getInstance().build("/index/ArticleDetailsActivity").withString("article_id", societyList.get(position).getArticle_id()).navigation();
                }

            }
        });

        //积分兑换
        rv_score_zone.setHasFixedSize(true);
        // Nested scrolling is turned off, so the grid does not scroll on its own and moves with
        // the page.
        rv_score_zone.setNestedScrollingEnabled(false);
        indexScoreGoodsAdapter = new IndexScoreGoodsAdapter(mContext, scoreGoodsList);
        // Lays goods out in two columns, with 8 dp spacing added by the decoration.
        rv_score_zone.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_score_zone.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 8)));
        rv_score_zone.setAdapter(indexScoreGoodsAdapter);
        // Only the views whose ids are registered here produce item-child clicks for the switch
        // below.
        indexScoreGoodsAdapter.addChildClickViewIds(R.id.layout_root, R.id.layout_test_drive);
        indexScoreGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                case R.id.btn_exchange:
                    // A user who is not logged in is sent to the login screen, and the return
                    // skips the goods detail navigation.
                    if (!UserUtils.isLogin()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    if (scoreGoodsList.get(position) != null) {
                        // Passes the goods id as an int extra named "id".
                        ARouter.getInstance().build("/mall/GoodsDetailsActivity").withInt("id", scoreGoodsList.get(position).getGoods_id()).navigation();

                    }

                    break;
            }
        });

        //新能源文章
        rv_new_energy.setHasFixedSize(true);
        rv_new_energy.setNestedScrollingEnabled(false);
        indexNewEnergyListAdapter = new IndexNewEnergyListAdapter(mContext, newEnergyList);
        rv_new_energy.setLayoutManager(new LinearLayoutManager(mContext));
        rv_new_energy.setAdapter(indexNewEnergyListAdapter);
        indexNewEnergyListAdapter.addChildClickViewIds(R.id.layout_root);
        // Only a tap on the row root opens the article. Other child views in the row are not
        // registered, so they produce no event.
        indexNewEnergyListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                if (newEnergyList.get(position) != null) {
                    ARouter.getInstance().build("/index/ArticleDetailsActivity").withString("article_id", newEnergyList.get(position).getArticle_id()).navigation();
                }
            }
        });


        //发现好店排行榜
        indexPartnerSortListAdapter = new IndexPartnerSortListAdapter(mContext, homePartnerSortList);
        // Uses 15 dp spacing, measured against getActivity() rather than mContext.
        rvPartnerSort.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(getActivity(), 15)));
        rvPartnerSort.setAdapter(indexPartnerSortListAdapter);
        indexPartnerSortListAdapter.addChildClickViewIds(R.id.layout_root);
        indexPartnerSortListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                if (homePartnerSortList.get(position) != null) {
                    // Passes the whole category object as a Serializable extra, so the shop list
                    // screen gets the id, name and any other fields at once.
                    ARouter.getInstance().build("/index/PartnerShopListActivity").withSerializable("partnerSort", homePartnerSortList.get(position)).navigation();
                }
            }
        });

        // Only pull-down refresh is active; the footer and the load-more listener stay installed
        // but are not triggered.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A refresh reruns every startup request except getAppIndexImg, so the ad dialog can
        // appear only once per fragment setup. The car card is reloaded in onResume instead.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getUnReadNum();
            getHomeBannerList();
            getAllConfig();
            getHomeNotice();
            getHomeVipListShow();
            getHomeScoreExchangeList();
            getKnowNewEnergyList();
            getPartnerSortList();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> page++);

        // These requests are independent and each updates only its own views, so their order does
        // not affect the result.
        getUnReadNum();
        getHomeBannerList();
        getHomeNotice();
        getAllConfig();
        getHomeVipListShow();
        getHomeScoreExchangeList();
        getKnowNewEnergyList();
        getPartnerSortList();
        getAppIndexImg();
    }


    /**
     * Loads the activity image with 10 dp rounded corners and the default img_active placeholder.
     * A failure shows the server's error message as a toast.
     */
    private void getAllConfig() {
        mNetBuilder.request(ApiManager.getInstance().getAllConfig(), mRespAllConfig -> {
            if (mRespAllConfig != null) {
                ImageLoader.loadCornerImg(getActivity(), imgActive, mRespAllConfig.getActivit_img(), R.mipmap.img_active, Util.dip2px(getActivity(), 10));
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void getAppIndexImg() {
        // Stores the ad first because showAppAdDialog and its click handler read mRespIndexAd
        // rather than a parameter.
        mNetBuilder.request(ApiManager.getInstance().getAppIndexImg(), respIndexAd -> {
            mRespIndexAd = respIndexAd;
            if (appAdDialog == null) {
                showAppAdDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * The dialog is built and shown before its cancel button and title are hidden and its image is
     * set. With both cancel flags false, the back key and outside taps cannot close it, so only
     * the two click codes below dismiss it.
     */
    private void showAppAdDialog() {
        appAdDialog = new UISheetDialog(mContext, 1, 10020);
        appAdDialog.builder();
        appAdDialog.show();
        appAdDialog.hidCancel();
        appAdDialog.hidTitle();
        appAdDialog.setCancelable(false);
        appAdDialog.setCanceledOnTouchOutside(false);
        appAdDialog.setImageUrl(mRespIndexAd.getAd_code());
        appAdDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int position, int viewId, Object object) {
                // Code 10000 only closes the dialog. Code 10032 first opens a screen chosen by the
                // ad type, then closes it. Any other code leaves the dialog open.
                switch (position) {
                    case 10000:
                        appAdDialog.dismiss();
                        appAdDialog = null;
                        break;
                    case 10032:
                        // Type 1 opens the task center and type 2 opens the activity detail for
                        // details_id. Type 3 and any other value open the partner equity center.
                        switch (mRespIndexAd.getType()) {
                            case 1:
                                ARouter.getInstance().build("/mine/TaskCenterActivity").navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/index/ActiveDetailsActivity").withString("article_id", mRespIndexAd.getDetails_id()).navigation();
                                break;
                            case 3:
                            default:
                                ARouter.getInstance().build("/mine/PartnerEquityCenterActivity").navigation();
                                break;
                        }
                        appAdDialog.dismiss();
                        appAdDialog = null;
                        break;
                }

            }
        });
    }

    /**
     * Shows the unread count followed by a fixed suffix, with only the digits colored red. If the
     * response is null, the label keeps its previous text.
     */
    private void getUnReadNum() {
        mNetBuilder.request(ApiManager.getInstance().getUnReadNum(), mCount -> {
            if (mCount != null) {
                String str = mCount.getAllNoRead() + "条未读消息";
                SpannableString styledText = new SpannableString(str);
                // The span length is the length of the count's text. For example, a count of 12
                // gives a span from 0 to 2, which covers just "12".
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#F21717")), 0, (mCount.getAllNoRead() + "").length(), 0);
                btn_message.setText(styledText);
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * An is_set_car value of 0 shows the add-car entry and hides the car card and assessment link.
     * Any other value does the opposite and fills the card from carinfo when it is present.
     */
    private void getUserCar() {
        mNetBuilder.request(ApiManager.getInstance().getUserCar(), mData -> {
            mRespIndexUserCar = mData;
            if (mRespIndexUserCar.getIs_set_car() == 0) {
                layoutAdd.setVisibility(View.VISIBLE);
                layoutCarInfo.setVisibility(View.GONE);
                layoutGotoCarAssess.setVisibility(View.GONE);
            } else {
                layoutAdd.setVisibility(View.GONE);
                layoutCarInfo.setVisibility(View.VISIBLE);
                layoutGotoCarAssess.setVisibility(View.VISIBLE);
                if (mRespIndexUserCar.getCarinfo() != null) {
                    ImageLoader.loadImg(getActivity(), imgCar, mRespIndexUserCar.getCarinfo().getCar_image(), R.mipmap.img_car_default);
                    tvCarNumber.setText(mRespIndexUserCar.getCarinfo().getLicense_plate());
                    tvCarDesp.setText(mRespIndexUserCar.getCarinfo().getCar_models());
                    // Mileage gets a "km" suffix, the two expiry counts a day suffix, and the
                    // violation count an item suffix.
                    tvCarMile.setText(mRespIndexUserCar.getCarinfo().getCar_mileage() + "km");
                    tvCarBxEndDay.setText(mRespIndexUserCar.getCarinfo().getBx_dq() + "天");
                    tvCarNjEndDay.setText(mRespIndexUserCar.getCarinfo().getNj_dq() + "天");
                    tvCarWzNum.setText(mRespIndexUserCar.getCarinfo().getWz_count() + "条");
                }

            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //获取首页banner列表
    private void getHomeBannerList() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getHomeBannerList(params), mList -> {
            // The list is cleared before refilling, so a null or empty response leaves the banner
            // with an adapter over zero items.
            bannerList.clear();
            if (mList != null && mList.size() > 0) {
                bannerList.addAll(mList);
            }
            // A new ImageAdapter and indicator are installed on every response, including each
            // refresh, but always over the same bannerList instance.
            banner.setAdapter(new ImageAdapter(bannerList))
                    .setIndicator(new CircleIndicator(mContext))
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
            // Slides advance every 5000 ms, and swiping is left enabled.
            banner.setLoopTime(5000);
            banner.setUserInputEnabled(true);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // This local banner hides the Banner field inside the listener. Type 1 opens
                    // the partner equity center, type 2 opens the activity detail, and other types
                    // do nothing.
                    RespBanner banner = bannerList.get(position);
                    switch (banner.getType()) {
                        case 1:
                            ARouter.getInstance().build("/mine/PartnerEquityCenterActivity").navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build("/index/ActiveDetailsActivity").withString("article_id", banner.getDetails_id()).navigation();
                            break;
                    }
                }
            });
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // finishLoadMore is called along with finishRefresh even though load-more is
                // disabled.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    //获取高管加入列表 平台VIP会员
    private void getHomeVipListShow() {
        // Loads the member feed for the auto-scrolling strip.
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getHomeVipListShow(params), mList -> {
            societyList.clear();
            if (mList != null && mList.size() > 0) {
                // The feed is capped at 20 entries. For example, a response of 35 members keeps
                // indices 0 to 19, and one of 12 keeps all 12.
                if (mList.size() > 20) {
                    for (int i = 0; i < 20; i++) {
                        societyList.add(mList.get(i));
                    }
                } else {
                    societyList.addAll(mList);
                }
            }
            indexSmallJoinSocietyAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    //获取首页公告文案
    private void getHomeNotice() {
        // Fills the single-line marquee text and the flipping inform notices from one response.
        mNetBuilder.request(ApiManager.getInstance().getHomeNotice(), mData -> {
            if (mData != null) {
                if (!TextUtils.isEmpty(mData.getNotice())) {
                    stringBuffer = new StringBuffer();
                    // Short notices are repeated to fill the marquee, with seven spaces between
                    // copies. Under 10 characters gives three copies: an 8-character notice
                    // becomes 8 × 3 + 14 = 38 characters. From 10 to 19 characters gives two
                    // copies, and 20 or more gives one.
                    if (mData.getNotice().length() < 10) {
                        stringBuffer.append(mData.getNotice());
                        stringBuffer.append("       ");
                        stringBuffer.append(mData.getNotice());
                        stringBuffer.append("       ");
                        stringBuffer.append(mData.getNotice());
                    } else if (mData.getNotice().length() < 20) {
                        stringBuffer.append(mData.getNotice());
                        stringBuffer.append("       ");
                        stringBuffer.append(mData.getNotice());
                    } else {
                        stringBuffer.append(mData.getNotice());
                    }
                    marqueeTextViewShort.setText(stringBuffer.toString());
                    // Width is capped at 400 px. A TextView scrolls a MARQUEE only while it is
                    // selected, so setSelected(true) is what starts the scroll, and a repeat limit
                    // of -1 keeps it scrolling indefinitely.
                    marqueeTextViewShort.setMaxWidth(400);
                    marqueeTextViewShort.setTextSize(15);
                    marqueeTextViewShort.setTextColor(getActivity().getResources().getColor(R.color.textcolor_gray_33));
                    marqueeTextViewShort.setSelected(true);
                    marqueeTextViewShort.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    marqueeTextViewShort.setMarqueeRepeatLimit(-1);
                    marqueeTextViewShort.setSingleLine(true);
                }
                // The flipper gets a new factory only when the inform list is non-empty.
                marqueeScoreNoticeList.clear();
                if (mData.getInform() != null && mData.getInform().size() > 0) {
                    marqueeScoreNoticeList.addAll(mData.getInform());
                    initMarqueeText();
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the car card on every resume, so changes made on other screens show up when the
        // user returns.
        getUserCar();
        tvScoreNotice.startFlipping();
        // Permissions are checked on every resume, but the system dialog is requested only once.
        // Location is fetched whenever both location permissions are held. onPermissionsGranted
        // does nothing, so after a grant the location is picked up by the next onResume, which
        // follows the system permission dialog.
        hasPermission = EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!hasPermission && !permissionRequested) {
            permissionRequested = true;
            EasyPermissions.requestPermissions(this, "为了更好使用软件,我们需要您的定位权限和读写权限", 100,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getCurrentLocation();
        }
    }

    /**
     * Stops flipping while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        tvScoreNotice.stopFlipping();
    }

    /**
     * Makes a new factory over the current notice list each time, sets the slide-in-from-bottom
     * and slide-out-through-top animations, and starts flipping at once.
     */
    private void initMarqueeText() {
        SimpleMF<String> marqueeFactory = new SimpleMF<>(mContext);
        marqueeFactory.setData(marqueeScoreNoticeList);
        tvScoreNotice.setMarqueeFactory(marqueeFactory);
        tvScoreNotice.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        tvScoreNotice.startFlipping();
    }

    // 兑换专区
    private void getHomeScoreExchangeList() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getHomeScoreExchangeList(params), mList -> {
            // The exchange grid shows exactly the response list; a null or empty response clears
            // it.
            scoreGoodsList.clear();
            if (mList != null && mList.size() > 0) {
                scoreGoodsList.addAll(mList);
            }
            indexScoreGoodsAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    // 新能源文章
    private void getKnowNewEnergyList() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getKnowNewEnergyList(params), mData -> {
            // Articles are added only when the response carries an advertising block. With no
            // advertising, both the ad image and the article list stay empty after the clear.
            newEnergyList.clear();
            if (mData.getAdvertising() != null) {
                if (mData.getAdvertising() != null) {
                    ImageLoader.loadImg(getActivity(), imgNewEnergyAd, mData.getAdvertising().getImg(), R.mipmap.img_index_ad);
                }
                if (mData.getList() != null && mData.getList().size() > 0) {
                    newEnergyList.addAll(mData.getList());
                }
            }
            indexNewEnergyListAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    // 发现好店-获取店铺分类
    private void getPartnerSortList() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getHomePartnerSortList(params), mList -> {
            // On success, the first category is marked as checked and its id is saved in
            // shop_type. The adapter then shows that selection.
            homePartnerSortList.clear();
            if (mList != null && mList.size() > 0) {
                homePartnerSortList.addAll(mList);
                shop_type = homePartnerSortList.get(0).getId();
                homePartnerSortList.get(0).setChecked(true);
            }
            indexPartnerSortListAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //合作商家-列表
    private void getPartnerList() {
        params = new HashMap<>();
        if (!TextUtils.isEmpty(shop_type)) {
            params.put("shop_type", shop_type);
        }
        mNetBuilder.request(ApiManager.getInstance().getHomePartnerList(params), mList -> {
            homePartnerList.clear();
            if (mList != null && mList.size() > 0) {
                homePartnerList.addAll(mList);
            }
            indexPartnerListAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //车辆车型展示
    private void getHomeCarShowList() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getHomeCarShowList(params), mList -> {
            carTypeList.clear();
            if (mList != null && mList.size() > 0) {
                carTypeList.addAll(mList);
            }
            indexCarTypeListAdapter.notifyDataSetChanged();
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


    @OnClick({R.id.btn_location, R.id.btn_message, R.id.img_active, R.id.img_exchange, R.id.layout_add,
            R.id.layout_weizhang, R.id.layout_nianjian, R.id.layout_baoxian, R.id.layout_car_info, R.id.layout_more_join_society,
            R.id.layout_more_score_zone, R.id.layout_more_new_energy, R.id.img_new_energy,R.id.layout_goto_carAssess})
    public void onViewClicked(View view) {
        // Returns early when ButtonUtils reports a fast repeat click, so one tap cannot open the
        // same screen twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_location:
                // Runs the location lookup and geocoding again on demand, updating the city label
                // and area_code.
                getCurrentLocation();
                break;
            case R.id.btn_message:
                ARouter.getInstance().build("/index/MessageNoticeCenterActivity").navigation();
                break;
            case R.id.img_active:
                ARouter.getInstance().build("/index/ActiveListActivity").navigation();
                break;
            case R.id.img_exchange:
                ARouter.getInstance().build("/index/UserCarGarageListActivity").navigation();
                break;
            case R.id.layout_add:
                ARouter.getInstance().build("/index/AddUserCarActivity").navigation();
                break;
            case R.id.layout_weizhang:
                if (mRespIndexUserCar != null && mRespIndexUserCar.getCarinfo() != null) {
                    ARouter.getInstance().build("/index/CarViolationInquiryInfoActivity").withString("user_car_id", mRespIndexUserCar.getCarinfo().getId()).navigation();
                }
                break;
            case R.id.layout_nianjian:
                if (mRespIndexUserCar != null && mRespIndexUserCar.getCarinfo() != null) {
                    ARouter.getInstance().build("/index/CarAnnualInfoActivity").withString("user_car_id", mRespIndexUserCar.getCarinfo().getId()).navigation();
                }
                break;
            case R.id.layout_baoxian:
                if (mRespIndexUserCar != null && mRespIndexUserCar.getCarinfo() != null) {
                    // Besides the car id, passes the insurance expiry so the insurance screen
                    // receives it directly.
                    ARouter.getInstance().build("/index/CarInsuranceInfoActivity").withString("user_car_id", mRespIndexUserCar.getCarinfo().getId()).withString("insurance_expire", mRespIndexUserCar.getCarinfo().getInsurance_expire()).navigation();
                }
                break;
            case R.id.layout_car_info:
                break;
            case R.id.layout_goto_carAssess:
                if (mRespIndexUserCar != null && mRespIndexUserCar.getCarinfo() != null) {
                    ARouter.getInstance().build("/index/CarAssessShowActivity").withString("user_car_id",mRespIndexUserCar.getCarinfo().getId()).navigation();
                }
                break;
            case R.id.layout_more_join_society:
                ARouter.getInstance().build("/index/JoinSocietyActivity").navigation();
                break;
            case R.id.img_new_energy:
                break;
            case R.id.layout_more_new_energy:
                ARouter.getInstance().build("/index/ArticleAndNewCenterActivity").navigation();
                break;
            case R.id.layout_more_score_zone:
                ((MainActivity) getActivity()).gotoMall();
                break;
        }
    }

    //获取当前位置
    private void getCurrentLocation() {
        // The callback rebuilds LatLonInfo, whose constructor takes longitude before latitude, and
        // then asks the geocoder for an address.
        mLocationHelper.startLocation(this, (success, latitude, longitude) -> {
            mCurLatLonInfo = new LatLonInfo(longitude, latitude);
            getCurrentCenterLocation();
        });
    }

    //根据经纬度获取地址
    private void getCurrentCenterLocation() {
        // Sets the location button to the geocoded city name.
        mNetBuilder.request(ApiManager.getInstance().geocoder(mCurLatLonInfo.longitude, mCurLatLonInfo.latitude), mData -> {
            mCurLocationDetail = mData;
            if (mData != null) {
                btn_location.setText(mCurLocationDetail.extra.city);
                String county_code = mCurLocationDetail.extra.county_code;
                // For a county code longer than six characters, the first three are dropped. For
                // example, a 9-character code leaves its last 6 in area_code. Codes of six
                // characters or fewer leave area_code unchanged.
                if (county_code.length() > 6) {
                    area_code = county_code.substring(3, county_code.length());
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // A geocoding failure is only logged, and the previous city label stays on screen.
                Logger.e(e, "");
            }
        });
    }

    /**
     * Receives every posted object on the main thread; only a RespFlushData whose type is "flush"
     * reloads the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object data) {
        if (data instanceof RespFlushData) {
            RespFlushData mData = (RespFlushData) data;
            if (mData != null && TextUtils.equals(mData.type, "flush")) {
                getUnReadNum();
            }
        }
    }

    private boolean hasPermission;
    /**
     * Kept per fragment instance, so a new instance of this fragment can show the system
     * permission request again.
     */
    private boolean permissionRequested;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Builds one message from the denied permissions, joining the texts with no separator. Only
     * ACCESS_FINE_LOCATION adds the location text, so a denial of coarse location alone adds
     * nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < perms.size(); i++) {
            String pStr = perms.get(i);
            if (TextUtils.equals(Manifest.permission.ACCESS_FINE_LOCATION, pStr)) {
                sb.append("位置权限已关闭，开启后以便您查看自己的位置");
            } else if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, pStr)) {
                sb.append("读取存储权限已关闭，开启后以便您使用存储相关功能");
            } else if (TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, pStr)) {
                sb.append("读取存储权限已关闭，开启后以便您更好使用软件");
            } else if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, pStr)) {
                sb.append("手机状态权限已关闭，开启后以便您更好使用软件");
            } else if (TextUtils.equals(Manifest.permission.CAMERA, pStr)) {
                sb.append("拍照权限已关闭，开启后以便您更好使用软件");
            }
        }

        // The dialog cannot be cancelled by back or outside taps. "设置" opens this app's settings
        // page, and "取消" simply closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限");
        builder.setMessage(sb.toString());
        builder.setCancelable(false);
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Builds the application-details settings intent, with a package URI for this app.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                }
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The forwarding call passes this fragment as the receiver, so a denial reaches
        // onPermissionsDenied above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    private List<RespGoods> getScoreData() {
        for (int i = 0; i < 4; i++) {
            RespGoods mGoods = new RespGoods();
            mGoods.setGoods_name("沙沙汽车模型 kengfai 1:18 lykan 莱肯 速度与激情7合");
            mGoods.setShop_price("112");
            scoreGoodsList.add(mGoods);
        }
        return scoreGoodsList;
    }

    private List<RespSociety> getJoinData() {
        for (int i = 0; i < 11; i++) {
            RespSociety mSociety = new RespSociety();
            mSociety.setTitle("恭喜XX入会成功！");
            societyList.add(mSociety);
        }
        return societyList;
    }


    private List<RespNewEnergy> getNewEnergyData() {
        mRespNewEnergy = new RespNewEnergy();
        mRespNewEnergy.setTitle("可以是单行可以是单行可以是单行");
        newEnergyList.add(mRespNewEnergy);
        mRespNewEnergy = new RespNewEnergy();
        mRespNewEnergy.setTitle("吉利汽车夏季关爱活动清凉来袭！吉利汽车夏季关爱活动清凉来袭！");
        newEnergyList.add(mRespNewEnergy);
        return newEnergyList;
    }


}
