/*
 * Shows a paged list of common questions with pull-to-refresh and load-more, and opens an article
 * screen when an item is tapped. mList is the one list shared with the adapter: a refresh resets
 * page to 1 and replaces the list's contents, while a load-more advances page and appends. Both
 * paths run onLoad, which requests page p and ends both refresh indicators when done. The first
 * content comes from autoRefresh at the end of initialize.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.index.RespNewEnergy;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.NewEnergyListAdapter;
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

@Route(path = "/index/CommonQuestionListActivity")
public class CommonQuestionListActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private NewEnergyListAdapter mAdapter;
    private RespNewEnergy respNewEnergy;
    private RespPageList mRespPageList;
    /**
     * The page being requested, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;

    private Map<String, Object> params = new HashMap<>();
    /**
     * Handed to the adapter by reference, so changes here show up after notifyDataSetChanged.
     */
    private List<RespNewEnergy> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_question_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("常见问题");

        mAdapter = new NewEnergyListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10.0f)));
        mRvList.setAdapter(mAdapter);

        mAdapter.addChildClickViewIds(R.id.layout_root);
        // position indexes mList directly because the adapter displays that same list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    respNewEnergy = mList.get(position);
                    if (respNewEnergy != null) {
                        ARouter.getInstance().build("/index/ArticleDetailsActivity")
                                .withString("article_id", respNewEnergy.getArticle_id())
                                .withInt("finish_type", 1)
                                .navigation();
                    }
                    break;
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // 下拉刷新加载
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            this.page = 1;
            onLoad();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.page = page + 1;
            onLoad();
        });

        // Fires the refresh listener, so the first page loads through the same path as a manual
        // pull.
        mRefreshLayout.autoRefresh();
    }

    private void onLoad() {
        // A new map for each call, so the only key ever sent is p.
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getCommonQuestion(params), mRespPageList -> {
            this.mRespPageList= mRespPageList;
            // Page 1 replaces the list, so a refresh after scrolling through several pages starts
            // clean instead of duplicating items.
            if (page == 1) {
                mList.clear();
            }
            if (this.mRespPageList.getList() != null && this.mRespPageList.getList().size() > 0) {
                // The page entries are written back to JSON and parsed as a List of RespNewEnergy
                // to get typed items; a null or empty list adds nothing.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String jsonList = gson.toJson(this.mRespPageList.getList()).toString();
                List<RespNewEnergy> list = gson.fromJson(jsonList, new TypeToken<List<RespNewEnergy>>() {
                }.getType());
                mList.addAll(list);
            }

            // 刷新列表
            mAdapter.notifyDataSetChanged();
            // Reports whether the combined list is empty, e.g. after an empty first page.
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Undoes the load-more increment: a failed page 3 leaves page at 2, so the next
                // load-more asks for 3 again, and a failed refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
                onDataFail(e, mList.isEmpty());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are ended because the same request serves refresh and load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
