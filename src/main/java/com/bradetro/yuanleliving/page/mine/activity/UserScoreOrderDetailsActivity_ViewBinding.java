/*
 * Finds each view field of the details activity by id in its layout and sends btn_nav clicks to
 * onViewClicked, and unbind undoes both. The constructor requires every listed id to be present
 * with the expected type. The base class does its own binding first and its own clearing last.
 * Besides the target, only btnNavView is kept, and it is held just so unbind can detach the click
 * listener.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserScoreOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; it also serves as the flag that rejects a second unbind.
     */
    private UserScoreOrderDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener after target.btn_nav has already been set to
     * null.
     */
    private View btnNavView;

    @UiThread
    public UserScoreOrderDetailsActivity_ViewBinding(UserScoreOrderDetailsActivity target) {
        // Uses the window's decor view as the root to search for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserScoreOrderDetailsActivity_ViewBinding(UserScoreOrderDetailsActivity target, View source) {
        // Base fields are bound before this class's own.
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_score = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'tv_goods_score'", TextView.class);
        target.img_written_off = Utils.findRequiredViewAsType(source, R.id.img_written_off, "field 'img_written_off'", ImageView.class);
        target.tv_order_pay_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_cost, "field 'tv_order_pay_cost'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
        target.tv_exchange_shop = Utils.findRequiredViewAsType(source, R.id.tv_exchange_shop, "field 'tv_exchange_shop'", TextView.class);
        View view;
        // Fetched as a plain View first because the same view serves both the field and the click
        // wiring; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.btn_nav, "field 'btn_nav' and method 'onViewClicked'");
        target.btn_nav = Utils.castView(view, R.id.btn_nav, "field 'btn_nav'", TextView.class);
        btnNavView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open
        // two map popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through so onViewClicked can check its id.
                target.onViewClicked(clickedView);
            }
        });
        target.img_two_code = Utils.findRequiredViewAsType(source, R.id.img_two_code, "field 'img_two_code'", ImageView.class);
        target.layout_write_off_info = Utils.findRequiredViewAsType(source, R.id.layout_write_off_info, "field 'layout_write_off_info'", LinearLayout.class);
        target.tv_write_off_time = Utils.findRequiredViewAsType(source, R.id.tv_write_off_time, "field 'tv_write_off_time'", TextView.class);
        target.layout_write_off_time = Utils.findRequiredViewAsType(source, R.id.layout_write_off_time, "field 'layout_write_off_time'", LinearLayout.class);
        target.tv_order_shop = Utils.findRequiredViewAsType(source, R.id.tv_order_shop, "field 'tv_order_shop'", TextView.class);
        target.layout_write_off_shop = Utils.findRequiredViewAsType(source, R.id.layout_write_off_shop, "field 'layout_write_off_shop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserScoreOrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a repeat call hits the check above.
        this.target = null;

        // Drops the activity's references to its views; any later use of these fields fails with
        // NullPointerException.
        target.mRefreshLayout = null;
        target.img_goods = null;
        target.tv_goods_name = null;
        target.tv_goods_score = null;
        target.img_written_off = null;
        target.tv_order_pay_cost = null;
        target.tv_order_no = null;
        target.tv_add_time = null;
        target.tv_exchange_shop = null;
        target.btn_nav = null;
        target.img_two_code = null;
        target.layout_write_off_info = null;
        target.tv_write_off_time = null;
        target.layout_write_off_time = null;
        target.tv_order_shop = null;
        target.layout_write_off_shop = null;

        // Detaches the listener, which holds the activity, from the button view.
        btnNavView.setOnClickListener(null);
        btnNavView = null;

        // Base bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
