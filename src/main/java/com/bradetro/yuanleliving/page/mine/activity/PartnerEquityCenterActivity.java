/*
 * Shows six partner tiers as a row of custom tabs above a ViewPager of PartnerEquityFragment
 * pages, where tab i pairs with page i. Tab labels come from tabStr, and each page is created with
 * newInstance(i + 2), so the first tab gets argument 2 and the last gets argument 7. A tab
 * listener moves the pager and toggles each tab's textview_bg image. A page listener selects the
 * matching tab, so swiping and tapping stay in step.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.page.mine.fragment.PartnerEquityFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 合伙人权益中心
 */
public class PartnerEquityCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels in display order. This order must match the fragments added in initialize,
     * because tabs and pages are paired only by position.
     */
    private String[] tabStr = {"VIP推广者", "特约推广者",
            "预备合伙人", "正式合伙人", "金牌合伙人", "终身合伙人"};
    private List<Fragment> fragmentList = new ArrayList<>();
    ImageView imageView;


    /**
     * Inflates one tab header and writes tabName into its textview. The returned view also holds
     * the textview_bg image that the selection listeners show and hide.
     */
    private View createTabLayoutView(String tabName, int pos) {
        View tabHeaderView = View.inflate(mContext, R.layout.tab_item_partner_equity, null);
        TextView txt_title =  tabHeaderView.findViewById(R.id.textview);
        txt_title.setText(tabName);
        return tabHeaderView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_equity_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("合伙人权益");

        // Six tabs are added in tabStr order. The first tab added becomes selected at once, before
        // any listener is registered below, so its indicator is shown by hand further down.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[3], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[4], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[5], 0)));

        List<Fragment> fragments = new ArrayList<>();
        // Page order mirrors tabStr: page 0 gets argument 2 and page 5 gets argument 7.
        fragments.add(PartnerEquityFragment.newInstance(2));
        fragments.add(PartnerEquityFragment.newInstance(3));
        fragments.add(PartnerEquityFragment.newInstance(4));
        fragments.add(PartnerEquityFragment.newInstance(5));
        fragments.add(PartnerEquityFragment.newInstance(6));
        fragments.add(PartnerEquityFragment.newInstance(7));
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        this.mViewPager.setAdapter(adapter);
        // A limit above the page count keeps every page alive after it is first created, so
        // switching tabs does not rebuild fragments.
        this.mViewPager.setOffscreenPageLimit(7);
        this.mViewPager.setCurrentItem(0);

        // Tab 0 was selected when it was added, before the listener existed, so its background
        // image is made visible here directly.
        ImageView tv = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        tv.setVisibility(View.VISIBLE);

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When this selection came from onPageSelected, the pager already shows this page,
                // so the call causes no further page change and the two listeners do not bounce
                // back and forth.
                mViewPager.setCurrentItem(tab.getPosition());
                ImageView tv = tab.getCustomView().findViewById(R.id.textview_bg);

                tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // INVISIBLE rather than GONE keeps the image's space in the tab layout, so the tab
                // does not change size when the selection moves.
                ImageView tv = tab.getCustomView().findViewById(R.id.textview_bg);
                tv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping selects the matching tab, which fires onTabSelected above to move the
                // indicator image.
                tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        } );
    }
}
