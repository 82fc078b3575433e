/*
 * Wires CarReserveActivity's views for Butter Knife: the constructor looks up each required view
 * by id, assigns the activity's fields and attaches debounced click listeners that all forward to
 * OnViewClick. The single-argument constructor uses the window's decor view as the lookup root.
 * Views that only carry a click handler are kept in fields here so unbind can later detach their
 * listeners. unbind reverses the work: it clears the activity's view fields and the listeners,
 * then calls the base unbind, and a second call throws.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class CarReserveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as already released.
     */
    private CarReserveActivity target;

    private View wxView;
    private View alipayView;
    private View scoreView;
    private View payView;
    private View imgLocationView;
    private View selectAddressView;
    private View orderShopView;

    public CarReserveActivity_ViewBinding(CarReserveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarReserveActivity_ViewBinding(final CarReserveActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
        // without one of these ids fails at bind time rather than later.
        target.edBuyerName = Utils.findRequiredViewAsType(source, R.id.ed_buyer_name, "field 'edBuyerName'", EditText.class);
        target.edBuyerMobile = Utils.findRequiredViewAsType(source, R.id.ed_buyer_mobile, "field 'edBuyerMobile'", EditText.class);
        target.edBuyerCardNo = Utils.findRequiredViewAsType(source, R.id.ed_buyer_card_no, "field 'edBuyerCardNo'", EditText.class);
        target.tvOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'tvOrderArea'", TextView.class);
        target.tvOrderShop = Utils.findRequiredViewAsType(source, R.id.tv_order_shop, "field 'tvOrderShop'", TextView.class);
        target.edHelpCode = Utils.findRequiredViewAsType(source, R.id.ed_help_code, "field 'edHelpCode'", EditText.class);
        target.tvCarDeposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'tvCarDeposit'", TextView.class);

        View view;
        // Each view that is both a field and a click target is found once and cast, so the field
        // and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'OnViewClick'");
        target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
        wxView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, which
        // filters rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'OnViewClick'");
        target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_score, "field 'layoutScore' and method 'OnViewClick'");
        target.layoutScore = Utils.castView(view, R.id.layout_score, "field 'layoutScore'", LinearLayout.class);
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'OnViewClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // These three views have no field in the activity; their ids only need to exist and route
        // clicks.
        view = Utils.findRequiredView(source, R.id.img_location, "method 'OnViewClick'");
        imgLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_address, "method 'OnViewClick'");
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_shop, "method 'OnViewClick'");
        orderShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarReserveActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views be released along with the layout.
        target.edBuyerName = null;
        target.edBuyerMobile = null;
        target.edBuyerCardNo = null;
        target.tvOrderArea = null;
        target.tvOrderShop = null;
        target.edHelpCode = null;
        target.tvCarDeposit = null;
        target.layoutWx = null;
        target.layoutAlipay = null;
        target.layoutScore = null;
        target.btnPay = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        wxView.setOnClickListener(null);
        wxView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        payView.setOnClickListener(null);
        payView = null;
        imgLocationView.setOnClickListener(null);
        imgLocationView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        orderShopView.setOnClickListener(null);
        orderShopView = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
