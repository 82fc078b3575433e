/*
 * Binds the nickname field and clear icon into UserEditNickNameActivity and forwards clear-icon
 * clicks to its onViewClicked through ButterKnife's debouncing listener. Both lookups are required
 * and throw if the layout lacks either id. unbind clears the fields, detaches the listener and
 * throws if called a second time.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserEditNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserEditNickNameActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View imgClearView;

  public UserEditNickNameActivity_ViewBinding(UserEditNickNameActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserEditNickNameActivity_ViewBinding(final UserEditNickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edUserNickName = Utils.findRequiredViewAsType(source, R.id.ed_user_nick_name, "field 'edUserNickName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserNickName = null;
    target.imgClear = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
