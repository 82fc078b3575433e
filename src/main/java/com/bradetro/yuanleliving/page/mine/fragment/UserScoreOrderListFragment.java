/*
 * Shows a paged list of the user's score orders filtered by the order status given to newInstance,
 * with pull-to-refresh and load-more. requestData is the single loader: it sends page and
 * order_status, replaces mList on page 1 or appends on later pages, and notifies the adapter built
 * over mList. Tapping an item opens its details screen with the order id and status. requestData
 * is public, so a caller can reload with whatever page is current.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespUserScoreOrder;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.UserScoreOrderListAdapter;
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

public class UserScoreOrderListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private UserScoreOrderListAdapter mAdapter;

    private RespPageList mRespPageList;
    /**
     * Adapter's backing list; click positions index straight into it.
     */
    private List<RespUserScoreOrder> mList = new ArrayList<>();
    private RespUserScoreOrder mRespUserScoreOrder;

    /**
     * Next page to request, starting at 1; refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Replaced on each request, so no keys carry over between calls.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Sent as order_status; filled from arguments in onCreate.
     */
    private int status;

    public static UserScoreOrderListFragment newInstance(int status) {
        UserScoreOrderListFragment fragment = new UserScoreOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_score_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments status keeps its default of 0.
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        mAdapter = new UserScoreOrderListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        // Only the item root reports taps to the listener below.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mRespUserScoreOrder = mList.get(position);
            int itemId = view.getId();
            if (itemId == R.id.layout_root) {
                if (mRespUserScoreOrder != null) {
                    // Both order id and status go as extras, so the details screen gets the status
                    // without another request.
                    ARouter.getInstance().build("/mine/UserScoreOrderDetailsActivity")
                            .withInt("order_id", mRespUserScoreOrder.getOrder_id())
                            .withInt("order_status", mRespUserScoreOrder.getOrder_status())
                            .navigation();
                }
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes the next response replace mList.
            page = 1;
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; requestData rolls it back on failure.
            page++;
            requestData();
        });

        // First load when the view is set up.
        requestData();
    }

    /**
     * @Description: 获取订单列表
     * @Param: []
     */
    public void requestData() {
        params = new HashMap<>();
        params.put("p", page);
        params.put("order_status", status);
        mNetBuilder.request(ApiManager.getInstance().getUserScoreOrderList(params), mRespPageList -> {
            this.mRespPageList = mRespPageList;
            // Page 1 starts over; later pages append to what is shown.
            if (page == 1) {
                mList.clear();
            }
            if (this.mRespPageList.getList() != null && this.mRespPageList.getList().size() > 0) {
                // Round-trips the untyped page items through JSON to get typed RespUserScoreOrder
                // objects.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespUserScoreOrder> list = gson.fromJson(gson.toJson(this.mRespPageList.getList()).toString(),
                        new TypeToken<List<RespUserScoreOrder>>() {
                        }.getType());
                mList.addAll(list);
            }
            // Runs even when the page was empty, so a cleared page 1 still updates the view.
            mAdapter.notifyDataSetChanged();

            // The empty flag is taken after merging, so an empty later page still shows earlier
            // orders.
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                if (page > 1) {
                    // Keeps the next load-more on the failed page: page 2 failing returns to 1,
                    // and the next load-more asks for 2 again. Page 1 never drops below 1.
                    page--;
                }
                // Passes whether nothing is loaded, so a failed later page keeps existing rows.
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
