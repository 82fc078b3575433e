/*
 * Shows one article. It fetches the article by id, fills three text views with its title, time and
 * link, and renders its HTML content in a WebView. initialize configures the WebView before
 * sending the request, because the success callback relies on JavaScript being enabled when it
 * injects its height script. The WebView's zoom buttons are hidden through reflection, with one of
 * two helpers chosen by platform level.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.index.RespArticleDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ActiveDetailsActivity extends BaseActivity {

    /**
     * Read by getArticleDetails and sent unchanged as the article_id parameter, so it must be
     * assigned before initialize runs; the list screen navigates here with an extra of the same
     * name.
     */
    public String article_id;

    @BindView(R.id.tv_active_name)
    TextView tvActiveName;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.tv_active_address)
    TextView tvActiveAddress;
    @BindView(R.id.webView)
    WebView webView;

    private RespArticleDetails mRespArticleDetails;
    /**
     * Replaced by a fresh map on every request, so no key from an earlier call leaks into the next
     * one.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_details;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("活动专区");

        initWebSetting();

        getArticleDetails();

    }

    private void getArticleDetails() {
        params = new HashMap<>();
        params.put("article_id", article_id);
        // The lambda's parameter shadows the field of the same name, and the first statement
        // copies it into the field. On failure only the server's error message is shown, and the
        // views stay empty.
        mNetBuilder.request(ApiManager.getInstance().getArticleDetails(params), mRespArticleDetails -> {
            this.mRespArticleDetails = mRespArticleDetails;
            tvActiveName.setText(mRespArticleDetails.getTitle());
            tvActiveTime.setText(mRespArticleDetails.getAdd_time());
            tvActiveAddress.setText(mRespArticleDetails.getLink());

            // This runs once the HTML handed to the WebView has finished loading. It sets the body's height
            // to the window's inner height, so it depends on JavaScript being enabled in
            // initWebSetting().
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        view.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
                    }
                }
            });

            //加载文章内容
            webView.loadDataWithBaseURL(null, Util.getHtmlData(mRespArticleDetails.getContent()), "text/html", "utf-8", null);

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);   //滚动条覆盖在内容之上

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //支持js脚本
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        // File access is turned off in all three forms, so the loaded HTML cannot read local files
        // even though JavaScript is on.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //打开页面时， 自适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //默认缩放密度为CLOSE
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some plain http content. The constant
            // does not exist below Lollipop, which is why the call is guarded.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus();//触摸焦点起作用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);//禁止访问文件
        webSettings.setBuiltInZoomControls(true);//可扩大比例缩放  出现控件
        //隐藏缩放控件
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
    }

    //通过反射调用setDisplayZoomControls(false)隐藏缩放控件
    public void setZoomControlGoneX(WebSettings webSettings, Object[] params) {
        Class webSettingsClass = webSettings.getClass();
        try {
            Class[] types = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                types[i] = params[i].getClass();
            }
            //setDisplayZoomControls内置隐藏方法在 WebSettings 中，反射它来调取
            Method[] methods = webSettingsClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                if (method.getName().equals("setDisplayZoomControls")) {
                    try {
                        method.invoke(webSettings, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stops after the first match; if no match is found or the call throws, the
                    // zoom buttons simply stay visible.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过反射替换WebView的缩放按钮控制器，隐藏缩放按钮
    public void setZoomControlGone(View view) {
        Field field;
        try {
            // NoSuchFieldException is thrown if WebView has no such private field; it is caught
            // below, and the buttons stay visible.
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            //mZoomButtonsController是WebView中私有属性，将其设置为可访问
            field.setAccessible(true);
            // A new controller whose zoom controls are already GONE replaces the WebView's own, so
            // nothing appears when the WebView shows its zoom buttons.
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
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
