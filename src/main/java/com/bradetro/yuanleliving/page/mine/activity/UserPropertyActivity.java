/*
 * Shows the user's total income, balance and a paged asset log filtered by one of three log types,
 * with pull-to-refresh, load-more and a withdraw entry. requestData sends curPage and log_type,
 * and its success handler updates both totals, clears the list on page 1 and appends the returned
 * entries. Page and type are captured per request, so a reply for an older page or filter is
 * dropped. Filter buttons and bus refresh events reset to page 1 and reload, and the refresh
 * spinners stop in onComplete whether the request worked or not.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mine.RespAssets;
import com.bradetro.yuanleliving.data.Resp.mine.RespAssetsInfo;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.AssetsDetailsAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPropertyActivity extends BaseActivity {

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_income)
    TextView btnIncome;
    @BindView(R.id.btn_express)
    TextView btnExpress;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private AssetsDetailsAdapter mAdapter;
    private Map<String, Object> params = new HashMap<>();
    private RespAssets mRespAssets;
    /**
     * Filter sent as log_type: 1 for the all button, 2 for income, 3 for the third button.
     */
    private int log_type = 1;
    private int curPage = 1;/**分页起始页数*/
    /**
     * Passed to the adapter, which is told to redraw after each change in the success handler.
     */
    private List<RespAssetsInfo> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_property;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("我的资产");

        tvTotalIncome.setText("0.00");
        tvBalance.setText("0.00");
        btnAll.setSelected(true);

        mAdapter = new AssetsDetailsAdapter(mContext,mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-down restarts at page 1, and the success handler then clears the old rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 1;
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances the page before asking; a failed load rolls it back.
            curPage++;
            requestData();
        });

        requestData();
    }

    private void requestData() {
        params = new HashMap<>();
        params.put("p", curPage);
        params.put("log_type", log_type);
        // Captured so the callbacks can tell whether this is still the latest request.
        final int reqPage = curPage;
        final int reqType = log_type;

        mNetBuilder.request(ApiManager.getInstance().getMyAssets(params), response->{
            // Example: the user taps the income button while page 2 of the all filter is loading.
            // log_type is now 2, so the late page-2 reply is discarded instead of being mixed into
            // the income list.
            if (reqPage != curPage || reqType != log_type) {
                return;
            }
            mRespAssets = response;
            tvTotalIncome.setText(mRespAssets.getAllmoney());
            tvBalance.setText(mRespAssets.getMoney());

            // Page 1 replaces the list and later pages append, so after a filter tap the old rows
            // stay visible until the first-page reply arrives.
            if (curPage == 1) {
                mList.clear();
            }

            // A missing log or an empty page adds nothing, but the totals and the empty state are
            // still updated.
            if (null != mRespAssets.getAssetsLog() && null != mRespAssets.getAssetsLog().getList()
                    && mRespAssets.getAssetsLog().getList().size() > 0) {
                mList.addAll(mRespAssets.getAssetsLog().getList());
            }
            mAdapter.notifyDataSetChanged();
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Rolls back a failed load-more: if page 3 fails and curPage is still 3, it
                // returns to 2, so the next pull asks for page 3 again. Page-1 failures and stale
                // replies leave curPage alone.
                if (reqPage > 1 && reqPage == curPage && reqType == log_type) {
                    curPage = reqPage - 1;
                }
                UserPropertyActivity.this.onDataFail(e,mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both finishers are called because the same callback serves refresh and
                // load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.layout_withdraw, R.id.btn_all, R.id.btn_income, R.id.btn_express})
    public void onViewClicked(View view) {
        // Each filter button resets to page 1, sets its log_type, marks only itself as selected
        // and reloads.
        switch (view.getId()) {
            case R.id.layout_withdraw:
                //提现
                ARouter.getInstance().build("/mine/UserWithDrawActivity").navigation();
                break;
            case R.id.btn_all:
                curPage = 1;
                log_type = 1;
                btnAll.setSelected(true);
                btnIncome.setSelected(false);
                btnExpress.setSelected(false);
                requestData();
                break;
            case R.id.btn_income:
                curPage = 1;
                log_type = 2;
                btnAll.setSelected(false);
                btnIncome.setSelected(true);
                btnExpress.setSelected(false);
                requestData();
                break;
            case R.id.btn_express:
                curPage = 1;
                log_type = 3;
                btnAll.setSelected(false);
                btnIncome.setSelected(false);
                btnExpress.setSelected(true);
                requestData();
                break;
        }
    }

    /**
     * Every event posted on the bus arrives here. Only a RespFlushData with type "flush" triggers
     * a reload from page 1, using the current log_type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushData) {
            RespFlushData mData = (RespFlushData) event;
            if (null != mData && TextUtils.equals(mData.type, "flush")) {
                curPage = 1;
                requestData();
            }
        }
    }
}
