/*
 * Connects AddUserCarActivity to its layout: each required view is looked up in source, cast and
 * stored in the activity's fields. Seven ids get debouncing click listeners that all call the
 * activity's single onViewClicked, which tells them apart by view id. Views that carry a listener
 * are also kept here, so unbind can detach the listeners later. unbind must run at most once; it
 * clears the activity's fields, removes the listeners and then lets the base class clear its own
 * bindings.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * 用户添加车牌
 */
public class AddUserCarActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value marks bindings as already cleared.
     */
    private AddUserCarActivity target;

    /**
     * Kept only so unbind can remove click listeners from these views; layout_car_type, btn_save
     * and btn_user_protocol appear only here and not as activity fields.
     */
    private View layoutScanView;
    private View layoutSelectView;
    private View imgAgreeView;
    private View layoutCarTypeView;
    private View layoutBuyCarTimeView;
    private View btnSaveView;
    private View btnUserProtocolView;

    /**
     * Binds against the activity window's decor view, so every id is searched in the whole window
     * content.
     */
    public AddUserCarActivity_ViewBinding(AddUserCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddUserCarActivity_ViewBinding(final AddUserCarActivity target, View source) {
        // The base class binds first, and then this class fills the fields declared in
        // AddUserCarActivity.
        super(target, source);

        this.target = target;

        // The description text names the field and method, so a missing view fails with a message
        // naming what needed it.
        layoutScanView = Utils.findRequiredView(source, R.id.layout_scan, "field 'layoutScan' and method 'onViewClicked'");
        target.layoutScan = Utils.castView(layoutScanView, R.id.layout_scan, "field 'layoutScan'", LinearLayout.class);
        // ButterKnife's debouncing listener ignores a second click that comes right after the
        // first, so a fast double tap on save or toggle runs onViewClicked once.
        layoutScanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.vcivCode6 = Utils.findRequiredViewAsType(source, R.id.ed_car_number_6, "field 'vcivCode6'", VerificationCodeInputView.class);
        target.vcivCode7 = Utils.findRequiredViewAsType(source, R.id.ed_car_number_7, "field 'vcivCode7'", VerificationCodeInputView.class);

        layoutSelectView = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onViewClicked'");
        target.layoutSelect = Utils.castView(layoutSelectView, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
        layoutSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tvBuyCarTime'", TextView.class);
        target.edCarMile = Utils.findRequiredViewAsType(source, R.id.ed_car_mile, "field 'edCarMile'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);

        imgAgreeView = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onViewClicked'");
        target.imgAgree = Utils.castView(imgAgreeView, R.id.img_agree, "field 'imgAgree'", ImageView.class);
        imgAgreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // This id is bound for clicks only, with no activity field, so only the View reference is
        // stored here.
        layoutCarTypeView = Utils.findRequiredView(source, R.id.layout_car_type, "method 'onViewClicked'");
        layoutCarTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        layoutBuyCarTimeView = Utils.findRequiredView(source, R.id.layout_buy_car_time, "method 'onViewClicked'");
        layoutBuyCarTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        btnUserProtocolView = Utils.findRequiredView(source, R.id.btn_user_protocol, "method 'onViewClicked'");
        btnUserProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so a second unbind hits the null
        // check and throws instead of running twice.
        AddUserCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields lets the views be freed while the activity object
        // stays referenced.
        target.layoutScan = null;
        target.tvProvince = null;
        target.vcivCode6 = null;
        target.vcivCode7 = null;
        target.layoutSelect = null;
        target.tvCarType = null;
        target.tvBuyCarTime = null;
        target.edCarMile = null;
        target.rvPic = null;
        target.imgAgree = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the listeners that point back to the activity.
        layoutScanView.setOnClickListener(null);
        layoutScanView = null;
        layoutSelectView.setOnClickListener(null);
        layoutSelectView = null;
        imgAgreeView.setOnClickListener(null);
        imgAgreeView = null;
        layoutCarTypeView.setOnClickListener(null);
        layoutCarTypeView = null;
        layoutBuyCarTimeView.setOnClickListener(null);
        layoutBuyCarTimeView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnUserProtocolView.setOnClickListener(null);
        btnUserProtocolView = null;

        // The base class is unbound last, after this class has released everything it set up.
        super.unbind();
    }
}
