/*
 * Builds the "my team" screen: a scrollable tab strip with one custom tab view per title, and a
 * pager holding one UserTeamListFragment per title. Tab i and page i share index i, so tabStr's
 * order fixes which list each tab opens. Two listeners keep the two in step: picking a tab moves
 * the pager, and swiping the pager selects the tab. setTabSelected restyles a tab's title and
 * underline whenever its selection changes. initialize must add every tab and fragment before it
 * sets the adapter and selects tab 0.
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

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.page.mine.fragment.UserTeamListFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队: one tab per team list. Tab i shows UserTeamListFragment.newInstance(i): 0 is everyone
 * (with search), 1 to 7 the members of that level (vip_level) with their count.
 */
public class UserTeamCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Position here is the argument passed to UserTeamListFragment.newInstance, so reordering
     * titles changes which list each tab opens.
     */
    private final String[] tabStr = {"全部", "客户", "VIP推广者", "特约推广者", "预备合伙人", "正式合伙人", "金牌合伙人", "终身合伙人"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_team_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的团队");
        // Scrollable mode because eight titles, some six characters long, do not fit a fixed-width
        // strip.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabStr.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[i])));
            fragmentList.add(UserTeamListFragment.newInstance(i));
        }
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // With eight pages and a limit of eight, no page is ever destroyed, so each list keeps its
        // loaded data and scroll position across tab switches.
        mViewPager.setOffscreenPageLimit(tabStr.length);
        mViewPager.setCurrentItem(0);
        // Tab 0 was selected when it was added, before the listener below existed.
        setTabSelected(tabLayout.getTabAt(0), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                setTabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Swiping selects the matching tab, which runs onTabSelected; setCurrentItem there asks
        // for the page already shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getTabAt cannot return null here, because every page index has a tab with the
                // same index.
                tabLayout.getTabAt(position).select();
            }
        });
    }

    private View createTabLayoutView(String title) {
        // The title TextView (textview) and the underline (textview_bg) are looked up again by id
        // in setTabSelected.
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(title);
        return view;
    }

    /**
     * A selected tab has a bold title and an underline as wide as its title.
     */
    private void setTabSelected(TabLayout.Tab tab, boolean selected) {
        // Expects the custom view from createTabLayoutView; a tab added without one has no custom
        // view.
        TextView title = tab.getCustomView().findViewById(R.id.textview);
        title.setSelected(selected);
        title.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        // Both states use 15sp, so only the weight changes and the tab keeps its width when it is
        // selected.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView underline = tab.getCustomView().findViewById(R.id.textview_bg);
        if (selected) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) underline.getLayoutParams();
            // The width is one 15dp step per character: "全部" gives 30dp and "VIP推广者" gives 90dp.
            // At density 2, dip2px(15) is 30px, so "全部" gets 60px.
            layoutParams.width = title.getText().length() * Util.dip2px(mContext, 15);
            layoutParams.height = Util.dip2px(mContext, 4);
            underline.setLayoutParams(layoutParams);
        }
        // INVISIBLE rather than GONE keeps the underline's space, so the tab's height is the same
        // in both states.
        underline.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
