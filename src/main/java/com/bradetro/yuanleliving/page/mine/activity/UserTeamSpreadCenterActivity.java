/*
 * Shows a tabbed pager of team-member lists: seven tabs, each labelled with one level, each paired
 * with a UserTeamSpreadListFragment built from the same index 0 to 6. Choosing a tab moves the
 * pager and restyles that tab with bold text and a visible underline bar sized to its label, and
 * the tab that loses selection reverts to normal text with the bar hidden. Swiping the pager
 * selects the matching tab, which runs the same styling path. The first tab is styled directly in
 * initialize, because it is already selected before the listener is added.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.page.mine.fragment.UserTeamSpreadListFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserTeamSpreadCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    //参数 -- 本页面需要传递过来的参数
    @Autowired
    public int user_id;

    /**
     * Exposes the user_id received as a routing parameter to code that holds this activity.
     */
    public int getUser_id() {
        return user_id;
    }

    /**
     * Labels in tab order; label i sits on the tab paired with the fragment created with
     * newInstance(i).
     */
    private String[] tabStr = new String[]{"全部", "普通推广者", "VIP推广者", "预备合伙人", "正式合伙人", "金牌合伙人", "终身合伙人"};
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Inflates one tab's custom view and sets its label; the same view also holds the textview_bg
     * bar that the selection code shows and hides.
     */
    private View createTabLayoutView(String s, int position) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(s);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_team_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的间推");
        // Tabs are added in tabStr order, so tab position i matches pager page i.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[3], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[4], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[5], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[6], 0)));

        fragmentList = new ArrayList<>();
        // Each fragment gets its index from newInstance, giving 0 for "全部" through 6 for the last
        // label.
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(0));
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(1));
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(2));
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(3));
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(4));
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(5));
        fragmentList.add(new UserTeamSpreadListFragment().newInstance(6));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // With seven pages, a limit of 7 keeps every page's fragment alive instead of recreating
        // them when the user swipes away.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setCurrentItem(0);

        // The first tab is already selected when it is added, before the listener below exists, so
        // its selected style is applied here directly.
        final TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView selectView = tab.getCustomView().findViewById(R.id.textview);
        selectView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        selectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView textView_bg = tab.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView_bg.getLayoutParams();
        // Bar width is the label's character count times 15dp, for example 2 × 15 = 30dp for "全部"
        // and 5 × 15 = 75dp for "普通推广者"; the height is fixed at 4dp.
        layoutParams.width = selectView.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        textView_bg.setLayoutParams(layoutParams);
        textView_bg.setVisibility(View.VISIBLE);
        selectView.invalidate();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the page that matches the chosen tab.
                mViewPager.setCurrentItem(tab.getPosition());

                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView selectView = tab.getCustomView().findViewById(R.id.textview);
                selectView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                selectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textView_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView_bg.getLayoutParams();
                layoutParams.width = selectView.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                textView_bg.setLayoutParams(layoutParams);
                textView_bg.setVisibility(View.VISIBLE);
                selectView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Text size stays at 15sp and only the typeface changes, and the bar is set
                // INVISIBLE, so the tab keeps the same size as when it was selected.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView selectView = tab.getCustomView().findViewById(R.id.textview);
                selectView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                selectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                TextView unSelect = tab.getCustomView().findViewById(R.id.textview_bg);
                unSelect.setVisibility(View.INVISIBLE);

                selectView.invalidate();
            }

            // Tapping the current tab again does nothing.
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
                // Selecting the tab runs onTabSelected above, which restyles it and sets the pager
                // to the page it is already on.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
