/*
 * Does for fragments what BaseActivity does for screens. Setup happens in onViewCreated and
 * teardown in onDestroyView, so everything follows the view's lifecycle and is rebuilt each time
 * the view is recreated, for example when the fragment comes back from the back stack.
 * onCreateView only inflates. Subclasses work in initialize, which runs after binding and the
 * title-bar lookup. Unlike BaseActivity, nothing is registered with EventBus automatically.
 */
package com.bradetro.yuanleliving.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.state.PageStateView;
import com.bradetro.yuanleliving.components.state.PageStateView.PageState;
import com.bradetro.yuanleliving.data.network.NetBuilder;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.location.LocationHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment: inflates getLayoutId(), binds its views, then calls initialize().
 * mContext is the host activity. Fragments with @Subscribe methods call registerEventBus(); the
 * registration ends with the view.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    protected NetBuilder mNetBuilder;
    protected LocationHelper mLocationHelper;

    private Unbinder mUnbinder;
    private TextView mTvTitle;
    private View mBtnBack;
    private PageStateView mPageStateView;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, once the fragment is attached and has a view.
        mContext = getActivity();
        // A new NetBuilder and LocationHelper for each view, since onDestroyView releases the
        // previous ones.
        mNetBuilder = new NetBuilder();
        mLocationHelper = new LocationHelper();
        mUnbinder = ButterKnife.bind(this, view);
        mTvTitle = view.findViewById(R.id.tv_bar_title);
        mBtnBack = view.findViewById(R.id.btn_bar_back);
        mPageStateView = view.findViewById(R.id.page_state_view);
        if (mBtnBack != null) {
            // Back is handed to the host activity's own back handling.
            mBtnBack.setOnClickListener(v -> mContext.onBackPressed());
        }
        initialize();
    }

    protected void initialize() {
    }

    public void setTitleText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTitleBackIconVisibility(int visibility) {
        if (mBtnBack != null) {
            mBtnBack.setVisibility(visibility);
        }
    }

    /**
     * The guard lets this be called again, for example from initialize after the view is
     * recreated, without EventBus throwing for a repeated registration.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onDataSuccess(boolean isEmpty) {
        onDataSuccess(isEmpty, 0, "");
    }

    public void onDataSuccess(boolean isEmpty, int imgRes, String text) {
        if (mPageStateView != null) {
            mPageStateView.setPageState(isEmpty ? PageState.Empty : PageState.None, imgRes, text);
        }
    }

    /** Toasts the error; with nothing on screen the page shows the network-error state. */
    public void onDataFail(HttpException e, boolean isEmpty) {
        // The toast uses the host activity as its context.
        ToastUtils.toastError(mContext, e.getErrMsg());
        if (mPageStateView != null) {
            mPageStateView.setPageState(isEmpty ? PageState.NetError : PageState.None);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mLocationHelper != null) {
            // Forwards every result with the fragment itself as the host.
            mLocationHelper.onActivityResult(this, requestCode, resultCode);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases everything onViewCreated made, so a recreated view starts fresh.
        mNetBuilder.dispose();
        if (mLocationHelper != null) {
            mLocationHelper.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
