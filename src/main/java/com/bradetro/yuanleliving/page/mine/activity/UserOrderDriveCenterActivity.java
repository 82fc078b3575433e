/*
 * Shows two test-drive booking lists in a ViewPager with a custom-view tab strip, plus a scan
 * entry that opens the capture screen in write-off mode. Each tab uses an inflated layout with a
 * label and an underline view. The selected tab gets bold text and a visible underline sized to
 * its label, and unselected tabs get normal text and a hidden underline. A tab listener moves the
 * pager and a page listener selects the tab, so swipes and taps stay in step.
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
import com.bradetro.yuanleliving.page.mine.fragment.UserOrderTestDriveListFragment;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserOrderDriveCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab labels, in the same order as the fragments in fragmentList.
     */
    private String[] tabStr = {"待试驾", "已试驾"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order_drive_center;
    }

    /**
     * Inflates the custom tab layout and fills its label text view.
     */
    private View createTabLayoutView(String str, int num) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(str);
        return view;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("预约试驾");

        //set style
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));

        fragmentList.clear();
        // Fragment arguments 1 and 2 pair by index with the first and second tab.
        fragmentList.add(new UserOrderTestDriveListFragment().newInstance(1));
        fragmentList.add(new UserOrderTestDriveListFragment().newInstance(2));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(),
                fragmentList));
        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        // The first tab added is selected before the listener below exists, so its selected style
        // is applied by hand here rather than through onTabSelected.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        TextView tabText = tabAt.getCustomView().findViewById(R.id.textview);
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        TextView tabBgText = tabAt.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabBgText.getLayoutParams();
        // Underline width is the label length times 15dp, so a three-character label gives 45dp
        // converted to pixels; the height is 4dp.
        layoutParams.width = tabText.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        tabBgText.setLayoutParams(layoutParams);
        tabBgText.setVisibility(View.VISIBLE);

        tabText.invalidate();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Also reached when the page listener selects a tab; in that case the pager is set
                // to the page it is already on.
                mViewPager.setCurrentItem(tab.getPosition());

                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView tabText = tab.getCustomView().findViewById(R.id.textview);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                TextView tabBgText = tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabBgText.getLayoutParams();
                layoutParams.width = tabText.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                tabBgText.setLayoutParams(layoutParams);
                tabBgText.setVisibility(View.VISIBLE);

                tabText.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Text size stays 15sp, as in the selected state; only the weight and the
                // underline's visibility change.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView tabText = tab.getCustomView().findViewById(R.id.textview);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                TextView tabBgText = tab.getCustomView().findViewById(R.id.textview_bg);
                // INVISIBLE hides the underline while keeping its layout space.
                tabBgText.setVisibility(View.INVISIBLE);

                tabText.invalidate();
            }

            // Tapping the current tab does nothing, which also keeps the tab and page listeners
            // from calling each other in a loop.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; selecting an already-selected tab ends
                // in onTabReselected.
                tabLayout.getTabAt(position).select();
            }
        });
    }


    @OnClick(R.id.layout_scan_write_off)
    public void onViewClicked(View view) {
        // Passes the scan mode as the enum's ordinal, so the receiver must map it back by ordinal.
        if (view.getId() == R.id.layout_scan_write_off) {
            //扫一扫核销
            ARouter.getInstance().build("/mine/CaptureActivity")
                    .withInt("scanType", ScanType.SCAN_WRITE_OFF.ordinal())
                    .navigation();
        }
    }
}
