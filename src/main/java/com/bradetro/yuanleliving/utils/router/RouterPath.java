/*
 * Holds the route path strings that name each screen, as constants grouped under banner comments
 * by area: login, the bottom-tab main screen, home, car models, mall, discovery and the personal
 * center. Every value has the form "/group/ActivityName", and for most areas the first segment
 * matches the area, though the discovery entries sit under "/main/". These are compile-time
 * constant strings, so their values are copied into every class that reads them, and a changed
 * path only takes effect in callers that are recompiled.
 */
package com.bradetro.yuanleliving.utils.router;

/**
 * Declared final, so it cannot be subclassed; every field is static, so callers reach the paths
 * through the class name without creating an instance.
 */
public final class RouterPath {

    /**==========登录========*/
    public static final String ACT_SPLASH = "/login/SplashActivity";
    /**
     * Second splash route; it differs from ACT_SPLASH only by the trailing "2" in the activity
     * name, so the two screens stay separately addressable.
     */
    public static final String ACT_SPLASH2 = "/login/SplashActivity2";
    public static final String ACT_LOGIN = "/login/LoginActivity";
    public static final String ACT_REGISTER = "/login/RegisterActivity";
    public static final String ACT_RESET_PSW = "/login/ResetPswActivity";
    public static final String ACT_BIND_MOBILE = "/login/BindMobileActivity";
    public static final String ACT_PROTOCOL_SECRET = "/login/ProtocolAndSecretActivity";
    /**==========登录========*/

    /**==========bottom========*/
    public static final String ACT_MAIN = "/main/MainActivity";
    /**==========bottom========*/

    /**==========首页========*/
    public static final String ACT_MESSAGE_NOTICE = "/index/MessageNoticeCenterActivity";
    /**
     * The constant is named for a zone, but its path targets ActiveListActivity; callers get
     * whatever the value says, not what the name suggests.
     */
    public static final String ACT_ACTIVE_ZONE = "/index/ActiveListActivity";
    public static final String ACT_ACTIVE_DETAILS = "/index/ActiveDetailsActivity";
    public static final String ACT_PLAY = "/index/PlayActivity";
    public static final String ACT_ARTICLE_DETAILS = "/index/ArticleDetailsActivity";
    public static final String ACT_ARTICLE_NEWS = "/index/ArticleAndNewCenterActivity";
    public static final String ACT_USER_CAR_GARAGE_LIST = "/index/UserCarGarageListActivity";
    public static final String ACT_ADD_USER_CAR = "/index/AddUserCarActivity";
    public static final String ACT_EDIT_USER_CAR = "/index/EditUserCarActivity";
    public static final String ACT_SELECT_CITY = "/index/SelectCityActivity";
    /**
     * Same pattern as the splash pair: a second city picker is reached only through the "2" suffix
     * in the path.
     */
    public static final String ACT_SELECT_CITY2 = "/index/SelectCityActivity2";
    public static final String ACT_CAR_ASSESS_SHOW = "/index/CarAssessShowActivity";
    public static final String ACT_CAR_INSURANCE_INFO = "/index/CarInsuranceInfoActivity";
    public static final String ACT_CAR_VIOLATION_INQUIRY_INFO = "/index/CarViolationInquiryInfoActivity";
    public static final String ACT_CAR_ANNUAL_INFO = "/index/CarAnnualInfoActivity";
    public static final String ACT_PARTNER_SHOP_LIST = "/index/PartnerShopListActivity";
    public static final String ACT_PARTNER_SHOP_DETAILS = "/index/PartnerShopDetailsActivity";
    public static final String ACT_JOIN_SOCIETY = "/index/JoinSocietyActivity";
    /**==========首页========*/

    /**==========车型========*/
    public static final String ACT_CAR_TYPE_DETAILS = "/cartype/CarTypeDetailsActivity";
    /**
     * Three car-detail routes share one base name. ACT_CAR_TYPE_DETAILS points to the unsuffixed
     * activity, ACT_CAR_DETAILS points to the "2" variant and ACT_CAR_DETAILS3 points to the "3"
     * variant, so choose among them by value.
     */
    public static final String ACT_CAR_DETAILS = "/cartype/CarTypeDetailsActivity2";
    public static final String ACT_CAR_DETAILS3 = "/cartype/CarTypeDetailsActivity3";
    public static final String ACT_CAR_RESERVE = "/cartype/CarReserveActivity";
    public static final String ACT_APPOINT_TEST_DRIVE_SUCCESS = "/cartype/UserAppointTestDriveSuccessActivity";
    /**==========车型========*/

    /**==========商城========*/
    public static final String ACT_GOODS_DETAILS = "/mall/GoodsDetailsActivity";
    public static final String ACT_CONFIRM_ORDER = "/mall/ConfirmOrderActivity";
    /**==========商城========*/

