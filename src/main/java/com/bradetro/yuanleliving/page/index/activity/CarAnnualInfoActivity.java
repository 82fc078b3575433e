/*
 * Shows a car's annual inspection details for user_car_id and offers a way to switch cars.
 * initialize requests the details, and the reply fills the plate, due text, days-left text,
 * registration date, seats and type. The exchange button opens the garage list route. Any
 * RespFlushData event reloads the details, switching to a new car id when the event carries one.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespCarAnnualInfo;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAnnualInfoActivity extends BaseActivity {

    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_date_1)
    TextView tvCarDate_1;
    @BindView(R.id.tv_car_date_2)
    TextView tvCarDate_2;
    @BindView(R.id.tv_car_register_date)
    TextView tvCarRegisterDate;
    @BindView(R.id.tv_car_seat_num)
    TextView tvCarSeatNum;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    private RespCarAnnualInfo mRespCarAnnualInfo;
    private StringBuffer stringBuffer;
    /**
     * Public so the launch-extra injector can set it. It is sent as user_car_id in every details
     * request and can be replaced by the event handler.
     */
    public String user_car_id;
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("年检信息");
        getCarAnnualInfo();
    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Navigates by route path alone and passes no extras to the garage list.
                ARouter.getInstance().build("/index/UserCarGarageListActivity").navigation();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_annual_info;
    }

    private void getCarAnnualInfo() {
        // Each request starts from a fresh map holding only the current user_car_id.
        params = new HashMap<>();
        params.put("user_car_id", user_car_id);

        mNetBuilder.request(ApiManager.getInstance().getCarAnnualInfo(params), resp -> {
                    mRespCarAnnualInfo = resp;
                    tvCarNumber.setText(mRespCarAnnualInfo.getLicense_plate());
                    tvCarDate_1.setText(mRespCarAnnualInfo.getDueto() + "到期("
                            + mRespCarAnnualInfo.getNj_dq() + ")，距离可办理还有");

                    // For example, nj_kbl 30 gives "30天". Both spans cover only the last
                    // character, drawing it gray at 0.55 of the text size, while the number keeps
                    // the view's own style.
                    String daysText = mRespCarAnnualInfo.getNj_kbl() + "天";

                    SpannableString textSpan = new SpannableString(daysText);

                    textSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textcolor_gray_33)), daysText.length() - 1, daysText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textSpan.setSpan(new RelativeSizeSpan(0.55f), daysText.length() - 1, daysText.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvCarDate_2.setText(textSpan);

                    tvCarRegisterDate.setText(mRespCarAnnualInfo.getRegistered_date());
                    tvCarSeatNum.setText(mRespCarAnnualInfo.getSeating());
                    tvCarType.setText(mRespCarAnnualInfo.getType());


                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // A failed request only shows the error text. The views keep whatever they
                        // showed before.
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }
        );

    }

    /**
     * Any RespFlushData event reloads the details. Unless its type is "flush", it is the id of the
     * car picked in the garage, which replaces user_car_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // The subscriber takes Object, so every posted event reaches it, and the instanceof check
        // keeps only RespFlushData.
        if (event instanceof RespFlushData) {
            RespFlushData mRespFlushData = (RespFlushData) event;
            if (mRespFlushData != null) {
                if (!"flush".equals(mRespFlushData.type)) user_car_id = mRespFlushData.type;
                // Reloads even for a plain flush, keeping the current user_car_id.
                getCarAnnualInfo();
            }
        }
    }

}
