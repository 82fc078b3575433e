/*
 * Lists the user's questions. Each row shows the question text, a nested picture list and, when
 * answered, the reply as HTML in a WebView. convert stores the row's WebView in a shared field,
 * and initWebSetting then configures it and installs a WebChromeClient. That client supports
 * fullscreen video through showCustomView and hideCustomView, which place a black FullscreenHolder
 * over the activity's decor view. Those two methods share customView, customViewCallback,
 * fullscreenContainer and fullscreenWebView. A hide only acts after a show. The adapter's context
 * must be a CustomerServiceActivity, because the fullscreen code casts it to that type.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.SpaceItemDecorationR;
import com.bradetro.yuanleliving.data.Resp.mine.RespQuestion;
import com.bradetro.yuanleliving.page.mine.activity.CustomerServiceActivity;
import com.bradetro.yuanleliving.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 问题列表适配器
 */
public class QuestionListAdapter extends BaseQuickAdapter<RespQuestion, BaseViewHolder> {
    private Context mContext;
    private List<RespQuestion> list;
    /**
     * Holds only the most recently bound row's WebView. initWebSetting acts on that one.
     */
    private WebView webView;
    /**
     * The WebView whose video is shown fullscreen. hideCustomView makes it visible again.
     */
    private WebView fullscreenWebView;
    /**
     * Non-null exactly while a fullscreen video view is on screen. It lets only one be shown at a
     * time.
     */
    private View customView;
    /**
     * Kept so hideCustomView can tell the WebView its fullscreen view has been dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;
    /**
     * Fills the parent in both directions. It is used for the video inside the holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public QuestionListAdapter(Context mContext, List<RespQuestion> list) {
        super(R.layout.item_question_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespQuestion item) {
        helper.getView(R.id.layout_root);
        TextView tvQuestion = helper.getView(R.id.tv_question);
        RecyclerView rvPic = helper.getView(R.id.rv_pic);
        LinearLayout layoutAnswer = helper.getView(R.id.layout_answer);
        // The field must be assigned before initWebSetting, which reads it, runs.
        webView = helper.getView(R.id.webView);

        // A new picture adapter is built on every bind from the question's own picture list.
        QuestionPicListAdapter questionPicListAdapter = new QuestionPicListAdapter(mContext, item.getPicture());
        // A recycled RecyclerView keeps its decorations, so adding one on each bind would stack
        // spacing, for example 8dp, then 16dp, and so on. The count check adds it once per view.
        if (rvPic.getItemDecorationCount() == 0) {
            rvPic.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 8)));
        }
        rvPic.setAdapter(questionPicListAdapter);

        initWebSetting();

        tvQuestion.setText(item.getText());
        // Only status 1 shows and loads the reply. Every other status hides the answer area.
        if (item.getStatus() == 1) {//已回复
            layoutAnswer.setVisibility(View.VISIBLE);
            String html = Util.getFullHtmlData(item.getReply());
            // With a null base URL, the page is given about:blank as its base.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        } else {
            layoutAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every bind because the WebView may be freshly inflated or recycled from another row.
     */
    private void initWebSetting() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true); //为localStorage 开启
        settings.setJavaScriptEnabled(true); //让JavaScript可用
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        settings.setLoadWithOverviewMode(true);

        settings.setAllowFileAccess(true);
        // setBuiltInZoomControls was set to false above. This later true call is the one that
        // takes effect, and the on-screen zoom buttons are then hidden by the branch below.
        settings.setBuiltInZoomControls(true);
        // The SDK string is parsed as an int. From API 11, setDisplayZoomControls is called
        // through reflection. Below that, the WebView's zoom controller field is replaced instead.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            Object[] setDisplayZoomControlsArgs = {false};
            setZoomControlGoneX(webView.getSettings(), setDisplayZoomControlsArgs);
        } else {
            setZoomControlGone(webView);
        }

        // Captures this row's WebView for the client, because the webView field moves on to
        // whichever row binds next.
        final WebView rowWebView = webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Sets the body height to the window's inner height through JavaScript once the
                // reply has loaded, which depends on setJavaScriptEnabled above.
                if (newProgress == 100) {
                    view.loadUrl("javascript:(function(){" +
                            "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';" +
                            "})()");
                }
            }

            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loading
                // Returns an empty full-size frame, so nothing is drawn while a video loads.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {//视频加载添加的时候调用
                // Records the source WebView only when no video is fullscreen, so a rejected
                // second request cannot change which WebView hideCustomView restores.
                if (customView == null) {
                    fullscreenWebView = rowWebView;
                }
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {//视频全屏播放按返回键时调用
                hideCustomView();
            }
        });
    }

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        ((CustomerServiceActivity) mContext).getWindow().getDecorView();
        // Fails with a ClassCastException unless the context is a CustomerServiceActivity.
        FrameLayout decorView = (FrameLayout) ((CustomerServiceActivity) mContext).getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        // Places the holder above all window content. Its black background covers the page, and
        // its touch handling stops touches from reaching views beneath.
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * 视频播放退出全屏
     **/
    private void hideCustomView() {
        // Returns early, so a hide with no fullscreen video changes nothing.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) ((CustomerServiceActivity) mContext).getWindow().getDecorView();
        // Removes the holder and clears the shared state before notifying the callback and showing
        // the row's WebView again.
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        fullscreenWebView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示与隐藏标题栏与状态栏
     */
    private void setStatusBarVisibility(boolean show) {
        // Passing 0 under the FLAG_FULLSCREEN mask clears that flag and brings the status bar
        // back. Passing the flag sets it and hides the status bar.
        int flag = show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((CustomerServiceActivity) mContext).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Scans the settings object's public methods for the first one named setDisplayZoomControls
     * and invokes it with false. Any exception is printed and swallowed, so missing support leaves
     * the controls as they were.
     */
    public void setZoomControlGoneX(WebSettings webSettings, Object[] args) {
        Class webSettingsClass = webSettings.getClass();
        try {
            Class[] partypes = new Class[args.length];
            for (int i = 0; i < args.length; ++i) {
                partypes[i] = args[i].getClass();
            }
            Method[] methods = webSettingsClass.getMethods();
            for (int i = 0; i < methods.length; ++i) {
                if (methods[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        methods[i].invoke(webSettings, false);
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
     * 用于隐藏安卓手机webview中系统带的缩放按钮
     */
    public void setZoomControlGone(View view) {
        // Replaces WebView's declared mZoomButtonsController field with a new controller whose
        // zoom controls are GONE. If the field does not exist, a NoSuchFieldException is printed
        // and nothing changes.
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

    /**
     * Black container for fullscreen video. Its onTouchEvent always returns true, so touches its
     * children do not handle stop here.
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
}
