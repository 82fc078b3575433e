/*
 * Connects UserFeedBackActivity's annotated fields and its submit click handler to views found
 * under a source view, and undoes that in unbind. The constructor looks up the required views by
 * id, casts the submit view to TextView and wraps onViewClicked in a debouncing listener. Unbind
 * nulls those fields, detaches the listener and then lets the base binding clear its own.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserFeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {

    private UserFeedBackActivity target;

    /**
     * Kept so unbind can detach the click listener from the submit view.
     */
    private View view1550;

    @UiThread
    public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
        // Ids are searched from the window's decor view, and a missing required view makes the
        // lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFeedBackActivity_ViewBinding(final UserFeedBackActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        view1550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserFeedBackActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ed_content = null;
        target.rvPic = null;
        target.btnSubmit = null;

        view1550.setOnClickListener(null);
        view1550 = null;

        super.unbind();
    }
}
