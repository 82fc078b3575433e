/*
 * Lists the user's test-drive appointments for one status in a paged, pull-to-refresh
 * RecyclerView, and opens a detail screen when a row's button is tapped. initialize wires the
 * adapter over mList, sets refresh and load-more to adjust page and then call requestData, and
 * loads the first page. requestData sends page and status to the same getMyAppoint endpoint as the
 * car-order list. Page 1 replaces the list, later pages append to it, and a failure undoes the
 * page increment.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespAppoint;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.UserAppointTestDriveListAdapter;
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

public class UserAppointTestDriveFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Status filter read from the arguments in onCreate and sent with every request; it is 0 when
     * no arguments were set.
     */
    private int status;
    /**
     * One-based page of the latest request; refresh sets it to 1 and load-more increments it
     * before requesting.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so it is changed only in place and never reassigned.
     */
    private List<RespAppoint> mList = new ArrayList<>();
    private UserAppointTestDriveListAdapter mAdapter;
    private RespPageList mRespPageList;
    /**
     * Replaced on each request so that no stale keys are sent.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Puts status into the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static UserAppointTestDriveFragment newInstance(int status) {
        UserAppointTestDriveFragment fragment = new UserAppointTestDriveFragment();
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
        mAdapter = new UserAppointTestDriveListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        // Only taps on layout_btn inside a row are delivered to the child-click listener.
        mAdapter.addChildClickViewIds(R.id.layout_btn);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_btn) {
                // Navigates by ARouter path and passes the row's numeric id as a string extra
                // named id; position indexes mList because the adapter shows that same list.
                ARouter.getInstance().
                        build("/cartype/UserAppointTestDriveSuccessActivity")
                        .withString("id",mList.get(position).getId()+"")
                        .navigation();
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

    private void requestData() {
        params = new HashMap<>();
        params.put("p", page);
        params.put("status", status);
        mNetBuilder.request(ApiManager.getInstance().getMyAppoint(params), (RespPageList result) -> {
            mRespPageList = result;
            // A first load or refresh clears the old rows; any later page appends to them.
            if (page == 1) {
                mList.clear();
            }
            if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                // Writes the list to JSON and parses it back through a TypeToken to get a typed
                // List<RespAppoint>.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespAppoint> mlist = gson.fromJson(gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespAppoint>>() {
                }.getType());
                mList.addAll(mlist);
            }
            mAdapter.notifyDataSetChanged();
            // Passes whether the accumulated list is empty, so an empty result is reported even on
            // success.
            onDataSuccess(mList.isEmpty(), 0, "");

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException error) {
                super.onRequestFail(error);
                // Rolls back a failed load-more so it can be retried: if loading page 2 fails,
                // page returns to 1. A refresh is already at 1 and stays there.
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
