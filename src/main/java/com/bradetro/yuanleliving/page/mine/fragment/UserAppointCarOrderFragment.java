/*
 * Shows a paged, pull-to-refresh list of the user's appointment records for the status given to
 * newInstance, and lets the user request a deposit refund for a row. initialize builds the adapter
 * over mList and wires both refresh (page reset to 1) and load-more (page advanced) to
 * requestData, then loads the first page. requestData sends page and status to getMyAppoint; page
 * 1 replaces mList, later pages append to it, and a failure rolls the page back. A successful
 * refund shows a toast and triggers an automatic refresh, which reloads the list from page 1.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppoint;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.UserAppointCarOrderAdapter;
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

public class UserAppointCarOrderFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Status filter sent with every list request; it stays 0 when no arguments were set.
     */
    private int status;
    /**
     * One-based page of the latest request; refresh resets it and load-more increments it before
     * requestData runs.
     */
    private int page = 1;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place,
     * followed by notifyDataSetChanged.
     */
    private List<RespAppoint> mList = new ArrayList<>();
    private UserAppointCarOrderAdapter mAdapter;
    private RespPageList mRespPageList;
    private RespAppoint mRespAppoint;
    /**
     * Rebuilt for each request so keys from an earlier call, such as order_id versus p and status,
     * never carry into the next one.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Stores status in the arguments bundle, which survives fragment recreation and is read back
     * in onCreate.
     */
    public static UserAppointCarOrderFragment newInstance(int status) {
        UserAppointCarOrderFragment fragment = new UserAppointCarOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        mAdapter = new UserAppointCarOrderAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        // Only taps on btn_btn inside a row reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.btn_btn);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes mList directly, which works because the adapter displays that same
            // list.
            mRespAppoint = mList.get(position);
            if (view.getId() == R.id.btn_btn && mRespAppoint != null) {
                refundDeposit(mRespAppoint.getId());
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });
        requestData();
    }

    private void refundDeposit(int orderId) {
        params = new HashMap<>();
        params.put("order_id", orderId);
        // On success, autoRefresh fires the refresh listener: page resets to 1 and the list
        // reloads to reflect the server after the refund.
        mNetBuilder.request(ApiManager.getInstance().refundDeposit(params), result -> {
             ToastUtils.toastText("定金退回成功");
            mRefreshLayout.autoRefresh();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException error) {
                super.onRequestFail(error);
                ToastUtils.toastText(error.getErrMsg());
            }
        });
    }

    private void requestData() {
        params = new HashMap<>();
        params.put("p", page);
        params.put("status", status);
        mNetBuilder.request(ApiManager.getInstance().getMyAppoint(params), (RespPageList result) -> {
            mRespPageList = result;
            // Page 1 means a first load or a refresh, so the old rows are dropped before the new
            // ones are added; any later page appends instead.
            if (page == 1) {
                mList.clear();
            }
            if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                // The page's list is written to JSON and parsed back with a TypeToken to obtain a
                // typed List<RespAppoint>; complex map key serialization writes object map keys as
                // JSON arrays rather than strings.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespAppoint> mlist = gson.fromJson(gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespAppoint>>() {
                }.getType());
                mList.addAll(mlist);
            }
            mAdapter.notifyDataSetChanged();
            // Reports whether the accumulated list is empty, so an empty first page is flagged
            // even though the request succeeded.
            onDataSuccess(mList.isEmpty(), 0, "");

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException error) {
                super.onRequestFail(error);
                // Undoes the load-more increment so the next attempt asks for the same page: if
                // loading page 3 fails, page returns to 2, and the next load-more requests 3
                // again. A refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
                onDataFail(error, mList.isEmpty());
                ToastUtils.toastText(error.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_list;
    }
}
