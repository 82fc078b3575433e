/*
 * Lists activities page by page and opens an activity's detail screen when a row is tapped. Paging
 * comes from BaseListActivity. onLoad receives a page number, requests that page and hands the
 * result to handlePageSuccess, and the adapter reads the inherited mList.
 */
package com.bradetro.yuanleliving.page.index.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.index.RespActive;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.ActiveListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class ActiveListActivity extends BaseListActivity<RespActive> {

    private RespPageList mRespPageList;
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("活动专区");
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new ActiveListAdapter(mContext, mList);

        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10f)));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));

        // The row's root view is registered as a child click target, so the listener below
        // receives every tap on the row.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.layout_root) {
                // position indexes mList directly, so mList must match what the adapter shows; the
                // id goes under the key article_id, which the detail screen sends to the server.
                ARouter.getInstance().build("/index/ActiveDetailsActivity").withString("article_id", mList.get(position).getArticle_id()).navigation();
            }
        }));

    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        params = new HashMap<>();
        // The server takes the page number under the key p, and the page number from the base
        // class is passed through unchanged.
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getActivityList(params), list -> {
            // Only the list inside the response is passed on, together with the page it answers.
            this.handlePageSuccess(page, list.getList());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }


}
