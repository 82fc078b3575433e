/*
 * Shows customers in five list pages behind tabs, and lets the user add a customer through a
 * bottom sheet dialog that first asks for a mobile verification code. initialize pairs each tab
 * with a UserCustomerListFragment for indexes 0 to 4 in a ViewPager. Two listeners keep the
 * selected tab and the current page in step and restyle the selected tab's label and underline.
 * Asking for a code starts a MyCount countdown; the countdown and the Handler share
 * countLeftMillis, isEnableClick and btnGetCode to relabel the button and to enable or disable it.
 * submitData posts the customer and reloads the first list, and the lifecycle methods cancel the
 * timer and rebuild it from the time left.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.mine.RespCustomer;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixFourEvent;
import com.bradetro.yuanleliving.page.mine.adapter.PageAdapter;
import com.bradetro.yuanleliving.page.mine.fragment.UserCustomerListFragment;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;
import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class UserCustomerCenterActivity extends BaseActivity {

    /**
     * Message what-value the handler reads as a signal to copy isEnableClick onto the code
     * button's enabled state.
     */
    private static final int REFRESH_UI = 1;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Labels in page order: label i sits over the page built with
     * UserCustomerListFragment.newInstance(i).
     */
    private String[] tabStr = {"全部", "已登记", "已到访", "交定金","成交"};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Non-null only while the add dialog is open; onViewClicked checks it so a second click does
     * not stack another dialog.
     */
    private UISheetDialog addCustomerDialog;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Set from the dialog's click event when a code is requested; MyCount and the handler
     * dereference it, so they rely on a code request having happened first.
     */
    private TextView btnGetCode;
    private MyCount myCount;
    /**
     * Kept false while a countdown runs and set true when it finishes; the handler turns it into
     * the button's enabled state.
     */
    private boolean isEnableClick;
    /**
     * Milliseconds left on the countdown, refreshed on every tick and zeroed on finish; onResume
     * restarts a timer from it only while it is above zero.
     */
    private long countLeftMillis;
    /**
     * Customer entered in the dialog and delivered with code 10004; submitData reads name, mobile
     * and code from it.
     */
    private RespCustomer mRespCustomer;

    /**
     * Inflates the tab layout and sets its label; the returned view also holds the textview_bg
     * underline that the selection styling shows or hides.
     */
    private View createTabLayoutView(String title, int index) {
        View view = View.inflate(mContext, R.layout.tab_item_score_details, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(title);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_customer_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的客户");
        // Tabs are added before the selection listener exists, so TabLayout's automatic selection
        // of the first tab fires no callback; the selected style is applied to tab 0 by hand after
        // the pager is set up.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[3], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[4], 0)));
        fragmentList = new ArrayList<>();
        fragmentList.add(UserCustomerListFragment.newInstance(0));
        fragmentList.add(UserCustomerListFragment.newInstance(1));
        fragmentList.add(UserCustomerListFragment.newInstance(2));
        fragmentList.add(UserCustomerListFragment.newInstance(3));
        fragmentList.add(UserCustomerListFragment.newInstance(4));
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // With five pages, a limit of 5 keeps every list fragment alive off screen, so a page
        // swiped away keeps its loaded list and fragmentList.get(0) stays a live fragment for
        // submitData's reload.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setCurrentItem(0);

        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
        textView.setTypeface(Typeface.defaultFromStyle(BOLD));
        textView.setTextSize(COMPLEX_UNIT_SP, 15);
        TextView textViewBg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewBg.getLayoutParams();
        // The underline width scales with label length at 15dp per character: a two-character
        // label gets 2 × 15dp in pixels. The height is 4dp.
        layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
        layoutParams.height = Util.dip2px(mContext, 4);
        textViewBg.setLayoutParams(layoutParams);
        textViewBg.setVisibility(View.VISIBLE);
        textView.invalidate();
        // Tab-to-page direction; the page listener covers page-to-tab. Selecting an already
        // selected tab only reaches the empty onTabReselected, so the two listeners do not call
        // each other in a loop.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Marks the label selected so any state-based colour in its layout follows the
                // choice.
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(BOLD));
                textView.setTextSize(COMPLEX_UNIT_SP, 15);
                TextView textViewBg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewBg.getLayoutParams();
                layoutParams.width = textView.getText().length() * Util.dip2px(mContext, 15);
                layoutParams.height = Util.dip2px(mContext, 4);
                textViewBg.setLayoutParams(layoutParams);
                textViewBg.setVisibility(View.VISIBLE);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores normal weight and hides the underline with INVISIBLE, so the tab view
                // keeps its measured size when it loses focus.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(NORMAL));
                textView.setTextSize(COMPLEX_UNIT_SP,15);
                TextView textViewBg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                textViewBg.setVisibility(View.INVISIBLE);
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
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. select() runs onTabSelected,
                // whose setCurrentItem with the same position leaves the pager where it is.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.layout_add_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_customer:
                // Only opens a dialog when none is showing; the field is cleared again on close,
                // on successful submit and in onDestroy.
                if (addCustomerDialog == null) {
                    showAddCustomerDialog();
                }
                break;
        }
    }

    private void showAddCustomerDialog() {
        addCustomerDialog = new UISheetDialog(mContext, 2, 10005);
        addCustomerDialog.builder();
        addCustomerDialog.show();
        addCustomerDialog.hidCancel();
        addCustomerDialog.hidTitle();
        // With back and outside touch disabled, the dialog closes only through code 10000 or a
        // successful submit, and both paths also clear addCustomerDialog.
        addCustomerDialog.setCancelable(false);
        addCustomerDialog.setCanceledOnTouchOutside(false);
        addCustomerDialog.setOnItemViewClickMixFourEvent(new OnItemViewClickMixFourEvent() {
            @Override
            public void clickEvent(int code, int index, String title, Object objValue) {
                switch (code) {
                    case 10000:
                        addCustomerDialog.dismiss();
                        // Nulling the field lets the next click build a fresh dialog.
                        addCustomerDialog = null;
                        break;
                    case 10003:
                        // For this code the dialog passes its code button as objValue and the
                        // mobile number as title.
                        btnGetCode = (TextView) objValue;
                        mNetBuilder.request(ApiManager.getInstance().getMobileCode(title), response -> {
                            ToastUtils.toastText("发送成功");
                            // Disables the button through the handler before the countdown begins,
                            // so it cannot be pressed again during the wait.
                            isEnableClick = false;
                            handler.sendEmptyMessage(REFRESH_UI);
                            // Cancels any earlier timer so two timers never write to the same
                            // button.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            // Seeded before the first tick so that a pause straight after the
                            // request still lets onResume restart the countdown.
                            countLeftMillis = 60000;
                            myCount = new MyCount(60000, 1000);
                            myCount.start();   //启动倒计时
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException e) {
                                super.onRequestFail(e);
                                ToastUtils.toastText(e.getErrMsg());
                            }
                        });
                        break;
                    case 10004:
                        Util.hideSoftKeyboard(mContext);
                        mRespCustomer = (RespCustomer) objValue;
                        // Only submits when the dialog actually supplied a customer.
                        if (mRespCustomer != null) {
                            submitData();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends name, mobile and code. On success it closes the dialog and asks page 0, the first tab,
     * to reload. On failure it only shows the server message, and the open dialog keeps what was
     * entered.
     */
    private void submitData() {
        params = new HashMap<>();
        params.put("nickname", mRespCustomer.getCustomer_name());
        params.put("mobile", mRespCustomer.getCustomer_mobile());
        params.put("smscode", mRespCustomer.getCustomer_mobile_code());
        mNetBuilder.request(ApiManager.getInstance().addMyCustomer(params), response -> {
            addCustomerDialog.dismiss();
            addCustomerDialog = null;
            ToastUtils.toastText("添加成功");
            ((UserCustomerListFragment) fragmentList.get(0)).requestData();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    /**
     * Per-second countdown for the code button. The timer is created on the main thread in this
     * class, so its callbacks update the views directly.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            countLeftMillis = 0;
            isEnableClick = true;
            handler.sendEmptyMessage(REFRESH_UI);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countLeftMillis = millisUntilFinished;
            // Integer division floors the seconds: 42999 ms left shows as 42.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI:
                    if (isEnableClick) {
                        btnGetCode.setEnabled(true);
                    } else {
                        btnGetCode.setEnabled(false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressedSupport() {
        // Stops the countdown before leaving so it no longer writes to this screen's button.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A CountDownTimer cannot be resumed, so a new one is built from the last remaining time.
        // If paused at 42000 ms, it restarts with 42000 ms, and time spent paused is not
        // subtracted.
        if (myCount != null && countLeftMillis > 0) {
            myCount.cancel();
            myCount = new MyCount(countLeftMillis, 1000);
            myCount.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myCount != null) {
            // Cancelling leaves countLeftMillis at its last tick value, which onResume uses to
            // restart.
            myCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and dismisses any open dialog so neither outlives the activity.
        if (myCount != null) {
            myCount.cancel();
        }
        if (addCustomerDialog != null) {
            addCustomerDialog.dismiss();
            addCustomerDialog = null;
        }
    }
}
