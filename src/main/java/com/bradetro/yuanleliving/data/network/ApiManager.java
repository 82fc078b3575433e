/*
 * Wraps the app's remote endpoints in methods that each return a typed RxJava Flowable for screens
 * to subscribe to. Each method takes the request arguments (usually one parameter map, sometimes
 * plain values) and gets the ApiServer from RetrofitClient through _getApiServer. It then calls
 * the matching ApiServer method, maps the raw reply through a new ModelHandler typed to the
 * expected result, and hands the chain to _handleAfter. _handleAfter runs the request and that
 * mapping on the IO scheduler and delivers results and errors on the Android main thread. The
 * class keeps no state beyond its one lazily created instance, so its methods may be called in any
 * order.
 */
package com.bradetro.yuanleliving.data.network;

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
import com.bradetro.yuanleliving.data.network.handler.ModelHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 接口请求
 */
public class ApiManager {
    /**
     * Private so that the only instance is the one the holder class builds; code elsewhere reaches
     * it through getInstance.
     */
    private ApiManager(){}
    /**
     * The JVM initialises this holder class, and so creates mInstance, only when getInstance first
     * touches it, and runs that initialisation once. Every caller, including threads racing on the
     * first call, therefore gets the same object, and no lock is needed.
     */
    private static class ApiManagerInner{
        private static final  ApiManager mInstance = new ApiManager();
    }
    public static ApiManager getInstance(){
        // Reading the holder's static field is what triggers the one-time creation; later calls
        // just return the stored reference.
        return ApiManagerInner.mInstance;
    }
    /**
     * Asks RetrofitClient for the ApiServer on every request instead of keeping it in a field, so
     * each call uses whatever instance RetrofitClient hands out at that moment. Every public
     * method below goes through here.
     */
    private ApiServer _getApiServer(){
        return RetrofitClient.getInstance().getApiServer();
    }

