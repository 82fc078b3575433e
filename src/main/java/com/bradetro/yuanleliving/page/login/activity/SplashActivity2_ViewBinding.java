/*
 * Binds SplashActivity2's splash image and skip button from a layout root and sends clicks on both
 * to its onViewClicked, after the base class binds through super. unbind reverses this: it clears
 * the activity's two fields, detaches both listeners and then calls the base unbind. It throws if
 * called a second time.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class SplashActivity2_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Cleared by unbind, so a null here means the bindings are already gone.
   */
  private SplashActivity2 target;

  private View view7f09019a;
  private View view7f0900a9;

  public SplashActivity2_ViewBinding(SplashActivity2 target) {
    // The decor view is the search root, so both ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity2_ViewBinding(final SplashActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Missing ids make Butter Knife throw with this description instead of returning null.
    view = Utils.findRequiredView(source, R.id.img_splash, "field 'imgSplash' and method 'onViewClicked'");
    target.imgSplash = Utils.castView(view, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    view7f09019a = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onViewClicked'");
    target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", TextView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.btnStep = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;

    super.unbind();
  }
}
