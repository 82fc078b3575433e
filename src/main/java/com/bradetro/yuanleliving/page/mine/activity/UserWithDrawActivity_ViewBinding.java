/*
 * Connects UserWithDrawActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view in source, casts it to the field's type and stores
 * it on the target. For each clickable view it also keeps its own reference and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses this: it clears
 * the target's fields, detaches every listener it installed and drops its references, and it may
 * run only once.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class UserWithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; unbind uses null here to detect a second call.
   */
  private UserWithDrawActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove the listener installed
   * on it.
   */
  private View layoutWithdrawToBankView;

  private View layoutWithdrawToAlipayView;

  private View layoutBankAccountView;

  private View btnWithdrawView;

  private View tvYesView;

  private View imgYesView;

  private View imgNoView;

  private View btnTipsView;

  public UserWithDrawActivity_ViewBinding(UserWithDrawActivity target) {
    // Defaults the lookup root to the activity window's decor view, which contains the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserWithDrawActivity_ViewBinding(final UserWithDrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws with this field description when the id is absent from the layout,
    // instead of leaving the field null.
    target.tvWithDrawableMoney = Utils.findRequiredViewAsType(source, R.id.tv_withDrawable_money, "field 'tvWithDrawableMoney'", TextView.class);
    target.edWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_money, "field 'edWithdrawMoney'", EditText.class);
    target.tvWithdrawDesp = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desp, "field 'tvWithdrawDesp'", TextView.class);
    // For views that carry both a field and the click handler, the view is found once, cast for
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_withdraw_to_bank, "field 'layoutWithdrawToBank' and method 'onViewClicked'");
    target.layoutWithdrawToBank = Utils.castView(view, R.id.layout_withdraw_to_bank, "field 'layoutWithdrawToBank'", LinearLayout.class);
    layoutWithdrawToBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw_to_alipay, "field 'layoutWithdrawToAlipay' and method 'onViewClicked'");
    target.layoutWithdrawToAlipay = Utils.castView(view, R.id.layout_withdraw_to_alipay, "field 'layoutWithdrawToAlipay'", LinearLayout.class);
    layoutWithdrawToAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click binding, so only the field is set.
    target.edAlipayAccount = Utils.findRequiredViewAsType(source, R.id.ed_alipay_account, "field 'edAlipayAccount'", EditText.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_account, "field 'layoutBankAccount' and method 'onViewClicked'");
    target.layoutBankAccount = Utils.castView(view, R.id.layout_bank_account, "field 'layoutBankAccount'", LinearLayout.class);
    layoutBankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
    btnWithdrawView = view;
    // The debouncing listener ignores a click that arrives while a previous bound click is still
    // pending, which limits double taps on the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_yes, "field 'imgYes' and method 'onViewClicked'");
    target.imgYes = Utils.castView(view, R.id.img_yes, "field 'imgYes'", ImageView.class);
    imgYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no, "field 'imgNo' and method 'onViewClicked'");
    target.imgNo = Utils.castView(view, R.id.img_no, "field 'imgNo'", ImageView.class);
    imgNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_tips has a click binding but no field, so it is only remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tips, "method 'onViewClicked'");
    btnTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithDrawActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithDrawableMoney = null;
    target.edWithdrawMoney = null;
    target.tvWithdrawDesp = null;
    target.layoutWithdrawToBank = null;
    target.layoutWithdrawToAlipay = null;
    target.edAlipayAccount = null;
    target.tvBankAccount = null;
    target.layoutBankAccount = null;
    target.btnWithdraw = null;
    target.tvYes = null;
    target.tvNo = null;
    target.imgYes = null;
    target.imgNo = null;

    // Listeners are removed through the stored view references, so this still works after the
    // target's fields were nulled just above.
    layoutWithdrawToBankView.setOnClickListener(null);
    layoutWithdrawToBankView = null;
    layoutWithdrawToAlipayView.setOnClickListener(null);
    layoutWithdrawToAlipayView = null;
    layoutBankAccountView.setOnClickListener(null);
    layoutBankAccountView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    imgYesView.setOnClickListener(null);
    imgYesView = null;
    imgNoView.setOnClickListener(null);
    imgNoView = null;
    btnTipsView.setOnClickListener(null);
    btnTipsView = null;

    // Base class cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
