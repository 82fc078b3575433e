/*
 * Lists announcements (RespNotice) loaded page by page from getNoticeList and opens the article
 * detail screen for a tapped row. newInstance places a status int in the fragment arguments, which
 * onCreate reads back into status. initRecyclerView builds the adapter over the base class's
 * shared mList and wires the tap handler. onLoad requests each page and passes its list or error
 * to the base class's paging hooks.
 */
package com.bradetro.yuanleliving.page.index.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.index.RespNotice;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.NoticeListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:公告列表
 */
public class NoticeListFragment extends BaseListFragment<RespNotice> {
    /**
     * 请求的参数容器
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Filled in onCreate from the arguments; defaults to 0 without them.
     */
    private int status;
    /**
     * Holds the most recently tapped notice; the click handler reuses it for navigation.
     */
    private RespNotice mRespNotice;

    public static NoticeListFragment newInstance(int status) {
        NoticeListFragment fragment = new NoticeListFragment();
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
        mAdapter = new NoticeListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        // The child-click listener only fires for views registered here, so layout_root must be
        // added first.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    mRespNotice = mList.get(position);
                    // Unlike the news and knowledge lists, this route passes only article_id and
                    // sends no finish_type; a null entry opens nothing.
                    if (mRespNotice != null) {
                        ARouter.getInstance().build("/index/ArticleDetailsActivity")
                                .withString("article_id", mRespNotice.getArticle_id())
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
        // A new map per call keeps the request to a single key, p, holding the requested page.
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getNoticeList(params), respNewBaseListInfo -> {
            handlePageSuccess(page, respNewBaseListInfo.getList());
            // The empty flag is computed after handlePageSuccess, so it reflects mList once this
            // page is handled.
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Hands the base class the error and whether the list is empty, then toasts the
                // server message.
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }


}
