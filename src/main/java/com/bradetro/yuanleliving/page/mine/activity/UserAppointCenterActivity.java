/*
 * Shows the user's appointments as two swipeable pages, test drives and car orders, with a tab
 * strip above them. Each tab uses a custom view: a title text plus a separate bar view that acts
 * as the selection indicator. The tab listener and the page listener keep the tabs and pages in
 * step in both directions. Tab 0 is styled by hand once in initialize, because the listener is
 * attached only after that tab is already selected.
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
import com.bradetro.yuanleliving.page.mine.fragment.UserAppointCarOrderFragment;
import com.bradetro.yuanleliving.page.mine.fragment.UserAppointTestDriveFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserAppointCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles by position; index 0 must match the first fragment added in initialize and index
     * 1 the second.
     */
    private String[] tabStr = {"预约试驾", "车辆预定"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的预约");
        // Both tabs are added before the listener exists, so adding them fires no styling
        // callbacks.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        // The adapter receives this local list, not the field of the same name.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(UserAppointTestDriveFragment.newInstance(1));
        fragmentList.add(UserAppointCarOrderFragment.newInstance(2));
        // Page order follows list order, so position 0 is the test-drive page, matching tab 0.
        PageAdapter mPageAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Gives the initially selected tab the same look that onTabSelected applies, since that
        // callback never runs for it.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.textview);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView indicateView = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) indicateView.getLayoutParams();
        // The indicator width scales with the title length at 15dp per character. For example, a
        // four-character title gives 4 × dip2px(15), which is about the width of the bold 15sp
        // text.
        layoutParam.width = text.getText().length() * Util.dip2px(mContext, 15);
        layoutParam.height = Util.dip2px(mContext, 4);
        indicateView.setLayoutParams(layoutParam);
        indicateView.setVisibility(View.VISIBLE);
        text.invalidate();
        // onTabSelected moves the pager and styles the newly selected tab, and onTabUnselected
        // resets the tab that lost selection. Both must be kept in step with the manual styling
        // above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Marks the title view as selected so any selector drawable or colour in the tab
                // layout switches state.
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView text = (TextView) tab.getCustomView().findViewById(R.id.textview);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView indicateView = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) indicateView.getLayoutParams();
                layoutParam.width = text.getText().length() * Util.dip2px(mContext, 15);
                layoutParam.height = Util.dip2px(mContext, 4);
                indicateView.setLayoutParams(layoutParam);
                indicateView.setVisibility(View.VISIBLE);
                text.invalidate();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The text size is set back to the same 15sp, so only the typeface and the
                // indicator visibility change on unselect.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView text = (TextView) tab.getCustomView().findViewById(R.id.textview);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView indicateView = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                // INVISIBLE rather than GONE keeps the bar's space, so the tab height does not
                // jump when selection changes.
                indicateView.setVisibility(View.INVISIBLE);
                text.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A swipe selects the matching tab, which runs onTabSelected. Its setCurrentItem call then
        // targets the page already shown, and selecting the already-selected tab only reaches the
        // empty onTabReselected, so the two listeners do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates one tab's view and sets its title. The layout must also contain textview_bg inside
     * a RelativeLayout, because the styling code casts that view's layout params. The num argument
     * is not read.
     */
    private View createTabLayoutView(String title, int num) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView txtView = (TextView) view.findViewById(R.id.textview);
        txtView.setText(title);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order_center;
    }
}
