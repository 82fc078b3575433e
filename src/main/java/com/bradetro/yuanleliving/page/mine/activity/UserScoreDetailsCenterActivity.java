/*
 * Shows score detail records in three tabs backed by a ViewPager, where each page is a
 * UserScoreDetailsListFragment created with 1, 2 or 3 in tab order. initialize builds the custom
 * tab views, attaches the pager, styles the first tab as selected by hand, and then links the two
 * widgets with listeners. Selecting a tab moves the pager and restyles the tab, and changing the
 * page selects the matching tab. Tab index i, label tabStr[i] and fragment i must stay aligned,
 * because the listeners pass positions directly between the tabs and the pager.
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
import com.bradetro.yuanleliving.page.mine.fragment.UserScoreDetailsListFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserScoreDetailsCenterActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * The label order must match the order of fragmentList.
     */
    private String[] tabStr = new String[]{"全部", "收入", "支出"};
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_score_details_center;
    }

    /**
     * Inflates a tab item and sets its label; the bold style and the underline are applied later
     * by the callers.
     */
    private View createTabLayoutView(String name, int images) {
        View rootView = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = rootView.findViewById(R.id.textview);
        textView.setText(name);
        return rootView;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("积分明细");
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));

        // The arguments 1, 2 and 3 pair with tabs 0, 1 and 2.
        fragmentList.add(UserScoreDetailsListFragment.newInstance(1));
        fragmentList.add(UserScoreDetailsListFragment.newInstance(2));
        fragmentList.add(UserScoreDetailsListFragment.newInstance(3));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // A limit equal to the page count keeps all three fragments alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setCurrentItem(0);
        // The first tab is styled here because the selection listener is added afterwards and
        // never runs for the tab that starts out selected.
        TabLayout.Tab tab1 = tabLayout.getTabAt(0);
        TextView textview = ((TextView) tab1.getCustomView().findViewById(R.id.textview));
        textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView textview_bg = ((TextView) tab1.getCustomView().findViewById(R.id.textview_bg));
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) textview_bg.getLayoutParams();
        // The underline is 15dp wide per character and 4dp high; for example, the two-character
        // first label gives a width of 30dp.
        lp1.width = Util.dip2px(mContext, 15) * (textview.getText().length());
        lp1.height = Util.dip2px(mContext, 4);
        textview_bg.setLayoutParams(lp1);
        textview_bg.setVisibility(View.VISIBLE);
        textview.invalidate();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager, and then gives the selected tab the same bold text and
                // underline used for the first tab in initialize.
                mViewPager.setCurrentItem(tab.getPosition());
                ((TextView) tab.getCustomView().findViewById(R.id.textview)).setSelected(true);
                TextView textview = ((TextView) tab.getCustomView().findViewById(R.id.textview));
                textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textview_bg = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) textview_bg.getLayoutParams();
                lp2.width = Util.dip2px(mContext, 15) * (textview.getText().length());
                lp2.height = Util.dip2px(mContext, 4);
                textview_bg.setLayoutParams(lp2);
                textview_bg.setVisibility(View.VISIBLE);
                textview.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.textview)).setSelected(false);
                TextView textView1 = ((TextView) tab.getCustomView().findViewById(R.id.textview));
                // The unselected tab gets normal weight at the same 15sp size, and its underline
                // is hidden but keeps its layout space.
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textview_bg = ((TextView) tab.getCustomView().findViewById(R.id.textview_bg));
                textview_bg.setVisibility(View.INVISIBLE);
                textView1.invalidate();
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
                // A swipe selects the matching tab, whose listener then sets the pager to the page
                // it already shows, so the two listeners do not keep calling each other.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
