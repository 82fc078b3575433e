/*
 * Shows a searchable, paged, pull-to-refresh list of the user's customers for the status given to
 * newInstance. The keyboard search action, pull-to-refresh and load-more all lead to requestData:
 * the first two set page to 1 and the last increments it. Each request sends the page, the status
 * and the trimmed search text, so the current query applies to every page, including loaded-more
 * ones. Page 1 replaces the shared mList, later pages append to it, and a failed load-more rolls
 * the page back.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespCustomer;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.UserCustomerListAdapter;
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

public class UserCustomerListFragment extends BaseFragment {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Status filter read from the arguments in onCreate and sent with every request; it is 0 when
     * no arguments were set.
     */
    private int status;
    /**
     * One-based page of the latest request; search and refresh reset it to 1, and load-more
     * increments it first.
     */
    private int page = 1;
    /**
     * The adapter displays this same instance, so it is only cleared or appended in place.
     */
    private List<RespCustomer> mList = new ArrayList<>();
    private UserCustomerListAdapter mAdapter;
    private RespPageList mRespPageList;
    private Map<String, Object> params = new HashMap<>();

    /**
     * Stores status in the arguments bundle so onCreate can read it back.
     */
    public static UserCustomerListFragment newInstance(int status) {
        UserCustomerListFragment fragment = new UserCustomerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // and any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Going back to the first page makes the new query's results replace the old
                    // list instead of appending to it.
                    page = 1;
                    Util.hideSoftKeyboard(getActivity(), edContent);
                    requestData();
                    return true;
                }
                return false;
            }
        });
        mAdapter = new UserCustomerListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // Load-more keeps the current search text, because requestData reads it from the box on
        // every call.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });
        requestData();
    }

    /**
     * Reads the search box at call time, so it needs the bound views; an empty box sends an empty
     * search string.
     */
    public void requestData() {
        params = new HashMap<>();
        params.put("p", page);
        params.put("status", status);
        params.put("search", edContent.getText().toString().trim());
        mNetBuilder.request(ApiManager.getInstance().getMyCustomerList(params), (RespPageList result) -> {
            mRespPageList = result;
            // Page 1 covers a search, a refresh or the first load, so the old rows are cleared
            // before new ones are added.
            if (page == 1) {
                mList.clear();
            }
            if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                // Writes the list to JSON and parses it back through a TypeToken to get a typed
                // List<RespCustomer>.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespCustomer> mlist = gson.fromJson(gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespCustomer>>() {
                }.getType());
                mList.addAll(mlist);
            }
            mAdapter.notifyDataSetChanged();
            // Passes whether the accumulated list is empty, so an empty search result is reported
            // even on success.
            onDataSuccess(mList.isEmpty(), 0, "");

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException error) {
                super.onRequestFail(error);
                // Rolls the page back only for a failed load-more, checked before onComplete
                // finishes the loading state: if loading page 4 fails, page returns to 3. A failed
                // search or refresh leaves page at 1.
                if (mRefreshLayout.isLoading() && page > 1) {
                    page--;
                }
                onDataFail(error, mList.isEmpty());
                ToastUtils.toastText(error.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_customer_list;
    }
}
