/*
 * Binds the user details screen's views into UserDetailsActivity and sends clicks on the avatar
 * row, nickname row, mobile row and save button to the activity's one onViewClicked handler, which
 * tells them apart by the view passed in. Every lookup is required, so the constructor only
 * succeeds once the activity's layout holds all these ids. The base binding is built first and
 * unbound last, around this class's own fields. unbind reverses the work and may run only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.bradetro.yuanleliving.components.CircleImageView;

public class UserDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; unbind clears it and uses null to detect a repeated
   * call.
   */
  private UserDetailsActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can detach
   * their listeners. This includes the mobile row, which has no activity field.
   */
  private View layoutUserAvatarView;

  private View layoutUserNickNameView;

  private View btnSaveView;

  private View layoutUserMobileView;

  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookups throw when the id is absent or the view has another type. The
    // quoted text names the field in that error message.
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_user_avatar, "field 'layoutUserAvatar' and method 'onViewClicked'");
    target.layoutUserAvatar = Utils.castView(view, R.id.layout_user_avatar, "field 'layoutUserAvatar'", LinearLayout.class);
    layoutUserAvatarView = view;
    // Each listener is ButterKnife's debouncing kind, which ignores rapid repeat clicks before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_nick_name, "field 'layoutUserNickName' and method 'onViewClicked'");
    target.layoutUserNickName = Utils.castView(view, R.id.layout_user_nick_name, "field 'layoutUserNickName'", LinearLayout.class);
    layoutUserNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mobile row only gets a click listener; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.layout_user_mobile, "method 'onViewClicked'");
    layoutUserMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailsActivity target = this.target;
    // A second unbind fails here rather than touching views that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserAvatar = null;
    target.layoutUserAvatar = null;
    target.tvUserNickName = null;
    target.layoutUserNickName = null;
    target.tvUserMobile = null;
    target.btnSave = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    layoutUserAvatarView.setOnClickListener(null);
    layoutUserAvatarView = null;
    layoutUserNickNameView.setOnClickListener(null);
    layoutUserNickNameView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layoutUserMobileView.setOnClickListener(null);
    layoutUserMobileView = null;

    // The base binding is unbound last, after this class's fields, mirroring the constructor's
    // order.
    super.unbind();
  }
}
