/*
 * Binds SplashActivity's splash image and skip button from a layout root and sends clicks on
 * either one to the activity's onViewClicked, after the base binding runs through super. unbind
 * nulls the activity's fields, detaches both click listeners and then releases the base binding. A
 * second unbind call throws.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Nulled by unbind; the null check there relies on it.
   */
  private SplashActivity target;

  private View view7f09019a;
  private View view7f0900a9;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks views up under the window's decor view, so the ids must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view both fills imgSplash and receives the click handler; a missing id throws with
    // this description.
    view = Utils.findRequiredView(source, R.id.img_splash, "field 'imgSplash' and method 'onViewClicked'");
    target.imgSplash = Utils.castView(view, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onViewClicked'");
    target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", TextView.class);
    view7f0900a9 = view;
    // Repeat clicks in quick succession are suppressed by DebouncingOnClickListener before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.btnStep = null;

    // Listeners come off before the references are dropped, so the views stop pointing back at the
    // activity.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;

    super.unbind();
  }
}
