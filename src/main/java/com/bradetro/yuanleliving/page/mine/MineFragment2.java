/*
 * UserUtils acts as the shared store for the header. showStoredUser only reads it, while
 * getUserInfo writes every user field into it and then calls showStoredUser, so a fresh load and a
 * cold start render the same way. refreshUser runs on resume and whenever the tab is shown again:
 * it draws the stored values and then reloads while signed in. A pull on the list does the same
 * reload. Every click first passes a fast-repeat check and, except for the agreements and version
 * rows, a sign-in check. Only then does it route to a screen, a request or a dialog. The share
 * dialog, clipboard, picture-saving and version-comparison helpers are static and take their
 * context as a parameter.
 */
package com.bradetro.yuanleliving.page.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.MyApplication;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
import com.bradetro.yuanleliving.data.Resp.enums.ScanType;
import com.bradetro.yuanleliving.data.Resp.login.RespUser;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppVersion;
import com.bradetro.yuanleliving.data.Resp.mine.RespShare;
import com.bradetro.yuanleliving.data.Resp.mine.RespVisitingCard;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.utils.BigDecimalUtils;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.DialogUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 我的: the Mine tab. A header with the user (avatar, name, mobile, level, money, points, sign-in)
 * and one row per screen of the user's area. The header shows the stored user at once and is
 * refreshed from User/UserInfo whenever the tab is shown while signed in.
 */
public class MineFragment2 extends BaseFragment {

