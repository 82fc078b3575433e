/*
 * Connects a MineFragment2 to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it into the matching field of the fragment and, for clickable views,
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked, so every click on
 * this screen lands in one method. Each clickable view is also kept in a private field here so its
 * listener can be detached later. unbind must follow the constructor exactly once: it nulls the
 * fragment's fields, removes the listeners, drops the stored views and then runs the base unbind.
 */
package com.bradetro.yuanleliving.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Construction calls the base binding before any lookup here, and unbind calls the base unbind
 * only after everything here is cleared, so the two levels are set up and torn down in mirror
 * order.
 */
public class MineFragment2_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This field is non-null from construction until unbind, and unbind uses null here as its sign
   * that clearing has already happened.
   */
  private MineFragment2 target;

  /**
   * Each View field in this block holds a view that received a click listener in the constructor,
   * 31 in all, so unbind can call setOnClickListener(null) on exactly those views. Views that only
   * fill fragment fields have no entry here.
   */
  private View imgUserUpdateView2131297003;

  private View btnChangeUserInfoView2131296513;

  private View btnSignView2131296531;

  private View layoutUserView2131297114;

  private View layout_propertyView2131297118;

  private View layout_scoreView2131297122;

  private View layoutScoreDescriptionView2131297124;

  private View layoutDayTaskView2131297115;

  private View imgAdView2131296995;

  private View layout_invite_friendView2131297113;

  private View layout_car_profitView2131297108;

  private View layout_user_visiting_cardView2131297128;

  private View layout_score_orderView2131297121;

  private View layout_teamView2131297127;

  private View layout_apply_service_netView2131297104;

  private View layout_apply_cityView2131297105;

  private View layoutOrderView2131297117;

  private View layout_customerView2131297109;

  private View layout_shop_manageView2131297120;

  private View layout_score_rechargeView2131297119;

  private View layout_user_shopView2131297129;

  private View layout_write_offView2131297130;

  private View layout_customer_serviceView2131297110;

  private View layout_change_pswView2131297106;

  private View layout_protocol_secretView2131297116;

  private View layout_versionView2131297132;

  private View imgAdRuleView2131296993;

  private View imgScoreRankView2131297001;

  private View layoutLogOutView2131297111;

  /**
   * This field and the next serve unbind just like the fields above; their different naming
   * changes nothing in how they are used.
   */
  private View layoutMeetingSignView;

  private View layoutCommonQuestionView;

  /**
   * Precondition: source must contain every id looked up below. findRequiredView,
   * findRequiredViewAsType and castView throw when an id is absent or has the wrong type, using
   * the quoted description only for the error message. A layout edit that drops or retypes one of
   * these views therefore fails here at construction rather than later at a click.
   */
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable lookup; each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Views with no click handler are found and cast in one step and written straight into the
    // fragment. Nothing here keeps a reference to them, since they have no listener to detach.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.imgUserType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field 'imgUserType'", ImageView.class);
    // Clickable views take two steps, a plain lookup and then castView into the fragment's field,
    // so the same untyped view can also be stored and given a listener. The type check in castView
    // runs before the listener is installed.
    view = Utils.findRequiredView(source, R.id.img_user_update, "field 'imgUserUpdate' and method 'onViewClicked'");
    target.imgUserUpdate = Utils.castView(view, R.id.img_user_update, "field 'imgUserUpdate'", ImageView.class);
    imgUserUpdateView2131297003 = view;
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag, so after any
    // debounced click is handled, further debounced clicks are dropped until the main thread turns
    // the flag back on. Two fast taps on different rows therefore reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, captured by this anonymous class. Every
        // listener passes the clicked view to the same onViewClicked, so the fragment must tell
        // the cases apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPro = Utils.findRequiredViewAsType(source, R.id.tv_user_pro, "field 'tvUserPro'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvUserNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_next_level, "field 'tvUserNextLevel'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    // The field is typed TextView, so the layout view must be a TextView or a subclass of it; any
    // other class fails the cast check in castView.
    view = Utils.findRequiredView(source, R.id.btn_change_user_info, "field 'btnChangeUserInfo' and method 'onViewClicked'");
    target.btnChangeUserInfo = Utils.castView(view, R.id.btn_change_user_info, "field 'btnChangeUserInfo'", TextView.class);
    btnChangeUserInfoView2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignView2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole layout_user container is the click target, not just its child text or image, so a
    // tap anywhere in that row reaches onViewClicked with this container as p0.
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    layoutUserView2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserProperty and, further down, tvUserScore are plain text fields placed between clickable
    // containers; they get no listener, so taps on them reach the enclosing clickable container,
    // if any.
    target.tvUserProperty = Utils.findRequiredViewAsType(source, R.id.tv_user_property, "field 'tvUserProperty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_property, "field 'layout_property' and method 'onViewClicked'");
    target.layout_property = Utils.castView(view, R.id.layout_property, "field 'layout_property'", LinearLayout.class);
    layout_propertyView2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_score, "field 'layout_score' and method 'onViewClicked'");
    target.layout_score = Utils.castView(view, R.id.layout_score, "field 'layout_score'", LinearLayout.class);
    layout_scoreView2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_description, "field 'layoutScoreDescription' and method 'onViewClicked'");
    target.layoutScoreDescription = Utils.castView(view, R.id.layout_score_description, "field 'layoutScoreDescription'", LinearLayout.class);
    layoutScoreDescriptionView2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_day_task, "field 'layoutDayTask' and method 'onViewClicked'");
    target.layoutDayTask = Utils.castView(view, R.id.layout_day_task, "field 'layoutDayTask'", LinearLayout.class);
    layoutDayTaskView2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
    target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
    imgAdView2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to layout_version the blocks repeat the same four steps. Adding a clickable view
    // means adding a block here, a View field above and a matching pair of lines in unbind;
    // otherwise its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.layout_invite_friend, "field 'layout_invite_friend' and method 'onViewClicked'");
    target.layout_invite_friend = Utils.castView(view, R.id.layout_invite_friend, "field 'layout_invite_friend'", LinearLayout.class);
    layout_invite_friendView2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_profit, "field 'layout_car_profit' and method 'onViewClicked'");
    target.layout_car_profit = Utils.castView(view, R.id.layout_car_profit, "field 'layout_car_profit'", LinearLayout.class);
    layout_car_profitView2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_visiting_card, "field 'layout_user_visiting_card' and method 'onViewClicked'");
    target.layout_user_visiting_card = Utils.castView(view, R.id.layout_user_visiting_card, "field 'layout_user_visiting_card'", LinearLayout.class);
    layout_user_visiting_cardView2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_order, "field 'layout_score_order' and method 'onViewClicked'");
    target.layout_score_order = Utils.castView(view, R.id.layout_score_order, "field 'layout_score_order'", LinearLayout.class);
    layout_score_orderView2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_team, "field 'layout_team' and method 'onViewClicked'");
    target.layout_team = Utils.castView(view, R.id.layout_team, "field 'layout_team'", LinearLayout.class);
    layout_teamView2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apply_service_net, "field 'layout_apply_service_net' and method 'onViewClicked'");
    target.layout_apply_service_net = Utils.castView(view, R.id.layout_apply_service_net, "field 'layout_apply_service_net'", LinearLayout.class);
    layout_apply_service_netView2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apply_city, "field 'layout_apply_city' and method 'onViewClicked'");
    target.layout_apply_city = Utils.castView(view, R.id.layout_apply_city, "field 'layout_apply_city'", LinearLayout.class);
    layout_apply_cityView2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onViewClicked'");
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    layoutOrderView2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer, "field 'layout_customer' and method 'onViewClicked'");
    target.layout_customer = Utils.castView(view, R.id.layout_customer, "field 'layout_customer'", LinearLayout.class);
    layout_customerView2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shop_manage, "field 'layout_shop_manage' and method 'onViewClicked'");
    target.layout_shop_manage = Utils.castView(view, R.id.layout_shop_manage, "field 'layout_shop_manage'", LinearLayout.class);
    layout_shop_manageView2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_recharge, "field 'layout_score_recharge' and method 'onViewClicked'");
    target.layout_score_recharge = Utils.castView(view, R.id.layout_score_recharge, "field 'layout_score_recharge'", LinearLayout.class);
    layout_score_rechargeView2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_shop, "field 'layout_user_shop' and method 'onViewClicked'");
    target.layout_user_shop = Utils.castView(view, R.id.layout_user_shop, "field 'layout_user_shop'", LinearLayout.class);
    layout_user_shopView2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_write_off, "field 'layout_write_off' and method 'onViewClicked'");
    target.layout_write_off = Utils.castView(view, R.id.layout_write_off, "field 'layout_write_off'", LinearLayout.class);
    layout_write_offView2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layout_customer_service' and method 'onViewClicked'");
    target.layout_customer_service = Utils.castView(view, R.id.layout_customer_service, "field 'layout_customer_service'", LinearLayout.class);
    layout_customer_serviceView2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_psw, "field 'layout_change_psw' and method 'onViewClicked'");
    target.layout_change_psw = Utils.castView(view, R.id.layout_change_psw, "field 'layout_change_psw'", LinearLayout.class);
    layout_change_pswView2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_protocol_secret, "field 'layout_protocol_secret' and method 'onViewClicked'");
    target.layout_protocol_secret = Utils.castView(view, R.id.layout_protocol_secret, "field 'layout_protocol_secret'", LinearLayout.class);
    layout_protocol_secretView2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_version is the last view that both fills a fragment field and gets a listener; the
    // views after it only get a listener.
    view = Utils.findRequiredView(source, R.id.layout_version, "field 'layout_version' and method 'onViewClicked'");
    target.layout_version = Utils.castView(view, R.id.layout_version, "field 'layout_version'", LinearLayout.class);
    layout_versionView2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_ad_rule, img_score_rank, layout_logOut, layout_meeting_sign and layout_common_question
    // get only a click listener. The fragment has no field for them, so unbind() clears only the
    // stored view and its listener.
    view = Utils.findRequiredView(source, R.id.img_ad_rule, "method 'onViewClicked'");
    // The error text names only the method because no field is filled, yet a missing id still
    // throws at this lookup just like the others.
    imgAdRuleView2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_score_rank, "method 'onViewClicked'");
    imgScoreRankView2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logOut, "method 'onViewClicked'");
    layoutLogOutView2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_meeting_sign and layout_common_question follow the same pattern as the numbered
    // fields; only the storing field names differ.
    view = Utils.findRequiredView(source, R.id.layout_meeting_sign, "method 'onViewClicked'");
    layoutMeetingSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_common_question, "method 'onViewClicked'");
    layoutCommonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the target is read and the field cleared first, so a second call finds null and
   * throws instead of repeating work. Then the fragment's fields are nulled, the listeners
   * removed, and the base unbind runs last.
   */
  @Override
  public void unbind() {
    // A local copy is used because this.target is set to null on the next lines while the
    // fragment's fields still need clearing through it.
    MineFragment2 target = this.target;
    // A second unbind, or one after a failed clearing that already nulled target, throws
    // IllegalStateException with "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 38 fragment fields filled in the constructor is nulled here, so the fragment
    // stops holding views of a destroyed layout. Fragment code that touches these fields after
    // unbind gets a NullPointerException.
    target.mRefreshLayout = null;
    target.imgUserAvatar = null;
    target.imgUserType = null;
    target.imgUserUpdate = null;
    target.tvUserName = null;
    target.tvUserPro = null;
    target.tvUserLevel = null;
    target.progressBar = null;
    target.tvUserNextLevel = null;
    target.tvExp = null;
    target.tvUserMobile = null;
    target.btnChangeUserInfo = null;
    target.btnSign = null;
    target.layoutUser = null;
    target.tvUserProperty = null;
    target.layout_property = null;
    target.tvUserScore = null;
    target.layout_score = null;
    target.layoutScoreDescription = null;
    target.layoutDayTask = null;
    target.imgAd = null;
    target.layout_invite_friend = null;
    target.layout_car_profit = null;
    target.layout_user_visiting_card = null;
    target.layout_score_order = null;
    target.layout_team = null;
    target.layout_apply_service_net = null;
    target.layout_apply_city = null;
    target.layoutOrder = null;
    target.layout_customer = null;
    target.layout_shop_manage = null;
    target.layout_score_recharge = null;
    target.layout_user_shop = null;
    target.layout_write_off = null;
    target.layout_customer_service = null;
    target.layout_change_psw = null;
    target.layout_protocol_secret = null;
    target.layout_version = null;

    // Each stored view loses its listener before the reference is dropped. The anonymous listener
    // holds the fragment through target, so detaching breaks the link from the view back to the
    // fragment and stops late clicks from calling onViewClicked.
    imgUserUpdateView2131297003.setOnClickListener(null);
    imgUserUpdateView2131297003 = null;
    btnChangeUserInfoView2131296513.setOnClickListener(null);
    btnChangeUserInfoView2131296513 = null;
    btnSignView2131296531.setOnClickListener(null);
    btnSignView2131296531 = null;
    layoutUserView2131297114.setOnClickListener(null);
    layoutUserView2131297114 = null;
    layout_propertyView2131297118.setOnClickListener(null);
    layout_propertyView2131297118 = null;
    layout_scoreView2131297122.setOnClickListener(null);
    layout_scoreView2131297122 = null;
    layoutScoreDescriptionView2131297124.setOnClickListener(null);
    layoutScoreDescriptionView2131297124 = null;
    layoutDayTaskView2131297115.setOnClickListener(null);
    layoutDayTaskView2131297115 = null;
    imgAdView2131296995.setOnClickListener(null);
    imgAdView2131296995 = null;
    layout_invite_friendView2131297113.setOnClickListener(null);
    layout_invite_friendView2131297113 = null;
    layout_car_profitView2131297108.setOnClickListener(null);
    layout_car_profitView2131297108 = null;
    layout_user_visiting_cardView2131297128.setOnClickListener(null);
    layout_user_visiting_cardView2131297128 = null;
    layout_score_orderView2131297121.setOnClickListener(null);
    layout_score_orderView2131297121 = null;
    layout_teamView2131297127.setOnClickListener(null);
    layout_teamView2131297127 = null;
    layout_apply_service_netView2131297104.setOnClickListener(null);
    layout_apply_service_netView2131297104 = null;
    layout_apply_cityView2131297105.setOnClickListener(null);
    layout_apply_cityView2131297105 = null;
    layoutOrderView2131297117.setOnClickListener(null);
    layoutOrderView2131297117 = null;
    layout_customerView2131297109.setOnClickListener(null);
    layout_customerView2131297109 = null;
    layout_shop_manageView2131297120.setOnClickListener(null);
    layout_shop_manageView2131297120 = null;
    layout_score_rechargeView2131297119.setOnClickListener(null);
    layout_score_rechargeView2131297119 = null;
    layout_user_shopView2131297129.setOnClickListener(null);
    layout_user_shopView2131297129 = null;
    layout_write_offView2131297130.setOnClickListener(null);
    layout_write_offView2131297130 = null;
    layout_customer_serviceView2131297110.setOnClickListener(null);
    layout_customer_serviceView2131297110 = null;
    layout_change_pswView2131297106.setOnClickListener(null);
    layout_change_pswView2131297106 = null;
    layout_protocol_secretView2131297116.setOnClickListener(null);
    layout_protocol_secretView2131297116 = null;
    layout_versionView2131297132.setOnClickListener(null);
    layout_versionView2131297132 = null;
    // The five views that have no fragment field are cleared the same way; this is the only place
    // their listeners are removed, so skipping these lines would leave them calling into the
    // fragment.
    imgAdRuleView2131296993.setOnClickListener(null);
    imgAdRuleView2131296993 = null;
    imgScoreRankView2131297001.setOnClickListener(null);
    imgScoreRankView2131297001 = null;
    layoutLogOutView2131297111.setOnClickListener(null);
    layoutLogOutView2131297111 = null;
    layoutMeetingSignView.setOnClickListener(null);
    layoutMeetingSignView = null;
    layoutCommonQuestionView.setOnClickListener(null);
    layoutCommonQuestionView = null;

    // The base unbind runs after this class has finished, mirroring the constructor, where the
    // base binding ran before any lookup here.
    super.unbind();
  }
}
