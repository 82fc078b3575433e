/*
 * Connects UserPropertyActivity to its layout by looking up required views by id, storing them in
 * the activity's fields, and sending clicks on the three filter buttons and the withdraw layout to
 * the activity's onViewClicked. Each lookup throws if the id is missing or the view has the wrong
 * type, so the layout must contain every one of these ids. unbind undoes the work: it clears the
 * fields, detaches the listeners and can succeed only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserPropertyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is also how a second
   * unbind is detected.
   */
  private UserPropertyActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View btnAllClickView;

  private View btnIncomeClickView;

  private View btnExpressClickView;

  private View layoutWithdrawClickView;

  @UiThread
  public UserPropertyActivity_ViewBinding(UserPropertyActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPropertyActivity_ViewBinding(final UserPropertyActivity target, View source) {
    // The base binding handles the views declared by the base activity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes this throw, and the quoted field name
    // appears in the error message.
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // A single lookup serves both the btnAll field and its click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllClickView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, and then forwards the click to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income, "field 'btnIncome' and method 'onViewClicked'");
    target.btnIncome = Utils.castView(view, R.id.btn_income, "field 'btnIncome'", TextView.class);
    btnIncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_express, "field 'btnExpress' and method 'onViewClicked'");
    target.btnExpress = Utils.castView(view, R.id.btn_express, "field 'btnExpress'", TextView.class);
    btnExpressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The withdraw layout is bound only for its click and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.layout_withdraw, "method 'onViewClicked'");
    layoutWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPropertyActivity target = this.target;
    // Calling unbind a second time throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.tvTotalIncome = null;
    target.tvBalance = null;
    target.btnAll = null;
    target.btnIncome = null;
    target.btnExpress = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Removing each listener breaks the link from the views back to the activity captured in the
    // listener.
    btnAllClickView.setOnClickListener(null);
    btnAllClickView = null;
    btnIncomeClickView.setOnClickListener(null);
    btnIncomeClickView = null;
    btnExpressClickView.setOnClickListener(null);
    btnExpressClickView = null;
    layoutWithdrawClickView.setOnClickListener(null);
    layoutWithdrawClickView = null;

    // The base class clears its own bindings last, after this class has released the views it
    // added.
    super.unbind();
  }
}