    /**
     * Applies the threading shared by every method in the class. subscribeOn moves the
     * subscription, the network call and any operator chained before this method onto the IO pool.
     * unsubscribeOn keeps cancellation work off the main thread. observeOn delivers onNext,
     * onError and onComplete on the Android main thread, so subscribers may touch views directly.
     * Being public and generic, it also works on Flowables built elsewhere.
     */
    public <T> Flowable<T> _handleAfter(Flowable<T> flowable){
        // Order matters: every caller applies map(new ModelHandler) before passing the chain in,
        // so the handler's conversion runs on an IO thread. An operator added after _handleAfter
        // returns would run on the main thread instead.
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 检查更新
     * @return
     */
    public Flowable<RespAppVersion> getAppVersion(){
        // Same shape as every wrapper below: call ApiServer, map through a freshly created
        // ModelHandler typed to the result, then _handleAfter. A new handler per call means no
        // handler object is shared between concurrent requests.
        return _handleAfter(_getApiServer().getAppVersion().map(new ModelHandler<RespAppVersion>()));
    }
    /*开机*/
    public Flowable<RespIndexAd> getStartImg(){
        // Takes no arguments. It shares the RespIndexAd result type with getAppIndexImg below, but
        // each calls its own ApiServer endpoint, so one model class serves both image slots.
        return _handleAfter(_getApiServer().getStartImg().map(new ModelHandler<RespIndexAd>()));
    }
    /*首页广告*/
    public Flowable<RespIndexAd> getAppIndexImg(){
        return _handleAfter(_getApiServer().getAppIndexImg().map(new ModelHandler<RespIndexAd>()));
    }



    /**
     * 图片上传
     * @param params
     * @return
     */
    public Flowable<RespUploadFile> uploadImg(List<MultipartBody.Part> params){
        // The parts list is passed through unchanged; building each MultipartBody.Part (form field
        // name, media type, file body) is left to the caller. The reply is mapped into a
        // RespUploadFile.
        return _handleAfter(_getApiServer().uploadImg(params).map(new ModelHandler<RespUploadFile>()));
    }

    /*获取倒计时*/
    public Flowable<RespCountDown> getCountdown(Map<String,Object> map){return _handleAfter(_getApiServer().getCountdown(map).map(new ModelHandler<RespCountDown>()));}
    /**
     * 获取商品详情
     * @param shopId
     * @return
     */
    public Flowable<RespGoodsDetails> getGoodsDetails(int shopId){
        // Unlike most methods here, the goods id is a plain int handed straight to ApiServer
        // rather than an entry in a parameter map.
        return _handleAfter(_getApiServer().getGoodsDetails(shopId).map(new ModelHandler<RespGoodsDetails>()));
    }

    /**
     * 获取地址名称
     * @param map
     * @return
     */
    public Flowable<List<RespAddressCode>> getRegionByParentId(Map<String,Object> map){
        // The result is a bare List with no RespPageList wrapper, so there is no paging.
        // getProvinceList returns the same List<RespAddressCode> type but takes no parameters.
        return _handleAfter(_getApiServer().getRegionByParentId(map).map(new ModelHandler<List<RespAddressCode>>()));
    }
    /*获取门店*/
    public Flowable<List<RespAfterSale>> getStoreList(Map<String,Object> map){
        // getAfterSalesList further down yields the same List<RespAfterSale> type from a different
        // endpoint, so one item model covers both lists.
        return _handleAfter(_getApiServer().getStoreList(map).map(new ModelHandler<List<RespAfterSale>>()));
    }
    /*文章详情*/
    public Flowable<RespArticleDetails> getArticleDetails(Map<String,Object> map){
        // getArtDetails below also produces RespArticleDetails but calls a separate ApiServer
        // method; the two are not interchangeable even though their results have the same shape.
        return _handleAfter(_getApiServer().getArticleDetails(map).map(new ModelHandler<RespArticleDetails>()));
    }
    /*文章详情*/
    public Flowable<RespArticleDetails> getArtDetails(Map<String,Object> map){
        return _handleAfter(_getApiServer().getArtDetails(map).map(new ModelHandler<RespArticleDetails>()));
    }
    /**
     * No parameter map is sent here; the reply has the same element type as getRegionByParentId,
     * so one region model and adapter can serve both calls.
     */
    public Flowable<List<RespAddressCode>> getProvinceList(){
        return _handleAfter(_getApiServer().getProvinceList().map(new ModelHandler<List<RespAddressCode>>()));
    }
    /**
     * 车辆管理展示车辆列表
     * @param map
     * @return
     */
    public Flowable<RespPageList<RespTestDrive>> getTestDriverCarList(Map<String,Object> map){
        // One of four methods returning RespPageList<RespTestDrive>, along with
        // getTestDriveCarsManage, getTestDriveCarList and getTestDriveList. Each calls its own
        // ApiServer endpoint, so they are not interchangeable, but one item model serves all four.
        return _handleAfter(_getApiServer().getTestDriverCarList(map).map(new ModelHandler<RespPageList<RespTestDrive>>()));
    }
    /**
     * Returns a bare List<RespBank> built from the parameter map; getBindBankList returns the same
     * type without any parameters.
     */
    public Flowable<List<RespBank>> getBankNameList(Map<String,Object> map){
        return _handleAfter(_getApiServer().getBankNameList(map).map(new ModelHandler<List<RespBank>>()));
    }
    /**
     * 获取车订金
     * @return
     */
    public Flowable<RespCarDeposit> getCarDeposit(){
        // Takes no arguments and yields a single RespCarDeposit rather than a list.
        return _handleAfter(_getApiServer().getCarDeposit().map(new ModelHandler<RespCarDeposit>()));
    }

    /**
     * 发送验证码
     * @param mobile
     * @return
     */
    public Flowable<Object> getMobileCode(String mobile){
        // Typed as Object, like every call here whose reply carries nothing the app reads as a
        // model. Subscribers learn success from the emission and failure from onError. The mobile
        // number goes to ApiServer as a plain String, not inside a map.
        return _handleAfter(_getApiServer().getMobileCode(mobile).map(new ModelHandler<Object>()));
    }

    /*register*/
    public Flowable<RespUser> register(Map<String,Object> map){
        // Yields RespUser, the same type returned by login, thirdLogin, bindMobile and
        // getUserInfo, so one user model is filled however the session starts.
        return _handleAfter(_getApiServer().register(map).map(new ModelHandler<RespUser>()));
    }

    /**
     * 登录
     * @param mobile
     * @param password
     * @return
     */
    public Flowable<RespUser> login(String mobile, String password){
        // Credentials go to ApiServer as two separate strings in the order mobile, password, not
        // as a map. Swapping the arguments would still compile, because both are Strings.
        return _handleAfter(_getApiServer().login(mobile, password).map(new ModelHandler<RespUser>()));
    }

    /**
     * 忘记密码
     * @param map
     * @return
     */
    public Flowable<Object> forgetPsw(Map<String,Object> map){
        // Result typed Object: only success or failure matters to the subscriber.
        return _handleAfter(_getApiServer().forgetPsw(map).map(new ModelHandler<Object>()));
    }

    /*绑定手机号*/
    public Flowable<Object> savePhone(Map<String,Object> map){
        // Returns Object, whereas bindMobile a few methods below returns a full RespUser from its
        // own endpoint; the two are separate calls with different results.
        return _handleAfter(_getApiServer().savePhone(map).map(new ModelHandler<Object>()));
    }

    /**
     * 第三方登录
     * @return
     */
    public Flowable<RespUser> thirdLogin(Map<String,Object> map){
        // Third-party sign-in yields the same RespUser model as the mobile/password login, so
        // downstream handling of the user is shared.
        return _handleAfter(_getApiServer().thirdLogin(map).map(new ModelHandler<RespUser>()));
    }
    /**
     * 绑定手机号
     * @return
     */
    public Flowable<RespUser> bindMobile(Map<String,Object> map){
        // Unlike savePhone, the reply here is mapped into a RespUser, so the subscriber receives
        // the user model after binding.
        return _handleAfter(_getApiServer().bindMobile(map).map(new ModelHandler<RespUser>()));
    }




    /**
     * 用户订单核销 root
     * @param map
     * @return
     */
    public Flowable<RespScoreOrderWriteOffRoot> getUserScoreOrderWriteOffRootData(Map<String,Object> map){
        // Returns a single root object rather than a page; the paged rows come from
        // getUserScoreOrderWriteOffList.
        return _handleAfter(_getApiServer().getUserScoreOrderWriteOffRootData(map).map(new ModelHandler<RespScoreOrderWriteOffRoot>()));
    }

    /**
     * 积分兑换核销列表
     * @param map
     * @return
     */
    public Flowable<RespPageList<RespScoreOrderWriteOff>> getUserScoreOrderWriteOffList(Map<String,Object> map){
        // Paged through RespPageList; any paging values travel inside the parameter map, which is
        // the only argument.
        return _handleAfter(_getApiServer().getUserScoreOrderWriteOffList(map).map(new ModelHandler<RespPageList<RespScoreOrderWriteOff>>()));
    }

    /**
     * 兑换核销详情(扫描二维码查看详情)
     * @param map
     * @return
     */
    public Flowable<RespScoreOrderWriteOffDetails> scoreOrderWriteOffConfirm(Map<String,Object> map){
        // Returns the same RespScoreOrderWriteOffDetails type as getUserScoreOrderDetails, but
        // from a different ApiServer endpoint.
        return _handleAfter(_getApiServer().scoreOrderWriteOffConfirm(map).map(new ModelHandler<RespScoreOrderWriteOffDetails>()));
    }

    /**
     * 积分兑换订单列表
     * @param map
     * @return
     */
    public Flowable<RespPageList<RespUserScoreOrder>> getUserScoreOrderList(Map<String,Object> map){
        // Yields pages of RespUserScoreOrder; the write-off list above uses a different item type,
        // RespScoreOrderWriteOff.
        return _handleAfter(_getApiServer().getUserScoreOrderList(map).map(new ModelHandler<RespPageList<RespUserScoreOrder>>()));
    }


    /**
     * 核销一个积分兑换订单
     * @param map
     * @return
     */
    public Flowable<Object> scoreOrderConfirmWriteOff(Map<String,Object> map){
        // Result typed Object, so the subscriber only sees whether the write-off call succeeded.
        return _handleAfter(_getApiServer().scoreOrderConfirmWriteOff(map).map(new ModelHandler<Object>()));
    }


    /**
     * 获取积分兑换的详情  （从扫码界面看）
     * @param map
     * @return
     */
    public Flowable<RespScoreOrderWriteOffDetails> getUserScoreOrderDetails(Map<String,Object> map){
        // Shares its result type with scoreOrderWriteOffConfirm, so one detail screen model fits
        // both calls.
        return _handleAfter(_getApiServer().getUserScoreOrderDetails(map).map(new ModelHandler<RespScoreOrderWriteOffDetails>()));
    }


    /**
     * Yields pages of RespGoods, the same item type that getHomeScoreExchangeList and
     * getHomeCarShowList return as bare Lists.
     */
    public Flowable<RespPageList<RespGoods>> getCarList(Map<String,Object> map){
        return _handleAfter(_getApiServer().getCarList(map).map(new ModelHandler<RespPageList<RespGoods>>()));
    }
    /**
     * 获取车辆详情
     * @return
     */
    public Flowable<RespCarDetails> getCarDetails(Map<String,Object> map){
        // The car is selected by entries in the parameter map; the reply maps to one
        // RespCarDetails.
        return _handleAfter(_getApiServer().getCarDetails(map).map(new ModelHandler<RespCarDetails>()));
    }
    /**
     * 支付宝支付
     * @return
     */
    public Flowable<String> postCarReserveAlipay(Map<String,Object> map){
        // Each of the five Alipay methods here (this one, addUserSvipAlipay, rechargeScoreAlipay,
        // payVipAfterAlipay, paySpecialSpreaderAlipay) maps its reply to a String. Each matching
        // WeChat method maps to RespPayWx instead.
        return _handleAfter(_getApiServer().postCarReserveAlipay(map).map(new ModelHandler<String>()));
    }
    /**
     * 微信支付
     * @return
     */
    public Flowable<RespPayWx> postCarReserveWx(Map<String,Object> map){
        // WeChat counterpart of postCarReserveAlipay: the same kind of parameter map, but the
        // reply maps to RespPayWx rather than a String.
        return _handleAfter(_getApiServer().postCarReserveWx(map).map(new ModelHandler<RespPayWx>()));
    }

    /**
     * 售后
     * @return
     */
    public Flowable<List<RespAfterSale>> getAfterSalesList(Map<String,Object> map){
        return _handleAfter(_getApiServer().getAfterSalesList(map).map(new ModelHandler<List<RespAfterSale>>()));
    }


    /**
     * Typed Object: the call reports only success or failure and returns no updated counts.
     */
    public Flowable<Object> setAllRead(Map<String,Object> map){
        return _handleAfter(_getApiServer().setAllRead(map).map(new ModelHandler<Object>()));
    }


    /**
     * Shares RespPageList<RespNewEnergy> with getNewEnergyList but calls its own endpoint, so both
     * lists can reuse one item model.
     */
    public Flowable<RespPageList<RespNewEnergy>> getCommonQuestion(Map<String,Object> map){
        return _handleAfter(_getApiServer().getCommonQuestion(map).map(new ModelHandler<RespPageList<RespNewEnergy>>()));
    }



    /*首页我的车*/
    public Flowable<RespIndexUserCar> getUserCar(){
        // Takes no arguments and yields a single RespIndexUserCar, not a list.
        return _handleAfter(_getApiServer().getUserCar().map(new ModelHandler<RespIndexUserCar>()));
    }
    /*车辆年检详情*/
    public Flowable<RespCarAnnualInfo> getCarAnnualInfo(Map<String,Object> map){
        // One RespCarAnnualInfo per call, chosen by the parameter map.
        return _handleAfter(_getApiServer().getCarAnnualInfo(map).map(new ModelHandler<RespCarAnnualInfo>()));
    }


    /**
     * vip列表
     * @param map
     * @return
     */
    public Flowable<RespPageList<RespSociety>> getVipList(Map<String,Object> map){
        // Paged list of RespSociety; getHomeVipListShow returns the same item type as a bare List
        // with no paging wrapper.
        return _handleAfter(_getApiServer().getVipList(map).map(new ModelHandler<RespPageList<RespSociety>>()));
    }

    /**
     * 通知列表
     * @return
     */
    public Flowable<RespPageList<RespNotice>> getNoticeList(Map<String,Object> map){
        // The parameter map is the only argument, so any paging values travel inside it; the reply
        // is unwrapped into RespPageList<RespNotice>.
        return _handleAfter(_getApiServer().getNoticeList(map).map(new ModelHandler<RespPageList<RespNotice>>()));
    }

    /**
     * 新能源列表
     * @param map
     * @return
     */
    public Flowable<RespPageList<RespNewEnergy>> getNewEnergyList(Map<String,Object> map){
        // Same result type as getCommonQuestion; see the note there.
        return _handleAfter(_getApiServer().getNewEnergyList(map).map(new ModelHandler<RespPageList<RespNewEnergy>>()));
    }

    /**
     * 获取新闻列表
     * @return
     */
    public Flowable<RespPageList<RespNews>> getNewsList(Map<String,Object> map){
        // Paged like the other list methods; the item type is RespNews.
        return _handleAfter(_getApiServer().getNewsList(map).map(new ModelHandler<RespPageList<RespNews>>()));
    }

    /**
     * 获取活动列表
     * @return
     */
    public Flowable<RespPageList<RespActive>> getActivityList(Map<String,Object> map){
        // Paged list; the item type is RespActive.
        return _handleAfter(_getApiServer().getActivityList(map).map(new ModelHandler<RespPageList<RespActive>>()));
    }

    /**
     * 获取消息列表
     * @return
     */
    public Flowable<RespPageList<RespMessage>> getMessageList(Map<String,Object> map){
        // Paged list; the item type is RespMessage.
        return _handleAfter(_getApiServer().getMessageList(map).map(new ModelHandler<RespPageList<RespMessage>>()));
    }

    /**
     *获取车辆信息
     * @return
     */
    public Flowable<RespUserCar> getCarAssessShow(Map<String,Object> map){
        // Yields RespUserCar, the same model returned by getUserGarageCarShow and, paged, by
        // getUserCarGarageList.
        return _handleAfter(_getApiServer().getCarAssessShow(map).map(new ModelHandler<RespUserCar>()));
    }

    /*评估我的爱车*/
    public Flowable<Object> subCarAssess(Map<String,Object> map){
        // Result typed Object; the submission returns no model to read.
        return _handleAfter(_getApiServer().subCarAssess(map).map(new ModelHandler<Object>()));
    }

    /*获取首页vip活动*/
    public Flowable<List<RespSociety>> getHomeVipListShow(Map<String,Object> map){
        // Bare List of RespSociety, unlike the paged getVipList.
        return _handleAfter(_getApiServer().getHomeVipListShow(map).map(new ModelHandler<List<RespSociety>>()));
    }

    /*首页通知*/
    public Flowable<RespHomeNotice> getHomeNotice(){
        // Takes no arguments; a single RespHomeNotice comes back.
        return _handleAfter(_getApiServer().getHomeNotice().map(new ModelHandler<RespHomeNotice>()));
    }

    /*获取首页了解新能源列表*/
    public Flowable<RespHomeNewEnergy> getKnowNewEnergyList(Map<String,Object> map){
        // Despite being a list request, the reply maps to one RespHomeNewEnergy object rather than
        // a List or RespPageList.
        return _handleAfter(_getApiServer().getKnowNewEnergyList(map).map(new ModelHandler<RespHomeNewEnergy>()));
    }
    /*获取首页轮播*/
    public Flowable<List<RespBanner>> getHomeBannerList(Map<String,Object> map){
        // Bare List of RespBanner with no paging wrapper.
        return _handleAfter(_getApiServer().getHomeBannerList(map).map(new ModelHandler<List<RespBanner>>()));
    }
    /*获取首页积分兑换列表*/
    public Flowable<List<RespGoods>> getHomeScoreExchangeList(Map<String,Object> map){
        // Bare List of RespGoods, the item type shared with getCarList and getHomeCarShowList.
        return _handleAfter(_getApiServer().getHomeScoreExchangeList(map).map(new ModelHandler<List<RespGoods>>()));
    }
    /*获取首页VI展车列表*/
    public Flowable<List<RespGoods>> getHomeCarShowList(Map<String,Object> map){
        // Same List<RespGoods> type as the score exchange list above, from a different endpoint.
        return _handleAfter(_getApiServer().getHomeCarShowList(map).map(new ModelHandler<List<RespGoods>>()));
    }


    /*首页商城分类*/
    public Flowable<List<RespHomePartnerSort>> getHomePartnerSortList(Map<String,Object> map){
        // Returns category entries as RespHomePartnerSort; getHomePartnerList below yields the
        // entries themselves as RespHomePartner.
        return _handleAfter(_getApiServer().getHomePartnerSortList(map).map(new ModelHandler<List<RespHomePartnerSort>>()));
    }
    /*获取商城分类商品列表*/
    public Flowable<List<RespHomePartner>> getHomePartnerList(Map<String,Object> map){
        // Bare list; getHomePartnerMoreList returns the same item type wrapped in RespPageList for
        // paging.
        return _handleAfter(_getApiServer().getHomePartnerList(map).map(new ModelHandler<List<RespHomePartner>>()));
    }
    /* 获取商便利店二级列表*/
    public Flowable<RespPageList<RespHomePartner>> getHomePartnerMoreList(Map<String,Object> map){
        // Paged version of the same RespHomePartner items.
        return _handleAfter(_getApiServer().getHomePartnerMoreList(map).map(new ModelHandler<RespPageList<RespHomePartner>>()));
    }
    /*商便利店详情*/
    public Flowable<RespPartnerShopDetails> getPartnerShopDetailsList(Map<String,Object> map){
        // Returns one RespPartnerShopDetails object despite the List in the method name.
        return _handleAfter(_getApiServer().getPartnerShopDetailsList(map).map(new ModelHandler<RespPartnerShopDetails>()));
    }

    /*积分商城*/
    public Flowable<RespPageList> getScoreMall(Map<String,Object> map){
        // RespPageList is used here without a type argument, so its element type is unchecked and
        // subscribers must cast items themselves; getCustomerService does the same.
        return _handleAfter(_getApiServer().getScoreMall(map).map(new ModelHandler<RespPageList>()));
    }
    //积分商城banner
    public Flowable<RespScoreMallBanner> getScoreMallBanner(){
        // No parameters; yields a single RespScoreMallBanner.
        return _handleAfter(_getApiServer().getScoreMallBanner().map(new ModelHandler<RespScoreMallBanner>()));
    }
    //确认订单
    public Flowable<RespConfirmOrder> confirmOrder(Map<String,Object> map){
        // Yields a RespConfirmOrder model, while submitOrder below returns only an Object.
        return _handleAfter(_getApiServer().confirmOrder(map).map(new ModelHandler<RespConfirmOrder>()));
    }

    /*提交订单*/
    public Flowable<Object> submitOrder(Map<String,Object> map){
        // Result typed Object: the subscriber sees success or failure but gets no order model.
        return _handleAfter(_getApiServer().submitOrder(map).map(new ModelHandler<Object>()));
    }

    /*获取附近充电桩列表*/
    public Flowable<List<RespChargingPile>> getChargingPileList(Map<String,Object> map){
        // Bare List of RespChargingPile, selected by the parameter map.
        return _handleAfter(_getApiServer().getChargingPileList(map).map(new ModelHandler<List<RespChargingPile>>()));
    }
    /*试驾订单核销*/
    public Flowable<Object> confirmWriteOffTestDriverOrder(Map<String,Object> map){
        // Typed Object; testDriverOrderWriteOffConfirm, by contrast, returns a
        // RespAppointTestDriveWriteOffDetails model.
        return _handleAfter(_getApiServer().confirmWriteOffTestDriverOrder(map).map(new ModelHandler<Object>()));
    }
    /*获取车商权限列表*/
    public Flowable<RespPageList<RespStoreUser>> getStoreUserList(Map<String,Object> map){
        // Pages of RespStoreUser; addstoreUserList returns the same type from a different
        // endpoint.
        return _handleAfter(_getApiServer().getStoreUserList(map).map(new ModelHandler<RespPageList<RespStoreUser>>()));
    }
    /*vip车商开通、续费列表*/
    public Flowable<RespRes> getUserSvipList(Map<String,Object> map){
        // The reply maps to the RespRes model rather than a list or page type.
        return _handleAfter(_getApiServer().getUserSvipList(map).map(new ModelHandler<RespRes>()));
    }
    /**
     * Alipay variant: the reply maps to a String, like the other Alipay methods here.
     */
    public Flowable<String> addUserSvipAlipay(Map<String,Object> map){
        return _handleAfter(_getApiServer().addUserSvipAlipay(map).map(new ModelHandler<String>()));
    }
    /**
     * WeChat variant of the call above; the reply maps to RespPayWx.
     */
    public Flowable<RespPayWx> addUserSvipWx(Map<String,Object> map){
        return _handleAfter(_getApiServer().addUserSvipWx(map).map(new ModelHandler<RespPayWx>()));
    }
    /*删除离职业务员*/
    public Flowable<Object> delStoreUser(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().delStoreUser(map).map(new ModelHandler<Object>()));
    }
    /*添加新晋业务员*/
    public Flowable<Object> subAddStoreUser(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().subAddStoreUser(map).map(new ModelHandler<Object>()));
    }
    /*查询新晋业务员列表*/
    public Flowable<RespPageList<RespStoreUser>> addstoreUserList(Map<String,Object> map){
        // Same RespPageList<RespStoreUser> type as getStoreUserList, from its own endpoint.
        return _handleAfter(_getApiServer().addstoreUserList(map).map(new ModelHandler<RespPageList<RespStoreUser>>()));
    }
    /*添加司机*/
    public Flowable<Object> addTestDriver(Map<String,Object> map){
        // Typed Object; the subscriber gets no driver model back.
        return _handleAfter(_getApiServer().addTestDriver(map).map(new ModelHandler<Object>()));
    }
    /*司机管理列表*/
    public Flowable<RespPageList<RespTestDriver>> testDriverManageList(Map<String,Object> map){
        // Pages of RespTestDriver; getTestDriverList returns the same type from another endpoint.
        return _handleAfter(_getApiServer().testDriverManageList(map).map(new ModelHandler<RespPageList<RespTestDriver>>()));
    }

    /*试驾预约详情*/
    public Flowable<RespAppointSuccess> testDriveDetails(Map<String,Object> map){
        // The reply maps to RespAppointSuccess, a model from the cartype package.
        return _handleAfter(_getApiServer().testDriveDetails(map).map(new ModelHandler<RespAppointSuccess>()));
    }
    /*试驾核销*/
    public Flowable<RespAppointTestDriveWriteOffDetails> testDriverOrderWriteOffConfirm(Map<String,Object> map){
        // Returns a details model, unlike confirmWriteOffTestDriverOrder, which yields only
        // Object.
        return _handleAfter(_getApiServer().testDriverOrderWriteOffConfirm(map).map(new ModelHandler<RespAppointTestDriveWriteOffDetails>()));
    }
    /*删除车*/
    public Flowable<Object> delTestDriveCar(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().delTestDriveCar(map).map(new ModelHandler<Object>()));
    }
    /*选择司机*/
    public Flowable<Object> chooseTestDriver(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().chooseTestDriver(map).map(new ModelHandler<Object>()));

    }
    /*车商详情选择司机*/
    public Flowable<RespPageList<RespTestDriver>> getTestDriverList(Map<String,Object> map){
        // Same paged RespTestDriver type as testDriverManageList.
        return _handleAfter(_getApiServer().getTestDriverList(map).map(new ModelHandler<RespPageList<RespTestDriver>>()));
    }
    /*添加车辆*/
    public Flowable<Object> addTestDriveCar(Map<String,Object> map){
        // Typed Object; no car model is returned.
        return _handleAfter(_getApiServer().addTestDriveCar(map).map(new ModelHandler<Object>()));
    }

    /*车辆列表*/
    public Flowable<RespPageList<RespTestDrive>> getTestDriveCarsManage(Map<String,Object> map){
        // Paged RespTestDrive; see getTestDriverCarList for the other methods sharing this type.
        return _handleAfter(_getApiServer().getTestDriveCarsManage(map).map(new ModelHandler<RespPageList<RespTestDrive>>()));
    }
    /*试驾车辆列表*/
    public Flowable<RespPageList<RespTestDrive>> getTestDriveCarList(Map<String,Object> map){
        // Paged RespTestDrive from yet another endpoint.
        return _handleAfter(_getApiServer().getTestDriveCarList(map).map(new ModelHandler<RespPageList<RespTestDrive>>()));
    }

    /**
     * 试驾预约
     */
    public Flowable<Object> orderTestDrive(Map<String, Object> map) {
        // Typed Object; the booking call returns no appointment model.
        return _handleAfter(_getApiServer().orderTestDrive(map).map(new ModelHandler<Object>()));
    }
    /**
     *
     * 选择试驾车商和司机
     */
    public Flowable<Object> orderTestDriveChooseTestDriver(Map<String, Object> map) {
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().orderTestDriveChooseTestDriver(map).map(new ModelHandler<Object>()));
    }

    /*试驾列表*/
    public Flowable<RespPageList<RespTestDrive>> getTestDriveList(Map<String, Object> map) {
        // Fourth of the RespPageList<RespTestDrive> methods.
        return _handleAfter(_getApiServer().getTestDriveList(map).map(new ModelHandler<RespPageList<RespTestDrive>>()));
    }

    /*任务*/
    public Flowable<RespTaskCenter> getTaskCenter() {
        // Takes no arguments and yields a single RespTaskCenter.
        return _handleAfter(_getApiServer().getTaskCenter().map(new ModelHandler<RespTaskCenter>()));
    }

    /*编辑个人信息*/
    public Flowable<Object> updateUserInfo(Map<String, Object> map) {
        // Typed Object; the updated profile is not returned, so a fresh RespUser needs a call to
        // getUserInfo.
        return _handleAfter(_getApiServer().updateUserInfo(map).map(new ModelHandler<Object>()));
    }

    /*申请合伙人*/
    public Flowable<Object> userApplyPrePartner(Map<String, Object> map) {
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().userApplyPrePartner(map).map(new ModelHandler<Object>()));
    }

    /*获取客服电话*/
    public Flowable<Object> getCustomerServicePhone(Map<String, Object> map){
        // Typed Object, so whatever value the reply carries reaches the subscriber untyped and
        // must be cast there.
        return _handleAfter(_getApiServer().getCustomerServicePhone(map).map(new ModelHandler<Object>()));
    }

    /*客服列表信息*/
    public Flowable<RespPageList> getCustomerService(Map<String,Object> map){
        // Raw RespPageList, like getScoreMall; the items are not typed.
        return _handleAfter(_getApiServer().getCustomerService(map).map(new ModelHandler<RespPageList>()));
    }

    //意见反馈
    public Flowable<Object> userSubmitMessage(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().userSubmitMessage(map).map(new ModelHandler<Object>()));
    }

    //修改密码
    public Flowable<Object> userChangePwd(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().userChangePwd(map).map(new ModelHandler<Object>()));
    }

    //申请服务网点
    public Flowable<Object> userApplyServiceNet(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().userApplyServiceNet(map).map(new ModelHandler<Object>()));
    }

    //申请城市合伙人
    public Flowable<Object> userApplyCity(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().userApplyCity(map).map(new ModelHandler<Object>()));
    }

    public Flowable<Object> userSign(Map<String,Object> map){
        // Typed Object; no sign-in details are returned.
        return _handleAfter(_getApiServer().userSign(map).map(new ModelHandler<Object>()));
    }

    public Flowable<RespUser> getUserInfo(Map<String,Object> map){
        // Yields the same RespUser model as login and register.
        return _handleAfter(_getApiServer().getUserInfo(map).map(new ModelHandler<RespUser>()));
    }

    public Flowable<RespDoTask> postDoTask(Map<String,Object> map){
        // Returns a RespDoTask model, while getTaskScore below yields only Object.
        return _handleAfter(_getApiServer().postDoTask(map).map(new ModelHandler<RespDoTask>()));
    }

    public Flowable<Object> deleteBankCard(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().deleteBankCard(map).map(new ModelHandler<Object>()));
    }

    public Flowable<Object> getTaskScore(Map<String,Object> map){
        // Typed Object, so any score value in the reply reaches the subscriber uncast.
        return _handleAfter(_getApiServer().getTaskScore(map).map(new ModelHandler<Object>()));
    }

    /*获取我的分享信息*/
    public Flowable<RespShare> getMyShare(Map<String,Object> map){
        // One RespShare object chosen by the parameter map.
        return _handleAfter(_getApiServer().getMyShare(map).map(new ModelHandler<RespShare>()));
    }
    /*获取用户名片*/
    public Flowable<RespVisitingCard> getUserVisitingCard(Map<String,Object> map){
        // One RespVisitingCard object chosen by the parameter map.
        return _handleAfter(_getApiServer().getUserVisitingCard(map).map(new ModelHandler<RespVisitingCard>()));
    }

    /*我的团队*/
    public Flowable<RespTeamRoot> getMyTeam(Map<String,Object> map){
        // Yields RespTeamRoot, the same type as getMyTeamJt below, so both levels can share one
        // model.
        return _handleAfter(_getApiServer().getMyTeam(map).map(new ModelHandler<RespTeamRoot>()));
    }

    /*我的团队下级*/
    public Flowable<RespTeamRoot> getMyTeamJt(Map<String,Object> map){
        // Same RespTeamRoot type as getMyTeam, from its own endpoint.
        return _handleAfter(_getApiServer().getMyTeamJt(map).map(new ModelHandler<RespTeamRoot>()));
    }
    /*我的客户*/
    public Flowable<RespPageList<RespCustomer>> getMyCustomerList(Map<String,Object> map){
        // Pages of RespCustomer; addMyCustomer below returns only Object.
        return _handleAfter(_getApiServer().getMyCustomerList(map).map(new ModelHandler<RespPageList<RespCustomer>>()));
    }
    /*添加客户*/
    public Flowable<Object> addMyCustomer(Map<String,Object> map){
        // Typed Object; no customer model is returned.
        return _handleAfter(_getApiServer().addMyCustomer(map).map(new ModelHandler<Object>()));
    }
    /*我的资产*/
    public Flowable<RespAssets> getMyAssets(Map<String,Object> map){
        // A single RespAssets object.
        return _handleAfter(_getApiServer().getMyAssets(map).map(new ModelHandler<RespAssets>()));
    }

    /*我的钱包*/
    public Flowable<RespWallet> getMyWallet(Map<String,Object> map){
        // A single RespWallet object.
        return _handleAfter(_getApiServer().getMyWallet(map).map(new ModelHandler<RespWallet>()));
    }

    /*获取全部配置*/
    public Flowable<RespAllConfig> getAllConfig(){
        // Takes no arguments and yields one RespAllConfig.
        return _handleAfter(_getApiServer().getAllConfig().map(new ModelHandler<RespAllConfig>()));
    }
    /*充值展示*/
    public Flowable<RespRechargeShow> getRechargeShow(){
        // Takes no arguments and yields one RespRechargeShow.
        return _handleAfter(_getApiServer().getRechargeShow().map(new ModelHandler<RespRechargeShow>()));
    }

    /*积分充值*/
    public Flowable<String> rechargeScoreAlipay(Map<String,Object> map){
        // Alipay recharge: the reply maps to a String, like the other Alipay methods.
        return _handleAfter(_getApiServer().rechargeScoreAlipay(map).map(new ModelHandler<String>()));
    }

    public Flowable<RespPayWx> rechargeScoreWx(Map<String,Object> map){
        // WeChat recharge: the reply maps to RespPayWx.
        return _handleAfter(_getApiServer().rechargeScoreWx(map).map(new ModelHandler<RespPayWx>()));
    }

    public Flowable<RespPageList<RespUserCar>> getUserCarGarageList(Map<String,Object> map){
        // Pages of RespUserCar, the same item type returned singly by getCarAssessShow and
        // getUserGarageCarShow.
        return _handleAfter(_getApiServer().getUserCarGarageList(map).map(new ModelHandler<RespPageList<RespUserCar>>()));
    }

    public Flowable<Object> setDefault(Map<String,Object> map){
        // Typed Object; the garage list is not returned, so it must be fetched again with
        // getUserCarGarageList.
        return _handleAfter(_getApiServer().setDefault(map).map(new ModelHandler<Object>()));
    }
    public Flowable<Object> delUserCar(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().delUserCar(map).map(new ModelHandler<Object>()));
    }

    /*查询我的车信息*/
    public Flowable<RespUserCar> getUserGarageCarShow(Map<String,Object> map){
        // One RespUserCar, chosen by the parameter map.
        return _handleAfter(_getApiServer().getUserGarageCarShow(map).map(new ModelHandler<RespUserCar>()));
    }

    public Flowable<Object> updateUserGarageCar(Map<String,Object> map){
        // Typed Object; the updated car is not returned.
        return _handleAfter(_getApiServer().updateUserGarageCar(map).map(new ModelHandler<Object>()));
    }
    /*我的预约*/
    public Flowable<RespPageList<RespAppoint>> getMyAppoint(Map<String,Object> map){
        // Pages of RespAppoint.
        return _handleAfter(_getApiServer().getMyAppoint(map).map(new ModelHandler<RespPageList<RespAppoint>>()));
    }
    /*请求退款*/
    public Flowable<Object> refundDeposit(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().refundDeposit(map).map(new ModelHandler<Object>()));
    }
    /*获取用户积分兑换码*/
    public Flowable<Object> getUserScoreCode(Map<String,Object> map){
        // Takes a map and yields Object; getScoreCode and getPayScoreCode below take no arguments
        // and are also untyped.
        return _handleAfter(_getApiServer().getUserScoreCode(map).map(new ModelHandler<Object>()));
    }
    /*申请提现*/
    public Flowable<Object> withdraw(Map<String,Object> map){
        // Typed Object; no balance comes back.
        return _handleAfter(_getApiServer().withdraw(map).map(new ModelHandler<Object>()));
    }
    /*绑定银行卡*/
    public Flowable<Object> bindBankCard(Map<String,Object> map){
        // Typed Object; the bound card list comes from getBindBankList.
        return _handleAfter(_getApiServer().bindBankCard(map).map(new ModelHandler<Object>()));
    }
    /*添加我的车*/
    public Flowable<Object> addUserCar(Map<String,Object> map){
        // Typed Object; no car model is returned.
        return _handleAfter(_getApiServer().addUserCar(map).map(new ModelHandler<Object>()));
    }

    /*我的积分排行*/
    public Flowable<RespScoreRankRoot> getMyScoreRank(Map<String,Object> map){
        // Yields RespScoreRankRoot, the same type as getGameRanking.
        return _handleAfter(_getApiServer().getMyScoreRank(map).map(new ModelHandler<RespScoreRankRoot>()));
    }

    /*我的积分查询*/
    public Flowable<RespPageList<RespScoreDetails>> getMyScoreLog(Map<String,Object> map){
        // Pages of RespScoreDetails; the total score comes from getMyScore instead.
        return _handleAfter(_getApiServer().getMyScoreLog(map).map(new ModelHandler<RespPageList<RespScoreDetails>>()));
    }
    /*我的积分*/
    public Flowable<RespScore> getMyScore(Map<String,Object> map){
        // A single RespScore object.
        return _handleAfter(_getApiServer().getMyScore(map).map(new ModelHandler<RespScore>()));
    }
    /*查询我的银行卡*/
    public Flowable<List<RespBank>> getBindBankList(){
        // Takes no arguments; a bare List<RespBank>, the same type as getBankNameList.
        return _handleAfter(_getApiServer().getBindBankList().map(new ModelHandler<List<RespBank>>()));
    }
    /*获取vip权益页面*/
    public Flowable<RespVipEquity> getVipEquity(Map<String,Object> map){
        // A single RespVipEquity object.
        return _handleAfter(_getApiServer().getVipEquity(map).map(new ModelHandler<RespVipEquity>()));
    }
    public Flowable<RespIsVip> payVipBefore(Map<String,Object> map){
        // Maps to RespIsVip and is a separate call from the payVipAfter payment methods that
        // follow.
        return _handleAfter(_getApiServer().payVipBefore(map).map(new ModelHandler<RespIsVip>()));
    }
    public Flowable<String> payVipAfterAlipay(Map<String,Object> map){
        // Alipay variant: the reply maps to a String.
        return _handleAfter(_getApiServer().payVipAfterAlipay(map).map(new ModelHandler<String>()));
    }
    public Flowable<RespPayWx> payVipAfterWx(Map<String,Object> map){
        // WeChat variant: the reply maps to RespPayWx.
        return _handleAfter(_getApiServer().payVipAfterWx(map).map(new ModelHandler<RespPayWx>()));
    }
    public Flowable<String> paySpecialSpreaderAlipay(Map<String,Object> map){
        // Alipay variant: the reply maps to a String.
        return _handleAfter(_getApiServer().paySpecialSpreaderAlipay(map).map(new ModelHandler<String>()));
    }
    public Flowable<RespPayWx> paySpecialSpreaderWx(Map<String,Object> map){
        // WeChat variant: the reply maps to RespPayWx.
        return _handleAfter(_getApiServer().paySpecialSpreaderWx(map).map(new ModelHandler<RespPayWx>()));
    }
    /*扫码签到*/
    public Flowable<Object> scanForSign(Map<String,Object> map){
        // Typed Object; the scanned data goes in through the map and no model comes back.
        return _handleAfter(_getApiServer().scanForSign(map).map(new ModelHandler<Object>()));
    }
    /*扫码激活*/
    public Flowable<Object> scanForActiveVip(Map<String,Object> map){
        // Typed Object; only success or failure is reported.
        return _handleAfter(_getApiServer().scanForActiveVip(map).map(new ModelHandler<Object>()));
    }
    /*获取积分码*/
    public Flowable<Object> getScoreCode(){
        // No arguments; the code arrives untyped as Object and must be cast by the subscriber.
        return _handleAfter(_getApiServer().getScoreCode().map(new ModelHandler<Object>()));
    }
    /*获取兑换码*/
    public Flowable<Object> getPayScoreCode(){
        // No arguments; like getScoreCode, the result is an untyped Object.
        return _handleAfter(_getApiServer().getPayScoreCode().map(new ModelHandler<Object>()));
    }

    public Flowable<RespCount> getUnReadNum(){
        // Takes no arguments and yields a RespCount.
        return _handleAfter(_getApiServer().getUnReadNum().map(new ModelHandler<RespCount>()));
    }

    /*积分游戏列表*/
    public Flowable<RespPageList<RespGame>> getScoreGameList(Map<String,Object> map){
        // Pages of RespGame.
        return _handleAfter(_getApiServer().getScoreGameList(map).map(new ModelHandler<RespPageList<RespGame>>()));
    }
    /*积分排行榜*/
    public Flowable<RespScoreRankRoot> getGameRanking(Map<String,Object> map){
        // Shares RespScoreRankRoot with getMyScoreRank, from a different endpoint.
        return _handleAfter(_getApiServer().getGameRanking(map).map(new ModelHandler<RespScoreRankRoot>()));
    }

    /*逆地理编码*/
    public Flowable<RespLocationDetail> geocoder(double longitude, double latitude) {
        // Builds a JSON-like string with single-quoted keys, appending each double through Java's
        // default conversion. Longitude 116.4 and latitude 39.9 give
        // {'lon':116.4,'lat':39.9,'ver':1}. The parameter order is longitude first, so a caller
        // passing latitude first swaps the values without any error.
        String location = "{'lon':"+longitude+",'lat':"+latitude+",'ver':1}";
        // The two further arguments are fixed string literals sent unchanged on every call. The
        // reply is mapped to RespLocationDetail and arrives on the main thread like every other
        // result here.
        return _handleAfter(_getApiServer().geocoder(location,"geocode","YOUR_GEOCODER_KEY").map(new ModelHandler<RespLocationDetail>()));
    }





}
