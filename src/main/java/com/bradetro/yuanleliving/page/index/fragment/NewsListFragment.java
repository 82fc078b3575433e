/*
 * Displays news items (RespNews) fetched page by page from getNewsList in a vertical list, and
 * routes to the article detail screen when a row's layout_root is tapped. newInstance stores a
 * status int in the fragment arguments, and onCreate restores it into the status field.
 * initRecyclerView binds an adapter to the base class's mList. onLoad sends the page number and
 * returns outcomes through the base class's handlePageSuccess, onDataSuccess and onDataFail.
 */
package com.bradetro.yuanleliving.page.index.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.index.RespNews;
import com.bradetro.yuanleliving.data.Resp.index.RespNotice;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.NewsListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:新闻列表
 */
public class NewsListFragment extends BaseListFragment<RespNews> {
    /**
     * 请求的参数容器
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Set from the arguments in onCreate and 0 when none were given.
     */
    private int status;
    private RespNotice mRespNotice;

    public static NewsListFragment newInstance(int status) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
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
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new NewsListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10 dp of space between rows, converted to pixels by Util.dip2px.
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        // Registering layout_root is what lets the listener below receive taps on it.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    RespNews news = mList.get(position);
                    // Skips navigation when the tapped position holds null; otherwise opens the
                    // detail route with the article id and finish_type 1.
                    if (news != null) {
                        ARouter.getInstance().build("/index/ArticleDetailsActivity")
                                .withString("article_id", news.getArticle_id())
                                .withInt("finish_type", 1)
                                .navigation();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notice_list;
    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        // Each load starts from a new map, so the request carries just p, the page asked for.
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getNewsList(params), respNewBaseListInfo -> {
            handlePageSuccess(page, respNewBaseListInfo.getList());
            // Because isEmpty runs after handlePageSuccess, the empty flag describes mList after
            // this page is handled, not before.
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Reports the failure with whether nothing is shown yet, then shows e.getErrMsg()
                // in a toast.
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }


}