    /**==========发现========*/
    public static final String ACT_SALE_AFTER = "/main/SaleAfterActivity";
    public static final String ACT_CHARGING_PILE_MAP = "/main/ChargingPileMapActivity";
    /**
     * Second charging-pile map, told apart from ACT_CHARGING_PILE_MAP only by the "2" suffix.
     */
    public static final String ACT_CHARGING_PILE_MAP2 = "/main/ChargingPileMapActivity2";
    /**==========发现========*/


    /**==========个人中心========*/
    public static final String ACT_TEST_DRIVER_MANAGE = "/mine/TestDriverManageActivity";
    public static final String ACT_TEST_DRIVE_CAR_TYPE_MANAGE = "/mine/TestCarTypeManageActivity";
    public static final String ACT_COMMON_QUESTION_LIST = "/mine/CommonQuestionListActivity";
    public static final String ACT_CUSTOMER_SERVICE = "/mine/CustomerServiceActivity";
    public static final String ACT_SCORE_CENTER = "/mine/UserScoreCenterActivity";
    public static final String ACT_USER_EDIT_USER_MOBILE = "/mine/UserEditMobileActivity";
    public static final String ACT_USER_EDIT_USER_NICK_NAME = "/mine/UserEditNickNameActivity";
    public static final String ACT_USER_CHANGE_PSW = "/mine/UserChangePswActivity";
    public static final String ACT_USER_FEED_BACK = "/mine/UserFeedBackActivity";
    public static final String ACT_USER_DETAILS = "/mine/UserDetailsActivity";
    public static final String ACT_USER_SHOP = "/mine/UserShopDetailsActivity";
    public static final String ACT_APPLY_CITY = "/mine/UserApplyCityActivity";
    public static final String ACT_APPLY_PRE_PARTNER = "/mine/UserApplyPrePartnerActivity";
    public static final String ACT_APPLY_SERVICE_NET = "/mine/UserApplyServiceNetActivity";
    public static final String ACT_SVIP = "/mine/SvipActivity";
    public static final String ACT_USER_SHOP_MANAGE = "/mine/UserShopManageActivity";
    public static final String ACT_USER_CUSTOMER = "/mine/UserCustomerActivity";
    public static final String ACT_TASK_CENTER = "/mine/TaskCenterActivity";
    public static final String ACT_SCORE_DETAILS_CENTER = "/mine/UserScoreDetailsCenterActivity";
    public static final String ACT_USER_SCORE_RECHARGE = "/mine/UserScoreRechargeActivity";
    public static final String ACT_USER_ORDER_DRIVE = "/mine/UserOrderDriveCenterActivity";
    public static final String ACT_USER_TEAM = "/mine/UserTeamCenterActivity";
    public static final String ACT_USER_TEAM_SPREAD = "/mine/UserTeamSpreadActivity";
    public static final String ACT_USER_TEAM_SPREAD_CENTER = "/mine/UserTeamSpreadCenterActivity";
    public static final String ACT_USER_PROPERTY = "/mine/UserPropertyActivity";
    public static final String ACT_USER_WITHDRAW = "/mine/UserWithDrawActivity";
    public static final String ACT_BIND_BANK = "/mine/UserBindBankActivity";
    public static final String ACT_BIND_BANK_LIST = "/mine/UserBindBankListActivity";
    public static final String ACT_BIND_BANK_SELECT_BANK = "/mine/UserBindBankSelectBankActivity";
    public static final String ACT_USER_APPOINT = "/mine/UserAppointCenterActivity";
    public static final String ACT_USER_APPOINT_TEST_DRIVE_WRITE_OFF_CONFIRM = "/mine/UserAppointTestDriveConfirmActivity";

    /**
     * Score-order routes: the write-off center and its confirm screen, then the order list and
     * order detail screens.
     */
    public static final String ACT_USER_SCORE_ORDER_WRITE_OFF_CENTER = "/mine/UserScoreOrderWriteOffCenterActivity";
    public static final String ACT_USER_SCORE_ORDER_WRITE_OFF_CONFIRM = "/mine/UserScoreOrderWriteOffConfirmActivity";
    public static final String ACT_USER_SCORE_ORDER_CENTER = "/mine/UserScoreOrderCenterActivity";
    public static final String ACT_USER_SCORE_ORDER_DETAILS = "/mine/UserScoreOrderDetailsActivity";
    public static final String ACT_CAPTURE = "/mine/CaptureActivity";

    /**
     * Partner routes: equity center, rules, and management of network members.
     */
    public static final String ACT_PARTNER_EQUITY = "/mine/PartnerEquityCenterActivity";
    public static final String ACT_PARTNER_RULE = "/mine/PartnerRuleActivity";
    public static final String ACT_NET_MEMBER_MANAGE = "/mine/NetMemberManageActivity";

    /**
     * Season competition screens and the score ranking, the last routes in the personal-center
     * group.
     */
    public static final String ACT_SEASON_COMPETITION = "/mine/SeasonCompetitionActivity";
    public static final String ACT_SEASON_COMPETITION_RANK = "/mine/SeasonCompetitionRankActivity";
    public static final String ACT_SCORE_RANK = "/mine/ScoreRankActivity";
    /**==========个人中心========*/


}