    /**
     * Names of vip_level 1 to 7 (index 0 is unused), as the team and equity screens call them.
     */
    static final String[] LEVEL_NAMES = {"", "客户", "VIP推广者", "特约推广者", "预备合伙人", "正式合伙人", "金牌合伙人", "终身合伙人"};

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_user_avatar)
    ImageView imgUserAvatar;
    @BindView(R.id.img_user_type)
    ImageView imgUserType;
    @BindView(R.id.img_user_update)
    ImageView imgUserUpdate;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_pro)
    TextView tvUserPro;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    /**
     * Its maximum is set to 7, one step per level, so the progress equals the vip_level.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_user_next_level)
    TextView tvUserNextLevel;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.btn_change_user_info)
    TextView btnChangeUserInfo;
    @BindView(R.id.btn_sign)
    TextView btnSign;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.tv_user_property)
    TextView tvUserProperty;
    @BindView(R.id.layout_property)
    LinearLayout layout_property;
    @BindView(R.id.tv_user_score)
    TextView tvUserScore;
    @BindView(R.id.layout_score)
    LinearLayout layout_score;
    @BindView(R.id.layout_score_description)
    LinearLayout layoutScoreDescription;
    @BindView(R.id.layout_day_task)
    LinearLayout layoutDayTask;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.layout_invite_friend)
    LinearLayout layout_invite_friend;
    @BindView(R.id.layout_car_profit)
    LinearLayout layout_car_profit;
    @BindView(R.id.layout_user_visiting_card)
    LinearLayout layout_user_visiting_card;
    @BindView(R.id.layout_score_order)
    LinearLayout layout_score_order;
    @BindView(R.id.layout_team)
    LinearLayout layout_team;
    @BindView(R.id.layout_apply_service_net)
    LinearLayout layout_apply_service_net;
    @BindView(R.id.layout_apply_city)
    LinearLayout layout_apply_city;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.layout_customer)
    LinearLayout layout_customer;
    @BindView(R.id.layout_shop_manage)
    LinearLayout layout_shop_manage;
    @BindView(R.id.layout_score_recharge)
    LinearLayout layout_score_recharge;
    @BindView(R.id.layout_user_shop)
    LinearLayout layout_user_shop;
    @BindView(R.id.layout_write_off)
    LinearLayout layout_write_off;
    @BindView(R.id.layout_customer_service)
    LinearLayout layout_customer_service;
    @BindView(R.id.layout_change_psw)
    LinearLayout layout_change_psw;
    @BindView(R.id.layout_protocol_secret)
    LinearLayout layout_protocol_secret;
    @BindView(R.id.layout_version)
    LinearLayout layout_version;

    /**
     * Holds the last response of getUserInfo. The header itself is drawn from UserUtils, not from
     * this field.
     */
    private RespUser mRespUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The Mine page is a tab, so its title bar shows no back icon.
        setTitleBackIconVisibility(View.GONE);
        setTitleText("我的");
        // LEVEL_NAMES has 8 entries, so the maximum is 7 and showLevel can use the vip_level as
        // the progress. Level 4, for example, fills 4 of 7 steps.
        progressBar.setMax(LEVEL_NAMES.length - 1);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setEnableLoadMore(false);
        // A signed-out pull ends the spinner at once, because no request will be made. A signed-in
        // pull relies on the onComplete of getUserInfo to end it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (UserUtils.isLogin()) {
                getUserInfo();
            } else {
                mRefreshLayout.finishRefresh();
            }
        });
        // Fills the header from the store before any request, so the first frame is not blank.
        showStoredUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the host resumes the fragment; a tab switch is handled by onHiddenChanged
        // instead.
        refreshUser();
    }

    /**
     * A host that switches tabs with show/hide does not resume the fragment, so showing it again
     * refreshes the header too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getUserInfo uses mNetBuilder, so the refresh is skipped while it is still null. Hiding
        // the tab does nothing.
        if (!hidden && mNetBuilder != null) {
            refreshUser();
        }
    }

    private void refreshUser() {
        // Stored values are drawn first, so a sign-in or sign-out made elsewhere shows at once.
        // When signed in, the request then overwrites them.
        showStoredUser();
        if (UserUtils.isLogin()) {
            getUserInfo();
        }
    }

    /**
     * Fills the header from the values UserUtils keeps, so it shows something before (or without)
     * the network.
     */
    private void showStoredUser() {
        // When signed out, every header value is reset, so nothing from a previous user stays
        // visible after logout. Tracing showLevel(0, "0"): it sets an empty identity, hides the
        // badge, empties the bar and names 客户 as the next level.
        if (!UserUtils.isLogin()) {
            tvUserName.setText("未登录");
            tvUserMobile.setText("点击登录");
            tvUserPro.setText("");
            tvUserLevel.setText("");
            imgUserType.setVisibility(View.INVISIBLE);
            ImageLoader.loadCircleImg(mContext, imgUserAvatar, null, R.mipmap.icon_user_avatar);
            showLevel(0, "0");
            tvUserProperty.setText("0.00");
            tvUserScore.setText("0.00");
            showSign(0);
            // The business card row is hidden whenever no one is signed in.
            layout_user_visiting_card.setVisibility(View.GONE);
            return;
        }
        ImageLoader.loadCircleImg(mContext, imgUserAvatar, UserUtils.getUserAvatar(), R.mipmap.icon_user_avatar);
        // A missing or empty nickname shows the default 源乐领用户 instead.
        tvUserName.setText(TextUtils.isEmpty(UserUtils.getUserNickName()) ? "源乐领用户" : UserUtils.getUserNickName());
        tvUserMobile.setText(UserUtils.getUserMobile());
        tvUserLevel.setText(UserUtils.getUserLevel());
        showLevel(UserUtils.getUserVipLevel(), UserUtils.getUserAllScore());
        tvUserProperty.setText(BigDecimalUtils.getBigDecimalData2(UserUtils.getUserMoney()));
        tvUserScore.setText(BigDecimalUtils.getBigDecimalData2(UserUtils.getUserScore()));
        showSign(UserUtils.getUserSign());
        // Only a stored flag of exactly 1 shows the business card row; any other value hides it.
        layout_user_visiting_card.setVisibility(UserUtils.getUserCardIsShow() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Identity (vip_level) with its badge, the progress through the seven levels, the next level and
     * the total points earned.
     */
    private void showLevel(int vipLevel, String allScore) {
        // Only levels 1 to 7 have a name. 0, negative values and anything above 7 show an empty
        // identity and an empty bar.
        boolean known = vipLevel >= 1 && vipLevel < LEVEL_NAMES.length;
        tvUserPro.setText(known ? LEVEL_NAMES[vipLevel] : "");
        // The badge comes from levelBadge, where 0 means no picture. In that case the view is made
        // invisible rather than gone, so it still takes its space in the header.
        int badge = levelBadge(vipLevel);
        if (badge != 0) {
            imgUserType.setImageResource(badge);
            imgUserType.setVisibility(View.VISIBLE);
        } else {
            imgUserType.setVisibility(View.INVISIBLE);
        }
        progressBar.setProgress(known ? vipLevel : 0);
        // Level 7, and any higher value, counts as the top. For example, 9 shows 已是最高等级 even
        // though it has no name.
        if (vipLevel >= LEVEL_NAMES.length - 1) {
            tvUserNextLevel.setText("已是最高等级");
        } else {
            // Math.max keeps negative levels from indexing below zero. Both -2 and 0 name 客户 as
            // the next level, and 3 names 预备合伙人.
            tvUserNextLevel.setText("下一等级：" + LEVEL_NAMES[Math.max(vipLevel, 0) + 1]);
        }
        tvExp.setText("累计积分 " + BigDecimalUtils.getBigDecimalData(allScore));
    }

    /**
     * The badge of vip_level 2 to 7 (the same pictures the equity screen shows), 0 for the others.
     */
    private static int levelBadge(int vipLevel) {
        // Level 1 (客户) has no badge, the same as unknown levels.
        switch (vipLevel) {
            case 2:
                return R.mipmap.icon_spreader_vip_big;
            case 3:
                return R.mipmap.icon_spreader_special_big;
            case 4:
                return R.mipmap.icon_partner_prepare_big;
            case 5:
                return R.mipmap.icon_partner_common_big;
            case 6:
                return R.mipmap.icon_partner_king_big;
            case 7:
                return R.mipmap.icon_partner_life_big;
            default:
                return 0;
        }
    }

    private void showSign(int isSign) {
        // Only 1 counts as signed: the button then reads 已签到 and is disabled. Any other value
        // re-enables it.
        if (isSign == 1) {
            btnSign.setText("已签到");
            btnSign.setEnabled(false);
        } else {
            btnSign.setText("签到");
            btnSign.setEnabled(true);
        }
    }

    /**
     * Loads the user, stores it in UserUtils as LoginActivity does, and shows it.
     */
    private void getUserInfo() {
        // Sends an empty parameter map. The response replaces the stored user, and the header is
        // redrawn from the store.
        mNetBuilder.request(ApiManager.getInstance().getUserInfo(new HashMap<>()),
                respUser -> {
                    mRespUser = respUser;
                    // The username field is stored as the mobile, which the header shows under the
                    // name.
                    UserUtils.setUserMobile(mRespUser.getUsername());
                    UserUtils.setUserNickName(mRespUser.getNickname());
                    UserUtils.setUserAvatar(mRespUser.getHead_pic());
                    UserUtils.setUserSign(mRespUser.getIs_sign());
                    UserUtils.setUserLevel(mRespUser.getLevel());
                    UserUtils.setUserId(mRespUser.getUser_id());
                    UserUtils.setUserVipLevel(mRespUser.getVip_level());
                    UserUtils.setUserElseLevel(mRespUser.getElse_level());
                    UserUtils.setUserMoney(mRespUser.getAllmoney());
                    UserUtils.setUserScore(mRespUser.getScore());
                    UserUtils.setUserAllScore(mRespUser.getAllscore());
                    UserUtils.setScoreCode(mRespUser.getIs_score_code());
                    UserUtils.setUserCardIsShow(mRespUser.getMycard_is_show());
                    // Drawing from the store rather than from respUser keeps one rendering path
                    // for cached and fresh data.
                    showStoredUser();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the pull spinner. Loads started by resume, a tab switch or signing
                        // in also pass through here.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.img_user_update, R.id.btn_change_user_info, R.id.btn_sign, R.id.layout_user, R.id.layout_property,
            R.id.layout_score, R.id.layout_score_description, R.id.layout_day_task, R.id.img_ad, R.id.layout_invite_friend,
            R.id.layout_car_profit, R.id.layout_user_visiting_card, R.id.layout_score_order, R.id.layout_team,
            R.id.layout_apply_service_net, R.id.layout_apply_city, R.id.layout_order, R.id.layout_customer,
            R.id.layout_shop_manage, R.id.layout_score_recharge, R.id.layout_user_shop, R.id.layout_write_off,
            R.id.layout_customer_service, R.id.layout_change_psw, R.id.layout_protocol_secret, R.id.layout_version,
            R.id.img_ad_rule, R.id.img_score_rank, R.id.layout_logOut, R.id.layout_meeting_sign, R.id.layout_common_question})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A click that ButtonUtils reports as a fast repeat for this id is dropped before the
        // sign-in check, so it cannot open the login screen twice either.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }
        // The agreements and the version check are open to everyone; every other entry needs a
        // signed-in user.
        if (id != R.id.layout_protocol_secret && id != R.id.layout_version && !UserUtils.isLogin()) {
            // A signed-out user is sent to the login screen with a plain Intent, and the click
            // goes no further.
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (id) {
            // The user row and the edit button fall through to the same screen.
            case R.id.layout_user:
            case R.id.btn_change_user_info:
                navigate("/mine/UserDetailsActivity");
                break;
            case R.id.btn_sign:
                userSign();
                break;
            // img_user_update and the advert picture both open the partner equity screen.
            case R.id.img_user_update:
            case R.id.img_ad:
                navigate("/mine/PartnerEquityCenterActivity");
                break;
            case R.id.img_ad_rule:
                // The three rule rows share one screen and differ only in the article id that
                // openRule passes.
                openRule(ArticleType.PARTNER_MANAGE_RULE.type);
                break;
            case R.id.layout_score_description:
                openRule(ArticleType.SCORE_DESP.type);
                break;
            case R.id.layout_car_profit:
                openRule(ArticleType.CAR_PROFIT.type);
                break;
            case R.id.layout_property:
                navigate("/mine/UserPropertyActivity");
                break;
            case R.id.layout_score:
                navigate("/mine/UserScoreCenterActivity");
                break;
            case R.id.layout_day_task:
                navigate("/mine/TaskCenterActivity");
                break;
            case R.id.img_score_rank:
                navigate("/mine/ScoreRankActivity");
                break;
            case R.id.layout_invite_friend:
                // Fetches the invite data first; the dialog opens only when the request succeeds.
                getMyShare();
                break;
            case R.id.layout_user_visiting_card:
                getVisitingCard();
                break;
            case R.id.layout_score_order:
                navigate("/mine/UserScoreOrderCenterActivity");
                break;
            case R.id.layout_team:
                navigate("/mine/UserTeamCenterActivity");
                break;
            case R.id.layout_apply_service_net:
                navigate("/mine/UserApplyServiceNetActivity");
                break;
            case R.id.layout_apply_city:
                navigate("/mine/UserApplyCityActivity");
                break;
            case R.id.layout_order:
                navigate("/mine/UserAppointCenterActivity");
                break;
            case R.id.layout_customer:
                navigate("/mine/UserCustomerActivity");
                break;
            case R.id.layout_shop_manage:
                navigate("/mine/UserShopManageActivity");
                break;
            case R.id.layout_score_recharge:
                navigate("/mine/UserScoreRechargeActivity");
                break;
            case R.id.layout_user_shop:
                navigate("/mine/UserShopDetailsActivity");
                break;
            case R.id.layout_write_off:
                navigate("/mine/UserScoreOrderWriteOffCenterActivity");
                break;
            case R.id.layout_customer_service:
                navigate("/mine/CustomerServiceActivity");
                break;
            case R.id.layout_common_question:
                navigate("/mine/CommonQuestionListActivity");
                break;
            case R.id.layout_meeting_sign:
                // The scan mode travels as the ScanType ordinal, so reordering that enum changes
                // what the capture screen receives.
                ARouter.getInstance().build("/mine/CaptureActivity")
                        .withInt("scanType", ScanType.SCAN_SIGN.ordinal())
                        .navigation();
                break;
            case R.id.layout_change_psw:
                navigate("/mine/UserChangePswActivity");
                break;
            case R.id.layout_protocol_secret:
                // Position 0 opens the user agreement and any other position opens the privacy
                // policy. The choice travels in the "type" extra that ProtocolAndSecretActivity's
                // injector reads.
                new XPopup.Builder(mContext).asBottomList("协议与隐私", new String[]{"用户协议", "隐私政策"},
                        (position, text) -> ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                                .withInt("type", position == 0 ? ArticleType.REGISTER_PROTOCOL.type : ArticleType.SECRET.type)
                                .navigation()).show();
                break;
            case R.id.layout_version:
                checkVersion();
                break;
            case R.id.layout_logOut:
                // logout runs only when the confirmation is accepted.
                DialogUtil.showConfirmDialog(mContext, "确定退出登录吗？", this::logout);
                break;
            default:
                break;
        }
    }

    /**
     * Used for routes that need no extras.
     */
    private void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    private void openRule(int articleId) {
        // Opens the rule screen with the article id in the int extra "article_id".
        ARouter.getInstance().build("/mine/PartnerRuleActivity").withInt("article_id", articleId).navigation();
    }

    /**
     * 每日签到. On success the stored flag is set and the header reloaded (points change too).
     */
    private void userSign() {
        mNetBuilder.request(ApiManager.getInstance().userSign(new HashMap<>()),
                o -> {
                    ToastUtils.toastText("签到成功");
                    // The stored flag and the button change before the reload, so the button stays
                    // disabled even if the reload fails.
                    UserUtils.setUserSign(1);
                    showSign(1);
                    // Reloads the user so the points changed by signing in show in the header.
                    getUserInfo();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    /**
     * 退出登录: clears the stored user, closes every open screen and opens the login screen.
     */
    private void logout() {
        // The stored user is cleared before any screen opens, so the login screen and any later
        // refresh see a signed-out state.
        UserUtils.logout();
        Activity host = mContext;
        host.startActivity(new Intent(host, LoginActivity.class));
        // The login screen is started before this loop. The loop then finishes every activity
        // MyApplication lists except LoginActivity instances, and that includes the host itself.
        for (Activity activity : MyApplication.getInstance().getList()) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    private void getMyShare() {
        mNetBuilder.request(ApiManager.getInstance().getMyShare(new HashMap<>()),
                respShare -> showShareDialog(mContext, respShare),
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private void getVisitingCard() {
        // The card dialog opens only when the request succeeds.
        mNetBuilder.request(ApiManager.getInstance().getUserVisitingCard(new HashMap<>()),
                this::showVisitingCardDialog,
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    /**
     * 邀请好友: the invite code and QR picture. The dialog's buttons copy the code (10029) or the
     * share link (10038), save the picture (10030), or close it (10000). Also used by the task
     * centre's invite task.
     */
    public static void showShareDialog(Activity context, RespShare respShare) {
        // Being static and given its activity, the dialog holds no reference to this fragment, so
        // the task centre can call it too.
        UISheetDialog shareDialog = new UISheetDialog(context, 1, 10017);
        shareDialog.builder();
        shareDialog.show();
        shareDialog.hidTitle();
        shareDialog.hidCancel();
        shareDialog.setShareData(respShare);
        // value is cast according to the event: for 10029 it is the code String, and for 10030 it
        // is the View to capture.
        shareDialog.setOnItemViewClickMixEvent((type, position, value) -> {
            switch (type) {
                case 10000:
                    shareDialog.dismiss();
                    break;
                case 10029:
                    copyText(context, (String) value, "邀请码已复制");
                    break;
                case 10038:
                    // The link comes from respShare rather than from value. An empty link shows a
                    // toast instead of copying.
                    if (TextUtils.isEmpty(respShare.getShare_url())) {
                        ToastUtils.toastText("暂无分享链接");
                    } else {
                        copyText(context, respShare.getShare_url(), "分享链接已复制");
                    }
                    break;
                case 10030:
                    savePicture(context, (View) value);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 我的名片: the business card with its QR code; 10030 saves it as a picture.
     */
    private void showVisitingCardDialog(RespVisitingCard respVisitingCard) {
        UISheetDialog cardDialog = new UISheetDialog(mContext, 1, 10019);
        cardDialog.builder();
        cardDialog.show();
        cardDialog.hidTitle();
        cardDialog.hidCancel();
        cardDialog.setUserVisitingCardData(respVisitingCard);
        cardDialog.setOnItemViewClickMixEvent((type, position, value) -> {
            // Only close and save are handled; the card dialog's other events are ignored.
            if (type == 10000) {
                cardDialog.dismiss();
            } else if (type == 10030) {
                savePicture(mContext, (View) value);
            }
        });
    }

    static void copyText(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service or empty text, the method returns silently and shows no
        // success toast.
        if (clipboard == null || TextUtils.isEmpty(text)) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("yuanleling", text));
        ToastUtils.toastText(toast);
    }

    /**
     * Draws the view into a bitmap and adds it to the gallery.
     */
    static void savePicture(Context context, View view) {
        // A view that has not been laid out has zero size, and createBitmap rejects a width or
        // height of 0, so that case ends with a failure toast.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.toastText("保存失败");
            return;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            // The title carries the current time in milliseconds, so repeated saves get different
            // names. insertImage returns null when the store refuses the insert.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "yuanleling_" + System.currentTimeMillis(), null);
            ToastUtils.toastText(uri != null ? "已保存到相册" : "保存失败");
        } catch (Exception e) {
            // Any exception, such as a missing storage permission, ends in this toast.
            ToastUtils.toastText("保存失败，请允许存储权限");
        }
    }

    /**
     * 检查更新: offers the update only when the server's version is newer than this app's.
     */
    private void checkVersion() {
        mNetBuilder.request(ApiManager.getInstance().getAppVersion(),
                respAppVersion -> {
                    // The server version is compared with the installed versionName. A newer one
                    // opens the dialog; anything else reports that the app is current.
                    if (isNewer(respAppVersion.getVersion(), appVersionName())) {
                        showUpdateDialog(respAppVersion);
                    } else {
                        ToastUtils.toastText("已是最新版本");
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private String appVersionName() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With no versionName the local side is "", which splits into one empty part counted
            // as 0. Any server version with a non-zero part is then newer.
            return "";
        }
    }

    /**
     * Compares dotted version names number by number ("1.10" is newer than "1.9"; a missing part
     * counts as 0, so "1.2" equals "1.2.0"). An empty server version is never newer.
     */
    static boolean isNewer(String server, String local) {
        // A null or empty server version returns false at once.
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        // split takes a regex, hence the escaped dot; trim removes surrounding spaces first.
        String[] s = server.trim().split("\\.");
        // A null local version becomes no parts at all, so every server part is compared with 0.
        String[] l = local == null ? new String[0] : local.trim().split("\\.");
        // Parts are compared left to right, and the first difference decides. "1.10" against "1.9"
        // gives 10 > 9, so true; "2.0" against "1.9.9" stops at 2 > 1.
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? versionPart(s[i]) : 0;
            int b = i < l.length ? versionPart(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        // When every part is equal, as with "1.2" and "1.2.0", the server version is not newer.
        return false;
    }

    private static int versionPart(String part) {
        // Non-digits are dropped before parsing: "3-beta" gives 3, "rc" gives 0 and "1a2" gives
        // 12. Digits beyond the int range fail to parse and also count as 0.
        String digits = part.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The update notes; 升级 (10036) hands the download link to the browser.
     */
    private void showUpdateDialog(RespAppVersion respAppVersion) {
        UISheetDialog updateDialog = new UISheetDialog(mContext, 1, 10024);
        updateDialog.builder();
        updateDialog.show();
        updateDialog.hidTitle();
        updateDialog.hidCancel();
        updateDialog.setAppVersionInfo(respAppVersion);
        updateDialog.setOnItemViewClickMixEvent((type, position, value) -> {
            if (type == 10000) {
                updateDialog.dismiss();
            } else if (type == 10036 || type == 10037) {
                updateDialog.dismiss();
                if (TextUtils.isEmpty(respAppVersion.getDownload_url())) {
                    ToastUtils.toastText("暂无下载地址");
                    return;
                }
                try {
                    // Opening the link is left to whatever app handles ACTION_VIEW. If there is
                    // none, or the link cannot be opened, the catch shows a toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(respAppVersion.getDownload_url())));
                } catch (Exception e) {
                    ToastUtils.toastText("无法打开下载地址");
                }
            }
        });
    }
}
