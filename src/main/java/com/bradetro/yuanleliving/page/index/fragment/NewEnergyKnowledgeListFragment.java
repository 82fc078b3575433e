/*
 * Lists new-energy knowledge articles (RespNewEnergy) page by page from getNewEnergyList and opens
 * the article detail screen when a row is tapped. newInstance stores a status int in the fragment
 * arguments, and onCreate copies it into the status field. initRecyclerView attaches an adapter
 * over the base class's shared mList. onLoad requests each page with the page number as p and
 * feeds the result back through handlePageSuccess and onDataSuccess, or through onDataFail on
 * error.
 */
package com.bradetro.yuanleliving.page.index.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.data.Resp.index.RespNotice;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.NewEnergyListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:新能源知识列表
 */
public class NewEnergyKnowledgeListFragment extends BaseListFragment<RespNewEnergy> {
    /**
     * 请求的参数容器
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Read from the arguments in onCreate; remains 0 if no arguments were supplied.
     */
    private int status;
    private RespNotice mRespNotice;

    public static NewEnergyKnowledgeListFragment newInstance(int status) {
        NewEnergyKnowledgeListFragment fragment = new NewEnergyKnowledgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle lacking status also
            // leaves 0 here.
            status = getArguments().getInt("status");
        }
    }


    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new NewEnergyListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are spaced 10 dp apart, converted to pixels for the current screen by Util.dip2px.
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        // Only clicks on views registered here reach the listener, so without this line the
        // navigation case never runs.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    RespNewEnergy energy = mList.get(position);
                    // A null entry at the tapped position opens nothing; otherwise the detail
                    // route gets the article id and a finish_type of 1.
                    if (energy != null) {
                        ARouter.getInstance().build("/index/ArticleDetailsActivity")
                                .withString("article_id", energy.getArticle_id())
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
        // Rebuilt for each request so only the current page number, under key p, is sent.
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getNewEnergyList(params), respNewBaseListInfo -> {
            handlePageSuccess(page, respNewBaseListInfo.getList());
            // isEmpty is checked after handlePageSuccess, so it reflects mList once the new page
            // has been handled.
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Passes the error and whether the list is still empty to the base class, then
                // toasts the server's error text.
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }


}
