/*
 * Subclasses supply getLayoutId and do their setup in initialize. initialize runs last in
 * onCreate, after views are bound, extras are injected and the title-bar views are looked up, so
 * it can use all of them. The title-bar, page-state and loading-dialog helpers check for null, so
 * layouts without those views still work. onDataSuccess and onDataFail drive the optional
 * PageStateView from request results. The hardware back key and the title-bar back button both go
 * through onBackPressedSupport, so one override covers both.
 */
package com.bradetro.yuanleliving.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.state.PageStateView.PageState;
import com.bradetro.yuanleliving.components.state.PageStateView;
import com.bradetro.yuanleliving.data.network.NetBuilder;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.location.LocationHelper;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen: sets the layout, binds its views, injects its ARouter extras, sets up the
 * title bar (layout_title_bar), registers the screens that have @Subscribe methods with EventBus,
 * then calls initialize(). mNetBuilder runs the screen's requests and mLocationHelper its location
 * requests; both are released in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Same object as this, typed as Activity for subclasses that need a Context.
     */
    protected Activity mContext;
    protected NetBuilder mNetBuilder;
    protected LocationHelper mLocationHelper;

    private Unbinder mUnbinder;
    private TextView mTvTitle;
    private TextView mTvRight;
    private View mBtnBack;
    private PageStateView mPageStateView;
    /**
     * Created on the first showLoadPop and reused after that.
     */
    private ProgressDialog mLoadPop;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mNetBuilder = new NetBuilder();
        mLocationHelper = new LocationHelper();
        // Must come before ButterKnife.bind and the findViewById calls, since both look up views
        // in the layout set here.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Fills the screen's @Autowired fields from its intent extras before initialize runs.
        ARouter.getInstance().inject(this);
        mTvTitle = findViewById(R.id.tv_bar_title);
        mTvRight = findViewById(R.id.tv_bar_right);
        mBtnBack = findViewById(R.id.btn_bar_back);
        mPageStateView = findViewById(R.id.page_state_view);
        // Layouts without layout_title_bar leave these lookups null, hence the checks.
        if (mBtnBack != null) {
            mBtnBack.setOnClickListener(this::onBackClick);
        }
        if (mTvRight != null) {
            mTvRight.setOnClickListener(v -> onRightTextClick());
        }
        // EventBus.register throws for a class with no @Subscribe methods, so only screens that
        // declare one are registered.
        if (hasSubscriber(getClass(), BaseActivity.class)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initialize();
    }

    /** True when cls or one of its superclasses below top declares an @Subscribe method. */
    static boolean hasSubscriber(Class<?> cls, Class<?> top) {
        // Stops before top, so neither BaseActivity nor the framework classes above it are
        // scanned; a subclass with no @Subscribe method returns false after checking only its own
        // methods and those of classes between it and top.
        for (Class<?> c = cls; c != null && c != top; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Protected so a screen can override its status-bar styling.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    protected void initialize() {
    }

    public void setTitleText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Setting text also shows the view, so it can stay hidden in the layout until a screen gives
     * it text.
     */
    public void setTitleRightText(String text) {
        if (mTvRight != null) {
            mTvRight.setText(text);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * colorRes is a color resource id resolved here, not a color value.
     */
    public void setTitleRightTextColor(int colorRes) {
        if (mTvRight != null) {
            mTvRight.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void onRightTextClick() {
    }

    public void onBackClick(View v) {
        onBackPressedSupport();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Runs the framework back behaviour; overriding this instead of onBackPressed covers both the
     * key and the bar button.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void onDataSuccess(boolean isEmpty) {
        onDataSuccess(isEmpty, 0, "");
    }

    /**
     * A non-empty result switches to PageState.None, for example after a reload that found items.
     */
    public void onDataSuccess(boolean isEmpty, int imgRes, String text) {
        if (mPageStateView != null) {
            mPageStateView.setPageState(isEmpty ? PageState.Empty : PageState.None, imgRes, text);
        }
    }

    /** Toasts the error; with nothing on screen the page shows the network-error state. */
    public void onDataFail(HttpException e, boolean isEmpty) {
        // e must not be null; the message is toasted whether or not the page shows an error state.
        ToastUtils.toastError(this, e.getErrMsg());
        if (mPageStateView != null) {
            mPageStateView.setPageState(isEmpty ? PageState.NetError : PageState.None);
        }
    }

    public void showLoadPop(String msg) {
        if (mLoadPop == null) {
            mLoadPop = new ProgressDialog(this);
            // Not cancelable, so the user can't dismiss it with back; callers pair it with
            // closeLoadPop, and onDestroy closes it too.
            mLoadPop.setCancelable(false);
        }
        mLoadPop.setMessage(msg);
        mLoadPop.show();
    }

    public void closeLoadPop() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadPop != null && mLoadPop.isShowing()) {
            mLoadPop.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the location helper together with this activity.
        if (mLocationHelper != null) {
            mLocationHelper.onActivityResult(this, requestCode, resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away; mNetBuilder is used without a
        // null check, so this relies on onCreate having run.
        closeLoadPop();
        mNetBuilder.dispose();
        if (mLocationHelper != null) {
            mLocationHelper.onDestroy();
        }
        // Checked because only screens with @Subscribe methods registered in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
