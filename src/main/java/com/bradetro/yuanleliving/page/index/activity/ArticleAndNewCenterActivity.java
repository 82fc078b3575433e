/*
 * Shows two tabs, knowledge articles and news, above a ViewPager holding one list fragment per
 * tab. Tab selection moves the pager, and paging selects the matching tab, so the two stay in step
 * either way. The selected tab's custom label is bold and marked selected, and the others are
 * normal weight. The first tab is styled by hand because it is selected before the tab listener
 * exists.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.page.index.fragment.NewEnergyKnowledgeListFragment;
import com.bradetro.yuanleliving.page.index.fragment.NewsListFragment;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯
 */
public class ArticleAndNewCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels, in the same order as the fragments added to the pager.
     */
    private String[] tabStr = {"新能源知识", "新闻资讯"};

    /**
     * Inflates the custom tab layout and sets its label text.
     */
    private View createTabLayoutView(String str, int type) {
        View view = View.inflate(mContext, R.layout.tab_item_message_notice, null);
        TextView textview = view.findViewById(R.id.textview);
        textview.setText(str);
        return view;
    }

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("文章资讯");

        // Both tabs are added before any listener is registered, so selecting the first tab on add
        // runs no styling code.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));


        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(NewEnergyKnowledgeListFragment.newInstance(0));
        fragmentList.add(NewsListFragment.newInstance(1));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // The limit exceeds the two pages, so both fragments stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        // Styles tab 0 by hand, since the tab listener was not yet registered when TabLayout
        // selected it.
        TextView tab0View = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textview);
        tab0View.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab0View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab0View.setSelected(true);
        tab0View.invalidate();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager; the pager's onPageSelected then selects that
                // same tab again, which only counts as a reselect, so no loop forms.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setSelected(true);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                // Only the weight changes on unselect; the size stays at 15sp, as it is for a
                // selected tab.
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setSelected(false);
                textView.invalidate();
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
            public void onPageSelected(int i) {
                // Keeps the tab strip in step with swipes, which fires onTabSelected and so also
                // restyles the labels.
                tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


}
