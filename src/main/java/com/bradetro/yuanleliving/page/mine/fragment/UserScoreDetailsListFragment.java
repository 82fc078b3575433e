/*
 * Shows the current user's score log as a paged list filtered by the log_type given to
 * newInstance, on top of BaseListFragment's list, adapter and paging fields. onLoad receives the
 * page to fetch, sends it with log_type, and passes the returned items and page number to
 * handlePageSuccess. The empty state is then reported from mList, and a failure reports it from
 * mList as it stood.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListFragment;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreDetails;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.ScoreDetailsAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserScoreDetailsListFragment extends BaseListFragment<RespScoreDetails> {

    private int log_type;
    private Map<String, Object> params = new HashMap<>();

    public static UserScoreDetailsListFragment newInstance(int log_type) {
        UserScoreDetailsListFragment fragment = new UserScoreDetailsListFragment();
        Bundle args = new Bundle();
        args.putInt("log_type", log_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_score_details_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments log_type keeps its default of 0.
            log_type = getArguments().getInt("log_type");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected void initRecyclerView() {
        // mAdapter, mList and mRvList come from the base class; the adapter is built over mList,
        // so changes to mList are what it displays.
        mAdapter = new ScoreDetailsAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void onLoad(final int page) {
        // The base class handles its own paging step before this request is built.
        super.onLoad(page);

        // A fresh map per call keeps keys from an earlier page out of this request.
        params = new HashMap<>();
        params.put("p", page);
        params.put("log_type", log_type);
        mNetBuilder.request(ApiManager.getInstance().getMyScoreLog(params), (list) -> {
            // mList is read only after handlePageSuccess returns, so the empty flag reflects the
            // list after this page.
            handlePageSuccess(page, list.getList());
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Passes whether nothing is loaded yet, so a failure on a later page keeps
                // existing rows.
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }
}
