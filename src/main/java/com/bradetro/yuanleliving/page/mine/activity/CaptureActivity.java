/*
 * A full-screen QR scanner whose behaviour is picked by the scanType extra: the last path segment
 * of the scanned text becomes an id that either opens a confirmation screen or is sent to the
 * server. The camera follows the activity lifecycle, with this activity set as the view's delegate
 * for results. Each successful server call posts a RespFlushData event on EventBus, shows a toast
 * and closes the screen, while a failed one only shows the server's error message.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ScanType;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/CaptureActivity")
public class CaptureActivity extends BaseActivity implements QRCodeView.Delegate {
    @Autowired
    public int scanType;
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    /**
     * Last path segment of the most recent write-off scan.
     */
    String id;

    private ScanType mScanType;

    /**
     * Request body for the current server call; each request replaces it with a fresh map.
     */
    private Map<String, Object> params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("扫一扫");

        // Must happen before any scan result arrives, because onScanQRCodeSuccess switches on
        // mScanType.
        mScanType = ScanType.getType(scanType);

        mQRCodeView.setDelegate(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Returns true only if id parses as a 32-bit int, e.g. "15" but not "abc", "" or "3000000000",
     * which overflows. It guards the Integer.valueOf calls below from throwing.
     */
    private static boolean isIntId(String id) {
        try {
            Integer.parseInt(id);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();

        switch (mScanType) {
            case SCAN_WRITE_OFF:
                if (!TextUtils.isEmpty(result)) {
                    // Takes everything after the last slash, so
                    // ".../api/Goods/affirmOrderCancel/order_id/15" gives "15"; with no slash,
                    // lastIndexOf returns -1 and the whole result is used.
                    id = result.substring(result.lastIndexOf("/") + 1, result.length());

                    // Order write-off codes open the order confirmation screen flagged as scanned;
                    // a non-numeric id is ignored.
                    if (result.contains("api/Goods/affirmOrderCancel/order_id")) {
                        if (isIntId(id)) {
                            ARouter.getInstance().build("/mine/UserScoreOrderWriteOffConfirmActivity")
                                    .withInt("order_id", Integer.valueOf(id))
                                    .withBoolean("is_scan", true)
                                    .navigation();
                        }
                    } else if (result.contains("api/User/getUserScoreCode/user_id")) {
                        // Score codes need only a non-empty id, not a numeric one, and are settled
                        // with the server directly instead of opening a screen.
                        if (!TextUtils.isEmpty(id)) {
                            getUserScoreCode(id);
                        }
                    } else {
                        // Any other text whose last segment is numeric is treated as a test-drive
                        // id.
                        if (isIntId(id)) {
                            // 跳转预约试驾确认页
                            ARouter.getInstance().build("/mine/UserAppointTestDriveConfirmActivity")
                                    .withInt("test_drive_id", Integer.valueOf(id))
                                    .navigation();
                        }
                    }
                }
                // Write-off mode always closes after one scan, whether or not a branch navigated
                // or sent a request, so the getUserScoreCode callbacks may arrive after finish.
                finish();
                break;
            // Sign-in and VIP modes stay open after the scan and close only from the success
            // callback, so a failed request leaves the scanner on screen.
            case SCAN_SIGN:
                if (!TextUtils.isEmpty(result)) {
                    scanSign(result.substring(result.lastIndexOf("/") + 1, result.length()));
                }
                break;
            case SCAN_ACTIVE_VIP:
                if (!TextUtils.isEmpty(result)) {
                    activateVipCode(result.substring(result.lastIndexOf("/") + 1, result.length()));
                }
                break;
        }

    }

    private void getUserScoreCode(String id) {
        params = new HashMap<>();
        // The scanned segment goes under user_id, the same key activateVipCode uses.
        params.put("user_id", id);
        mNetBuilder.request(ApiManager.getInstance().getUserScoreCode(params), resp -> {
            // The flush event gives other screens a signal to reload their data after the change.
            EventBus.getDefault().post(new RespFlushData("flush"));
            ToastUtils.toastText("核销成功!");
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void activateVipCode(String id) {
        params = new HashMap<>();
        params.put("user_id", id);
        mNetBuilder.request(ApiManager.getInstance().scanForActiveVip(params), resp -> {
            EventBus.getDefault().post(new RespFlushData("flush"));
            ToastUtils.toastText("激活成功!");
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void scanSign(String id) {
        params = new HashMap<>();
        // Here the scanned segment is sent as meeting_id.
        params.put("meeting_id", id);
        mNetBuilder.request(ApiManager.getInstance().scanForSign(params), resp -> {
            EventBus.getDefault().post(new RespFlushData("flush"));
            ToastUtils.toastText("签到成功!");
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Detection restarts on every resume, after onStart has opened the camera.
        mQRCodeView.startSpot();
    }
}
