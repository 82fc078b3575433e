/*
 * Receives the WeChat open SDK's response when a payment ends, stores a result code in the shared
 * static PayUtils.payResult, and then closes itself. The SDK handle created in onCreate is reused
 * by onNewIntent, so each intent that is delivered is parsed by handleIntent and routed back into
 * onResp.
 */
package com.bradetro.yuanleliving.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradetro.yuanleliving.utils.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        //微信支付结束后会回调该activity，统一在此处理回调信息
        if (resp.errCode == 0) {
            PayUtils.payResult = 0;
        } else if (resp.errCode == -1) {
            PayUtils.payResult = 1;
        } else if (resp.errCode == -2) {
            PayUtils.payResult = 2;
        }else{
            PayUtils.payResult = resp.errCode;
        }
        finish();
    }
}
