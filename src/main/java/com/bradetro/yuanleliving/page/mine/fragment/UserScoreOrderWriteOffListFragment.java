/*
 * Shows the write-off orders for one order status as a paged list that supports pull-to-refresh
 * and load more, and reloads when a flush event arrives. newInstance puts the status in the
 * arguments and onCreate reads it back. initialize then wires the list, row clicks, the refresh
 * listeners and the event bus, and makes the first request. requestData sends the status and page,
 * replaces or extends mList, and passes the total and today's write-off counts to the host
 * activity. Tapping a row opens the confirm screen with that order's id and status.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOff;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreOrderWriteOffRoot;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.activity.UserScoreOrderWriteOffCenterActivity;
import com.bradetro.yuanleliving.page.mine.adapter.ScoreOrderWriteOffListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserScoreOrderWriteOffListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private ScoreOrderWriteOffListAdapter mAdapter;
    /**
     * Read from the "status" argument and sent as "order_status"; it stays 0 when the fragment has
     * no arguments.
     */
    private int order_status;
    /**
     * 1-based page number. Refresh and flush set it back to 1, load more raises it by one, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Holds every page loaded since the last page-1 response; the adapter is notified after each
     * change to it.
     */
    private List<RespScoreOrderWriteOff> mList = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();
    private RespScoreOrderWriteOffRoot mRespScoreOrderWriteOffRoot;
    private RespScoreOrderWriteOff mRespScoreOrderWriteOff;

    public static UserScoreOrderWriteOffListFragment newInstance(int status) {
        UserScoreOrderWriteOffListFragment fragment = new UserScoreOrderWriteOffListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Registers for the bus so onEventMainThread can receive flush events.
        registerEventBus();
        mAdapter = new ScoreOrderWriteOffListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 获取dp对应的 px像素值
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        // Clicks are reported for each row's layout_root child only, and position is used directly
        // as an index into mList.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                mRespScoreOrderWriteOff = mList.get(position);
                if (mRespScoreOrderWriteOff != null) {
                    ARouter.getInstance().build("/mine/UserScoreOrderWriteOffConfirmActivity")
                            .withInt("order_id", mRespScoreOrderWriteOff.getOrder_id())
                            .withInt("order_status", mRespScoreOrderWriteOff.getOrder_status())
                            .navigation();
                }
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh starts again from page 1, and that response replaces the list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // Load more asks for the next page, which is appended to the list.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });
        // The first load runs with page still at 1.
        requestData();
    }

    public void requestData() {
        // A fresh map is built for each request, so entries from an earlier call never carry over.
        params = new HashMap<>();
        params.put("order_status", order_status);
        params.put("p", page);
        // The page is captured when the request is sent, so the response and failure handlers
        // judge this request and not whatever page is current when it returns.
        final int requestPage = page;
        mNetBuilder.request(ApiManager.getInstance().getUserScoreOrderWriteOffRootData(params), mRespScoreOrderWriteOffRoot -> {
            this.mRespScoreOrderWriteOffRoot = mRespScoreOrderWriteOffRoot;
            // Only a page-1 response replaces the list. Later pages are appended, and an empty
            // page 1 leaves the list empty.
            if (requestPage == 1) {
                mList.clear();
            }
            // getActivity() is cast to UserScoreOrderWriteOffCenterActivity to show the totals, so
            // this fragment must be hosted by that activity or the cast throws ClassCastException.
            if (this.mRespScoreOrderWriteOffRoot != null) {
                ((UserScoreOrderWriteOffCenterActivity) getActivity()).setTopData(this.mRespScoreOrderWriteOffRoot.getTotal_hx(), this.mRespScoreOrderWriteOffRoot.getToday_total_hx());
                if (this.mRespScoreOrderWriteOffRoot.getList() != null) {
                    if (this.mRespScoreOrderWriteOffRoot.getList().getList() != null) {
                        if (this.mRespScoreOrderWriteOffRoot.getList().getList().size() > 0) {
                            // The item list is serialised to JSON and parsed back as
                            // List<RespScoreOrderWriteOff>, so newly built objects of that type
                            // are added to mList.
                            Gson gsonT = new GsonBuilder().enableComplexMapKeySerialization().create();
                            List<RespScoreOrderWriteOff> list = gsonT.fromJson(gsonT.toJson(this.mRespScoreOrderWriteOffRoot.getList().getList()).toString(), new TypeToken<List<RespScoreOrderWriteOff>>() {
                            }.getType());
                            mList.addAll(list);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            // Reports success with whether the whole accumulated list is empty, not only this
            // page.
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Items already loaded are left in place on failure, and a failed later page is
                // requested again on the next load more.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are stopped because the same request path serves pull-to-refresh
                // and load more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object actionObject) {
        // Any object posted on the bus arrives here on the main thread. Only a RespFlushData whose
        // type is "flush" causes a reload from page 1.
        if (actionObject instanceof RespFlushData) {
            RespFlushData mRespFlushData = (RespFlushData) actionObject;
            if (mRespFlushData != null) {
                if (TextUtils.equals(mRespFlushData.type, "flush")) {
                    page = 1;
                    requestData();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_score_order_list;
    }
}
