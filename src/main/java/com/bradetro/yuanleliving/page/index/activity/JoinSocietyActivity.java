/*
 * Plugs RespSociety rows into BaseListActivity. initRecyclerView creates the adapter over mList
 * and opens an article on tap. onLoad fetches one page and passes the reply's list to
 * handlePageSuccess with the page number, then tells the base class whether mList is empty. A
 * failure goes through handlePageError and onDataFail the same way.
 */
package com.bradetro.yuanleliving.page.index.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.index.RespSociety;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.JoinSocietyAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 快捷入会: the paged list of VIP joins (ShopUser/getVipList). Tapping one opens
 * ArticleDetailsActivity with its article_id, as the home strip does.
 */
public class JoinSocietyActivity extends BaseListActivity<RespSociety> {

    /**
     * Replaced with a new map on every onLoad, so only the current page number is ever sent.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_society;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("快捷入会");
    }

    @Override
    protected void initRecyclerView() {
        // mList is given to the adapter and also read by the click handler by position.
        mAdapter = new JoinSocietyAdapter(mContext, mList);
        // Adds a 10dp gap between rows, converted to pixels for this device.
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10f)));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // position is used directly as an index into mList, so the rows have to stay in mList's
        // order.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespSociety society = mList.get(position);
            // Null entries are skipped. A null article_id is still passed on as the extra.
            if (society != null) {
                ARouter.getInstance().build("/index/ArticleDetailsActivity")
                        .withString("article_id", society.getArticle_id())
                        .navigation();
            }
        });
    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        params = new HashMap<>();
        // The backend receives the page number as "p".
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getVipList(params), list -> {
            handlePageSuccess(page, list.getList());
            // mList is checked after handlePageSuccess, so the empty state includes this page's
            // rows.
            onDataSuccess(mList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // The page error is handled first, then onDataFail is told whether nothing is
                // listed at all.
                handlePageError(page, e);
                onDataFail(e, mList.isEmpty());
            }
        });
    }
}
