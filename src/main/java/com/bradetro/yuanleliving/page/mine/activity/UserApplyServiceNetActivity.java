/*
 * Lets a user apply for a service outlet by entering a name, mobile number and address and
 * choosing a region. Tapping the area row opens a city-picker route. The chosen province, city and
 * district arrive as a RespFlushPCA on EventBus, and onEventMainThread stores their ids and area
 * code and shows their joined names. Submit checks the four visible fields in order and sends them
 * to the server with those ids and the area code. It closes the screen on success.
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

public class UserApplyServiceNetActivity extends BaseActivity {
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.tv_user_area)
    TextView tvUserArea;
    @BindView(R.id.ed_user_address)
    EditText edUserAddress;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Set only in onEventMainThread. province, city, district and area_code copy their ids and
     * code for submitApply.
     */
    private RespAddressCode provinceInfo, cityInfo, areaInfo;
    private int province, city, district;
    private StringBuffer stringBuffer;
    private String area_code;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("申请服务网点");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_apply_service_net;
    }

    @OnClick({R.id.layout_area, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
                ToastUtils.toastText("姓名不能为空！");
                return;
            }
            if (TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
                ToastUtils.toastText("手机号不能为空！");
                return;
            }
            // In this class the area text is written only by onEventMainThread, so a non-empty
            // value means the region ids and area_code were set. Without a pick, province, city
            // and district would be sent as 0 and city_code as null.
            if (TextUtils.isEmpty(tvUserArea.getText().toString().trim())) {
                ToastUtils.toastText("请选择区域！");
                return;
            }
            if (TextUtils.isEmpty(edUserAddress.getText().toString().trim())) {
                ToastUtils.toastText("地址不能为空！");
                return;
            }
            submitApply();
        } else if (id == R.id.layout_area) {
            // The area row ignores a tap when ButtonUtils.isFastDoubleClick() reports true, in
            // addition to the binding's own debouncing.
            if (ButtonUtils.isFastDoubleClick()) return;
            // Opens the picker route with type 2. This screen reads the chosen region only through
            // onEventMainThread, not through an activity result.
            ARouter.getInstance().build("/index/SelectCityActivity2")
                    .withInt("type", 2)
                    .navigation();
        }
    }

    /**
     * @描述:申请服务网点
     * name,mobile,province,city,district,address,city_code
     */
    private void submitApply() {
        // A fresh map is built on each submit so no value from an earlier attempt carries over.
        params = new HashMap<>();
        params.put("name", edUserName.getText().toString().trim());
        params.put("mobile", edUserMobile.getText().toString().trim());
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", edUserAddress.getText().toString().trim());
        params.put("city_code", area_code);
        mNetBuilder.request(ApiManager.getInstance().userApplyServiceNet(params),
                resp -> {
                    ToastUtils.toastText("提交成功！");
                    finish();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        super.onRequestFail(exception);
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Subscribes to every event type and filters with instanceof, so other posts on the bus are
     * ignored. MAIN delivery lets it update the TextView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushPCA) {
            RespFlushPCA pca = (RespFlushPCA) event;
            if (pca != null) {
                provinceInfo = pca.province;
                cityInfo = pca.city;
                areaInfo = pca.area;
                // province, city and area must all be non-null here, because getId is called on
                // each of them.
                province = provinceInfo.getId();
                city = cityInfo.getId();
                district = areaInfo.getId();
                // Names are joined with no separator. For example, province A, city B and area C
                // display as ABC.
                stringBuffer = new StringBuffer();
                stringBuffer.append(provinceInfo.getName());
                stringBuffer.append(cityInfo.getName());
                stringBuffer.append(areaInfo.getName());
                tvUserArea.setText(stringBuffer);
                // city_code is later sent with the area's code, not the city's.
                area_code = areaInfo.getArea_code();
            }
        }
    }
}
