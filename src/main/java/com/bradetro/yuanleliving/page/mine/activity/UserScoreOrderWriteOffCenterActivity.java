/*
 * Hosts the points-order write-off center: a two-tab pager of order lists, a scan shortcut and two
 * counters at the top. Tabs and pages share the same positions. Selecting a tab moves the pager,
 * and swiping the pager selects the matching tab, so both stay in sync. Each tab change restyles
 * that tab's custom view: bold text and a visible underline when selected, normal text and a
 * hidden underline when not. Tab 0 gets its selected style by hand, because its selection happens
 * before the listener exists.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ScanType;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.page.mine.fragment.UserScoreOrderWriteOffListFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserScoreOrderWriteOffCenterActivity extends BaseActivity {

    @BindView(R.id.tv_in_shop_write_off_num)
    TextView tv_in_shop_write_off_num;
    @BindView(R.id.tv_today_write_off_num)
    TextView tv_today_write_off_num;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;//分类选项卡控件
    @BindView(R.id.view_pager)
    ViewPager mViewPager;//分类fragment

    /**
     * Titles for "pending write-off" and "written off". Their order must match the fragment list
     * built in initialize.
     */
    private String[] tabStr = {"待核销", "已核销"};//选项卡标题名称
    private List<Fragment> fragmentList = new ArrayList<>();//选项卡fragment集合

    /**
     * Inflates a fresh, unattached tab item and sets its title. The same layout also holds
     * textview_bg, the underline that the selection code resizes and shows or hides.
     */
    private View createTabLayoutView(String str, int index) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(str);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_score_order_write_off_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("积分订单核销");
        //设置选项卡数据
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        //初始化选项卡fragment的适配器
        List<Fragment> list = new ArrayList<>();
        // Page 0 gets argument 1 and page 1 gets argument 2, so they line up with the first and
        // second tab titles.
        list.add(UserScoreOrderWriteOffListFragment.newInstance(1));
        list.add(UserScoreOrderWriteOffListFragment.newInstance(2));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        // With only two pages, a limit of 3 keeps both fragments' views alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        TextView textview = tabAt.getCustomView().findViewById(R.id.textview);
        textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView textview_bg = tabAt.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams TextviewBgLP = (RelativeLayout.LayoutParams) textview_bg.getLayoutParams();
        // The underline width follows the title length. A three-character title gets 3 ×
        // dip2px(15) pixels, about one 15sp glyph per character, and a fixed 4dp height.
        TextviewBgLP.width = textview.getText().length() * Util.dip2px(mContext, 15);
        TextviewBgLP.height = Util.dip2px(mContext, 4);
        textview_bg.setLayoutParams(TextviewBgLP);
        textview_bg.setVisibility(View.VISIBLE);
        textview.invalidate();
        //tabLayout的点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager first, then repeats the selected styling used for tab 0. Any
                // change to that styling must be made in both places.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView textview = tab.getCustomView().findViewById(R.id.textview);
                textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textview_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams TextviewBgLP = (RelativeLayout.LayoutParams) textview_bg.getLayoutParams();
                TextviewBgLP.width = textview.getText().length() * Util.dip2px(mContext, 15);
                TextviewBgLP.height = Util.dip2px(mContext, 4);
                textview_bg.setLayoutParams(TextviewBgLP);
                textview_bg.setVisibility(View.VISIBLE);
                textview.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The underline is made INVISIBLE rather than GONE, so it keeps its space and the
                // tab's height does not jump between states.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView textview = tab.getCustomView().findViewById(R.id.textview);
                textview.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textview_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                textview_bg.setVisibility(View.INVISIBLE);
                textview.invalidate();
            }

            // Left empty on purpose. When the pager selects a tab that is already selected, the
            // call lands here, which ends the tab-to-pager feedback loop.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab. This fires onTabSelected, which sets the pager
                // to the page it is already on and applies the tab styling.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.layout_scan_write_off})
    public void onViewClicked(View view) {
        // Opens the capture screen in write-off mode. scanType is sent as the enum ordinal, so
        // reordering ScanType would change the int the scanner receives.
        if (view.getId() == R.id.layout_scan_write_off) {
            //扫一扫
            ARouter.getInstance().build("/mine/CaptureActivity")
                    .withInt("scanType", ScanType.SCAN_WRITE_OFF.ordinal())
                    .navigation();
        }
    }

    //设置顶部核销统计
    public void setTopData(int score_write_off_num, int today_score_write_off_num) {
        // Writes the two totals with the "cumulative write-offs:" and "today's write-offs:"
        // labels.
        tv_in_shop_write_off_num.setText("累计核销：" + score_write_off_num);
        tv_today_write_off_num.setText("今日核销：" + today_score_write_off_num);
    }
}
