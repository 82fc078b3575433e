/*
 * Shows one tab of a user's team of promoters as a paged list with pull-to-refresh. The tab's
 * status, passed in through newInstance, decides the header and the vip_level filter sent to the
 * server: status 0 shows a search box, and every other status shows a labelled count row. Refresh,
 * load-more and the keyboard search action each adjust the shared page counter and then call
 * requestData. requestData rebuilds the query, replaces or appends rows in mList, and tells the
 * adapter to redraw.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mine.RespTeam;
import com.bradetro.yuanleliving.data.Resp.mine.RespTeamRoot;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.activity.UserTeamSpreadCenterActivity;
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

public class UserTeamSpreadListFragment extends BaseFragment {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_num_desp)
    TextView tvNumDesp;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.layout_num)
    LinearLayout layoutNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Tab selector read from the arguments in onCreate; it stays 0 when no arguments were set.
     */
    private int status;
    private UserTeamListAdapter mAdapter;

    /**
     * One-based page number shared by refresh, load-more and search; requestData always sends its
     * current value.
     */
    private int page = 1;

    private Map<String, Object> params = new HashMap<>();
    /**
     * Passed to the adapter when the adapter is built; rows are cleared and added here, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<RespTeam> mList = new ArrayList<>();
    private RespTeamRoot mRespTeamRoot;

    /**
     * Stores status in the arguments Bundle, so it survives the fragment being recreated and is
     * read back in onCreate.
     */
    public static UserTeamSpreadListFragment newInstance(int status) {
        UserTeamSpreadListFragment fragment = new UserTeamSpreadListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_team_list;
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
        // A status outside 0 to 6 matches no case, so both header views keep the visibility the
        // layout declares.
        switch (status) {
            case 0:
                edContent.setVisibility(View.VISIBLE);
                layoutNum.setVisibility(View.GONE);
                break;
            case 1:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("普通推广者人数");
                break;
            case 2:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("VIP推广者人数");
                break;
            case 3:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("预备合伙人人数");
                break;
            case 4:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("正式合伙人人数");
                break;
            case 5:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("金牌合伙人人数");
                break;
            case 6:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("终身合伙人人数");
                break;
        }


        mAdapter = new UserTeamListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A pull down restarts from page 1; requestData clears the old rows once that page
        // arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // Moves ahead one page before asking. If the request fails, the failure callback steps
        // page back, so the next try asks for the same page again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            requestData();
        });
        requestData();

        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other editor action falls through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 点击搜索按钮
                    Util.hideSoftKeyboard(getActivity());
                    page = 1;
                    requestData();
                    return true;
                }
                return false;
            }
        });

    }


    private void requestData() {
        // A fresh map on each call keeps a cleared search or an earlier vip_level from lingering
        // in the next query.
        params = new HashMap<>();
        params.put("p", page);
        // For status 0 vip_level is left out, so the list is not filtered by level. Tabs 3 to 6 are
        // the partners, vip_level 4 to 7 (the special promoters, level 3, have no tab of their own).
        if (status!=0){
            // For status 1 and 2 the value is sent unchanged, e.g. status 2 gives vip_level 2.
            params.put("vip_level", status >= 3 ? status + 1 : status);
        }
        // Requires the host activity to be UserTeamSpreadCenterActivity; any other host makes this
        // cast throw ClassCastException.
        params.put("user_id", ((UserTeamSpreadCenterActivity)getActivity()).getUser_id());
        // The search text is read on every request, so refresh and load-more keep whatever filter
        // the box holds, even on tabs where the box is hidden.
        if (!TextUtils.isEmpty(edContent.getText().toString().trim())) {
            params.put("search", edContent.getText().toString().trim());
        }

        mNetBuilder.request(ApiManager.getInstance().getMyTeamJt(params)
                , mRespTeamRoot -> {
                    this.mRespTeamRoot = mRespTeamRoot;
                    // Clearing only when the first page returns keeps the old rows on screen until
                    // their replacements arrive.
                    if (page == 1) {
                        mList.clear();
                    }
                    if (this.mRespTeamRoot.getUserList().getList() != null && this.mRespTeamRoot.getUserList().getList().size() > 0) {

                        // Serializing the returned list to JSON and parsing it back with a
                        // List<RespTeam> type token turns its elements into RespTeam objects.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        List<RespTeam> listData = gson.fromJson(gson.toJson(mRespTeamRoot.getUserList().getList()).toString(), new TypeToken<List<RespTeam>>() {
                        }.getType());

                        mList.addAll(listData);
                    }
                    // The total comes from getUserCount, not from the number of loaded rows. It is
                    // set even for status 0, where the count row is hidden.
                    tvNum.setText(mRespTeamRoot.getUserCount() + "");
                    mAdapter.notifyDataSetChanged();
                    onDataSuccess(mList.isEmpty(), 0, "");
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Only a load-more can have raised page above 1, so only that step is
                        // undone; a failed refresh or search stays on page 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        onDataFail(e, mList.isEmpty());
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Whichever gesture started the request, both indicators are stopped here.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
