/*
 * Builds a two-tab pager whose titles are custom views. It keeps those views in tabTitles so later
 * count replies can rewrite them, and makes the selected tab bold. Each onResume fetches the
 * unread counts and writes them into the titles. The right-hand title button posts the mark-read
 * request; on success it toasts, fetches the counts again and posts a RespFlushData event. On
 * failure every request here only shows the error in a toast.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.CommonTabsAdapter;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespCount;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.fragment.MessageListFragment;
import com.bradetro.yuanleliving.page.index.fragment.NoticeListFragment;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息通知: two tabs, messages (MessageListFragment) and notices (NoticeListFragment), whose unread
 * counts (User/getNum) are shown in the tab titles. "全部已读" marks everything read (Article/allRead),
 * reloads the counts and tells the home page to refresh its unread counter.
 */
public class MessageNoticeCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * tabStr and tabTitles match by index: 0 is messages and 1 is notices, the same order the
     * fragments are added.
     */
    private final String[] tabStr = {"消息", "公告"};
    /**
     * Set in initialize; showCounts writes into both slots and expects them to be there.
     */
    private final TextView[] tabTitles = new TextView[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("消息通知");
        setTitleRightText("全部已读");

        List<Fragment> fragmentList = new ArrayList<>();
        // The fragment order has to match tabStr, since CommonTabsAdapter receives both lists.
        fragmentList.add(MessageListFragment.newInstance(0));
        fragmentList.add(NoticeListFragment.newInstance(1));
        mViewPager.setAdapter(new CommonTabsAdapter(getSupportFragmentManager(), fragmentList, tabStr));
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(i) in the loop below
        // depends on this running first.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabStr.length; i++) {
            // Inflated without a parent; the tab takes it in setCustomView.
            View view = View.inflate(mContext, R.layout.tab_item_message_notice, null);
            tabTitles[i] = view.findViewById(R.id.textview);
            tabTitles[i].setText(tabStr[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        // Bolds the starting tab by hand, because the listener added below isn't told about a tab
        // that is already selected.
        setTabBold(tabLayout.getTabAt(mViewPager.getCurrentItem()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setTabBold(TabLayout.Tab tab, boolean selected) {
        // A tab without a custom view is left as it is.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.textview);
        textView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        // Also marks the text view selected, so any state-based drawing follows the choice.
        textView.setSelected(selected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading a notice may change the counts, so they are fetched again on each return.
        getUnReadNum();
    }

    private void getUnReadNum() {
        mNetBuilder.request(ApiManager.getInstance().getUnReadNum(), this::showCounts, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void showCounts(RespCount mCount) {
        // A null reply leaves both titles as they were.
        if (mCount == null) {
            return;
        }
        tabTitles[0].setText(titleWithCount(tabStr[0], mCount.getMessageListCount()));
        tabTitles[1].setText(titleWithCount(tabStr[1], mCount.getNotice()));
    }

    private static String titleWithCount(String title, int count) {
        // Zero or a negative count gives the bare title. For example, 3 unread messages gives
        // "消息(3)" and 0 gives "消息".
        return count > 0 ? title + "(" + count + ")" : title;
    }

    /**
     * 全部已读
     */
    @Override
    protected void onRightTextClick() {
        // Sends an empty map and ignores the reply's content.
        mNetBuilder.request(ApiManager.getInstance().setAllRead(new HashMap<>()), result -> {
            ToastUtils.toastText("已全部标为已读");
            // The counts are fetched again rather than set to zero locally, so the titles show
            // what the server reports.
            getUnReadNum();
            // Posted only on success; a failure leaves the counts and other screens untouched.
            EventBus.getDefault().post(new RespFlushData("flush"));
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }
}
