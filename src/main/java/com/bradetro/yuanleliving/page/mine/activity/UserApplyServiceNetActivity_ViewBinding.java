/*
 * Wires the views of UserApplyServiceNetActivity. The constructor finds the name, mobile, area and
 * address fields and the submit button in the root view, assigns them to the activity, and sends
 * clicks on the submit button and on the area layout to onViewClicked. unbind undoes this once: it
 * clears the activity's fields and both listeners, then calls the parent's cleanup.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserApplyServiceNetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserApplyServiceNetActivity target;

    private View view7f0900aa;
    private View view7f0901e8;

    public UserApplyServiceNetActivity_ViewBinding(UserApplyServiceNetActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public UserApplyServiceNetActivity_ViewBinding(final UserApplyServiceNetActivity target, View source) {
        super(target, source);
        this.target = target;

        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
        target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
        target.tvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
        target.edUserAddress = Utils.findRequiredViewAsType(source, R.id.ed_user_address, "field 'edUserAddress'", EditText.class);
        // One lookup serves both the btnSubmit field and the click hookup. view7f0900aa keeps the
        // view so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The area layout is bound only for its click, so view7f0901e8 is the only reference to it
        // here.
        view = Utils.findRequiredView(source, R.id.layout_area, "method 'onViewClicked'");
        view7f0901e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserApplyServiceNetActivity target = this.target;
        // Calling unbind a second time fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edUserName = null;
        target.edUserMobile = null;
        target.tvUserArea = null;
        target.edUserAddress = null;
        target.btnSubmit = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0901e8.setOnClickListener(null);
        view7f0901e8 = null;

        super.unbind();
    }
}
