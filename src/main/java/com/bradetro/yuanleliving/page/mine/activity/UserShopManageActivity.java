/*
 * Serves as a menu for store management. Each row, once past the fast-click check, opens one
 * routed screen through ARouter. The two scan rows open the same capture screen, each with a
 * different scan type.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ScanType;
import com.bradetro.yuanleliving.utils.ButtonUtils;

/**
 * 门店管理: the store operator's hub, one row per store screen, plus the scanner for confirming a
 * pickup or test drive (write-off) and for activating a user's VIP code.
 */
public class UserShopManageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shop_manage;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("门店管理");
    }

    /**
     * Every id listed here needs a case below and a matching view in the layout. The generated
     * binding looks each one up as required, so a missing view fails at bind time.
     */
    @OnClick({R.id.layout_test_driver_manage, R.id.layout_test_drive_car_manage, R.id.layout_net_member_manage,
            R.id.layout_svip, R.id.layout_order_drive, R.id.layout_score_write_off, R.id.layout_scan_write_off,
            R.id.layout_scan_active_vip})
    public void onViewClicked(View view) {
        // A quick repeat on the same row is dropped, so a double tap does not push the same screen
        // twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_test_driver_manage:
                ARouter.getInstance().build("/mine/TestDriverManageActivity").navigation();
                break;
            case R.id.layout_test_drive_car_manage:
                ARouter.getInstance().build("/mine/TestCarTypeManageActivity").navigation();
                break;
            case R.id.layout_net_member_manage:
                ARouter.getInstance().build("/mine/NetMemberManageActivity").navigation();
                break;
            case R.id.layout_svip:
                ARouter.getInstance().build("/mine/SvipActivity").navigation();
                break;
            case R.id.layout_order_drive:
                ARouter.getInstance().build("/mine/UserOrderDriveCenterActivity").navigation();
                break;
            case R.id.layout_score_write_off:
                ARouter.getInstance().build("/mine/UserScoreOrderWriteOffCenterActivity").navigation();
                break;
            case R.id.layout_scan_write_off:
                // The scan type travels as the enum's ordinal. Reordering ScanType's constants
                // changes the number CaptureActivity receives for each mode.
                ARouter.getInstance().build("/mine/CaptureActivity")
                        .withInt("scanType", ScanType.SCAN_WRITE_OFF.ordinal())
                        .navigation();
                break;
            case R.id.layout_scan_active_vip:
                ARouter.getInstance().build("/mine/CaptureActivity")
                        .withInt("scanType", ScanType.SCAN_ACTIVE_VIP.ordinal())
                        .navigation();
                break;
            default:
                break;
        }
    }
}
