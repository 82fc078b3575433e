/*
 * Lists partner shops for a chosen category, with pull-to-refresh and paging. Setup loads the
 * category list first. Its response marks the category whose id matches the injected partnerSort,
 * sets shop_type from it, then loads page 1 of shops. If the category request fails, shops still
 * load, unfiltered. The shared page counter and shop_type decide each shop request, which clears
 * the list on page 1 and appends otherwise. Tapping a category restarts at page 1, and tapping a
 * shop opens the details screen with its shop_id.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartner;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartnerSort;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.IndexPartnerListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.PartnerSortListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerShopListActivity extends BaseActivity {

    @BindView(R.id.rv_partner_sort)
    RecyclerView rvPartnerSort;
    @BindView(R.id.tv_sort_name)
    TextView tv_sort_name;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Injected from the "partnerSort" extra; its id selects the initially checked category.
     */
    public RespHomePartnerSort partnerSort;

    private PartnerSortListAdapter partnerSortListAdapter;
    private IndexPartnerListAdapter indexPartnerListAdapter;
    private RespPageList mRespPageList;
    /**
     * Category id sent as the shop_type filter; it is left out of the request while empty or null.
     */
    private String shop_type;

    /**
     * One-based page number for the next shop request. It is reset to 1 on refresh or a category
     * change and incremented on load-more.
     */
    private int page = 1;

    private Map<String, Object> params = new HashMap<>();
    private List<RespHomePartnerSort> homePartnerSortList = new ArrayList<>();
    private List<RespHomePartner> homePartnerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_shop_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("合伙人福利");

        partnerSortListAdapter = new PartnerSortListAdapter(mContext, homePartnerSortList);
        rvPartnerSort.setAdapter(partnerSortListAdapter);

        partnerSortListAdapter.addChildClickViewIds(R.id.layout_root);
        partnerSortListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Only one category is checked at a time: every flag is cleared before the tapped one
            // is set, then shops reload from page 1.
            if (view.getId() == R.id.layout_root && homePartnerSortList.get(i) != null) {
                for (RespHomePartnerSort sort : homePartnerSortList) {
                    sort.setChecked(false);
                }
                homePartnerSortList.get(i).setChecked(true);
                tv_sort_name.setText(homePartnerSortList.get(i).getName());
                shop_type = homePartnerSortList.get(i).getId();
                partnerSortListAdapter.notifyDataSetChanged();
                page = 1;
                getPartnerList();
            }
        });

        indexPartnerListAdapter = new IndexPartnerListAdapter(mContext, homePartnerList);
        rvPartner.setLayoutManager(new LinearLayoutManager(mContext));
        rvPartner.setAdapter(indexPartnerListAdapter);
        indexPartnerListAdapter.addChildClickViewIds(R.id.layout_root);
        indexPartnerListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.layout_root && homePartnerList.get(i) != null) {
                // The shop_id extra set here is what the details screen's injector reads.
                ARouter.getInstance()
                        .build("/index/PartnerShopDetailsActivity")
                        .withInt("shop_id", homePartnerList.get(i).getShop_id())
                        .navigation();
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPartnerList();
        });

        // page advances before the request, and a failed request steps it back.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getPartnerList();
        });

        getPartnerSortList();
    }

    private void getPartnerSortList() {
        params = new HashMap<>();
        mNetBuilder.request(ApiManager.getInstance().getHomePartnerSortList(params), list -> {
            homePartnerSortList.clear();
            if (list != null && list.size() > 0) {
                homePartnerSortList.addAll(list);

                for (RespHomePartnerSort sort : homePartnerSortList) {
                    // Requires non-null ids and a non-null partnerSort. If several categories
                    // share the id, all are checked and the last one sets the label.
                    if (sort.getId().equals(partnerSort.getId())) {
                        sort.setChecked(true);
                        shop_type = sort.getId();
                        tv_sort_name.setText(sort.getName());
                    }
                }
            }
            // Shops are requested whether or not any category matched. On first load with no
            // match, shop_type stays unset and no filter is sent.
            partnerSortListAdapter.notifyDataSetChanged();
            getPartnerList();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);

                // A failed category request still loads shops, without a category filter on first
                // load.
                getPartnerList();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void getPartnerList() {
        params = new HashMap<>();

        if (!TextUtils.isEmpty(shop_type)) {
            params.put("shop_type", shop_type);
        }
        // The server's page parameter is named p.
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getHomePartnerMoreList(params), mRespPageList -> {
            PartnerShopListActivity.this.mRespPageList = mRespPageList;

            // Page 1 replaces the list and later pages append to it. For example, a refresh sets
            // page 1 and clears the list, then load-more asks for p=2 and adds those items after.
            if (page == 1) {
                homePartnerList.clear();
            }

            if (PartnerShopListActivity.this.mRespPageList != null) {
                if (PartnerShopListActivity.this.mRespPageList.getList() != null && PartnerShopListActivity.this.mRespPageList.getList().size() > 0) {
                    homePartnerList.addAll(PartnerShopListActivity.this.mRespPageList.getList());
                }
            }

            indexPartnerListAdapter.notifyDataSetChanged();
            // Passes whether the accumulated list is empty to the base activity.
            onDataSuccess(homePartnerList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);

                // Undoes the load-more increment so a retry asks for the same page. A failed p=3
                // leaves page at 2, and the next load-more requests 3 again.
                if (page > 1) {
                    page--;
                }
                onDataFail(e, homePartnerList.isEmpty());
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // Both are finished on every completion, because the same method serves refresh
                // and load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
