/*
 * Shows a paged list of season competitions with pull-to-refresh and load-more. Both gestures
 * change the page number and call onLoad, which sends it as "p". A first page replaces the list, a
 * later page appends to it, and a failed load steps the page back so the next load-more asks for
 * the same page again. The adapter is built on mList itself, so the list is only mutated in place
 * and then redrawn with notifyDataSetChanged. Tapping a row opens that competition's ranking
 * screen by id.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespGame;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.SeasonoCompetitionListAdapter;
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

//赛季比赛列表
public class SeasonCompetitionActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private SeasonoCompetitionListAdapter mAdapter;

    /**
     * One-based page number, shared by the refresh, load-more and failure handlers.
     */
    private int page = 1;
    private RespGame mRespGame;
    private RespPageList mRespPageList;
    /**
     * This is the same instance the adapter reads; reassigning it would leave the adapter showing
     * the old list.
     */
    private List<RespGame> mList = new ArrayList<>(); // 数据 列表
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_season_competition_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("赛季比赛");

        mAdapter = new SeasonoCompetitionListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root);
        // i indexes mList directly, which matches the adapter's positions because both share the
        // same list.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()){
                case R.id.layout_root:
                    mRespGame =mList.get(i);
                    // A row with a null entry or a now_status of 0 does nothing on tap; any other
                    // status opens the ranking.
                    if(mRespGame==null||mRespGame.getNow_status()==0){
                        return;
                    }
                    ARouter.getInstance().build("/mine/SeasonCompetitionRankActivity")
                            .withString("id",mRespGame.getId())
                            .navigation();
                    break;
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            onLoad();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            onLoad();
        });

        onLoad();
    }

    private void onLoad() {
        // A fresh map per request, so no key from an earlier call is carried over.
        params = new HashMap<>();
        params.put("p", page);
        // The lambda parameter hides the field of the same name, which this method never assigns.
        mNetBuilder.request(ApiManager.getInstance().getScoreGameList(params), mRespPageList -> {
            // The list is cleared only when a page-1 response arrives, so a failed refresh keeps
            // the old rows on screen.
            if (page == 1) {
                mList.clear();
            }
            if (mRespPageList != null && mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                // The page's list is written to JSON and read back as List<RespGame>, so whatever
                // element type getList returns becomes RespGame objects before being appended.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String mLargeJsons = gson.toJson(mRespPageList.getList()).toString();
                List<RespGame> data = gson.fromJson(mLargeJsons, new TypeToken<List<RespGame>>() {
                }.getType());
                mList.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
            // Passes whether the whole accumulated list is empty, not just this page.
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException httpException) {
                super.onRequestFail(httpException);
                // Undoes the increment from load-more. For example, a failed page 3 leaves page at
                // 2, so the next load-more requests page 3 again; page 1 is never lowered.
                if (page > 1) page -= 1;
                onDataFail(httpException, mList.isEmpty());
                ToastUtils.toastText(httpException.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both are finished because onLoad does not record which gesture started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
