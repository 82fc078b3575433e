/*
 * Loads the user's score log page by page into a RecyclerView, with load more adding pages.
 * newInstance stores the status argument and onCreate reads it. initialize sets up the adapter and
 * the refresh layout and loads page 1 through onLoad. onLoad rebuilds its request parameters on
 * every call and merges each response into the shared mList that the adapter shows.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.ScoreDetailsAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged score log. The "status" argument (0 all, 1 income, 2 spending; 0 when the fragment has no
 * arguments) is sent as "log_type" status + 1, the 1/2/3 of User/scoreLog.
 */
public class UserShopScoreListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    public ScoreDetailsAdapter mAdapter;
    public List<RespScoreDetails> mList = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();
    /**
     * 1-based page number. Load more raises it before calling onLoad, and a failed later page
     * lowers it again.
     */
    private int page = 1;
    private int status;

    public static UserShopScoreListFragment newInstance(int status) {
        UserShopScoreListFragment fragment = new UserShopScoreListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        mAdapter = new ScoreDetailsAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh is switched off, so the list grows through load more. The refresh
        // listener below is still registered.
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            onLoad(page);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            onLoad(page);
        });
        onLoad(page);
    }

    /**
     * pageNum is the page this call requests, and the callbacks use it instead of the page field.
     * Example: with the status argument at 2, the request sends p=pageNum and log_type=3.
     */
    public void onLoad(int pageNum) {
        params = new HashMap<>();
        params.put("p", pageNum);
        params.put("log_type", status + 1);
        mNetBuilder.request(ApiManager.getInstance().getMyScoreLog(params),
                (RespPageList<RespScoreDetails> mRespPageList) -> {
                    // A page-1 response replaces the list, and later pages are appended. A null or
                    // empty page adds nothing, but the adapter is still notified.
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    if (mRespPageList != null) {
                        if (mRespPageList.getList() != null) {
                            if (mRespPageList.getList().size() > 0) {
                                mList.addAll(mRespPageList.getList());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Reports success with whether the whole accumulated list is empty.
                    onDataSuccess(mList.isEmpty(), 0, "");
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // The counter is only stepped back when no newer load more has moved it
                        // past this request. Example: page 3 fails while page is still 3, so page
                        // goes back to 2 and the next load more asks for 3 again. If page had
                        // already reached 4, it is left alone.
                        if (pageNum > 1 && page == pageNum) {
                            page--;
                        }
                        onDataFail(e, mList.isEmpty());
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // One request path serves both gestures, so both indicators are stopped.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_shop_score_list;
    }
}
