/*
 * Loads one article by its id and renders its content as HTML in a WebView. initialize picks a
 * title from article_id, configures the WebView, then issues the detail request. The success
 * callback installs a progress handler and loads the returned HTML. Zoom stays enabled for pinch
 * gestures while the on-screen zoom buttons are hidden by reflection, through one of two helpers
 * chosen by platform level.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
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

public class PartnerRuleActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private Map<String, Object> params = new HashMap<>();

    @Autowired
    public int article_id;

    private RespArticleDetails mRespArticleDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_rule;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Only three article types get a title here; any other id sets no title in this method.
        if (article_id == ArticleType.PARTNER_MANAGE_RULE.type) {
            setTitleText("合伙人管理制度");
        } else if (article_id == ArticleType.CAR_PROFIT.type) {
            setTitleText("单车利润");
        } else if(article_id == ArticleType.SCORE_DESP.type){
            setTitleText(" ");
        }

        initWebSetting();
        getArticleDetails();
    }


    private void getArticleDetails() {
        // A fresh map is built on every call, so no keys from an earlier request carry over.
        params = new HashMap<>();
        params.put("article_id", article_id);
        mNetBuilder.request(ApiManager.getInstance().getArticleDetails(params),
                respRoot -> {
                            mRespArticleDetails = respRoot;
                            // A null body leaves the WebView blank, and nothing is shown to the
                            // user in that case.
                            if(mRespArticleDetails != null){
                                webView.setWebChromeClient(new WebChromeClient() {
                                    @Override
                                    public void onProgressChanged(WebView view, int newProgress) {
                                        super.onProgressChanged(view, newProgress);
                                        if (newProgress == 100) {
                                            // Sets the body height to the viewport height once the content
                                            // has loaded. This runs as a javascript: URL and depends on
                                            // setJavaScriptEnabled(true).
                                            view.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
                                        }
                                    }
                                });
                                // The content passes through Util.getFullHtmlData and loads with a
                                // null base URL, so relative links and resources in it have no
                                // origin to resolve against.
                                webView.loadDataWithBaseURL(null, Util.getFullHtmlData(mRespArticleDetails.getContent()), "text/html", "utf-8", null);
                                // 0 is View.SCROLLBARS_INSIDE_OVERLAY, which draws the scroll bars
                                // over the content without adding padding.
                                webView.setScrollBarStyle(0);
                            }
                        },
                new SimpleNetCallback() {

                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // A failure is only reported as a toast, and the WebView keeps its
                        // previous content.
                        ToastUtils.toastText(ex.getErrMsg());
                    }
                });
    }


    /**
     * Runs before the article request, so these settings, JavaScript included, are in place when
     * the HTML loads.
     */
    private void initWebSetting() {
        final WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        //设置是否出现缩放工具
        settings.setBuiltInZoomControls(true);

        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // From API 21, compatibility mode lets some insecure subresources load inside a secure
        // page instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.requestFocus();
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);

        // Build.VERSION.SDK holds the level as a string. On 11 and above the buttons are turned
        // off through setDisplayZoomControls; below that, the WebView's internal zoom controller
        // is swapped out. Built-in zoom stays on either way, so pinch zoom keeps working.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
    }

    /**
     * Searches the runtime class's public methods for the first one named setDisplayZoomControls
     * and invokes it with false; if no such method exists, nothing happens. Every exception is
     * printed and swallowed, so a failed call leaves the zoom buttons as they were.
     */
    public void setZoomControlGoneX(WebSettings mWebSettings, Object[] args) {
        Class webSettingsClass = mWebSettings.getClass();
        try {
            Class[] argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                argsClass[i] = args[i].getClass();
            }
            Method[] methods = webSettingsClass.getMethods();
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
     * Replaces WebView's private mZoomButtonsController with a new controller whose zoom controls
     * are GONE. If the field does not exist or cannot be set, the exception is printed and the
     * WebView keeps its own controller.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void setZoomControlGone(View view) {
        Field field;
        try {
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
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
