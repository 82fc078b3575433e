/*
 * Shows a shop screen with a three-page ViewPager of UserShopScoreListFragment lists and two
 * TabLayouts: one inside the scrolling content, and a copy under the toolbar that appears once the
 * inner row scrolls above the toolbar height. Selecting a tab in either row moves the pager. Each
 * page change selects the matching tab in both rows, so the rows and the pager stay in step.
 * Pull-to-refresh calls onLoad(1), which requests score log data for the page at selectPos and
 * writes it into that fragment's mList before notifying its adapter.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.page.mine.fragment.UserShopScoreListFragment;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserShopDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout_top)
    TabLayout tabLayoutTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.img_shop_style)
    ImageView imgShopStyle;
    @BindView(R.id.tv_shop_style)
    TextView tvShopStyle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_user_score)
    TextView tvUserScore;
    @BindView(R.id.tv_employee_percent)
    TextView tvEmployeePercent;
    @BindView(R.id.tv_withdraw_percent)
    TextView tvWithdrawPercent;

    /**
     * Replaced by getFragments with the same instances handed to the adapter. onLoad indexes it by
     * tab position, so its order must match the tab order 0, 1, 2.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Labels for both tab rows; entry i labels pager page i.
     */
    private String[] tabStr = new String[]{"全部", "收入", "支出"};

    /**
     * Set to the toolbar height once layout has run (see dealWithViewPager); until then it is 0.
     */
    private int toolBarPositionY = 0;
    private int lastScrollY = 0;
    /**
     * Index of the last tab selected in the inner row, default 0. The top row also reaches it,
     * because its page change selects the inner tab, whose listener writes this field.
     */
    private int selectPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shop_details;
    }


    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的店铺");

        // getFragments also stores the list in fragmentList, so onLoad writes into the very
        // fragments the pager shows.
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), getFragments()));
        // A limit of 5 exceeds the three pages, so every page stays created while off-screen.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setCurrentItem(0);
        // initTab and initTopTab each add a page change listener; both run on every page change,
        // which is what keeps the two rows aligned.
        initView();
        initTab();
        initTopTab();
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more is off, so pull-to-refresh is the only path here that calls onLoad.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets the counter and loads page 1, which onLoad treats as a reload that clears the
            // current list first.
            page = 1;
            onLoad(1);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> page++);
    }

    /**
     * Inflates a new item on each call, so the two tab rows never share a view; only the label
     * text is set.
     */
    private View createTabLayoutView(String tabStr, int iconRes) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        ((TextView) view.findViewById(R.id.textview)).setText(tabStr);
        return view;
    }

    private List<Fragment> getFragments() {
        // Fragments get arguments 0, 1, 2 in tab order.
        fragmentList = new ArrayList();
        fragmentList.add(UserShopScoreListFragment.newInstance(0));
        fragmentList.add(UserShopScoreListFragment.newInstance(1));
        fragmentList.add(UserShopScoreListFragment.newInstance(2));
        return fragmentList;
    }

    private void initView() {
        // Posting defers dealWithViewPager until after layout, when toolbar.getHeight() returns
        // the measured height instead of 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断tab_layout在Y轴上的距离是否小于toolbar在Y轴上的距离
                //顶部计分Tab的位置
                int[] loction = new int[2];
                // loction[1] is the inner tab row's screen Y, compared with toolBarPositionY, the
                // toolbar height.
                tabLayout.getLocationOnScreen(loction);
                // Example: with a toolbar height of 168 px and the inner row at y = 150, the top
                // row is shown and scrollView.setNeedScroll(false) is set; at y = 200 the top row
                // is hidden and scrolling is re-enabled.
                if (loction[1] < toolBarPositionY) {//顶部计分tab真正需要停留的位置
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

    private void initTab() {
        // The first addTab on an empty TabLayout selects that tab before the listener below
        // exists, so onTabSelected never runs for tab 0; its selected styling is applied by hand
        // here.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));

        //默认选中第一个 根据情况而定
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.textview));
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView tabView = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
        // Indicator width is label length times Util.dip2px(mContext, 15). A two-character label
        // gives 2 × dip2px(15); the height is dip2px(4).
        params.width = tabTextView.getText().toString().length() * Util.dip2px(mContext,15);
        params.height = Util.dip2px(mContext,4);
        tabView.setLayoutParams(params);
        tabView.setVisibility(View.VISIBLE);
        tabView.setAlpha(0.5f);
        tabTextView.invalidate();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before paging so a refresh afterwards loads data for this tab.
                selectPos = tab.getPosition();
                // This fires onPageSelected in both page listeners. That selects the matching top
                // tab, and re-selects this one, which only reaches the empty onTabReselected.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);

                TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.textview));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                TextView tabView = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
                params.width = tabTextView.getText().toString().length() * Util.dip2px(mContext,15);
                params.height = Util.dip2px(mContext,4);
                tabView.setLayoutParams(params);
                tabView.setVisibility(View.VISIBLE);
                tabView.setAlpha(0.5f);
                tabTextView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected styling: normal weight and 15sp. INVISIBLE hides the
                // indicator but keeps its layout space, so tab widths do not shift.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);

                TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.textview));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView tabView = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
                tabView.setVisibility(View.INVISIBLE);
                tabTextView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the inner row after a swipe; selecting the tab here runs onTabSelected and
                // so updates selectPos.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Mirrors initTab for the pinned row, with fresh tab views and the same tab 0 styling done by
     * hand.
     */
    private void initTopTab() {
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));

        TabLayout.Tab tab = tabLayoutTop.getTabAt(0);
        TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.textview));
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView tabView = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
        params.width = tabTextView.getText().toString().length() * Util.dip2px(mContext,15);
        params.height = Util.dip2px(mContext,4);
        tabView.setLayoutParams(params);
        tabView.setVisibility(View.VISIBLE);
        tabView.setAlpha(0.5f);
        tabTextView.invalidate();

        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Unlike the inner listener, this does not write selectPos; it reaches selectPos
                // through the page change, which selects the inner tab.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);

                TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.textview));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                TextView tabView = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
                params.width = tabTextView.getText().toString().length() * Util.dip2px(mContext,15);
                params.height = Util.dip2px(mContext,4);
                tabView.setLayoutParams(params);
                tabView.setVisibility(View.VISIBLE);
                tabView.setAlpha(0.5f);
                tabTextView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same unselected styling as the inner row.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.textview));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView tabView = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
                tabView.setVisibility(View.INVISIBLE);
                tabTextView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the pinned row on the current page after swipes or inner-tab selection.
                tabLayoutTop.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Runs after layout. It records the toolbar height as the threshold for showing the pinned
     * row, and fixes the pager height to the value from Util.getScreenHeight so pages have a set
     * height inside the scroll view.
     */
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.height = Util.getScreenHeight(mContext);
        mViewPager.setLayoutParams(params);
    }

    /**
     * Reset to 1 on refresh and incremented by the load-more listener. onLoad takes its page as an
     * argument rather than reading this field.
     */
    private int page = 1;
    /**
     * Request parameters, rebuilt on every onLoad call.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * The page parameter shadows the field of the same name. Results always go to the fragment at
     * selectPos at the time the request is sent.
     */
    public void onLoad(final int page) {
        params = new HashMap<>();
        params.put("p", page);
        // Captured so the response lands in the tab that was selected when sending, even if the
        // user switches tabs before it returns.
        final int pos = selectPos;
        // log_type is one-based: tab 0 sends 1, tab 1 sends 2, tab 2 sends 3.
        params.put("log_type", pos + 1);
        mNetBuilder.request(ApiManager.getInstance().getMyScoreLog(params), response -> {
            // Page 1 clears the list before adding; any other page appends.
            if (page == 1) {
                ((UserShopScoreListFragment) fragmentList.get(pos)).mList.clear();
            }
            // A null or empty response adds nothing, but the adapter is still notified, so a
            // page-1 reload with no data leaves that tab empty.
            if (response != null && response.getList() != null && response.getList().size() > 0) {
                ((UserShopScoreListFragment) fragmentList.get(pos)).mList.addAll(response.getList());
            }
            ((UserShopScoreListFragment) fragmentList.get(pos)).mAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Shows the error message carried by the HttpException.
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops both the refresh and the load-more indicators of mRefreshLayout.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushPCA) {
            RespFlushPCA respAddress = (RespFlushPCA) event;
        }
    }

    /**
     * Each branch returns early when ButtonUtils reports a fast double click for that view id.
     */
    @OnClick({R.id.btn_withdraw, R.id.layout_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_withdraw)) return;
                //申请提现
                ARouter.getInstance().build("/mine/UserWithDrawActivity").navigation();
                break;
            case R.id.layout_scan:
                if (ButtonUtils.isFastDoubleClick(R.id.layout_scan)) return;
                break;
        }
    }
}
