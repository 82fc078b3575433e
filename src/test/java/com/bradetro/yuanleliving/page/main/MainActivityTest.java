/*
 * Signs in, then drives MainActivity through its bottom tabs and the sheet behind the middle tab.
 * After each tab tap it checks which fragment is visible in the container, and after each sheet
 * entry it checks which activity is started.
 */
package com.bradetro.yuanleliving.page.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.cartype.CarTypeFragment;
import com.bradetro.yuanleliving.page.index.IndexFragment;
import com.bradetro.yuanleliving.page.main.activity.ChargingPileMapActivity2;
import com.bradetro.yuanleliving.page.main.activity.SaleAfterActivity;
import com.bradetro.yuanleliving.page.mall.MallFragment;
import com.bradetro.yuanleliving.page.mine.MineFragment2;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns the first fragment in R.id.fragment_container that is added and not hidden, so tabs
     * kept but hidden are ignored. It gives null when none shows, and an instanceof check on null
     * simply fails.
     */
    private Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void signedInLaunchShowsTheFourTabsAndGotoMallSwitchesToTheMall() {
        MainActivity main = signIn("13800000001", "123456");
        assertTrue(shown(main) instanceof IndexFragment);
        click(main.findViewById(R.id.tab_car_type));
        assertTrue(shown(main) instanceof CarTypeFragment);
        click(main.findViewById(R.id.tab_mine));
        assertTrue(shown(main) instanceof MineFragment2);
        // gotoMall is called directly, not through a tab, and its result is polled with waitFor
        // instead of checked at once.
        main.gotoMall();
        waitFor("the mall tab", () -> shown(main) instanceof MallFragment);
    }

    @Test
    public void theMiddleEntryOpensTheServiceSheet() {
        MainActivity main = signIn("13800000001", "123456");
        click(main.findViewById(R.id.tab_middle));
        Dialog sheet = dialogShowing("充电桩");
        clickText(sheet.getWindow().getDecorView(), "充电桩");
        // The sheet must close when an entry is chosen. The next middle-tab tap then has to open a
        // fresh sheet, found by its other label.
        assertFalse(sheet.isShowing());
        next(main, ChargingPileMapActivity2.class);
        click(main.findViewById(R.id.tab_middle));
        clickText(dialogShowing("售后服务").getWindow().getDecorView(), "售后服务");
        next(main, SaleAfterActivity.class);
    }
}
