/*
 * Shows one mall item. On start it makes the image banner square, sets up the WebView and requests
 * the item by id. Each successful response is kept in mRespGoodsDetails, and updateUI renders it
 * into the banner, the price line, the exchanged count, the title and the HTML content;
 * pull-to-refresh repeats the request and the rendering. The exchange button sends a logged-out
 * user to login and otherwise opens the city-picker route. A RespFlushPCA event received on the
 * main thread then opens the order-confirmation route with the item id and the chosen region.
 */
package com.bradetro.yuanleliving.page.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.Resp.mall.RespBanner;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoodsDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.banner.adapter.ImageAdapter;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsActivity extends BaseActivity {

    /**
     * Keys both the details request and the order-confirmation route; it is filled from the
     * Intent's "id" extra when the ARouter injector runs.
     */
    @Autowired
    public int id;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_exchange_num)
    TextView tvExchangeNum;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    private ArrayList<String> labelSku = new ArrayList<>();
    private StringBuffer stringBuffer;
    private UISheetDialog groupBuyDialog;
    /**
     * Set on every successful request just before updateUI, so updateUI always reads the latest
     * response.
     */
    private RespGoodsDetails mRespGoodsDetails;
    /**
     * Overwritten by updateUI with the server's content before the only load into the WebView.
     */
    private String htmlStr = "<div>\n" +
            "<p>栀子花</p>\n" +
            "<p><img src=\"https://bkimg.cdn.bcebos.com/pic/b03533fa828ba61ed130d77f4f34970a314e5987\" width=\"491\" height=\"395\" style=\"max-width:100%;\"></p>\n" +
            "<p>栀子花客户到访骨科大夫更何况地方各级大概i的空间的法国军队攻克大概看了地方公考大纲快递发给快递给快递发给快递发给开的饭馆看到反馈给大口大口的客户端和快递发货的</p>\n" +
            "</div>";

    /**
     * Cleared and refilled on each update so that a refresh does not append duplicate images.
     */
    private List<RespBanner> bannerList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private RespBanner respBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("商品详情");
        // Runs before any page is loaded, so the first content already gets these settings.
        initWebViewSetting();
        // Makes the banner square at full screen width, so a 1080 px wide screen gives a 1080 x
        // 1080 banner; the cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = Util.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width;
        banner.setLayoutParams(layoutParams);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Only pull-down is used, and it re-runs the same details request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getGoodsDetails());

        // The first load is started directly, without showing the refresh header.
        getGoodsDetails();
    }

    /**
     * Sends the details request for id; a success stores the response and re-renders, a failure
     * shows a toast, and completion ends any running pull-to-refresh.
     */
    private void getGoodsDetails() {
        mNetBuilder.request(ApiManager.getInstance().getGoodsDetails(id),
                (RespGoodsDetails data) -> {
                    mRespGoodsDetails = data;
                    updateUI();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // On failure updateUI is not called, so the previously shown details stay
                        // on screen.
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh header that a pull started; without this the spinner
                        // would keep showing.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Rebuilds every part of the screen from mRespGoodsDetails, so it can run again after each
     * refresh.
     */
    private void updateUI() {
    /* banner */
        bannerList.clear();
        // A null or empty image list leaves bannerList empty, and the banner then gets an adapter
        // with no images.
        if (mRespGoodsDetails.getGoods_images() != null && mRespGoodsDetails.getGoods_images().size() > 0) {
            for (String s : mRespGoodsDetails.getGoods_images()) {
                respBanner = new RespBanner();
                respBanner.setImg(s);
                bannerList.add(respBanner);
            }
        }
        // A new adapter is set on each update. The circle indicator sits at the right, with the
        // right margin set to the banner's default margin and the bottom margin set to 12 dp
        // converted to pixels.
        banner.setAdapter(new ImageAdapter(bannerList))
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                        BannerConfig.INDICATOR_MARGIN,
                        BannerUtils.dp2px(12)));
    /* 积分 */
        String time = mRespGoodsDetails.getShop_price() + "绿积分";
        SpannableString spannableString = new SpannableString(time);
        // The last three characters are the unit suffix, so for a shop price of 100 the text has
        // length 6 and characters 3 to 6 are drawn in #222222 at 0.65 size, while the number keeps
        // the view's own style.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                time.length() - 3, time.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.65f),
                time.length() - 3, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvScore.setText(spannableString);
    /* 已兑换：x件 */
        stringBuffer = new StringBuffer();
        stringBuffer.append("已兑换：");
        stringBuffer.append(mRespGoodsDetails.getSales_sum());
        stringBuffer.append("件");
        tvExchangeNum.setText(stringBuffer);
    /* goods_title */
        tvGoodsTitle.setText(mRespGoodsDetails.getGoods_name());
    /* htmlStr */
        htmlStr = mRespGoodsDetails.getGoods_content();
        // Replaces the placeholder htmlStr with the server's goods content and loads it with no
        // base URL.
        // Sets the page body's height to the WebView's viewport height, run inside the new document.
        String heightScript = "<script>(function(){" +
                "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()</script>";
        // The height script is appended after the processed content so it runs once the body
        // exists. The page is passed as text/html in utf-8, and because the base URL is null,
        // relative links in the content have no base to resolve against.
        webView.loadDataWithBaseURL(null, Util.getHtmlData(htmlStr) + heightScript, "text/html", "utf-8", null);
    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked(View view) {
        // Only the exchange button is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_exchange:
                    /* 登入 */
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    /* 选择地区 */
                    ARouter.getInstance().build("/index/SelectCityActivity")
                            .navigation();
                }
                break;
        }
    }

    /**
     * Each RespFlushPCA event overwrites these fields before they are passed on.
     */
    private String provinceName, cityName, districtName, area_code;
    private RespAddressCode province, city, district;

    /**
     * Accepts any posted object and acts only on RespFlushPCA. Each such event opens the
     * confirmation route with the current id and the event's province, city, district and area
     * code, whether or not the exchange button led there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof RespFlushPCA) {
            RespFlushPCA mRespPca = (RespFlushPCA) object;
            if (mRespPca != null) {
                provinceName = mRespPca.provinceName;
                cityName = mRespPca.cityName;
                districtName = mRespPca.districtName;
                area_code = mRespPca.area_code;
                ARouter.getInstance()
                        .build("/mall/ConfirmOrderActivity")
                        .withInt("id", id)
                        .withString("province", provinceName)
                        .withString("city", cityName)
                        .withString("district", districtName)
                        .withString("area_code", area_code)
                        .navigation();
            }
        }
    }

    /**
     * The settings enable JavaScript, which the appended height script needs, and DOM storage.
     * They also block file access, allow mixed content in compatibility mode and fit wide pages to
     * the screen. Pinch zoom stays on while the on-screen zoom buttons are hidden.
     */
    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        //设置支持javascript脚本
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        //禁止访问文件
        webSettings.setAllowFileAccess(false);
        //设置支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Together with overview mode, this scales a page wider than the view down to fit its
        // width.
        webSettings.setUseWideViewPort(true);

        //设置缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        //混合内容使用兼容模式
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //使WebView获取触摸焦点
        webView.requestFocus();
        //自适应分辨率
        webSettings.setLoadWithOverviewMode(true);
        //禁止访问文件
        webSettings.setAllowFileAccess(false);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Set after requestFocus, so the WebView ends up not focusable.
        webView.setFocusable(false);

        webView.setWebChromeClient(new WebChromeClient());

        // API 11 and above hide the buttons through the settings method; older versions replace
        // the WebView's internal zoom controller.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
    }

    /**
     * 通过反射调用 setDisplayZoomControls(false) 隐藏缩放按钮
     */
    public void setZoomControlGoneX(WebSettings settings, Object[] args) {
        // Invokes the first public method named setDisplayZoomControls with false, whatever args
        // holds. If no such method exists nothing happens, and any exception is printed rather
        // than thrown.
        Class settingsClass = settings.getClass();
        try {
            Class[] argTypes = new Class[args.length];
            int count = args.length;
            for (int i = 0; i < count; i++)
                argTypes[i] = args[i].getClass();
            for (Method method : settingsClass.getMethods()) {
                if (method.getName().equals("setDisplayZoomControls")) {
                    try {
                        method.invoke(settings, new Object[]{false});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns after the first match even if that call failed, so overloads are
                    // never tried.
                    return;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 设置缩放按钮可见性
     */
    public void setZoomControlGone(View view) {
        Field zoomButtonsControllerField;
        try {
            // Reads the private WebView field by name and puts in a controller whose zoom controls
            // are GONE. If the field is missing, or view is not a WebView, the error is only
            // printed and the default buttons stay.
            zoomButtonsControllerField = WebView.class.getDeclaredField("mZoomButtonsController");
            zoomButtonsControllerField.setAccessible(true);
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(view);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                zoomButtonsControllerField.set(view, zoomButtonsController);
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
