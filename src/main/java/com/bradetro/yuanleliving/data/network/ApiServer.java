/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at runtime. Each method becomes one request to a path relative to the base URL configured
 * elsewhere, except the geocoder call, which names a full URL. Every method returns an RxJava
 * Flowable wrapping a BaseResp whose generic type tells the converter how to parse the response
 * payload. Most calls send a form-encoded POST body built from a caller-supplied key/value map. A
 * few calls send an empty POST, and one uploads multipart image parts. Nothing here holds state,
 * so calls can be made in any order, and the caller supplies any session data inside the map.
 */
package com.bradetro.yuanleliving.data.network;

import com.bradetro.yuanleliving.data.Resp.BaseResp;
import com.bradetro.yuanleliving.data.Resp.cartype.RespAppointSuccess;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarDetails;
import com.bradetro.yuanleliving.data.Resp.index.RespActive;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;
import com.bradetro.yuanleliving.data.Resp.index.RespArticleDetails;
import com.bradetro.yuanleliving.data.Resp.index.RespCarAnnualInfo;
import com.bradetro.yuanleliving.data.Resp.index.RespCarDeposit;
import com.bradetro.yuanleliving.data.Resp.index.RespChargingPile;
import com.bradetro.yuanleliving.data.Resp.index.RespCount;
import com.bradetro.yuanleliving.data.Resp.index.RespCountDown;
import com.bradetro.yuanleliving.data.Resp.index.RespHomeNewEnergy;
import com.bradetro.yuanleliving.data.Resp.index.RespHomeNotice;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartner;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartnerSort;
import com.bradetro.yuanleliving.data.Resp.index.RespIndexAd;
import com.bradetro.yuanleliving.data.Resp.index.RespIndexUserCar;
import com.bradetro.yuanleliving.data.Resp.index.RespMessage;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.data.Resp.index.RespNews;
import com.bradetro.yuanleliving.data.Resp.index.RespNotice;
import com.bradetro.yuanleliving.data.Resp.index.RespPartnerShopDetails;
import com.bradetro.yuanleliving.data.Resp.index.RespSociety;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
import com.bradetro.yuanleliving.data.Resp.location.RespLocationDetail;
import com.bradetro.yuanleliving.data.Resp.login.RespUploadFile;
import com.bradetro.yuanleliving.data.Resp.login.RespUser;
import com.bradetro.yuanleliving.data.Resp.mall.RespBanner;
import com.bradetro.yuanleliving.data.Resp.mall.RespConfirmOrder;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoodsDetails;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mall.RespScoreMallBanner;
import com.bradetro.yuanleliving.data.Resp.mine.RespAllConfig;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppVersion;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppoint;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppointTestDriveWriteOffDetails;
import com.bradetro.yuanleliving.data.Resp.mine.RespAssets;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.bradetro.yuanleliving.data.Resp.mine.RespCustomer;
import com.bradetro.yuanleliving.data.Resp.mine.RespDoTask;
import com.bradetro.yuanleliving.data.Resp.mine.RespGame;
import com.bradetro.yuanleliving.data.Resp.mine.RespIsVip;
import com.bradetro.yuanleliving.data.Resp.mine.RespPayWx;
import com.bradetro.yuanleliving.data.Resp.mine.RespRechargeShow;
import com.bradetro.yuanleliving.data.Resp.mine.RespRes;
import com.bradetro.yuanleliving.data.Resp.mine.RespScore;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreDetails;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOff;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOffDetails;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOffRoot;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreRankRoot;
import com.bradetro.yuanleliving.data.Resp.mine.RespShare;
import com.bradetro.yuanleliving.data.Resp.mine.RespStoreUser;
import com.bradetro.yuanleliving.data.Resp.mine.RespTaskCenter;
import com.bradetro.yuanleliving.data.Resp.mine.RespTeamRoot;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.bradetro.yuanleliving.data.Resp.mine.RespUserScoreOrder;
import com.bradetro.yuanleliving.data.Resp.mine.RespVipEquity;
import com.bradetro.yuanleliving.data.Resp.mine.RespVisitingCard;
import com.bradetro.yuanleliving.data.Resp.mine.RespWallet;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiServer {

    //登录
    @FormUrlEncoded
    @POST("Login/icomelai")
    Flowable<BaseResp<RespUser>> login(@Field("username") String loginName, @Field("password") String codeOrPsw);

    //获取用户信息
    @FormUrlEncoded
    @POST("User/UserInfo")
    Flowable<BaseResp<RespUser>> getUserInfo(@FieldMap Map<String, Object> paramsMap);

    //获取验证码
    @FormUrlEncoded
    @POST("Common/getSms")
    Flowable<BaseResp<Object>> getMobileCode(@Field("mobile") String loginName);

    //获取相关配置
    @POST("Common/allConfig")
    Flowable<BaseResp<RespAllConfig>> getAllConfig();

    //新闻列表
    @FormUrlEncoded
    @POST("Article/getNewsList")
    Flowable<BaseResp<RespPageList<RespNews>>> getNewsList(@FieldMap Map<String, Object> paramsMap);

    //用车指南列表
    @FormUrlEncoded
    @POST("Article/getNoticeList")
    Flowable<BaseResp<RespPageList<RespNotice>>> getNoticeList(@FieldMap Map<String, Object> paramsMap);

    //认识新能源列表
    @FormUrlEncoded
    @POST("Article/getEnergyList")
    Flowable<BaseResp<RespPageList<RespNewEnergy>>> getNewEnergyList(@FieldMap Map<String, Object> paramsMap);

    //常见问题列表
    @FormUrlEncoded
    @POST("Article/commonProblem")
    Flowable<BaseResp<RespPageList<RespNewEnergy>>> getCommonQuestion(@FieldMap Map<String, Object> paramsMap);

    //认识新能源
    @FormUrlEncoded
    @POST("Article/knowNewEnergy")
    Flowable<BaseResp<RespHomeNewEnergy>> getKnowNewEnergyList(@FieldMap Map<String, Object> paramsMap);

    //活动中心
    @FormUrlEncoded
    @POST("Article/getActivityList")
    Flowable<BaseResp<RespPageList<RespActive>>> getActivityList(@FieldMap Map<String, Object> paramsMap);

    //消息中心
    @FormUrlEncoded
    @POST("Article/getMessageList")
    Flowable<BaseResp<RespPageList<RespMessage>>> getMessageList(@FieldMap Map<String, Object> paramsMap);

    //消息中心全部已读
    @FormUrlEncoded
    @POST("Article/allRead")
    Flowable<BaseResp<Object>> setAllRead(@FieldMap Map<String, Object> paramsMap);

    //首页公告
    @POST("Article/homeNotice")
    Flowable<BaseResp<RespHomeNotice>> getHomeNotice();

    //获取文章详情
    @FormUrlEncoded
    @POST("Common/getArticleDetails")
    Flowable<BaseResp<RespArticleDetails>> getArticleDetails(@FieldMap Map<String, Object> paramsMap);

    //获取文章详情
    @FormUrlEncoded
    @POST("Common/getArtDetails")
    Flowable<BaseResp<RespArticleDetails>> getArtDetails(@FieldMap Map<String, Object> paramsMap);

    //车辆列表
    @FormUrlEncoded
    @POST("Car/carList")
    Flowable<BaseResp<RespPageList<RespGoods>>> getCarList(@FieldMap Map<String, Object> paramMap);

    //首页车辆展示
    @FormUrlEncoded
    @POST("Car/carShow")
    Flowable<BaseResp<List<RespGoods>>> getHomeCarShowList(@FieldMap Map<String, Object> paramMap);

    //车辆详情
    @FormUrlEncoded
    @POST("Car/carDetails")
    Flowable<BaseResp<RespCarDetails>> getCarDetails(@FieldMap Map<String, Object> paramMap);

    //车辆预约
    @FormUrlEncoded
    @POST("Car/carReserve")
    Flowable<BaseResp<RespPayWx>> postCarReserveWx(@FieldMap Map<String, Object> paramMap);

    //车辆预约
    @FormUrlEncoded
    @POST("Car/carReserve")
    Flowable<BaseResp<String>> postCarReserveAlipay(@FieldMap Map<String, Object> paramMap);

    //获取车辆定金
    @POST("Common/getCarDeposit")
    Flowable<BaseResp<RespCarDeposit>> getCarDeposit();

    //领取积分
    @POST("User/getScoreCode")
    Flowable<BaseResp<Object>> getScoreCode();
    //领取积分
    @POST("User/getPayScoreCode")
    Flowable<BaseResp<Object>> getPayScoreCode();
    //获取用户积分
    @FormUrlEncoded
    @POST("User/getUserScoreCode")
    Flowable<BaseResp<Object>> getUserScoreCode(@FieldMap Map<String, Object> paramsMap);

    //扫码签到
    @FormUrlEncoded
    @POST("User/meeting")
    Flowable<BaseResp<Object>> scanForSign(@FieldMap Map<String, Object> paramsMap);

    //扫码激活会员
    @FormUrlEncoded
    @POST("User/activateCode")
    Flowable<BaseResp<Object>> scanForActiveVip(@FieldMap Map<String, Object> paramsMap);

    //启动页图片
    @POST("Common/getStartImg")
    Flowable<BaseResp<RespIndexAd>> getStartImg();

    //首页广告图
    @POST("Common/getAppIndexImg")
    Flowable<BaseResp<RespIndexAd>> getAppIndexImg();

    //获取充值项目
    @POST("User/rechargeShow")
    Flowable<BaseResp<RespRechargeShow>> getRechargeShow();

    //金米商城轮播图
    @POST("Goods/scoreAdvert")
    Flowable<BaseResp<RespScoreMallBanner>> getScoreMallBanner();
    //积分充值
    @FormUrlEncoded
    @POST("User/rechargeScore")
    Flowable<BaseResp<String>> rechargeScoreAlipay(@FieldMap Map<String, Object> paramsMap);

    //积分充值
    @FormUrlEncoded
    @POST("User/pay_vipone")
    Flowable<BaseResp<RespPayWx>> rechargeScoreWx(@FieldMap Map<String, Object> paramsMap);

    //支付会员费
    @FormUrlEncoded
    @POST("User/pay_vip_before")
    Flowable<BaseResp<RespIsVip>> payVipBefore(@FieldMap Map<String, Object> paramsMap);

    //支付会员费
    @FormUrlEncoded
    @POST("User/pay_vipone")
    Flowable<BaseResp<RespPayWx>> payVipAfterWx(@FieldMap Map<String, Object> paramsMap);

    /**
     * Sends exactly the same kind of request to User/pay_vipone as payVipAfterWx, and also as
     * rechargeScoreWx. The only difference is that the payload is parsed as a plain String instead
     * of a RespPayWx object. The caller must pick the variant that matches what the server returns
     * for the parameters it sends. If the server returns an object where a String is declared, or
     * a String where an object is declared, deserialization fails and the Flowable emits an error.
     */
    @FormUrlEncoded
    @POST("User/pay_vipone")
    Flowable<BaseResp<String>> payVipAfterAlipay(@FieldMap Map<String, Object> paramsMap);

    //激活SVIP
    @FormUrlEncoded
    @POST("User/paytensvip")
    Flowable<BaseResp<RespPayWx>> addUserSvipWx(@FieldMap Map<String, Object> paramsMap);

    /**
     * Pairs with addUserSvipWx on the same User/paytensvip path, differing only in the declared
     * payload type. Here the payload is read as a String, while the other method reads it into
     * RespPayWx. As with the other paired payment calls, the form map alone decides what the
     * server sends back, and calling the variant whose type does not match that response ends in a
     * parse error on the Flowable.
     */
    @FormUrlEncoded
    @POST("User/paytensvip")
    Flowable<BaseResp<String>> addUserSvipAlipay(@FieldMap Map<String, Object> paramsMap);


    //支付押金
    @FormUrlEncoded
    @POST("User/paycardeposit")
    Flowable<BaseResp<RespPayWx>> paySpecialSpreaderWx(@FieldMap Map<String, Object> paramsMap);

    //支付押金
    @FormUrlEncoded
    @POST("User/paycardeposit")
    Flowable<BaseResp<String>> paySpecialSpreaderAlipay(@FieldMap Map<String, Object> paramsMap);

    //获取我的客服
    @FormUrlEncoded
    @POST("User/myKefu")
    Flowable<BaseResp<RespPageList>> getCustomerService(@FieldMap Map<String, Object> paramsMap);

    //首页轮播图
    @FormUrlEncoded
    @POST("Banner/homeBanner")
    Flowable<BaseResp<List<RespBanner>>> getHomeBannerList(@FieldMap Map<String, Object> paramsMap);

    //获取客服电话
    @FormUrlEncoded
    @POST("Common/getkefu")
    Flowable<BaseResp<Object>> getCustomerServicePhone(@FieldMap Map<String, Object> paramsMap);

    //忘记密码
    @FormUrlEncoded
    @POST("Login/forgetPwd")
    Flowable<BaseResp<Object>> forgetPsw(@FieldMap Map<String, Object> paramsMap);

    //地址
    //通过父级ID获取地址
    @FormUrlEncoded
    @POST("Common/getRegionByParentId")
    Flowable<BaseResp<List<RespAddressCode>>> getRegionByParentId(@FieldMap Map<String, Object> paramsMap);
    //省列表
    @POST("Common/getProvince")
    Flowable<BaseResp<List<RespAddressCode>>> getProvinceList();

    /***
     * 提交成为预备合伙人
     */
    @FormUrlEncoded
    @POST("User/prepare")
    Flowable<BaseResp<Object>> userApplyPrePartner(@FieldMap Map<String, Object> stringObjectMap);

    /***
     * 提交合伙人
     */
    @FormUrlEncoded
    @POST("User/shidai_apply")
    Flowable<BaseResp<Object>> userApplyCity(@FieldMap Map<String, Object> stringObjectMap);

    /***
     * 提交成为服务网点
     */
    @FormUrlEncoded
    @POST("User/fuwu_apply")
    Flowable<BaseResp<Object>> userApplyServiceNet(@FieldMap Map<String, Object> stringObjectMap);

    /***
     * 首页合伙人
     */
    @FormUrlEncoded
    @POST("User/userShop")
    Flowable<BaseResp<List<RespHomePartner>>> getHomePartnerList(@FieldMap Map<String, Object> paramMap);

    /***
     * 合伙人分类
     */
    @FormUrlEncoded
    @POST("User/userShopType")
    Flowable<BaseResp<List<RespHomePartnerSort>>> getHomePartnerSortList(@FieldMap Map<String, Object> paramMap);

    /***
     * 更多合伙人
     */
    @FormUrlEncoded
    @POST("User/userShopMore")
    Flowable<BaseResp<RespPageList<RespHomePartner>>> getHomePartnerMoreList(@FieldMap Map<String, Object> paramMap);

    /***
     * 首页积分兑换
     */
    @FormUrlEncoded
    @POST("Goods/scoreExchange")
    Flowable<BaseResp<List<RespGoods>>> getHomeScoreExchangeList(@FieldMap Map<String, Object> paramMap);

    /***
     * 首页联盟
     */
    @FormUrlEncoded
    @POST("ShopUser/vipListShow")
    Flowable<BaseResp<List<RespSociety>>> getHomeVipListShow(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取用户车辆
     */
    @POST("User/carShow")
    Flowable<BaseResp<RespIndexUserCar>> getUserCar();

    /***
     * 添加车辆
     */
    @FormUrlEncoded
    @POST("User/addUserCar")
    Flowable<BaseResp<Object>> addUserCar(@FieldMap Map<String, Object> paramMap);

    /***
     * 删除车辆
     */
    @FormUrlEncoded
    @POST("User/delUserCar")
    Flowable<BaseResp<Object>> delUserCar(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取车辆年检信息
     */
    @FormUrlEncoded
    @POST("Car/carAnnualInfo")
    Flowable<BaseResp<RespCarAnnualInfo>> getCarAnnualInfo(@FieldMap Map<String, Object> paramMap);

    /***
     * 设为默认车辆
     */
    @FormUrlEncoded
    @POST("Car/setDefault")
    Flowable<BaseResp<Object>> setDefault(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取用户我的车库车辆信息
     */
    @FormUrlEncoded
    @POST("Car/myGarage")
    Flowable<BaseResp<RespPageList<RespUserCar>>> getUserCarGarageList(@FieldMap Map<String, Object> paramMap);

    /***
     * 我的车辆编辑保存
     */
    @FormUrlEncoded
    @POST("Car/subMyGarageSave")
    Flowable<BaseResp<Object>> updateUserGarageCar(@FieldMap Map<String, Object> paramMap);

    /***
     * 添加车辆评估
     */
    @FormUrlEncoded
    @POST("Car/subCarAssess")
    Flowable<BaseResp<Object>> subCarAssess(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取用户车辆评估详情
     */
    @FormUrlEncoded
    @POST("Car/carAssessShow")
    Flowable<BaseResp<RespUserCar>> getCarAssessShow(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取用户车库车辆详情信息
     */
    @FormUrlEncoded
    @POST("Car/myGarageShow")
    Flowable<BaseResp<RespUserCar>> getUserGarageCarShow(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取会员
     */
    @FormUrlEncoded
    @POST("ShopUser/getVipList")
    Flowable<BaseResp<RespPageList<RespSociety>>> getVipList(@FieldMap Map<String, Object> paramMap);

    /***
     * 添加试驾车辆
     */
    @FormUrlEncoded
    @POST("Car/addTestDriveCar")
    Flowable<BaseResp<Object>> addTestDriveCar(@FieldMap Map<String, Object> paramMap);

    /***
     * 添加试驾员
     */
    @FormUrlEncoded
    @POST("Car/addTestDriver")
    Flowable<BaseResp<Object>> addTestDriver(@FieldMap Map<String, Object> paramMap);

    /***
     * 删除试驾车辆
     */
    @FormUrlEncoded
    @POST("Car/delTestDriveCar")
    Flowable<BaseResp<Object>> delTestDriveCar(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取试驾车辆列表
     */
    @FormUrlEncoded
    @POST("Car/testDriveCarList")
    Flowable<BaseResp<RespPageList<RespTestDrive>>> getTestDriveCarList(@FieldMap Map<String, Object> paramMap);
    /***
     * 试驾车辆管理列表
     */
    @FormUrlEncoded
    @POST("Car/testDriveCarsManage")
    Flowable<BaseResp<RespPageList<RespTestDrive>>> getTestDriveCarsManage(@FieldMap Map<String, Object> paramMap);
    /***
     * 预约试驾
     */
    @FormUrlEncoded
    @POST("Car/testDrive")
    Flowable<BaseResp<Object>> orderTestDrive(@FieldMap Map<String, Object> paramMap);

    /***
     * 提交留言
     */
    @FormUrlEncoded
    @POST("User/sub_leave_message")
    Flowable<BaseResp<Object>> userSubmitMessage(@FieldMap Map<String, Object> paramMap);

    /***
     * 确认核销试驾订单
     */
    @FormUrlEncoded
    @POST("Car/SubTestDriveCancel")
    Flowable<BaseResp<Object>> confirmWriteOffTestDriverOrder(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取预约列表
     */
    @FormUrlEncoded
    @POST("Car/testDriveList")
    Flowable<BaseResp<RespPageList<RespTestDrive>>> getTestDriveList(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取试驾车辆列表
     */
    @FormUrlEncoded
    @POST("Common/getTestDriverCarList")
    Flowable<BaseResp<RespPageList<RespTestDrive>>> getTestDriverCarList(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取试驾员列表
     */
    @FormUrlEncoded
    @POST("Car/testDriverList")
    Flowable<BaseResp<RespPageList<RespTestDriver>>> getTestDriverList(@FieldMap Map<String, Object> paramMap);
    /***
     * 试驾员管理列表
     */
    @FormUrlEncoded
    @POST("Car/testDriverManageList")
    Flowable<BaseResp<RespPageList<RespTestDriver>>> testDriverManageList(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取未读消息数量
     */
    @POST("User/getNum")
    Flowable<BaseResp<RespCount>> getUnReadNum();

    /***
     * 添加我的客户
     */
    @FormUrlEncoded
    @POST("User/addMyCustomer")
    Flowable<BaseResp<Object>> addMyCustomer(@FieldMap Map<String, Object> paramMap);
    /***
     * 选择试驾员
     */
    @FormUrlEncoded
    @POST("Car/chooseTestDriver")
    Flowable<BaseResp<Object>> chooseTestDriver(@FieldMap Map<String, Object> paramMap);

    /***
     * 试驾详情
     */
    @FormUrlEncoded
    @POST("Car/testDriveDetails")
    Flowable<BaseResp<RespAppointSuccess>> testDriveDetails(@FieldMap Map<String, Object> paramMap);
    /***
     * 预约试驾选择驾驶员
     */
    @FormUrlEncoded
    @POST("Car/yyTestDriver")
    Flowable<BaseResp<Object>> orderTestDriveChooseTestDriver(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取门店列表
     */
    @FormUrlEncoded
    @POST("Common/getStore")
    Flowable<BaseResp<List<RespAfterSale>>> getStoreList(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取合伙店详情
     */
    @FormUrlEncoded
    @POST("User/shopDetails")
    Flowable<BaseResp<RespPartnerShopDetails>> getPartnerShopDetailsList(@FieldMap Map<String, Object> paramMap);

    /***
     * 退还押金
     */
    @FormUrlEncoded
    @POST("User/refundDeposit")
    Flowable<BaseResp<Object>> refundDeposit(@FieldMap Map<String, Object> paramMap);

    /***
     * 提现
     */
    @FormUrlEncoded
    @POST("User/withdrawal")
    Flowable<BaseResp<Object>> withdraw(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取售后列表
     */
    @FormUrlEncoded
    @POST("Car/afterSalesList")
    Flowable<BaseResp<List<RespAfterSale>>> getAfterSalesList(@FieldMap Map<String, Object> paramMap);

    /***
     * 提交售后订单
     */
    @FormUrlEncoded
    @POST("Car/SubafterSalesList")
    Flowable<BaseResp<RespConfirmOrder>> confirmOrder(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取客户信息
     */
    @FormUrlEncoded
    @POST("User/myCustomerList")
    Flowable<BaseResp<RespPageList<RespCustomer>>> getMyCustomerList(@FieldMap Map<String, Object> paramMap);
    /***
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("Login/authLogin")
    Flowable<BaseResp<RespUser>> thirdLogin(@FieldMap Map<String, Object> paramMap);
    /***
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("Login/bindMobile")
    Flowable<BaseResp<RespUser>> bindMobile(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的分享
     */
    @FormUrlEncoded
    @POST("User/myShare")
    Flowable<BaseResp<RespShare>> getMyShare(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的预约
     */
    @FormUrlEncoded
    @POST("User/myAppoint")
    Flowable<BaseResp<RespPageList<RespAppoint>>> getMyAppoint(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的名片
     */
    @FormUrlEncoded
    @POST("User/getCard")
    Flowable<BaseResp<RespVisitingCard>> getUserVisitingCard(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取会员权益
     */
    @FormUrlEncoded
    @POST("User/getVipEquity")
    Flowable<BaseResp<RespVipEquity>> getVipEquity(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的资产
     */
    @FormUrlEncoded
    @POST("User/myAssets")
    Flowable<BaseResp<RespAssets>> getMyAssets(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的团队
     */
    @FormUrlEncoded
    @POST("User/myteam")
    Flowable<BaseResp<RespTeamRoot>> getMyTeam(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的团队
     */
    @FormUrlEncoded
    @POST("User/myteamjt")
    Flowable<BaseResp<RespTeamRoot>> getMyTeamJt(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的钱包
     */
    @FormUrlEncoded
    @POST("Common/getMyWallet")
    Flowable<BaseResp<RespWallet>> getMyWallet(@FieldMap Map<String, Object> paramMap);
    /***
     * 添加售后门店登记客户
     */
    @FormUrlEncoded
    @POST("Car/subAddStoreUser")
    Flowable<BaseResp<Object>> subAddStoreUser(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取售后门店登记客户
     */
    @FormUrlEncoded
    @POST("Car/storeUserList")
    Flowable<BaseResp<RespPageList<RespStoreUser>>> getStoreUserList(@FieldMap Map<String, Object> paramMap);
    /***
     * 删除售后门店登记客户
     */
    @FormUrlEncoded
    @POST("Car/delStoreUser")
    Flowable<BaseResp<Object>> delStoreUser(@FieldMap Map<String, Object> paramMap);

    /***
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("User/bindBankCard")
    Flowable<BaseResp<Object>> bindBankCard(@FieldMap Map<String, Object> paramMap);

    /***
     * 删除绑定银行卡
     */
    @FormUrlEncoded
    @POST("User/delBankCard")
    Flowable<BaseResp<Object>> deleteBankCard(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取我的银行卡列表
     */
    @POST("User/mybankCard")
    Flowable<BaseResp<List<RespBank>>> getBindBankList();

    /***
     * 获取银行列表
     */
    @FormUrlEncoded
    @POST("Common/getBank")
    Flowable<BaseResp<List<RespBank>>> getBankNameList(@FieldMap Map<String, Object> paramMap);

    /***
     * 签到
     */
    @FormUrlEncoded
    @POST("User/sign")
    Flowable<BaseResp<Object>> userSign(@FieldMap Map<String, Object> paramMap);
    /***
     * 保存绑定手机
     */
    @FormUrlEncoded
    @POST("User/savePhone")
    Flowable<BaseResp<Object>> savePhone(@FieldMap Map<String, Object> paramMap);
    /***
     * 保存用户个人信息
     */
    @FormUrlEncoded
    @POST("User/saveUserInfo")
    Flowable<BaseResp<Object>> updateUserInfo(@FieldMap Map<String, Object> paramMap);
    /***
     * 保存用户密码
     */
    @FormUrlEncoded
    @POST("User/savePwd")
    Flowable<BaseResp<Object>> userChangePwd(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取任务中心
     */
    @POST("User/taskShow")
    Flowable<BaseResp<RespTaskCenter>> getTaskCenter();
    /***
     * 完成任务
     */
    @FormUrlEncoded
    @POST("User/toFinish")
    Flowable<BaseResp<RespDoTask>> postDoTask(@FieldMap Map<String, Object> paramMap);
    /***
     * 领取任务积分
     */
    @FormUrlEncoded
    @POST("User/getTaskScore")
    Flowable<BaseResp<Object>> getTaskScore(@FieldMap Map<String, Object> paramMap);


    /***
     * 获取我的积分
     */
    @FormUrlEncoded
    @POST("User/myScore")
    Flowable<BaseResp<RespScore>> getMyScore(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取我的积分明细
     */
    @FormUrlEncoded
    @POST("User/scoreLog")
    Flowable<BaseResp<RespPageList<RespScoreDetails>>> getMyScoreLog(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取我的积分排行
     */
    @FormUrlEncoded
    @POST("User/scoreRanking")
    Flowable<BaseResp<RespScoreRankRoot>> getMyScoreRank(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取金米商城列表
     */
    @FormUrlEncoded
    @POST("Goods/scoreStore")
    Flowable<BaseResp<RespPageList>> getScoreMall(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取金米商城详情
     */
    @FormUrlEncoded
    @POST("Common/getScoreGoodsDetails")
    Flowable<BaseResp<RespGoodsDetails>> getGoodsDetails(@Field("goods_id") int productId);
    /***
     * 提交订单
     */
    @FormUrlEncoded
    @POST("Goods/subScoreOrder")
    Flowable<BaseResp<Object>> submitOrder(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取用户积分订单
     */
    @FormUrlEncoded
    @POST("Goods/userScoreOrderList")
    Flowable<BaseResp<RespPageList<RespUserScoreOrder>>> getUserScoreOrderList(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取积分订单核销详情
     */
    @FormUrlEncoded
    @POST("Goods/orderTwoDetails")
    Flowable<BaseResp<RespScoreOrderWriteOffDetails>> getUserScoreOrderDetails(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取核销列表
     */
    @FormUrlEncoded
    @POST("Goods/scoreOrderCancel")
    Flowable<BaseResp<RespPageList<RespScoreOrderWriteOff>>> getUserScoreOrderWriteOffList(@FieldMap Map<String, Object> paramMap);
    /***
     * 获取核销列表
     */
    @FormUrlEncoded
    @POST("Goods/scoreOrderCancel")
    Flowable<BaseResp<RespScoreOrderWriteOffRoot>> getUserScoreOrderWriteOffRootData(@FieldMap Map<String, Object> paramMap);
    /***
     * 积分订单核销确认
     */
    @FormUrlEncoded
    @POST("Goods/affirmOrderCancel")
    Flowable<BaseResp<RespScoreOrderWriteOffDetails>> scoreOrderWriteOffConfirm(@FieldMap Map<String, Object> paramMap);
    /***
     * 确定核销积分订单
     */
    @FormUrlEncoded
    @POST("Goods/SubaffirmOrderCancel")
    Flowable<BaseResp<Object>> scoreOrderConfirmWriteOff(@FieldMap Map<String, Object> paramMap);
    /***
     * 试驾订单核销确认
     */
    @FormUrlEncoded
    @POST("Car/testDriveCancel")
    Flowable<BaseResp<RespAppointTestDriveWriteOffDetails>> testDriverOrderWriteOffConfirm(@FieldMap Map<String, Object> paramMap);

    /***
     * 我的SVIP列表
     */
    @FormUrlEncoded
    @POST("User/mySvipInfo")
    Flowable<BaseResp<RespRes>> getUserSvipList(@FieldMap Map<String, Object> paramMap);

    /***
     * 游戏列表
     */
    @FormUrlEncoded
    @POST("User/scoreGameList")
    Flowable<BaseResp<RespPageList<RespGame>>> getScoreGameList(@FieldMap Map<String, Object> paramMap);
    /***
     * 游戏排行榜
     */
    @FormUrlEncoded
    @POST("User/gameRanking")
    Flowable<BaseResp<RespScoreRankRoot>> getGameRanking(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取门店登记客户列表
     */
    @FormUrlEncoded
    @POST("Car/addstoreUserList")
    Flowable<BaseResp<RespPageList<RespStoreUser>>> addstoreUserList(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取版本号
     */
    @POST("Common/getVersion")
    Flowable<BaseResp<RespAppVersion>> getAppVersion();

    /***
     * 注册
     */
    @FormUrlEncoded
    @POST("Login/register")
    Flowable<BaseResp<RespUser>> register(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取充电桩列表
     */
    @FormUrlEncoded
    @POST("Car/chargingPileList")
    Flowable<BaseResp<List<RespChargingPile>>> getChargingPileList(@FieldMap Map<String, Object> paramMap);

    /***
     * 获取倒计时
     */
    @FormUrlEncoded
    @POST("Common/getCountdown")
    Flowable<BaseResp<RespCountDown>> getCountdown(@FieldMap Map<String, Object> paramMap);

    /***
     * 上传图片
     */
    @Multipart
    @POST("Common/uploadImg")
    Flowable<BaseResp<RespUploadFile>> uploadImg(@Part List<MultipartBody.Part> paramMap);

    @GET("http://api.tianditu.gov.cn/geocoder")
    Flowable<BaseResp<RespLocationDetail>> geocoder(@Query("postStr") String str, @Query("type") String type, @Query("tk") String tk);
}
