/*
 * Shows one Dialog, docked full-width at the bottom or centered, whose body is one of 25 layouts
 * chosen by an integer dialog type. Callers construct it, call builder() to create the Dialog
 * window, register the listener that layout uses, then call show(), which inflates and wires the
 * layout. The set... data methods work only after show(), because that is when their widgets are
 * found. User actions are not handled here; each is reported as an integer event code through one
 * of four listener interfaces. Widget references, list data, the shared page counter and the
 * selections all live in fields, so an instance serves one layout at a time.
 */
package com.bradetro.yuanleliving.components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.data.Resp.index.RespChargingPile;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppVersion;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.bradetro.yuanleliving.data.Resp.mine.RespCustomer;
import com.bradetro.yuanleliving.data.Resp.mine.RespShare;
import com.bradetro.yuanleliving.data.Resp.mine.RespStoreUser;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.bradetro.yuanleliving.data.Resp.mine.RespVisitingCard;
import com.bradetro.yuanleliving.page.callbacks.OnAlertEventListener;
import com.bradetro.yuanleliving.page.callbacks.OnContentRefreshClickMixEvent;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixFourEvent;
import com.bradetro.yuanleliving.page.cartype.adapter.TestDriveShopListAdapter;
import com.bradetro.yuanleliving.page.mine.activity.NetMemberManageActivity;
import com.bradetro.yuanleliving.page.mine.adapter.SelectBankListAdapter;
import com.bradetro.yuanleliving.page.mine.adapter.SelectManageTestDriverCarTypeAdapter;
import com.bradetro.yuanleliving.page.mine.adapter.SelectNetMemberAdapter;
import com.bradetro.yuanleliving.page.mine.adapter.SelectTestDriverAdapter;
import com.bradetro.yuanleliving.page.mine.adapter.SelectTestDriverCarTypeAdapter;
import com.bradetro.yuanleliving.utils.TextUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UISheetDialog {

  /**
   * Used for inflation, resources, Glide and image loading. The fullscreen video path casts it to
   * Activity and the net member search casts it to NetMemberManageActivity, so those layouts need
   * such a context.
   */
  private Context context;
  /**
   * Created by builder() and set back to null by dismiss(), so builder() must run again before
   * another show() or any setter that touches the Dialog.
   */
  private Dialog dialog;
  private TextView txt_title;
  private TextView txt_cancel;
  /**
   * Container inside the action-sheet frame; setSheetItems() replaces all of its children with the
   * freshly inflated layout on every show().
   */
  private LinearLayout lLayout_content;
  private boolean showTitle = false;
  /**
   * Default display of the window manager; builder() uses its width in pixels as the minimum width
   * of the sheet frame.
   */
  private Display display;
  /**
   * Holds the layout inflated by the last show(). builder() declares a local of the same name, so
   * only setSheetItems() writes this field.
   */
  private View view;
  private TestDriveShopListAdapter testDriveShopListAdapter;
  private SelectTestDriverCarTypeAdapter selectCarTypeAdapter;
  private SelectNetMemberAdapter selectNetMemberAdapter;
  private SelectTestDriverAdapter selectTestDriverAdapter;
  /**
   * Backing list handed to the shop adapter; setTestDriveShopList() refills this same list in
   * place so the adapter sees the new rows without being rebuilt.
   */
  private List<RespAfterSale> storeList = new ArrayList<>();
  /**
   * Id of the chosen shop, where 0 means nothing chosen and blocks confirm. setTestDriveShopList()
   * does not reset it, so a pick from an earlier list still passes the confirm check.
   */
  private int stores_id;
  /**
   * Last tapped row index, shared by the shop picker and the test driver picker and sent as the
   * position with their confirm events.
   */
  private int pos;
  /**
   * 0 until the user taps a type button, then 1 for the shop button or 2 for the net button;
   * confirm refuses while it is 0.
   */
  private int testDriveType;
  private LinearLayout layoutCopy;
  private TextView tvUserInviteCode;
  private TextView btnConfirm;
  private ProgressBar pb;
  private TextView tvVersionDesp;
  private TextView tvDes;
  private TextView tvActiveDes;
  private ImageView imgTwoCode;
  private TextView tvCarDeposit;
  /**
   * Four listener types exist; which one a layout calls is fixed in its show... method, and that
   * listener must be set before the user's first click, since handlers read the field at click
   * time.
   */
  private OnAlertEventListener onAlertEventListener;
  private OnItemViewClickMixEvent onItemViewClickMixEvent;
  private OnContentRefreshClickMixEvent onContentRefreshClickMixEvent;
  private OnItemViewClickMixFourEvent onItemViewClickMixFourEvent;
  private SelectBankListAdapter selectBankListAdapter;
  /**
   * Door choice sent with event 10018: 1 for yes, 2 for no. It starts at 1 to match the yes button
   * that the order layout preselects.
   */
  int is_door = 1;
  /**
   * Test drive type sent with event 10016: 1 for the 4S button, 2 for the net button. It starts at
   * 2 to match the preselected net button.
   */
  int orderTestType = 2;
  TextView tvTestDriveArea;
  private TextView tvCarType;
  private List<RespTestDrive> manageCarTypeList = new ArrayList<>();//门店车型列表
  private List<RespStoreUser> netMemberList = new ArrayList<>();//网点会员列表
  /**
   * One counter shared by every paged list layout: refresh resets it to 1, load-more increments it
   * before sending, and pageBack() undoes an increment whose load failed.
   */
  private int page = 1;//第几页 默认第1页
  /**
   * Last tapped net member row; overwritten on every tap and sent with event 10010.
   */
  private RespStoreUser mRespStoreUser;
  private List<RespTestDriver> driverList = new ArrayList<>();
  /**
   * Null until a driver row is tapped; the confirm button checks it before sending 10009.
   */
  private RespTestDriver mRespTestDriver;
  private List<RespTestDrive> carTypeList = new ArrayList<>();
  /**
   * Rows ticked in the car type picker, kept in tap order; confirm sends this list object itself
   * with event 10008.
   */
  private List<RespTestDrive> selectCarTypeList = new ArrayList<>();
  private List<RespBank> bankList = new ArrayList<>();
  /**
   * Scratch buffer; setCarDeposit() and setSelectCarTypeData() each replace it with a new one
   * before building their text.
   */
  private StringBuffer stringBuffer;
  private SelectManageTestDriverCarTypeAdapter selectManageTestDriverCarTypeAdapter;
  /**
   * Window mode from the constructor: 1 centers the window, while any other value, including the
   * default 0, docks it at the bottom with screen width.
   */
  private int type;
  /**
   * Picks the layout show() inflates; a value with no matching case leaves the content container
   * as the frame layout defined it.
   */
  private int dialogType;
  TextView tv_user_mobile, tv_user_nick_name, tv_user_card_no;
  TextView tvChargingPileName;
  TextView tvChargingPileDistance;
  TextView tvChargingPileAddress;
  /**
   * Shared by the ad layout and the visiting card layout, so it points at whichever of the two
   * show() built last.
   */
  ImageView img;
  private ImageView imgUserScoreCode;
  CircleImageView img_user_avatar;
  TextView tv_desp;
  ImageView imgUserTwoCode;
  private TextView btnPay;
  /**
   * 0 until a payment row is tapped in the membership pay layout, then 2 for the wx row or 1 for
   * the alipay row; submit refuses while it is 0.
   */
  private int pay_type;
  /**
   * Assigned by the withdraw and equity layouts; initWebSetting(), the tip setters and the
   * fullscreen handlers all act on whichever instance it holds.
   */
  private MyWebView webView;
  /**
   * Callback for the current fullscreen video view; hideCustomView() calls it so the page learns
   * the view was taken down.
   */
  private WebChromeClient.CustomViewCallback customViewCallback;
  /**
   * Black holder added over the activity's decor view while a video is fullscreen, null otherwise.
   */
  private FrameLayout fullscreenContainer;
  /**
   * The page's fullscreen view, or null. Non-null means fullscreen is active, and showCustomView()
   * then declines further requests.
   */
  private View customView;
  /**
   * One params instance reused for both the video view and its holder; both fill their parent.
   */
  protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  /**
   * Chooses the update button's event: false sends 10036, true sends 10037.
   */
  private boolean isDownLoadSuccess;
  private Bitmap bitmap;
  private String nickName;

  public UISheetDialog(Context context) {
    // Leaves type and dialogType at 0, so builder() docks the window at the bottom and show()
    // matches no layout case.
    this.context = context;
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    display = windowManager.getDefaultDisplay();
  }

  //创建dialog
  public UISheetDialog(Context context, int type) {
    // Sets only the window mode; dialogType stays 0 and matches no layout case in setSheetItems().
    this.context = context;
    this.type = type;
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    display = windowManager.getDefaultDisplay();
  }

  //根据dialog类型初始化
  public UISheetDialog(Context context, int type, int dialogType) {
    // Usual constructor for content dialogs: type picks bottom or centered placement, dialogType
    // picks which of the 25 layouts show() inflates.
    this.context = context;
    this.type = type;
    this.dialogType = dialogType;
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    display = windowManager.getDefaultDisplay();
  }

  //根据dialog类型初始化
  public UISheetDialog(Context context, int type, int dialogType, Bitmap bitmap, String nickName) {
    // Same as the three-argument constructor, plus a bitmap and a nick name kept in fields.
    this.context = context;
    this.type = type;
    this.dialogType = dialogType;
    this.bitmap = bitmap;
    this.nickName = nickName;
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    display = windowManager.getDefaultDisplay();
  }

  /**
   * Creates the Dialog around the shared action-sheet frame and sets its window placement. It must
   * be called before show() and before any setter that touches the Dialog or the title and cancel
   * views; it returns this for chaining.
   */
  public UISheetDialog builder() {
    // 获取Dialog布局
    View view = LayoutInflater.from(context).inflate(R.layout.ui_view_actionsheet, null);

    // 设置Dialog最小宽度为屏幕宽度
    view.setMinimumWidth(display.getWidth());

    //整体布局
    lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
    txt_title = (TextView) view.findViewById(R.id.txt_title);
    txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
    // The frame's cancel text dismisses the Dialog directly rather than through dismiss(), so the
    // dialog field stays non-null after this path.
    txt_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    //对话框
    dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
    dialog.setContentView(view);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // type 1 centers the window at offset 0,0 and keeps the width from the dialog style. Every
    // other type docks it at the bottom-left with width set to the screen width, e.g. 1080 px on a
    // 1080 px-wide screen.
    if (type != 1) {
      window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
      lp.width = Util.getScreenWidth(context);
    } else {
      window.setGravity(Gravity.CENTER);
      lp.x = 0;
      lp.y = 0;
    }
    window.setAttributes(lp);
    // A transparent window background leaves only the layouts' own backgrounds visible, without
    // the default dialog frame behind them.
    window.setBackgroundDrawableResource(android.R.color.transparent);
    return this;
  }

  /**
   * Needs builder() first, since txt_title is found there; returns this so it can be chained after
   * builder().
   */
  public UISheetDialog setTitle(String title) {
    showTitle = true;
    txt_title.setVisibility(View.VISIBLE);
    txt_title.setText(title);
    return this;
  }

  /**
   * Hides the frame's title with GONE, so it takes no space; also needs builder() first.
   */
  public UISheetDialog hidTitle() {
    showTitle = false;
    txt_title.setVisibility(View.GONE);
    return this;
  }

  /**
   * Hides the frame's own cancel text; many layouts supply their own close icon instead.
   */
  public UISheetDialog hidCancel() {
    txt_cancel.setVisibility(View.GONE);
    return this;
  }

  /**
   * Forwarded to the Dialog, so it needs builder() to have run and must come before dismiss()
   * clears the field.
   */
  public UISheetDialog setCancelable(boolean cancel) {
    dialog.setCancelable(cancel);
    return this;
  }

  /**
   * Forwarded to the Dialog; whether a touch outside the window closes it is decided by this flag.
   */
  public UISheetDialog setCanceledOnTouchOutside(boolean cancel) {
    dialog.setCanceledOnTouchOutside(cancel);
    return this;
  }

  /**
   * Called only from show(). Each case inflates its layout with no parent, lets its show... method
   * find widgets and attach listeners, then swaps it into lLayout_content. Wiring before attaching
   * works because the listeners act only on later clicks. Showing again rebuilds the layout, so
   * widget fields point at the new views, while values such as page, pay_type and is_door keep
   * what they held.
   */
  private void setSheetItems() {
    switch (dialogType) {
      case 10001://拍照/相册选择
        // Inflating with a null root and attachToRoot false returns the layout's own root view,
        // which the addView below attaches to the content container.
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_pic, null, false);
        showSelectPicDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10002://提现选择银行卡弹窗
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_withdraw_bank, null, false);
        showWithDrawSelectBankDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10003://新增试驾员
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_add_test_driver, null, false);
        showAddTestDriverDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10004://选择试驾车型
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_test_drive_car, null, false);
        showSelectTestDriveCarTypeDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10005://新增试驾客户
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_add_customer, null, false);
        showAddCustomerDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10006://选择试驾员
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_test_driver, null, false);
        showSelectTestDriverDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10007://选择或添加网点会员
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_add_net_member, null, false);
        showSelectNetMemberDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10008://门店管理选择试驾车型
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_manage_test_drive_car_type, null, false);
        showSelectManageTestDriveCarTypeDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10009://选择接待类型
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_middle, null, false);
        showMainMiddleDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10011://选择车辆预订
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_car_reserve, null, false);
        showCarReserveDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10012://自助预约试驾
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_car_order_test_drive, null, false);
        showCarOrderTestDriveDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10013://选择试驾区域
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_test_drive_area, null, false);
        showSelectTestDriveAreaDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10014://选择试驾类型
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_test_drive_car_type, null, false);
        showSelectTestDriveTypeDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10015://选择试驾门店
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_select_test_drive_shop, null, false);
        showSelectTestDriveShopDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10016://充电桩详情
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_map_data, null, false);
        showMapDataDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10017://会员分享
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_share, null, false);
        showMShareDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10018://个人中心二维码兑换
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_user_score_code, null, false);
        showUserScoreCodeDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10019://个人名片
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_user_visitinig_card, null, false);
        showUserVisitingCardDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      // 10020 inflates the ad image layout; setImageUrl() later loads the picture into its image
      // view.
      case 10020:
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_index_app_ad, null, false);
        showIndexAppAdDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10021://个人中心二维码兑换
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_user_pay_score_code, null, false);
        showUserPayScoreCodeDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      // 10022 inflates the mobile number entry layout wired by showAddSvipDialog().
      case 10022:
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_add_svip, null, false);
        showAddSvipDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10023://添加会员方式
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_add_svip_pay_away, null, false);
        showAddSvipPayAwayDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      // 10024 inflates the update layout; setAppVersionInfo() and setDownLoadSuccess() feed it
      // after show().
      case 10024://APP升级
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_version_update, null, false);
        showUpdateVersionDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10025://权益提示
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_equity_tips, null, false);
        showEquityTipsDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
      case 10026://提现
        view = LayoutInflater.from(context)
            .inflate(R.layout.ui_view_with_draw_tips, null, false);
        showWithDrawDialog(view);
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        break;
    }
  }

  /**
   * webView belongs to whichever of the withdraw or equity dialogs was shown last, so call this
   * only after that dialog's show(). The height script runs once the HTML has loaded.
   */
  public void setWithDrawTips(String des) {
    // The string from Util.getHtmlSmallData is loaded as an in-memory page with no base URL and no
    // history URL, so nothing is fetched for the page address itself.
    webView.loadDataWithBaseURL(null, Util.getHtmlSmallData(des),
        "text/html", "utf-8", null);
    // Inside-overlay scrollbars are drawn over the content rather than taking width from it.
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
  }

  /**
   * Both the agree button and the close icon send 10000. Unlike the equity layout, agree is
   * enabled from the start and the scroll listener does nothing.
   */
  private void showWithDrawDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    webView = (MyWebView) view.findViewById(R.id.webView);
    TextView btnAgree = (TextView) view.findViewById(R.id.btn_agree);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    // Root width is the screen width less 60 dp; e.g. on a 1080 px screen where 60 dp converts to
    // 180 px, the root is 900 px wide.
    lp.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
    layoutRoot.setLayoutParams(lp);
    // initWebSetting() reads the webView field, so it must run after the assignment above.
    initWebSetting();
    webView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
      @Override
      public void onSChanged(int l, int t, int oldl, int oldt) {

      }
    });
    btnAgree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10000, -1, null);
      }
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Loading here triggers the page-finished check set up in showEquityTipsDialog(), so tips short
   * enough to fit without scrolling enable the agree button right away.
   */
  public void setEquityTips(String des) {
    webView.loadDataWithBaseURL(null, Util.getHtmlSmallData(des),
        "text/html", "utf-8", null);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
  }

  /**
   * Agree becomes usable only once the content has been scrolled to within 10 px of its end or
   * fits on screen. The page-finished hook runs the same check as the scroll listener, so both
   * paths share one rule.
   */
  private void showEquityTipsDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    webView = (MyWebView) view.findViewById(R.id.webView);
    TextView btnAgree = (TextView) view.findViewById(R.id.btn_agree);
    // Agree starts disabled. Only the end-of-content check below can enable it, so 10039 cannot be
    // sent before the user reaches the end.
    btnAgree.setEnabled(false);
    initWebSetting();
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
    layoutRoot.setLayoutParams(lp);
    MyWebView.ScrollInterface scrollInterface = new MyWebView.ScrollInterface() {
      @Override
      public void onSChanged(int l, int t, int oldl, int oldt) {
        // （内部高度 * 内容缩放比例）-（控件高度 + 滚动高度）小于10时视为已滚动到底部
        float webcontent = webView.getContentHeight() * webView.getScale();
        float webnow = webView.getHeight() + webView.getScrollY();
        float c = webcontent - webnow;
        // Example: a content height of 800 at scale 1.5 gives 1200; a 600 px view scrolled to 595
        // gives 1195; the 5 px gap is under 10, so agree turns red and enabled. Nothing disables
        // it again if the user scrolls back up.
        if (c < 10) {
          btnAgree.setText("我已完整阅读并同意");
          btnAgree.setTextColor(context.getResources().getColor(R.color.bgColor_red));
          btnAgree.setEnabled(true);
        }
      }
    };
    webView.setOnCustomScroolChangeListener(scrollInterface);
    // Setting this client replaces any previous WebViewClient; initWebSetting() only sets the
    // chrome client, so the two do not overlap.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Posted so the check runs after the view has processed the new content. A content height
        // of 0 means nothing is measured yet and is skipped; otherwise the call ignores its zero
        // arguments, because the check reads the view's own height and scroll position.
        view.post(() -> {
          if (webView.getContentHeight() > 0) {
            scrollInterface.onSChanged(0, 0, 0, 0);
          }
        });
      }
    });
    btnAgree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 10039 is sent only from here; the close icon sends the plain 10000 used by the other
        // layouts.
        onItemViewClickMixEvent.clickEvent(10039, -1, null);
      }
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Needs dialog type 10024 to have been shown, since tvVersionDesp is found in
   * showUpdateVersionDialog().
   */
  public void setAppVersionInfo(RespAppVersion respAppVersion) {
    tvVersionDesp.setText(respAppVersion.getVersion_notes());
  }

  /**
   * Can be called while the dialog is open; the update button reads the field at click time, so
   * the next tap reflects the new value.
   */
  public void setDownLoadSuccess(boolean isDownLoadSuccess) {
    this.isDownLoadSuccess = isDownLoadSuccess;
  }

  /**
   * The update button sends 10036 or 10037 depending on isDownLoadSuccess, and close sends 10000;
   * the progress bar is kept in the pb field.
   */
  private void showUpdateVersionDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    btnConfirm = (TextView) view.findViewById(R.id.btn_update);
    tvVersionDesp = (TextView) view.findViewById(R.id.version_msg);
    pb = (ProgressBar) view.findViewById(R.id.progressBar);
    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(isDownLoadSuccess ? 10037
                : 10036, -1,
            null);
      }
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000
        , -1, null));
  }

  /**
   * Nothing is preselected. Submit refuses with a toast until one row is tapped, then sends 10035
   * with pay_type as the payload.
   */
  private void showAddSvipPayAwayDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    LinearLayout layoutWx = (LinearLayout) view.findViewById(R.id.layout_wx);
    LinearLayout layoutAlipay = (LinearLayout) view.findViewById(R.id.layout_alipay);
    TextView btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    // Full screen width here, unlike the 50 dp and 60 dp insets used by other layouts.
    lp.width = Util.getScreenWidth(context);
    layoutRoot.setLayoutParams(lp);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
    // Selection is mirrored on both rows so only the tapped one shows selected; pay_type keeps the
    // last tap.
    layoutWx.setOnClickListener(v -> {
      pay_type = 2;
      layoutWx.setSelected(true);
      layoutAlipay.setSelected(false);
    });
    layoutAlipay.setOnClickListener(v -> {
      pay_type = 1;
      layoutWx.setSelected(false);
      layoutAlipay.setSelected(true);
    });
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (pay_type == 0) {
          ToastUtils.toastText("请选择支付方式！");
          return;
        }
        onItemViewClickMixEvent.clickEvent(10035, -1, pay_type);
      }
    });
  }

  /**
   * Submit checks the mobile text with TextUtil.isMobile and, only if it passes, sends 10034 with
   * the untrimmed text; a failing number just shows a toast.
   */
  private void showAddSvipDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    EditText ed_user_mobile = (EditText) view.findViewById(R.id.ed_user_mobile);
    TextView btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    // Root width is the screen width less 50 dp, e.g. 930 px on a 1080 px screen where 50 dp
    // converts to 150 px.
    lp.width = Util.getScreenWidth(context) - Util.dip2px(context, 50);
    layoutRoot.setLayoutParams(lp);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!TextUtil.isMobile(ed_user_mobile.getText().toString())) {
          ToastUtils.toastText("手机号码格式不正确！");
          return;
        }
        onItemViewClickMixEvent.clickEvent(10034, -1, ed_user_mobile.getText().toString());
      }
    });
  }

  /**
   * Loads into the img field, so call it after the ad layout is shown; the default image covers
   * both loading and failure.
   */
  public void setImageUrl(String imgUrl) {
    Glide.with(context).asBitmap().load(imgUrl)
        .placeholder(R.mipmap.img_default)
        .error(R.mipmap.img_default).into(img);
  }

  /**
   * Tapping the image sends 10032; apart from close there is no other action.
   */
  private void showIndexAppAdDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    img = (ImageView) view.findViewById(R.id.img);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
    img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10032, -1, null);
      }
    });
  }

  /**
   * Needs dialog type 10019 shown first. Types 2 to 7 each pick a background for img; any other
   * type keeps the layout's own image. A type 2 card with is_activate 0 shows the activation code
   * image and a pick-up hint, and every other card shows its erweima image with the join text.
   */
  public void setUserVisitingCardData(RespVisitingCard respVisitingCard) {
    switch (respVisitingCard.getType()) {
      case 2:
        img.setImageResource(R.mipmap.bg_vip_partner);
        break;
      case 3:
        img.setImageResource(R.mipmap.bg_special_partner);
        break;
      case 4:
        img.setImageResource(R.mipmap.bg_prepare_partner);
        break;
      case 5:
        img.setImageResource(R.mipmap.bg_official_partner);
        break;
      case 6:
        img.setImageResource(R.mipmap.bg_king_partner);
        break;
      case 7:
        img.setImageResource(R.mipmap.bg_life_partner);
        break;
    }
    ImageLoader.loadImg(context, img_user_avatar, respVisitingCard.getHead_pic(),
        R.mipmap.icon_user_avatar);
    tv_user_nick_name.setText(respVisitingCard.getNickname());
    tv_user_mobile.setText(respVisitingCard.getUsername());
    // The card number gets an 'NO.' prefix, e.g. vip_num 123 gives 'NO.123'.
    tv_user_card_no.setText("NO." + respVisitingCard.getVip_num());
    if (respVisitingCard.getType() == 2 && respVisitingCard.getIs_activate() == 0) {
      tv_desp.setText("请到附近服务网点领取推广码");
      ImageLoader.loadImg(context, imgUserTwoCode, respVisitingCard.getActivate_code(),
          R.mipmap.img_default);
    } else {
      tv_desp.setText("扫描二维码，加入源乐领");
      ImageLoader.loadImg(context, imgUserTwoCode, respVisitingCard.getErweima(),
          R.mipmap.img_default);
    }
  }

  /**
   * Save sends 10030 with the card's RelativeLayout as payload, so the listener receives the card
   * view itself; the share layout sends the same code with its own picture layout.
   */
  private void showUserVisitingCardDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    img = (ImageView) view.findViewById(R.id.img);
    img_user_avatar = (CircleImageView) view.findViewById(R.id.img_user_avatar);
    tv_user_nick_name = (TextView) view.findViewById(R.id.tv_user_nick_name);
    tv_user_mobile = (TextView) view.findViewById(R.id.tv_user_mobile);
    tv_user_card_no = (TextView) view.findViewById(R.id.tv_user_card_no);
    imgUserTwoCode = (ImageView) view.findViewById(R.id.img_two_code);
    tv_desp = (TextView) view.findViewById(R.id.tv_desp);
    LinearLayout layoutSave = (LinearLayout) view.findViewById(R.id.layout_save);
    RelativeLayout layoutPic = (RelativeLayout) view.findViewById(R.id.layout_pic);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
    layoutSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10030, -1, layoutPic);
      }
    });
  }

  /**
   * Both score code layouts store their image view in imgUserScoreCode, so this loads into
   * whichever of 10018 or 10021 was shown last.
   */
  public void setUserPayScoreCode(String payScoreCode) {
    ImageLoader.loadImg(context, imgUserScoreCode, payScoreCode,
        R.mipmap.img_default);
  }

  /**
   * Only wires the close icon; the code image arrives later through setUserPayScoreCode().
   */
  private void showUserPayScoreCodeDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    imgUserScoreCode = (ImageView) view.findViewById(R.id.img_two_code);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Same target field as setUserPayScoreCode(); the default image covers loading and failure.
   */
  public void setUserScoreCode(String userScoreCode) {
    ImageLoader.loadImg(context, imgUserScoreCode, userScoreCode,
        R.mipmap.img_default);
  }

  /**
   * Only wires the close icon; the code image arrives later through setUserScoreCode().
   */
  private void showUserScoreCodeDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    imgUserScoreCode = (ImageView) view.findViewById(R.id.img_two_code);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Mirrors the visiting card rule: vip_level 2 with is_activate 0 hides the invite code and copy
   * row and shows the activation image with a hint; otherwise the invite code, description, copy
   * row and erweima image are shown. INVISIBLE on the code and description keeps their space,
   * while the copy row is GONE and collapses.
   */
  public void setShareData(RespShare respShare) {
    if (respShare.getVip_level() == 2 && respShare.getIs_activate() == 0) {
      tvUserInviteCode.setVisibility(View.INVISIBLE);
      tvActiveDes.setText("请到附近服务网点领取推广码");
      tvActiveDes.setVisibility(View.VISIBLE);
      tvDes.setVisibility(View.INVISIBLE);
      layoutCopy.setVisibility(View.GONE);
      ImageLoader.loadImg(context, imgTwoCode, respShare.getActivate_code(),
          R.mipmap.img_default);
    } else {
      tvUserInviteCode.setText(respShare.getInvite());
      tvUserInviteCode.setVisibility(View.VISIBLE);
      tvActiveDes.setVisibility(View.GONE);
      tvDes.setVisibility(View.VISIBLE);
      layoutCopy.setVisibility(View.VISIBLE);
      ImageLoader.loadImg(context, imgTwoCode, respShare.getErweima(),
          R.mipmap.img_default);
    }
  }

  /**
   * Copy sends 10029 with the invite code text currently on screen, so it carries whatever
   * setShareData() last wrote; copy link sends 10038 with no data.
   */
  private void showMShareDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    tvUserInviteCode = (TextView) view.findViewById(R.id.tv_user_invite_code);
    tvActiveDes = (TextView) view.findViewById(R.id.tv_active_des);
    layoutCopy = (LinearLayout) view.findViewById(R.id.layout_copy);
    imgTwoCode = (ImageView) view.findViewById(R.id.img_two_code);
    tvDes = (TextView) view.findViewById(R.id.tv_desp);
    LinearLayout layoutSave = (LinearLayout) view.findViewById(R.id.layout_save);
    LinearLayout layoutCopyLink = (LinearLayout) view.findViewById(R.id.layout_copy_link);
    RelativeLayout layoutPic = (RelativeLayout) view.findViewById(R.id.layout_pic);
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
    layoutCopy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10029, -1,
            tvUserInviteCode.getText().toString());
      }
    });
    layoutCopyLink.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10038, -1,
            null);
      }
    });
    layoutSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10030, -1, layoutPic);
      }
    });
  }

  /**
   * A null pile is ignored and the labels keep their previous text. The distance is shown as given
   * with a km unit, e.g. 3.2 becomes '距您 3.2公里'.
   */
  public void setMapData(RespChargingPile respChargingPile) {
    if (respChargingPile != null) {
      tvChargingPileName.setText(respChargingPile.getName());
      tvChargingPileDistance.setText("距您 " + respChargingPile.getDistance() + "公里");
      tvChargingPileAddress.setText(respChargingPile.getAddress());
    }
  }

  /**
   * Uses the one-argument OnAlertEventListener rather than the mix listener: close sends 10000 and
   * the go button sends 100022.
   */
  private void showMapDataDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    tvChargingPileName = (TextView) view.findViewById(R.id.tv_chargingPile_name);
    tvChargingPileDistance = (TextView) view.findViewById(R.id.tv_chargingPile_distance);
    tvChargingPileAddress = (TextView) view.findViewById(R.id.tv_chargingPile_address);
    TextView btnGo = (TextView) view.findViewById(R.id.btn_go);
    img_close.setOnClickListener(v -> onAlertEventListener.clickEvent(10000));
    btnGo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlertEventListener.clickEvent(100022);
      }
    });
  }

  /**
   * Confirm sends 10019 with no payload; this layout keeps no selection of its own.
   */
  private void showSelectTestDriveAreaDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    RecyclerView rv_shop = (RecyclerView) view.findViewById(R.id.rv_shop);
    TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    // Root height is one and a half times the screen width, e.g. 1620 px on a 1080 px-wide screen;
    // the other list layouts use the same rule.
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);
    btnConfirm.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10019, -1, null));
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Copies into the adapter's own list instead of replacing it, so showSelectTestDriveShopDialog()
   * must have built the adapter first; selected flags come from the new items as given.
   */
  public void setTestDriveShopList(List<RespAfterSale> storeList) {
    this.storeList.clear();
    this.storeList.addAll(storeList);
    testDriveShopListAdapter.notifyDataSetChanged();
  }

  private void showSelectTestDriveShopDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    RecyclerView rv_shop = (RecyclerView) view.findViewById(R.id.rv_shop);
    TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);
    testDriveShopListAdapter = new TestDriveShopListAdapter(context, storeList);
    rv_shop.setLayoutManager(new LinearLayoutManager(context));
    rv_shop.setAdapter(testDriveShopListAdapter);
    testDriveShopListAdapter.addChildClickViewIds(R.id.layout_root);
    // Single choice: every item is cleared, then the tapped one is marked and its id stored. pos
    // is set before the child id check, though layout_root is the only child id registered.
    testDriveShopListAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
      pos = position;
      if (childView.getId() == R.id.layout_root) {
        for (RespAfterSale bean : storeList) {
          bean.setSelected(false);
        }
        stores_id = storeList.get(pos).getId();
        storeList.get(pos).setSelected(true);
        testDriveShopListAdapter.notifyDataSetChanged();
      }
    });
    // stores_id 0 means no choice and shows a toast; otherwise 10021 carries the row index and the
    // shop id.
    btnConfirm.setOnClickListener(v -> {
      if (stores_id == 0) {
        ToastUtils.toastText("请选择门店");
        return;
      }
      onItemViewClickMixEvent.clickEvent(10021, pos, stores_id);
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Confirm refuses until a type button is tapped, then sends 10020 with 1 or 2 as payload.
   */
  private void showSelectTestDriveTypeDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    TextView btn_test_drive_shop = (TextView) view.findViewById(R.id.btn_test_drive_shop);
    TextView btn_test_drive_net = (TextView) view.findViewById(R.id.btn_test_drive_net);
    TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);
    btn_test_drive_shop.setOnClickListener(v -> {
      testDriveType = 1;
      btn_test_drive_shop.setSelected(true);
      btn_test_drive_net.setSelected(false);
    });
    btn_test_drive_net.setOnClickListener(v -> {
      testDriveType = 2;
      btn_test_drive_shop.setSelected(false);
      btn_test_drive_net.setSelected(true);
    });
    btnConfirm.setOnClickListener(v -> {
      if (testDriveType == 0) {
        ToastUtils.toastText("请选择试驾类型");
        return;
      }
      onItemViewClickMixEvent.clickEvent(10020, -1, testDriveType);
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Fills the reserve layout's deposit line and pay button. The button reads '支付定金 (amount)' with
   * the amount from Util.getAmountStr, or only '支付定金' when yuding is null or empty; the deposit
   * line appends the formatted amount in every case.
   */
  public void setCarDeposit(String yuding) {
    tvCarDeposit.setText("车辆预订需支付定金" + Util.getAmountStr(yuding));
    stringBuffer = new StringBuffer();
    stringBuffer.append("支付定金");
    if (!TextUtils.isEmpty(yuding)) {
      stringBuffer.append(" (");
      stringBuffer.append(Util.getAmountStr(yuding));
      stringBuffer.append(")");
    }
    btnPay.setText(stringBuffer.toString());
  }

  /**
   * Area and shop rows hand their TextView to the listener with 10015 and 10017 so it can write
   * the chosen value there; pay then checks both texts are non-empty and sends 10004 with the
   * trimmed help code.
   */
  private void showCarReserveDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    LinearLayout layoutOrderArea = (LinearLayout) view.findViewById(R.id.layout_order_area);
    LinearLayout layoutOrderShop = (LinearLayout) view.findViewById(R.id.layout_order_shop);
    TextView tvOrderArea = (TextView) view.findViewById(R.id.tv_order_area);
    TextView tvOrderShop = (TextView) view.findViewById(R.id.tv_order_shop);
    EditText edHelpCode = (EditText) view.findViewById(R.id.ed_help_code);
    tvCarDeposit = (TextView) view.findViewById(R.id.tv_car_deposit);
    LinearLayout layoutWx = (LinearLayout) view.findViewById(R.id.layout_wx);
    LinearLayout layoutAlipay = (LinearLayout) view.findViewById(R.id.layout_alipay);
    LinearLayout layoutBalance = (LinearLayout) view.findViewById(R.id.layout_balance);
    btnPay = (TextView) view.findViewById(R.id.btn_pay);
    // The wx row starts selected without firing 10031, so no payment event is sent until the user
    // taps a row; taps send 10031 with 1 for wx, 2 for alipay and 3 for balance in the position
    // slot.
    layoutWx.setSelected(true);
    layoutOrderArea.setOnClickListener(v -> {
      onItemViewClickMixEvent.clickEvent(10015, -1, tvOrderArea);
    });
    layoutOrderShop.setOnClickListener(v -> {
      onItemViewClickMixEvent.clickEvent(10017, -1, tvOrderShop);
    });
    layoutWx.setOnClickListener(v -> {
      layoutWx.setSelected(true);
      layoutAlipay.setSelected(false);
      layoutBalance.setSelected(false);
      onItemViewClickMixEvent.clickEvent(10031, 1, null);
    });
    layoutAlipay.setOnClickListener(v -> {
      layoutWx.setSelected(false);
      layoutAlipay.setSelected(true);
      layoutBalance.setSelected(false);
      onItemViewClickMixEvent.clickEvent(10031, 2, null);
    });
    layoutBalance.setOnClickListener(v -> {
      layoutWx.setSelected(false);
      layoutAlipay.setSelected(false);
      layoutBalance.setSelected(true);
      onItemViewClickMixEvent.clickEvent(10031, 3, null);
    });
    btnPay.setOnClickListener(v -> {
      if (TextUtils.isEmpty(tvOrderArea.getText().toString().trim())) {
        ToastUtils.toastText("请选择预定区域");
        return;
      }
      if (TextUtils.isEmpty(tvOrderShop.getText().toString().trim())) {
        ToastUtils.toastText("请选择预定门店");
        return;
      }
      onItemViewClickMixEvent.clickEvent(10004, -1, edHelpCode.getText()
          .toString().trim());
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Writes the area label of the 10012 layout; the submit check in that layout reads this label.
   */
  public void setOrderTestDriveArea(String name) {
    tvTestDriveArea.setText(name);
  }

  /**
   * The area, location and shop controls pass their labels to the listener so it can fill them;
   * type and door buttons report their choice at once.
   */
  private void showCarOrderTestDriveDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    tvTestDriveArea = (TextView) view.findViewById(R.id.tv_test_drive_area);
    ImageView imgLocation = (ImageView) view.findViewById(R.id.img_location);
    TextView btnSelectAddress = (TextView) view.findViewById(R.id.btn_select_address);
    TextView tvTestDriveShop = (TextView) view.findViewById(R.id.tv_test_drive_shop);
    LinearLayout layoutTestDriveShop = (LinearLayout) view.findViewById(R.id.layout_test_drive_shop);
    TextView btnTestDriveType4S = (TextView) view.findViewById(R.id.btn_test_drive_type_4s);
    TextView btnTestDriveTypeNet = (TextView) view.findViewById(R.id.btn_test_drive_type_net);
    TextView btnOnDoorYes = (TextView) view.findViewById(R.id.btn_on_door_yes);
    TextView btnOnDoorNo = (TextView) view.findViewById(R.id.btn_on_door_no);
    TextView btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
    // Initial selection matches the field defaults orderTestType 2 and is_door 1. The fields are
    // not reset, so a second show keeps earlier values while the buttons show the defaults.
    btnTestDriveType4S.setSelected(false);
    btnTestDriveTypeNet.setSelected(true);
    btnOnDoorYes.setSelected(true);
    btnOnDoorNo.setSelected(false);
    btnSelectAddress.setOnClickListener(v -> {
      onItemViewClickMixEvent.clickEvent(10015, -1, tvTestDriveArea);
    });
    // The location icon sends 10033 with the same area label that the address button passes with
    // 10015.
    imgLocation.setOnClickListener(v -> {
      onItemViewClickMixEvent.clickEvent(10033, -1, tvTestDriveArea);
    });
    btnTestDriveType4S.setOnClickListener(v -> {
      orderTestType = 1;
      btnTestDriveType4S.setSelected(true);
      btnTestDriveTypeNet.setSelected(false);
      onItemViewClickMixEvent.clickEvent(10016, orderTestType,
          null);
    });
    btnTestDriveTypeNet.setOnClickListener(v -> {
      orderTestType = 2;
      btnTestDriveType4S.setSelected(false);
      btnTestDriveTypeNet.setSelected(true);
      onItemViewClickMixEvent.clickEvent(10016, orderTestType,
          null);
    });
    layoutTestDriveShop.setOnClickListener(v -> {
      onItemViewClickMixEvent.clickEvent(10017, -1, tvTestDriveShop);
    });
    btnOnDoorYes.setOnClickListener(v -> {
      is_door = 1;
      btnOnDoorYes.setSelected(true);
      btnOnDoorNo.setSelected(false);
      onItemViewClickMixEvent.clickEvent(10018, -1, is_door);
    });
    btnOnDoorNo.setOnClickListener(v -> {
      is_door = 2;
      btnOnDoorYes.setSelected(false);
      btnOnDoorNo.setSelected(true);
      onItemViewClickMixEvent.clickEvent(10018, -1, is_door);
    });
    // Submit checks the area and shop labels and sends 10004 without payload; type and door reach
    // the listener only through the earlier 10016 and 10018 events.
    btnSubmit.setOnClickListener(v -> {
      if (TextUtils.isEmpty(tvTestDriveArea.getText().toString().trim())) {
        ToastUtils.toastText("请选择试驾区域");
        return;
      }
      if (TextUtils.isEmpty(tvTestDriveShop.getText().toString().trim())) {
        ToastUtils.toastText("请选择试驾门店");
        return;
      }
      onItemViewClickMixEvent.clickEvent(10004, -1, null);
    });
    img_close.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(10000, -1, null));
  }

  /**
   * Three actions through OnAlertEventListener: 10013 for the charging pile row, 10014 for the
   * after-sale row and 10000 for close.
   */
  public void showMainMiddleDialog(View view) {
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    LinearLayout layoutChargingPile = (LinearLayout) view.findViewById(R.id.layout_charging_pile);
    LinearLayout layoutSaleAfter = (LinearLayout) view.findViewById(R.id.layout_sale_after);
    layoutChargingPile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlertEventListener.clickEvent(10013);
      }
    });
    layoutSaleAfter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlertEventListener.clickEvent(10014);
      }
    });
    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlertEventListener.clickEvent(10000);
      }
    });
  }

  /**
   * Clears before adding, so it never appends: passing only a newly loaded page replaces the rows
   * shown before it.
   */
  public void setManageCarTypeData(List<RespTestDrive> driveList) {
    manageCarTypeList.clear();
    manageCarTypeList.addAll(driveList);
    selectManageTestDriverCarTypeAdapter.notifyDataSetChanged();
  }

  //门店管理选择试驾车型
  public void showSelectManageTestDriveCarTypeDialog(View view) {
    // Each row's button reports the car type; the refresh layout drives paged loading through the
    // shared page counter.
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.refresh_layout);
    RecyclerView rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);

    selectManageTestDriverCarTypeAdapter = new SelectManageTestDriverCarTypeAdapter(context, manageCarTypeList);
    rv_data.setLayoutManager(new LinearLayoutManager(context));
    rv_data.setAdapter(selectManageTestDriverCarTypeAdapter);

    selectManageTestDriverCarTypeAdapter.addChildClickViewIds(R.id.btn_btn);
    // The event depends on is_store_test_drive: 1 sends 10012, any other value sends 10011, both
    // with the row index and its item; a null item sends nothing.
    selectManageTestDriverCarTypeAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
      if (childView.getId() == R.id.btn_btn) {
        RespTestDrive selectCarType = manageCarTypeList.get(position);
        if (selectCarType != null) {
          if (manageCarTypeList.get(position).getIs_store_test_drive() == 1)
            onItemViewClickMixEvent.clickEvent(10012, position,
                selectCarType);
          else
            onItemViewClickMixEvent.clickEvent(10011, position, selectCarType);
        }
      }
    });

    smartRefreshLayout.setRefreshHeader(new MaterialHeader(context));
    smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
    // 设置下拉刷新监听器
    smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
      // Refresh resets the shared page to 1 and sends 10023 with 1; load-more increments first, so
      // from page 1 it sends 10024 with 2. Both pass the refresh layout itself as payload.
      page = 1;
      onItemViewClickMixEvent.clickEvent(10023, 1, smartRefreshLayout);
    });
    // 设置上拉加载更多监听器
    smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
      onItemViewClickMixEvent.clickEvent(10024, ++page,
          smartRefreshLayout);
    });

    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10000, -1, null);
      }
    });
  }

  /** Steps the page counter back after its load-more request failed. */
  public void pageBack() {
    // Never goes below 1, e.g. 3 becomes 2 but 1 stays 1.
    if (page > 1) page--;
  }

  /**
   * Same in-place refill as the other setters; needs the adapter from showSelectNetMemberDialog().
   */
  public void setNetMemberData(List<RespStoreUser> memberList) {
    netMemberList.clear();
    netMemberList.addAll(memberList);
    selectNetMemberAdapter.notifyDataSetChanged();
  }

  //选择或添加网点会员
  public void showSelectNetMemberDialog(View view) {
    // Uses OnContentRefreshClickMixEvent, whose fourth argument carries the search text; paging
    // follows the shared page counter.
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    EditText ed_content = (EditText) view.findViewById(R.id.ed_content);
    SmartRefreshLayout mDialogRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
    RecyclerView rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);

    selectNetMemberAdapter = new SelectNetMemberAdapter(context, netMemberList);
    rv_data.setLayoutManager(new LinearLayoutManager(context));
    rv_data.setAdapter(selectNetMemberAdapter);

    selectNetMemberAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_add);
    selectNetMemberAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
      // Both the row and its add button report the same 10010 event with the member, so the
      // listener cannot tell them apart by code.
      if (childView.getId() == R.id.btn_add || childView.getId() == R.id.layout_root) {
        mRespStoreUser = netMemberList.get(position);
        onContentRefreshClickMixEvent.clickEvent(10010,
            position, mRespStoreUser, null);
      }
    });

    mDialogRefreshLayout.setRefreshHeader(new MaterialHeader(context));
    mDialogRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
    // 设置下拉刷新监听器
    mDialogRefreshLayout.setOnRefreshListener(refreshlayout -> {
      // Refresh and load-more mirror the other paged lists but go through the four-argument
      // listener with a null text slot.
      page = 1;
      onContentRefreshClickMixEvent.clickEvent(10023, 1, mDialogRefreshLayout, null);
    });
    // 设置上拉加载更多监听器
    mDialogRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
      onContentRefreshClickMixEvent.clickEvent(10024, ++page, mDialogRefreshLayout, null);
    });

    ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled: page resets to 1, the list is emptied on screen, the
        // keyboard is hidden and 10025 is sent with the query. The cast needs a
        // NetMemberManageActivity context. Returning false leaves other actions to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          page = 1;
          netMemberList.clear();
          selectNetMemberAdapter.notifyDataSetChanged();
          Util.hideSoftKeyboard((NetMemberManageActivity) context, ed_content);
          onContentRefreshClickMixEvent.clickEvent(10025,
              page, mDialogRefreshLayout, ed_content.getText().toString());
          return true;
        }
        return false;
      }
    });

    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onContentRefreshClickMixEvent.clickEvent(10000, -1, null, null);
      }
    });
  }

  /**
   * Replaces the rows; mRespTestDriver and pos are not cleared, so a previous pick still passes
   * the confirm check.
   */
  public void setTestDriverData(List<RespTestDriver> driverList) {
    this.driverList.clear();
    this.driverList.addAll(driverList);
    selectTestDriverAdapter.notifyDataSetChanged();
  }

  //选择试驾员
  public void showSelectTestDriverDialog(View view) {
    // Single choice list of drivers with its own refresh and load-more; confirm reports the pick.
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.refresh_layout);
    RecyclerView rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
    TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);

    selectTestDriverAdapter = new SelectTestDriverAdapter(context, driverList);
    rv_data.setLayoutManager(new LinearLayoutManager(context));
    rv_data.setAdapter(selectTestDriverAdapter);

    selectTestDriverAdapter.addChildClickViewIds(R.id.layout_root);

    // Clears every select flag, marks the tapped driver and keeps it in mRespTestDriver along with
    // its index in pos.
    selectTestDriverAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
      if (childView.getId() == R.id.layout_root) {
        pos = position;
        mRespTestDriver = driverList.get(pos);
        for (RespTestDriver bean:driverList){
          bean.setSelect(false);
        }
        driverList.get(pos).setSelect(true);
        selectTestDriverAdapter.notifyDataSetChanged();
      }
    });
    // 设置下拉刷新头部
    smartRefreshLayout.setRefreshHeader(new MaterialHeader(context));
    // 设置上拉加载底部
    smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
    // 设置下拉刷新监听器
    smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
      page = 1;
      onItemViewClickMixEvent.clickEvent(10023, 1, smartRefreshLayout);
    });
    // 设置上拉加载更多监听器
    smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
      onItemViewClickMixEvent.clickEvent(10024, ++page, smartRefreshLayout);
    });
    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10000, -1, null);
      }
    });
    // Confirm needs a picked driver and sends 10009 with its row index and object.
    btn_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mRespTestDriver==null){
          ToastUtils.toastText("请选择试驾员");
        }else
        onItemViewClickMixEvent.clickEvent(10009, pos, mRespTestDriver);
      }
    });
  }

  //新增试驾客户
  public void showAddCustomerDialog(View view) {
    // Uses OnItemViewClickMixFourEvent. Get code validates the trimmed mobile and sends 10003 with
    // the number and the button; submit checks name, mobile format and code in that order, and the
    // first failure shows its toast and stops.
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    EditText edUserName = (EditText) view.findViewById(R.id.ed_user_name);
    EditText edMobile = (EditText) view.findViewById(R.id.ed_mobile);
    EditText edMobileCode = (EditText) view.findViewById(R.id.ed_mobile_code);
    TextView btnGetCode = (TextView) view.findViewById(R.id.btn_get_code);
    TextView btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
    btnGetCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!TextUtil.isMobile(edMobile.getText().toString().trim())) {
          ToastUtils.toastText("客户手机号格式不正确！");
          return;
        }
        onItemViewClickMixFourEvent.clickEvent(10003, 0,
            edMobile.getText().toString().trim(), btnGetCode);
      }
    });
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
          ToastUtils.toastText("请填写客户姓名！");
          return;
        }
        if (!TextUtil.isMobile(edMobile.getText().toString().trim())) {
          ToastUtils.toastText("客户手机号格式不正确！");
          return;
        }
        if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
          ToastUtils.toastText("请填写试客户收到的验证码！");
          return;
        }
        // The three trimmed values travel in a new RespCustomer with 10004; the string slot is
        // empty.
        RespCustomer customer = new RespCustomer();
        customer.setCustomer_name(edUserName.getText().toString().trim());
        customer.setCustomer_mobile(edMobile.getText().toString().trim());
        customer.setCustomer_mobile_code(edMobileCode.getText().toString().trim());
        onItemViewClickMixFourEvent.clickEvent(10004,
            0, "", customer);
      }
    });
    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixFourEvent.clickEvent(10000, -1, "", null);
      }
    });
  }

  /**
   * Drops all ticks from the previous list before loading, because selectCarTypeList holds items
   * of that old list.
   */
  public void setCarTypeData(List<RespTestDrive> carTypeList) {
    selectCarTypeList.clear();
    this.carTypeList.clear();
    this.carTypeList.addAll(carTypeList);
    selectCarTypeAdapter.notifyDataSetChanged();
  }

  //选择试驾车型
  public void showSelectTestDriveCarTypeDialog(View view) {
    // Multi choice list of car types with refresh and load-more; confirm sends every ticked type.
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.refresh_layout);
    RecyclerView rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
    TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
    lp.height = (int) ((double) (Util.getScreenWidth(context)) * 1.5);
    layoutRoot.setLayoutParams(lp);

    selectCarTypeAdapter = new SelectTestDriverCarTypeAdapter(context, carTypeList);
    rv_data.setLayoutManager(new LinearLayoutManager(context));
    rv_data.setAdapter(selectCarTypeAdapter);

    selectCarTypeAdapter.addChildClickViewIds(R.id.layout_root);
    // Toggle: a tapped item flips its select flag and is added to or removed from
    // selectCarTypeList; the contains checks keep that list free of duplicates.
    selectCarTypeAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
      if (childView.getId() == R.id.layout_root) {
        if (carTypeList.get(position).isSelect()) {
          carTypeList.get(position).setSelect(false);
          if (selectCarTypeList.contains(carTypeList.get(position))) {
            selectCarTypeList.remove(carTypeList.get(position));
          }
        } else {
          carTypeList.get(position).setSelect(true);
          if (!selectCarTypeList.contains(carTypeList.get(position))) {
            selectCarTypeList.add(carTypeList.get(position));
          }
        }
        selectCarTypeAdapter.notifyDataSetChanged();
      }
    });
    // 设置下拉刷新头部
    smartRefreshLayout.setRefreshHeader(new MaterialHeader(context));
    // 设置上拉加载底部
    smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
    // 设置下拉刷新监听器
    smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
      page = 1;
      onItemViewClickMixEvent.clickEvent(10023, 1, smartRefreshLayout);
    });
    // 设置上拉加载更多监听器
    smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
      onItemViewClickMixEvent.clickEvent(10024, ++page, smartRefreshLayout);
    });
    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10000, -1, null);
      }
    });
    btn_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Requires at least one ticked type, then sends 10008 with the list.
        if (selectCarTypeList == null || selectCarTypeList.size() <= 0) {
          ToastUtils.toastText("请选择试驾车型");
        } else {
          onItemViewClickMixEvent.clickEvent(10008, 0, selectCarTypeList);
        }
      }
    });
  }

  /**
   * Joins the names with commas, e.g. names A and B give 'A,B'. The comma depends on whether the
   * buffer is still empty, so an empty first name makes the second follow with no comma. Writes to
   * tvCarType of the 10003 layout, whose submit check reads it.
   */
  public void setSelectCarTypeData(List<RespTestDrive> selectCarTypeList) {
    stringBuffer = new StringBuffer();
    for (RespTestDrive bean : selectCarTypeList) {
      if (TextUtils.isEmpty(stringBuffer)) {
        stringBuffer.append(bean.getCar_name());
      } else {
        stringBuffer.append(",");
        stringBuffer.append(bean.getCar_name());
      }
    }
    tvCarType.setText(stringBuffer);
  }

  //新增试驾员
  public void showAddTestDriverDialog(View view) {
    // Tapping car type sends 10007 with tvCarType, which setSelectCarTypeData() later fills. Name,
    // mobile and code each send their own code, 10026, 10027 and 10028, with their field when they
    // lose focus.
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    LinearLayout layoutCarType = (LinearLayout) view.findViewById(R.id.layout_car_type);
    tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
    EditText edUserName = (EditText) view.findViewById(R.id.ed_user_name);
    EditText edMobile = (EditText) view.findViewById(R.id.ed_mobile);
    EditText edMobileCode = (EditText) view.findViewById(R.id.ed_mobile_code);
    TextView btnGetCode = (TextView) view.findViewById(R.id.btn_get_code);
    TextView btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
    layoutCarType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixFourEvent.clickEvent(10007, 0,
            "", tvCarType);
      }
    });
    edUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          //失焦调用接口
          onItemViewClickMixFourEvent.clickEvent(10026, 0,
              "", edUserName);
        }
      }
    });
    edMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          //失焦调用接口
          onItemViewClickMixFourEvent.clickEvent(10027, 0,
              "", edMobile);
        }
      }
    });
    edMobileCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          //失焦调用接口
          onItemViewClickMixFourEvent.clickEvent(10028, 0,
              "", edMobileCode);
        }
      }
    });
    btnGetCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only get code checks the mobile format; submit checks just that the mobile is non-empty.
        if (!TextUtil.isMobile(edMobile.getText().toString().trim())) {
          ToastUtils.toastText("试驾员手机号格式不正确！");
          return;
        }
        onItemViewClickMixFourEvent.clickEvent(10003, 0,
            edMobile.getText().toString().trim(), btnGetCode);
      }
    });
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks run in order car type, name, mobile, code; the first empty one shows its toast
        // and stops.
        if (TextUtils.isEmpty(tvCarType.getText().toString().trim())) {
          ToastUtils.toastText("请选择车型！");
          return;
        }
        if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
          ToastUtils.toastText("请填写试驾员姓名！");
          return;
        }
        if (TextUtils.isEmpty(edMobile.getText().toString().trim())) {
          ToastUtils.toastText("请填写试驾员手机号！");
          return;
        }
        if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
          ToastUtils.toastText("请填写试驾员收到的验证码！");
          return;
        }
        // Name, mobile and code are mapped to nickname, username and mobile_code of a new
        // RespTestDriver sent with 10004.
        RespTestDriver testDriver = new RespTestDriver();
        testDriver.setNickname(edUserName.getText().toString().trim());
        testDriver.setUsername(edMobile.getText().toString().trim());
        testDriver.setMobile_code(edMobileCode.getText().toString().trim());
        onItemViewClickMixFourEvent.clickEvent(10004,
            0, "", testDriver);
      }
    });
    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixFourEvent.clickEvent(10000, -1, "", null);
      }
    });
  }

  /**
   * Same in-place refill; needs the adapter from showWithDrawSelectBankDialog().
   */
  public void setBankData(List<RespBank> bankList) {
    this.bankList.clear();
    this.bankList.addAll(bankList);
    selectBankListAdapter.notifyDataSetChanged();
  }

  //提现选择银行卡
  public void showWithDrawSelectBankDialog(View view) {
    LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
    ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
    RecyclerView rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
    LinearLayout layoutAddBank = (LinearLayout) view.findViewById(R.id.layout_add_bank);

    selectBankListAdapter = new SelectBankListAdapter(context, bankList);
    rv_data.setLayoutManager(new LinearLayoutManager(context));
    rv_data.setAdapter(selectBankListAdapter);

    selectBankListAdapter.addChildClickViewIds(R.id.layout_root);
    // A tap selects one card and reports 10002 at once with its row and card; there is no confirm
    // step. The add bank row sends 10001.
    selectBankListAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
      for (RespBank bank : bankList) {
        bank.setSelected(false);
      }
      bankList.get(position).setSelected(true);
      selectBankListAdapter.notifyDataSetChanged();
      onItemViewClickMixEvent.clickEvent(10002, position, bankList.get(position));
    });

    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10000, -1, null);
      }
    });

    layoutAddBank.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemViewClickMixEvent.clickEvent(10001, -1, null);
      }
    });
  }

  //选择拍照相册弹窗
  public void showSelectPicDialog(View view) {
    // Camera and album report 10005 and 10006 to the listener first, then the dialog closes
    // through dismiss().
    TextView btnCamera = (TextView) view.findViewById(R.id.btn_camera);
    TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
    TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
    btnCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlertEventListener.clickEvent(10005);
        dismiss();
      }
    });
    btnPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlertEventListener.clickEvent(10006);
        dismiss();
      }
    });
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * Inflates the current layout into the frame and shows the Dialog; the set... data methods work
   * only after this, since their widgets are found here.
   */
  public void show() {
    setSheetItems();
    dialog.show();
  }

  public void dismiss() {
    // Does nothing if the Dialog is null or not showing; otherwise dismisses it and drops the
    // reference, so later setters and show() need a new builder() call.
    if (null != dialog) {
      if (dialog.isShowing()) {
        dialog.dismiss();
        dialog = null;
      }
    }
  }

  /**
   * Used by the pick-picture, charging pile detail and reception type layouts.
   */
  public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener) {
    this.onAlertEventListener = onAlertEventListener;
  }

  /**
   * Used by most layouts, which send an event code, an index and one payload.
   */
  public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
    this.onItemViewClickMixEvent = onItemViewClickMixEvent;
  }

  /**
   * Used only by the net member layout, whose events carry a search text as a fourth argument.
   */
  public void setOnContentRefreshClickMixEvent(OnContentRefreshClickMixEvent onContentRefreshClickMixEvent) {
    this.onContentRefreshClickMixEvent = onContentRefreshClickMixEvent;
  }

  /**
   * Used by the add customer and add test driver layouts, which pass a string and a view or
   * object.
   */
  public void setOnItemViewClickMixFourEvent(OnItemViewClickMixFourEvent onItemViewClickMixFourEvent) {
    this.onItemViewClickMixFourEvent = onItemViewClickMixFourEvent;
  }

  /**
   * Configures the webView field for both HTML tip layouts and installs the chrome client that
   * handles progress and fullscreen video.
   */
  private void initWebSetting() {
    WebSettings webSettings = webView.getSettings();
    webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
    webSettings.setJavaScriptEnabled(true);

    //缩放操作
    webSettings.setSupportZoom(false);

    webSettings.setAllowFileAccess(true); //设置可以访问文件
    webSettings.setPluginState(WebSettings.PluginState.ON);
    webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
    // This false is overridden by the setBuiltInZoomControls(true) further down; the last call
    // decides.
    webSettings.setBuiltInZoomControls(false);
    webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);//设置WebView的默认显示尺寸
    // Mixed content mode exists only from Lollipop, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    // With wide viewport on, overview mode zooms out so the page's width fits the view.
    webSettings.setLoadWithOverviewMode(true);

    //        关闭缩放按钮
    webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
    // Built-in zoom stays on while the on-screen zoom buttons are hidden by the reflection helpers
    // below.
    webSettings.setBuiltInZoomControls(true);
    // Build.VERSION.SDK is the API level as a string; from 11 the settings method is called by
    // reflection, below that the WebView's button controller field is replaced.
    if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
      setZoomControlGoneX(webView.getSettings(), new Object[]{false});
    } else {
      setZoomControlGone(webView);
    }
    //添加客户端支持
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        //设置WEBVIEW的高度跟内容一致，这样WEBVIEW里面的内容才可以显示完全。
        if (newProgress == 100) {
          // At full progress a script sets the body's height to the window's inner height in CSS
          // pixels, e.g. 600px for a 600 px-high viewport.
          view.loadUrl(
              "javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
        }
      }

      @Override
      public View getVideoLoadingProgressView() {
        // Returns an empty frame filling its parent as the view shown while a video loads.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
      }

      // 视频播放全屏
      @Override
      public void onShowCustomView(View view, CustomViewCallback callback) {
        showCustomView(view, callback);
      }

      @Override
      public void onHideCustomView() {
        hideCustomView();
      }
    });
  }

  private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    // Only one fullscreen view at a time: a second request is declined at once through its
    // callback. Otherwise the view goes into a black holder added over the activity's decor view,
    // the window enters fullscreen and the callback is kept for hideCustomView().
    if (customView != null) {
      callback.onCustomViewHidden();
      return;
    }
    // Casts context to Activity, so fullscreen video needs an Activity context.
    FrameLayout decorView = (FrameLayout) ((Activity) context).getWindow().getDecorView();
    fullscreenContainer =
        new FullscreenHolder(context);
    fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
    decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
    customView = view;
    setStatusBarVisibility(false);
    customViewCallback = callback;
  }

  /**
   * Black frame that consumes every touch it receives, so touches do not reach the views beneath
   * it.
   */
  static class FullscreenHolder extends FrameLayout {

    public FullscreenHolder(Context ctx) {
      super(ctx);
      setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
      return true;
    }
  }

  private void hideCustomView() {
    // Reverses showCustomView(): leaves fullscreen, removes the holder, clears the fields, then
    // notifies the page and makes the WebView visible. It is ignored when no custom view is
    // active.
    if (customView == null) {
      return;
    }

    setStatusBarVisibility(true);
    FrameLayout decorView = (FrameLayout) ((Activity) context).getWindow().getDecorView();
    decorView.removeView(fullscreenContainer);
    fullscreenContainer = null;
    customView = null;
    customViewCallback.onCustomViewHidden();
    webView.setVisibility(View.VISIBLE);
  }

  private void setStatusBarVisibility(boolean visible) {
    // setFlags uses FLAG_FULLSCREEN as the mask, so passing 0 clears that flag and passing the
    // flag sets it; other window flags are untouched.
    int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
    ((Activity) context).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * 通过反射调用 setDisplayZoomControls 隐藏放大缩小按钮
   */
  public void setZoomControlGoneX(WebSettings mWebSettings, Object[] args) {
    // Takes the first public method named setDisplayZoomControls and invokes it with false; if
    // none exists nothing happens. The lookup is by name only, and any error is just printed.
    Class<? extends WebSettings> webclass = mWebSettings.getClass();
    try {
      Class<?>[] argsClass = new Class[args.length];
      for (int i = 0, j = args.length; i < j; i++) {
        argsClass[i] = args[i].getClass();
      }
      Method[] methods = webclass.getMethods();
      for (int i = 0; i < methods.length; i++) {
        if (methods[i].getName().equals("setDisplayZoomControls")) {
          try {
            methods[i].invoke(mWebSettings, false);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 通过反射替换 WebView 的 mZoomButtonsController 隐藏放大缩小按钮
   */
  public void setZoomControlGone(View mWebView) {
    try {
      // Looks up WebView's private mZoomButtonsController field and replaces it with a new
      // controller whose zoom controls are GONE; if the field is absent or access is refused, the
      // exception is printed and the WebView keeps its controller.
      Field field_mZoomButtonsController = WebView.class
          .getDeclaredField("mZoomButtonsController");
      field_mZoomButtonsController.setAccessible(true);
      ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
          mWebView);
      mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
      try {
        field_mZoomButtonsController.set(mWebView, mZoomButtonsController);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
  }
}
