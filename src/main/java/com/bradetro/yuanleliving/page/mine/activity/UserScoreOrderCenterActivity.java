/*
 * Builds a two-page order screen from a TabLayout with custom tab views and a ViewPager holding
 * two UserScoreOrderListFragment pages, created with arguments 1 and 2. Two listeners keep tabs
 * and pages in step. Selecting a tab moves the pager, and a swipe selects the matching tab, which
 * in turn runs the tab styling. The selected tab gets bold text and a visible underline sized to
 * its label, and an unselected tab returns to normal weight with the underline hidden. Tab 0 is
 * styled by hand in initialize because it is already selected before the listener is attached.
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
import com.bradetro.yuanleliving.page.mine.fragment.UserScoreOrderListFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserScoreOrderCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels in display order; position i here must line up with fragmentList index i, since a
     * tab at position i selects page i.
     */
    private String[] tabStr = {"待核销", "已核销"};
    /**
     * Reassigned in initialize before the adapter reads it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Inflates the tab item with a null parent and sets its label; the textview_bg underline
     * inside it starts hidden until a selection shows it.
     */
    private View createTabLayoutView(String name, int type) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(name);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_score_order_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("积分订单");
        // One custom tab per label; TabLayout makes the first tab added to an empty layout the
        // selected one, with no listener yet to hear it.
        for (int i = 0; i < tabStr.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[i], 0)));
        }
        fragmentList = new ArrayList<>();
        // Page 0 gets argument 1 and page 1 gets argument 2, matching tab positions 0 and 1.
        fragmentList.add(UserScoreOrderListFragment.newInstance(1));
        fragmentList.add(UserScoreOrderListFragment.newInstance(2));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // With a limit of 3 and only two pages, both fragments stay attached and neither is torn
        // down on a swipe.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Tab 0 is already selected but no listener saw it, so the selected look is applied here
        // with the same steps as onTabSelected.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView textView_bg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView_bg.getLayoutParams();
        // Underline width is label length times 15dp; a three-character label gives 3 *
        // dip2px(15), that is 45dp in pixels.
        layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        textView_bg.setLayoutParams(layoutParams);
        textView_bg.setVisibility(View.VISIBLE);
        textView.invalidate();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, which selects this same tab again; that
                // lands in the empty onTabReselected, so the two listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textView_bg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView_bg.getLayoutParams();
                layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                textView_bg.setLayoutParams(layoutParams);
                textView_bg.setVisibility(View.VISIBLE);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Size stays 15sp in both states; only weight and underline change, so the tab
                // width does not jump.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView textView_bg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                // INVISIBLE keeps the underline's space in the layout, unlike GONE.
                textView_bg.setVisibility(View.INVISIBLE);
                textView.invalidate();
            }

            // Reached when the current tab is tapped again or when onPageSelected re-selects it
            // after a tab tap; nothing needs to change.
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
                // A swipe selects the matching tab, which triggers the styling in onTabSelected
                // and onTabUnselected; getTabAt returns null for a position with no tab, so page
                // and tab counts must stay equal.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

}
