/*
 * Shows one article fetched by article_id and, when the server marks it rewardable, runs a reading
 * countdown that then claims points. initialize injects the intent extras, configures the WebView
 * and requests the details. A details reply with isget 1 triggers the countdown request, whose
 * reply starts MyCount, and MyCount.onFinish sends the task-score request. The shared type field
 * switches MyCount between counting toward the reward (1) and hiding the result banner after a
 * 2-second timer (2). The WebChromeClient routes HTML5 full-screen video into a black overlay on
 * the decor view, and back handling leaves full screen, then web history, then posts a flush event
 * and closes.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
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

import org.greenrobot.eventbus.EventBus;

public class ArticleDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_time)
    TextView tvArticleTime;
    @BindView(R.id.tv_article_click)
    TextView tvArticleClick;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.layout_score)
    RelativeLayout layoutScore;
    @BindView(R.id.tv_score_result)
    TextView tvScoreResult;
    @BindView(R.id.layout_score_result)
    LinearLayout layoutScoreResult;

    /**
     * Holds the first countdown only. The cancels in the back, pause and destroy handling act on
     * this reference, while the 2-second result timer started after a reward is never stored here.
     */
    private MyCount myCount;
    /**
     * Request parameters shared by all three requests. Each request method replaces the map before
     * filling it, so no request carries keys left from another.
     */
    private Map<String, Object> params = new HashMap();
    /**
     * Countdown length in seconds. It is only read after the reply to getCountdown has overwritten
     * it.
     */
    private int delayTime = 10;
    private RespArticleDetails mRespArticleDetails;


    public String article_id;
    public int finish_type;
    /**
     * Category of the article, copied from the details reply and sent back as cat_id when claiming
     * the score.
     */
    private int cat_id;
    /**
     * Points text from the details reply, used in both the countdown label and the result label.
     */
    private String score;
    /**
     * Timer phase read by MyCount: 1 while counting toward the reward, 2 once the score has been
     * granted and the result banner's 2-second timer runs.
     */
    private int type = 1;

    @Override
    protected void initialize() {
        super.initialize();
        // Must run before getArticleDetails, which sends the article_id filled in here from the
        // launch extras.
        ARouter.getInstance().inject(this);
        setTitleText("详情");
        initWebSetting();
        getArticleDetails();
    }


    private void getCountdown() {
        params = new HashMap<>();

        // On a non-null reply the server's seconds become the timer length. For example, a
        // countdown of 15 gives MyCount(15000, 1000), which ticks about once a second and finishes
        // after 15 s.
        mNetBuilder.request(ApiManager.getInstance().getCountdown(params), down -> {
                    if (down != null) {
                        delayTime = down.getCountdown();
                        // score is already set, because this request is only made from the details
                        // reply handler.
                        tvScore.setText("得" + score + "源积分");
                        myCount = new MyCount(delayTime * 1000, 1000);
                        myCount.start();
                    }
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // A failed countdown request only shows the error text. No timer starts,
                        // so no score is claimed.
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }
        );

    }


    private void getTaskScore() {
        params = new HashMap<>();
        // finish_type comes from the launch extras and cat_id from the details reply.
        params.put("task_type", finish_type);
        params.put("cat_id", cat_id);

        // The reply body is not read, so any successful reply counts as the score being granted.
        mNetBuilder.request(ApiManager.getInstance().getTaskScore(params), resp -> {
                    // Posts the same flush event on the default bus that is sent when the page is
                    // closed.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    layoutScore.setVisibility(View.GONE);
                    tvScoreResult.setText("已获得" + score + "源积分");
                    layoutScoreResult.setVisibility(View.VISIBLE);
                    // type must change before the short timer starts, so that its ticks do nothing
                    // and its finish hides the banner instead of claiming again.
                    type = 2;
                    new MyCount(2 * 1000, 1000).start();

                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // On failure the countdown row stays as it was and nothing retries the
                        // claim.
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }
        );
    }


    private void getArticleDetails() {
        params = new HashMap<>();
        // article_id is sent as it is, so it may be null if the intent had no such extra.
        params.put("article_id", article_id);

        mNetBuilder.request(ApiManager.getInstance().getArticleDetails(params), resp -> {
                    mRespArticleDetails = resp;
                    // A null reply leaves the page unfilled and starts no countdown.
                    if (mRespArticleDetails != null) {
                        cat_id = mRespArticleDetails.getCat_id();
                        score = mRespArticleDetails.getGetscore();
                        // Title and time keep their layout text when the reply's value is null or
                        // empty.
                        if (!TextUtils.isEmpty(mRespArticleDetails.getTitle())) {
                            tvArticleTitle.setText(mRespArticleDetails.getTitle());
                        }
                        if (!TextUtils.isEmpty(mRespArticleDetails.getAdd_time())) {
                            tvArticleTime.setText(mRespArticleDetails.getAdd_time());
                        }
                        // Concatenating with an empty string turns the click count into text,
                        // whatever its type.
                        tvArticleClick.setText(mRespArticleDetails.getClick() + "");
                        // The body is wrapped by Util.getHtmlData and loaded as an inline UTF-8
                        // HTML string rather than from a URL.
                        webView.loadDataWithBaseURL(null, Util.getHtmlData(mRespArticleDetails.getContent()), "text/html", "utf-8", null);
                        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        // Only an isget value of 1 starts the reward flow. Any other value shows
                        // the article with no countdown.
                        if (mRespArticleDetails.getIsget() == 1) {
                            getCountdown();
                        }
                    }
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        ToastUtils.toastText(ex.getErrMsg());
                    }
                }
        );

    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setBuiltInZoomControls(false);// 设置内置的缩放控件。若为false，则该WebView不可缩放、
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);// 设置默认的调焦距
        // Mixed-content mode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.requestFocus();

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setBuiltInZoomControls(true); // 支持缩放
        // Android版本不同，获取方法不同
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            // From API 11 the display-zoom switch on the settings object is used. Earlier versions
            // swap in a controller whose zoom buttons are hidden.
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At full progress a script sets the body's height to the window's inner height in
                // pixels. For example, an inner height of 640 gives a body height of 640px.
                if (newProgress == 100) {
                    view.loadUrl("javascript:(function(){" +
                            "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame with no background is returned as the video loading
                // view.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {

                // Full-screen requests from HTML5 video are handled by the activity's own overlay
                // methods.
                showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {

                hideCustomView();
            }
        });

    }



    /**
     * Full screen is done by laying a black FullscreenHolder that holds the video view over the
     * whole decor view, leaving the WebView's own layout untouched.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The cast relies on the window's decor view being a FrameLayout.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The status bar is hidden while the overlay is up, and hideCustomView restores it.
        setStatusBarVisibility(false);
        // The callback is kept so that hideCustomView can tell the WebView that full screen has
        // ended.
        customViewCallback = callback;
    }

    // 隐藏视频view
    private void hideCustomView() {
        // 不是全屏播放状态
        if (customView == null) {
            return;
        }

        // Undoes showCustomView in order: status bar back, overlay removed, state cleared, then
        // the WebView notified.
        setStatusBarVisibility(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is set together with customView in showCustomView, so it is non-null
        // here.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }


    private void setStatusBarVisibility(boolean visible) {
        // setFlags only changes the bits in its mask, FLAG_FULLSCREEN. Passing 0 clears full
        // screen and passing the flag sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** 视频全屏参数 */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    /** 全屏容器界面 */
    static class FullscreenHolder extends FrameLayout {

        /**
         * Black full-screen container that holds the playing video view while full screen lasts.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true consumes touches its child does not handle, so they never reach the
            // views under the overlay.
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back on key-up is always consumed and handled in priority order: leave video full
            // screen, else step back in web history, else post the flush event and finish.
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    finish();
                }

                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Non-null exactly while a full-screen video is shown. showCustomView and hideCustomView test
     * it to decide whether to act.
     */
    private View customView;
    // 视频播放全屏
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;


    /**
     * Finds a public method named setDisplayZoomControls on the settings' runtime class and calls
     * it with false, stopping at the first match.
     */
    public void setZoomControlGoneX(WebSettings mSettings, Object[] params) {
        Class<WebSettings> mClass = (Class<WebSettings>) mSettings.getClass();
        try {
            Class[] parameterTypes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                parameterTypes[i] = params[i].getClass();
            }

            // 设置缩放
            Method[] methods;
            methods = mClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        // A failed invoke, like any other exception here, is printed and ignored,
                        // leaving the zoom buttons as they were.
                        methods[i].invoke(mSettings, false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces WebView's private mZoomButtonsController field with a new controller whose zoom
     * controls are already gone.
     */
    @SuppressWarnings("unused")
    public void setZoomControlGone(View view) {
        Field mZoomButtonsControllerField;
        try {
            mZoomButtonsControllerField = WebView.class.getDeclaredField("mZoomButtonsController");
            mZoomButtonsControllerField.setAccessible(true);
            // The controller is built for the passed view, which must be a WebView for the field
            // write to succeed.
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomButtonsControllerField.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            // If the field is missing or cannot be written, the error is printed and the zoom
            // buttons stay as they were.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels the countdown first, so no score request follows from leaving this way. It then
     * posts the flush event before the base class handles the click.
     */
    @Override
    public void onBackClick(View view) {
        if (myCount != null) {
            myCount.cancel();
        }
        EventBus.getDefault().post(new RespFlushData("flush"));
        super.onBackClick(view);
    }


    /**
     * Same steps as onBackClick, for the back path that reaches onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (myCount != null) {
            myCount.cancel();
        }
        EventBus.getDefault().post(new RespFlushData("flush"));
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the countdown and nothing in this class restarts it, so the score is
        // claimed only if the page stays in front for the whole countdown.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }

    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every id bound in the view binding.
        return R.layout.activity_notice_details;
    }


    /*-------------------计时----------------*/
    class MyCount extends CountDownTimer {
        /**
         * One timer class serves both phases, because its callbacks read the activity's type field
         * each time they run.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            //倒计时结束
            if (type == 1) {
                // In phase 1 the finished countdown claims the score. type stays 1 until that
                // request succeeds.
                getTaskScore();
            }
            if (type == 2) {
                // layoutScoreResult is null once the binding has been cleared. The 2-second timer
                // is not held in myCount and is not cancelled, so it can finish after that.
                if (layoutScoreResult != null) {

                    if (layoutScoreResult.getVisibility() == View.VISIBLE) {
                        layoutScoreResult.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每隔countDownInterval毫秒执行一次onTick()
            if (type == 1) {

                // Integer division drops the fraction, so 9400 ms left shows as 9s. The row
                // becomes visible on the first tick, so it stays hidden for articles without a
                // countdown.
                tvTime.setText(millisUntilFinished / 1000 + "s");
                if (layoutScore.getVisibility() != View.VISIBLE) {
                    layoutScore.setVisibility(View.VISIBLE);
                }
            }
        }


    }


}
