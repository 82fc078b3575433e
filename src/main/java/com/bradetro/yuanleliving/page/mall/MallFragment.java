/*
 * Shows the mall screen: a banner sized to the screen width, a flipping notice strip, and a
 * two-column grid of goods with pull-to-refresh and paging. initialize lays out the views, wires
 * the listeners and fires two requests: getScoreMallBanner fills bannerList and marqueeTextList,
 * and getScoreMall fills dataList one page at a time. The field page is shared by the refresh
 * listener, the load-more listener and the request callbacks. Refresh sets it to 1, load-more
 * raises it before a request, and a failed request lowers it again. Both requests end the refresh
 * and load-more animations when they complete.
 */
package com.bradetro.yuanleliving.page.mall;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationRB;
import com.bradetro.yuanleliving.components.marquee.SimpleMF;
import com.bradetro.yuanleliving.components.marquee.SimpleMarqueeView;
import com.bradetro.yuanleliving.data.Resp.mall.RespBanner;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mall.RespScoreMallBanner;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.banner.adapter.ImageAdapter;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.mall.adapter.GoodsAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城
 *
 */
public class MallFragment extends BaseFragment {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marqueeTextView)
    TextView marqueeTextView;
    @BindView(R.id.tv_notice)
    SimpleMarqueeView tvNotice;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private GoodsAdapter goodsAdapter;
    /**
     * Starts at 1; while it is 1, getScoreMall replaces dataList instead of appending to it.
     */
    private int page = 1; //页码
    /**
     * Shared with goodsAdapter, so it is cleared and filled in place, never replaced; the click
     * handler reads it by adapter position.
     */
    private List<RespGoods> dataList = new ArrayList<>();
    private RespGoods mRespGoods;
    /**
     * Last goods response; it stays null until the first one arrives, and load-more reads its
     * getPage() value.
     */
    private RespPageList mRespPageList;
    private Map<String, Object> params = new HashMap<>();
    private List<RespBanner> bannerList = new ArrayList<>();
    private List<String> marqueeTextList = new ArrayList<>();
    private RespScoreMallBanner mRespScoreMallBanner;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleBackIconVisibility(View.GONE);
        setTitleText("商城");
        // The cast needs the banner's parent to be a LinearLayout. Height keeps a 149:375 ratio to
        // the screen width: for a width of 1080 pixels, 1080 * 149 / 375 = 429 after integer
        // division.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = Util.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width * 149 / 375;
        banner.setLayoutParams(layoutParams);


        // Each banner response in getScoreMallBanner sets its own listener in place of this one.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }

        });

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        goodsAdapter = new GoodsAdapter(getActivity(), dataList);
        mRvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Item spacing is 10dp converted to pixels for this device.
        mRvList.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(goodsAdapter);
        // Only taps on these two child ids reach the listener below, and both ids take the same
        // path.
        goodsAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_exchange);
        goodsAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.btn_exchange:
                case R.id.layout_root:
                    // A user who is not logged in is sent to LoginActivity and nothing else
                    // happens.
                    if (!UserUtils.isLogin()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // Only the goods id of the tapped item is passed on, under the key "id".
                    mRespGoods = dataList.get(position);
                    if (mRespGoods != null){
                        ARouter.getInstance().build("/mall/GoodsDetailsActivity")
                                .withInt("id",mRespGoods.getGoods_id())
                                .navigation();
                    }
                    break;
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh goes back to page 1 and reloads both the banner data and the goods.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getScoreMallBanner();
            getScoreMall();
        });

        // The server's page value is compared with the current page. The next page loads only
        // while that value is larger; otherwise the footer stops. Until a first response arrives,
        // the footer just stops.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mRespPageList != null) {
                if (mRespPageList.getPage() > page) {
                    // page is raised before the request; if that request fails, getScoreMall steps
                    // it back, so the next load-more asks for the same page again.
                    page++;
                    getScoreMall();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                mRefreshLayout.finishLoadMore();
            }
        });
        // The two requests write to separate lists and fields, so the order in which they return
        // does not matter.
        getScoreMallBanner();
        getScoreMall();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Flipping runs only while the fragment is resumed and stops in onPause.
        tvNotice.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        tvNotice.stopFlipping();
    }

    /**
     * Builds a new factory over marqueeTextList and starts flipping; this runs only when a banner
     * response carries notice text.
     */
    private void initMarqueeText(){
        SimpleMF<String> marqueeFactory = new SimpleMF(mContext);
        marqueeFactory.setData(marqueeTextList);

        tvNotice.setMarqueeFactory(marqueeFactory);
        tvNotice.setInAndOutAnim(R.anim.in_bottom,R.anim.out_top);
        tvNotice.startFlipping();
    }

    /**
     * 获取物业积分banner和消息
     */
    private void getScoreMallBanner() {
        // Both lists are cleared on success, so each response replaces the banner and notice data
        // from the previous one rather than adding to it.
        mNetBuilder.request(ApiManager.getInstance().getScoreMallBanner(), baseRespModel -> {
            mRespScoreMallBanner = baseRespModel;
            bannerList.clear();
            marqueeTextList.clear();
            if (mRespScoreMallBanner.getBanner() != null
                    && mRespScoreMallBanner.getBanner().size() > 0) {
                // The banner list is written to JSON and read back with a TypeToken, so its
                // elements come out as RespBanner objects.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization()
                        .create();
                String str = gson.toJson(mRespScoreMallBanner.getBanner())
                        .toString();

                List<RespBanner> mList = gson.fromJson(str,
                        new TypeToken<List<RespBanner>>() {
                        }.getType());
                bannerList.addAll(mList);
            }
            // A new ImageAdapter is set on every response, even when bannerList is empty.
            banner.setAdapter(new ImageAdapter(bannerList))
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener((data, position) -> LogUtils.d("position：" + position));
            banner.isAutoLoop(true);
            if (mRespScoreMallBanner.getInform() != null
                    && mRespScoreMallBanner.getInform().size() > 0) {
                marqueeTextList.addAll(mRespScoreMallBanner.getInform());
                initMarqueeText();
            }
        }, new SimpleNetCallback(){
            @Override
            public void onComplete() {
                super.onComplete();
                // onComplete runs after success and after failure, so the refresh header stops
                // either way.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    /**
     * 积分商城
     */
    private void getScoreMall() {
        // A new map on each call means the request carries only the page number, under "p".
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getScoreMall(params), baseRespModel -> {
            mRespPageList = baseRespModel;
            // Page 1 replaces the grid's contents; any later page is appended.
            if (page == 1) {
                dataList.clear();
            }
            if (mRespPageList.getList() != null
                    && mRespPageList.getList().size() > 0) {
                // Same JSON round trip as for the banners, giving RespGoods elements.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization()
                        .create();
                String str = gson.toJson(mRespPageList.getList())
                        .toString();

                List<RespGoods> mList = gson.fromJson(str,
                        new TypeToken<List<RespGoods>>() {
                        }.getType());
                dataList.addAll(mList);
            }
            // Called even when the page is empty, so a refresh that returns no goods leaves the
            // grid empty.
            goodsAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback(){
            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Undoes the increment made by load-more; page 1 is never lowered, so page stays
                // at least 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }
}
