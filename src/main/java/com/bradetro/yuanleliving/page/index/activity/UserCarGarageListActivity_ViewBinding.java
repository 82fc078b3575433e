/*
 * Binds the add button of UserCarGarageListActivity to its onViewClicked method and undoes that
 * binding on unbind, after the base binding does its own work.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity_ViewBinding;

public class UserCarGarageListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private UserCarGarageListActivity target;

    private View viewBtnAdd;

    public UserCarGarageListActivity_ViewBinding(UserCarGarageListActivity target) {
        // With no root view given, the activity window's decor view is used as the root to search
        // for views.
        this(target, target.getWindow().getDecorView());
    }

    public UserCarGarageListActivity_ViewBinding(final UserCarGarageListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails if the layout has no btn_add; the text names the bound method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
        // ButterKnife's debouncing listener ignores taps that come too soon after the last one, so
        // a fast double tap opens only one add screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbind works only once: target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;

        super.unbind();
    }
}
