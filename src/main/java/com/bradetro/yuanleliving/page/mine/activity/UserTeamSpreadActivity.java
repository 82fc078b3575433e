/*
 * Shows a paged, searchable list of team members loaded from getMyTeamJt for the user_id passed in
 * as a routing parameter. Pull-to-refresh and the keyboard search action reset page to 1, and
 * load-more increments it; each then calls requestData, which builds fresh params from the page,
 * user_id and the trimmed search text. A successful response clears the shared mList only for page
 * 1, appends the new members and tells the adapter. A failed load-more rolls the page number back,
 * and onComplete ends both the refresh and the load-more animations whichever gesture started the
 * request.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mine.RespTeam;
import com.bradetro.yuanleliving.data.Resp.mine.RespTeamRoot;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.UserTeamListAdapter;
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

/**
 * 合伙人间推成员列表
 */

public class UserTeamSpreadActivity extends BaseActivity {

    /**
     * Assigned by UserTeamSpreadActivity_ViewBinding from R.id.ed_content; its trimmed text
     * becomes the optional "search" request parameter.
     */
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;


    //我的推广成员
    private int page = 1;
    /**
     * Replaced with a new map on every request, so a "search" key from an earlier query is not
     * carried into a later one after the box is cleared.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Accumulates members across pages and is the list handed to the adapter; it is cleared only
     * when a page-1 response arrives.
     */
    private List<RespTeam> mList = new ArrayList<>();
    private UserTeamListAdapter mAdapter;
    /**
     * Holds the most recent successful response, assigned in the success callback of requestData.
     */
    private RespTeamRoot mRespTeamRoot;

    //参数 -- 本页面需要传递过来的参数
    @Autowired
    public int user_id;
    @Autowired
    public int vip_level;

    @Override
    protected int getLayoutId() {
        // Layout that contains ed_content, refresh_layout and rv_list, the three ids bound by the
        // ViewBinding class.
        return R.layout.activity_user_team_jt_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的间推");

        // The adapter is given mList itself, and later updates change that list in place and then
        // call notifyDataSetChanged.
        mAdapter = new UserTeamListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10dp of spacing through SpaceItemDecorationB, converted to pixels for the current
        // screen density.
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        mRvList.setAdapter(mAdapter);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Resetting to page 1 makes the success callback clear mList before adding, so a refresh
        // replaces the list instead of appending to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // The page is incremented before the request; if that request fails, onRequestFail
        // decrements it again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();

        });
        //请求远后数据
        requestData();
        // Handles the keyboard's search key: it hides the keyboard and reloads from page 1 with
        // the current text.
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideSoftKeyboard(mContext);
                    page = 1;
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    private void requestData() {
        params = new HashMap<>();
        params.put("p", page);
        params.put("user_id", user_id);
        // The search key is added only when the trimmed text is non-empty, so input of only spaces
        // sends no filter.
        if (!TextUtils.isEmpty(edContent.getText().toString().trim())){
            params.put("search", edContent.getText().toString().trim());
        }

        // The lambda parameter shadows the field of the same name, so this.mRespTeamRoot is used
        // to store the response on the activity.
        mNetBuilder.request(ApiManager.getInstance().getMyTeamJt(params),
                (RespTeamRoot mRespTeamRoot) -> {
                    this.mRespTeamRoot = mRespTeamRoot;
                    if (page == 1) {
                        mList.clear();
                    }
                    //添加数据
                    if (this.mRespTeamRoot.getUserList().getList() != null && this.mRespTeamRoot.getUserList().getList().size() > 0) {
                        // Serialises the returned list to JSON and parses it back as
                        // List<RespTeam>, so the items appended to mList are typed as RespTeam.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        List<RespTeam> list = gson.fromJson(gson.toJson(this.mRespTeamRoot.getUserList().getList()).toString(), new TypeToken<List<RespTeam>>() {
                        }.getType());
                        mList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Passes whether the accumulated list is empty, so an empty page 1 is reported
                    // as empty data, while an empty later page with earlier rows is not.
                    onDataSuccess(mList.isEmpty());
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Page 1 is never decremented; for a failed load-more, for example page 3
                        // falls back to 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        onDataFail(e, mList.isEmpty());
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both finish calls run after every request because the same method serves
                        // refresh, load-more and search.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
