/*
 * Fragment counterpart of the paged list screen. Pull-to-refresh calls onLoad(1), load-more calls
 * onLoad with the next page, and a subclass answers through handlePageSuccess or handlePageError
 * to fill mList, update the adapter and settle the header or footer. initRecyclerView runs before
 * setAdapter and has to create mAdapter.
 */
package com.bradetro.yuanleliving.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;
    public int curPage = 1;
    public int pageSize = 10;
    public boolean hasMore = true;

    public List<T> mList = new ArrayList<>();
    public BaseQuickAdapter mAdapter;

    @Override
    protected void initialize() {
        super.initialize();
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onLoad(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoad(curPage + 1));
        mRefreshLayout.setEnableLoadMore(false);//首次进来先关闭加载更多，等有数据后手动开启
        initRecyclerView();
        mRvList.setAdapter(mAdapter);
        // autoRefresh shows the header and fires the refresh listener, so the first page is
        // requested through onLoad(1).
        if (needAutoRefresh()) {
            mRefreshLayout.autoRefresh();
        }
    }

    protected boolean needAutoRefresh() {
        return true;
    }

    public void onLoad(int page) {
    }

    public void handlePageSuccess(int currPage, List<T> dataList) {
        // Copying into a fresh list turns a null result into an empty page.
        final List<T> list = new ArrayList<>();
        if (dataList != null) {
            list.addAll(dataList);
        }
        int len = list.size();
        hasMore = len >= pageSize;
        curPage = currPage;
        // Page 1 replaces everything. For example, 3 rows after a pull-to-refresh leave exactly 3
        // rows and a no-more-data footer.
        if (currPage == 1) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();

            mRefreshLayout.finishRefresh(true);
            // Load-more stays off until a first page comes back full.
            if (hasMore) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            final int oldLen = mList.size();
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(oldLen, len);
            if (hasMore) {
                mRefreshLayout.finishLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Only the indicator that was running is stopped, marked as failed, and the list keeps its
     * rows.
     */
    public void handlePageError(int currPage, Throwable throwable) {
        if (currPage == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    protected abstract void initRecyclerView();


}
