/*
 * Checks that ARouter's build-time route tables map one path from each route group to its
 * activity. Each path is navigated through the global ARouter instance. The Robolectric shadow of
 * the application then gives the intent that navigation started, and its component class must
 * match the expected name.
 */
package com.bradetro.yuanleliving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The route tables register at build time: a path of each group opens its activity. */
public class RoutesTest extends AppTestBase {

    @Test
    public void aPathOfEachRouteGroupOpensItsActivity() {
        // Each row pairs a route path with the activity's class name relative to the app package,
        // one row per group. The group is the path's first segment.
        String[][] routes = {
                {"/cartype/CarTypeDetailsActivity3", "page.cartype.activity.CarTypeDetailsActivity3"},
                {"/index/ActiveListActivity", "page.index.activity.ActiveListActivity"},
                {"/login/RegisterActivity", "page.login.activity.RegisterActivity"},
                {"/main/MainActivity", "page.main.MainActivity"},
                {"/mall/GoodsDetailsActivity", "page.mall.activity.GoodsDetailsActivity"},
                {"/mine/TaskCenterActivity", "page.mine.activity.TaskCenterActivity"},
        };
        for (String[] route : routes) {
            ARouter.getInstance().build(route[0]).navigation();
            // getNextStartedActivity consumes the intent, so each iteration reads only what its
            // own navigation started; assertNotNull labels a failure with the path.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(route[0], started);
            // For example the /main row expects com.bradetro.yuanleliving.page.main.MainActivity.
            assertEquals("com.bradetro.yuanleliving." + route[1], started.getComponent().getClassName());
        }
    }
}
