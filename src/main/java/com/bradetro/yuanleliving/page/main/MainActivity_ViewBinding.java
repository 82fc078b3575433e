/*
 * The constructor runs the base binding and then handles each of the five bottom-bar views in
 * turn. It finds the view by id in source, casts it to TextView for MainActivity's field, and
 * wraps its click in a debouncing listener; MainActivity then tells the buttons apart by id. The
 * views are also held here so unbind can detach their listeners after the activity's fields are
 * nulled and before the base unbind. A view that is missing or not a TextView throws while
 * binding.
 */
package com.bradetro.yuanleliving.page.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

/**
 * Binds the five bottom-bar buttons and sends their clicks to onViewClicked.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind; its null check makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tabIndexView;

  private View tabCarTypeView;

  private View tabMiddleView;

  private View tabMallView;

  private View tabMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the activity's window decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_index, "field 'tabIndex' and method 'onViewClicked'");
    target.tabIndex = Utils.castView(view, R.id.tab_index, "field 'tabIndex'", TextView.class);
    tabIndexView = view;
    // Clicks that come before the debouncing listener has re-armed after a previous click are
    // dropped, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_car_type, "field 'tabCarType' and method 'onViewClicked'");
    target.tabCarType = Utils.castView(view, R.id.tab_car_type, "field 'tabCarType'", TextView.class);
    tabCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_middle, "field 'tabMiddle' and method 'onViewClicked'");
    target.tabMiddle = Utils.castView(view, R.id.tab_middle, "field 'tabMiddle'", TextView.class);
    tabMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mall, "field 'tabMall' and method 'onViewClicked'");
    target.tabMall = Utils.castView(view, R.id.tab_mall, "field 'tabMall'", TextView.class);
    tabMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what lets the check above catch a repeated unbind.
    this.target = null;

    target.tabIndex = null;
    target.tabCarType = null;
    target.tabMiddle = null;
    target.tabMall = null;
    target.tabMine = null;

    // Listeners are removed after the fields are cleared, so no click reaches the unbound
    // activity.
    tabIndexView.setOnClickListener(null);
    tabIndexView = null;
    tabCarTypeView.setOnClickListener(null);
    tabCarTypeView = null;
    tabMiddleView.setOnClickListener(null);
    tabMiddleView = null;
    tabMallView.setOnClickListener(null);
    tabMallView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;

    super.unbind();
  }
}
