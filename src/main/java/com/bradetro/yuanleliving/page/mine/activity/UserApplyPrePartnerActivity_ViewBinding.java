/*
 * Wires UserApplyPrePartnerActivity's views. For each of the four image slots and the submit
 * button, the constructor finds the view in the root, casts it into the matching activity field
 * and sends its clicks to onViewClicked. onViewClicked tells the five views apart by view id. The
 * views are also held here so unbind can detach their listeners. unbind may run only once; it
 * clears the activity's fields before the parent binding's own cleanup.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserApplyPrePartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserApplyPrePartnerActivity target;

    private View view7f0901a6;
    private View view7f0901a5;
    private View view7f090183;
    private View view7f090184;
    private View view7f0900aa;

    public UserApplyPrePartnerActivity_ViewBinding(UserApplyPrePartnerActivity target) {
        // Defaults the lookup root to the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public UserApplyPrePartnerActivity_ViewBinding(final UserApplyPrePartnerActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails if the view is not an ImageView. A layout change that drops or retypes any of
        // these views therefore breaks the screen at bind time.
        View view = Utils.findRequiredView(source, R.id.img_user_card_front, "field 'imgUserCardFront' and method 'onViewClicked'");
        target.imgUserCardFront = Utils.castView(view, R.id.img_user_card_front, "field 'imgUserCardFront'", ImageView.class);
        view7f0901a6 = view;
        // Each listener passes the clicked view through unchanged. The debouncing base class drops
        // a repeat click that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user_card_back, "field 'imgUserCardBack' and method 'onViewClicked'");
        target.imgUserCardBack = Utils.castView(view, R.id.img_user_card_back, "field 'imgUserCardBack'", ImageView.class);
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_go_card, "field 'imgCarGoCard' and method 'onViewClicked'");
        target.imgCarGoCard = Utils.castView(view, R.id.img_car_go_card, "field 'imgCarGoCard'", ImageView.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_person, "field 'imgCarPerson' and method 'onViewClicked'");
        target.imgCarPerson = Utils.castView(view, R.id.img_car_person, "field 'imgCarPerson'", ImageView.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        // The submit button is bound as a TextView, so the layout may use any TextView subclass
        // for it.
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserApplyPrePartnerActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the listener fields
        // that the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserCardFront = null;
        target.imgUserCardBack = null;
        target.imgCarGoCard = null;
        target.imgCarPerson = null;
        target.btnSubmit = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // back into the released activity.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;

        // The parent cleanup runs last, after every view and listener owned by this class is
        // cleared.
        super.unbind();
    }
}
