/*
 * Drives a paged list screen: refresh and load-more gestures call onLoad with a page number, and
 * the subclass reports the result to handlePageSuccess or handlePageError, which update mList, the
 * adapter and the refresh layout. initRecyclerView must assign mAdapter, since the adapter is
 * attached to the list right after it runs.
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

public abstract class BaseListActivity<T> extends BaseActivity {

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
        // Asks for the page after the last one that succeeded, because curPage is updated in
        // handlePageSuccess and not when the request starts.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoad(curPage + 1));
        mRefreshLayout.setEnableLoadMore(false);//首次进来先关闭加载更多，等有数据后手动开启
        initRecyclerView();
        mRvList.setAdapter(mAdapter);
        if (needAutoRefresh()) {
            mRefreshLayout.autoRefresh();
        }
    }

    protected boolean needAutoRefresh() {
        return true;
    }

    /**
     * Does nothing here. Without an override that ends in one of the handle methods, the refresh
     * or load-more animation never finishes.
     */
    public void onLoad(int page) {
    }

    public void handlePageSuccess(int currPage, List<T> dataList) {
        final List<T> list = new ArrayList<>();
        if (dataList != null) {
            list.addAll(dataList);
        }
        int len = list.size();
        // A short page marks the end. With pageSize 10, a page of 10 rows keeps load-more on,
        // while 7 rows or a null list (counted as 0) turn it off.
        hasMore = len >= pageSize;
        curPage = currPage;
        if (currPage == 1) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();

            mRefreshLayout.finishRefresh(true);
            if (hasMore) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            final int oldLen = mList.size();
            mList.addAll(list);
            // For example, with 10 rows shown and 7 arriving, positions 10 to 16 are announced as
            // inserted.
            mAdapter.notifyItemRangeInserted(oldLen, len);
            if (hasMore) {
                mRefreshLayout.finishLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void handlePageError(int currPage, Throwable throwable) {
        // curPage stays as it was, so the next load-more retries the same page.
        if (currPage == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    protected abstract void initRecyclerView();


}
