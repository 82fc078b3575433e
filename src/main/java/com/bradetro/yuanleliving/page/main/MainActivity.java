/*
 * Keeps the four tab pages in an array indexed by the TAB_ constants and tracks the visible one in
 * currentTab. initialize first asks the fragment manager for pages saved under the tags main_tab_0
 * to main_tab_3 and creates any that are missing. It then shows whichever restored page is still
 * visible, or the first tab if none is. showTab is the single path that changes pages: it hides
 * the others, adds or shows the chosen page in one transaction, and recolours the four labels.
 * Both the clicks and gotoMall go through it. The middle button never changes the tab; it only
 * opens the action sheet.
 */
package com.bradetro.yuanleliving.page.main;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.page.cartype.CarTypeFragment;
import com.bradetro.yuanleliving.page.index.IndexFragment;
import com.bradetro.yuanleliving.page.mall.MallFragment;
import com.bradetro.yuanleliving.page.mine.MineFragment2;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The bottom-tab host: 首页 (IndexFragment), 车型 (CarTypeFragment), 商城 (MallFragment) and 我的
 * (MineFragment2) are shown/hidden in fragment_container; the middle button opens the 10009 sheet
 * whose choices lead to the charging-pile map (10013) and the after-sales list (10014).
 */
public class MainActivity extends BaseActivity {

    /**
     * The TAB_ values index fragments, form the tag suffix, and match the order of the label array
     * in showTab. The middle button has no index.
     */
    public static final int TAB_INDEX = 0;
    public static final int TAB_CAR_TYPE = 1;
    public static final int TAB_MALL = 2;
    public static final int TAB_MINE = 3;

    @BindView(R.id.tab_index)
    TextView tabIndex;
    @BindView(R.id.tab_car_type)
    TextView tabCarType;
    @BindView(R.id.tab_middle)
    TextView tabMiddle;
    @BindView(R.id.tab_mall)
    TextView tabMall;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 matches no tab, so the first showTab call from initialize is never skipped.
     */
    private int currentTab = -1;
    private UISheetDialog middleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initImmersionBar() {
        // The tab pages draw their own title bars, so the window keeps clear of the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.screens_a_bar_bg)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is re-created the manager already holds the pages: reuse them.
        for (int i = 0; i < fragments.length; i++) {
            // On a fresh start no tag is found, and every slot stays null until it is filled
            // below.
            fragments[i] = fm.findFragmentByTag(tag(i));
        }
        if (fragments[TAB_INDEX] == null) {
            fragments[TAB_INDEX] = new IndexFragment();
        }
        if (fragments[TAB_CAR_TYPE] == null) {
            fragments[TAB_CAR_TYPE] = new CarTypeFragment();
        }
        if (fragments[TAB_MALL] == null) {
            fragments[TAB_MALL] = new MallFragment();
        }
        if (fragments[TAB_MINE] == null) {
            fragments[TAB_MINE] = new MineFragment2();
        }
        // Falls back to the first tab. If several restored pages are visible, the one with the
        // highest index wins. For example, when the activity is restored with only the Mall page
        // visible, shown becomes 2.
        int shown = TAB_INDEX;
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i].isAdded() && !fragments[i].isHidden()) {
                shown = i;
            }
        }
        showTab(shown);
    }

    private static String tag(int index) {
        // Tab 2 is stored as "main_tab_2". Changing this scheme stops restored pages from being
        // found.
        return "main_tab_" + index;
    }

    /**
     * Shows the page of the given tab, hides the others and colours the bottom bar.
     */
    public void showTab(int index) {
        // Clicking the current tab again starts no transaction and leaves the labels as they are.
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only pages already in the manager can be hidden. A page that was never chosen is not
            // added until its first showTab.
            if (i != index && fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            // The tag added here is the one initialize searches for after re-creation.
            ft.add(R.id.fragment_container, fragments[index], tag(index));
        }
        // Unlike commit, this does not throw when the activity's state has already been saved.
        // Such a change may be lost if the activity is re-created.
        ft.commitAllowingStateLoss();
        currentTab = index;

        // Ordered like the TAB_ constants. tabMiddle is left out because it never becomes
        // selected.
        TextView[] tabs = {tabIndex, tabCarType, tabMall, tabMine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(mContext,
                    i == index ? R.color.screens_a_tab_selected : R.color.screens_a_tab_normal));
        }
    }

    /**
     * Switches to the points mall (IndexFragment's "more" of the points-exchange section).
     */
    public void gotoMall() {
        showTab(TAB_MALL);
    }

    @OnClick({R.id.tab_index, R.id.tab_car_type, R.id.tab_middle, R.id.tab_mall, R.id.tab_mine})
    public void onViewClicked(View view) {
        // Each bottom button maps to one TAB_ value, except the middle one, which opens the sheet
        // instead of switching.
        switch (view.getId()) {
            case R.id.tab_index:
                showTab(TAB_INDEX);
                break;
            case R.id.tab_car_type:
                showTab(TAB_CAR_TYPE);
                break;
            case R.id.tab_middle:
                showMiddleDialog();
                break;
            case R.id.tab_mall:
                showTab(TAB_MALL);
                break;
            case R.id.tab_mine:
                showTab(TAB_MINE);
                break;
        }
    }

    /**
     * 充电桩 / 售后服务 sheet.
     */
    private void showMiddleDialog() {
        // Each press builds a fresh sheet and stores it in middleDialog, which the choice listener
        // below dismisses.
        middleDialog = new UISheetDialog(mContext, 2, 10009);
        middleDialog.builder();
        middleDialog.show();
        middleDialog.hidCancel();
        middleDialog.hidTitle();
        // Every flag, known or not, ends by dismissing the sheet.
        middleDialog.setOnAlertEventListener(flag -> {
            switch (flag) {
                case 10013://充电桩
                    ARouter.getInstance().build("/main/ChargingPileMapActivity2").navigation();
                    break;
                case 10014://售后服务
                    ARouter.getInstance().build("/main/SaleAfterActivity")
                            .withInt("type", 2)
                            .navigation();
                    break;
                default:
                    break;
            }
            middleDialog.dismiss();
        });
    }
}
