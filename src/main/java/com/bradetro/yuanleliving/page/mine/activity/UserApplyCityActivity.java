/*
 * Collects a name, mobile number, region and address and posts them to userApplyCity. The region
 * is picked on another screen opened by route with type 1, and comes back as a RespFlushPCA
 * EventBus event. That event sets the label and the city area code that submission requires.
 * Submit checks the fields in order and stops at the first empty one; a successful post closes the
 * screen.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserApplyCityActivity extends BaseActivity {
    @BindView(R.id.ed_user_name)
    EditText edUserName;

    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;

    @BindView(R.id.ed_user_address)
    EditText edUserAddress;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.tv_user_area)
    TextView tvUserArea;
    private RespAddressCode province;
    private RespAddressCode city;
    private StringBuffer stringBuffer;

    /**
     * Set only by the region event; until then it is empty and submit stops with the region
     * prompt.
     */
    private String area_code;
    private String cityName;
    private String provinceName;
    private String districtName;
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("申请市代");
    }

    @OnClick({R.id.btn_submit, R.id.layout_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_area:
                //选择地区
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                // The picked region does not come back here; it arrives later through
                // onEventMainThread.
                ARouter.getInstance().build("/index/SelectCityActivity2").withInt("type", 1).navigation();
                break;
            case R.id.btn_submit:
                // Checks run in the order name, mobile, region, address; trimming makes a field of
                // only spaces count as empty.
                if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
                    ToastUtils.toastText("姓名不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(area_code)) {
                    ToastUtils.toastText("请选择区域！");
                    return;
                }

                if (TextUtils.isEmpty(edUserAddress.getText().toString().trim())) {
                    ToastUtils.toastText("地址不能为空！");
                    return;
                }

                submitApply();
                break;
        }
    }

    private void submitApply() {
        // Sends the trimmed texts, with the selected city's area code under city_code.
        params = new HashMap<>();
        params.put("name", edUserName.getText().toString().trim());
        params.put("mobile", edUserMobile.getText().toString().trim());
        params.put("address", edUserAddress.getText().toString().trim());
        params.put("city_code", area_code);

        mNetBuilder.request(ApiManager.getInstance().userApplyCity(params), respEmpty -> {
            ToastUtils.toastText("提交成功！");
            // The screen closes only on success; a failure shows the server message and keeps the
            // form filled.
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_apply_service_net;
    }


    /**
     * Handles every object posted on the main thread but acts only on RespFlushPCA; any other
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof RespFlushPCA) {
            RespFlushPCA pca = (RespFlushPCA) obj;
            if (pca != null) {
                province = pca.province;
                city = pca.city;

                stringBuffer = new StringBuffer();
                // Joins the province and city names with no separator. For example, province "A"
                // and city "B" show as "AB".
                stringBuffer.append(province.getName());
                stringBuffer.append(city.getName());

                tvUserArea.setText(stringBuffer);

                // Only the city's area code is kept, and it is what submit checks and sends.
                area_code = city.getArea_code();
            }
        }
    }
}
