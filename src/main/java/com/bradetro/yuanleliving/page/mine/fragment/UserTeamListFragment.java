/*
 * Lists the user's team members page by page. The status argument picks the view: 0 shows a search
 * box, and 1 to 7 show a labelled member count and filter the list by that value. initialize sets
 * up the views for the status, row clicks, the refresh listeners and the keyboard search action,
 * then makes the first request. Every load goes through requestData, which builds parameters from
 * the current page, status and trimmed search text, merges the returned members into mList and
 * updates the count text.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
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

public class UserTeamListFragment extends BaseFragment {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.layout_num)
    LinearLayout layoutNum;
    @BindView(R.id.tv_num_desp)
    TextView tvNumDesp;
    private UserTeamListAdapter mAdapter;
    /**
     * 0 means the unfiltered list with search. Values 1 to 7 are sent as "vip_level" and pick the
     * count label below.
     */
    private int status;
    /**
     * 1-based page number. Refresh and search reset it to 1, load more raises it, and a failure
     * above page 1 lowers it.
     */
    private int page = 1;
    private Map<String, Object> params = new HashMap<>();
    private List<RespTeam> mList = new ArrayList<>();
    private RespTeamRoot mRespTeamRoot;

    public static UserTeamListFragment newInstance(int status) {
        UserTeamListFragment fragment = new UserTeamListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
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
        // Status 0 shows the search box and hides the count row. Statuses 1 to 7 hide search, show
        // the count row and set its label. Any other value leaves both views as the layout defines
        // them and sets no label.
        switch (status){
            case 0:
                edContent.setVisibility(View.VISIBLE);
                layoutNum.setVisibility(View.GONE);
                break;
            case 1:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("客户人数");
                break;
            case 2:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("VIP推广者人数");
                break;
            case 3:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("特约推广者人数");
                break;
            case 4:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("预备合伙人人数");
                break;
            case 5:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("正式合伙人人数");
                break;
            case 6:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("金牌合伙人人数");
                break;
            case 7:
                edContent.setVisibility(View.GONE);
                layoutNum.setVisibility(View.VISIBLE);
                tvNumDesp.setText("终身合伙人人数");
                break;
        }
        mAdapter = new UserTeamListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 获取dp对应的 px像素值
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root);
        // Opens the team spread centre for the tapped member's user_id, using position directly as
        // an index into mList.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                ARouter.getInstance().build("/mine/UserTeamSpreadCenterActivity")
                        .withInt("user_id", mList.get(position).getUser_id())
                        .navigation();
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });
        // The first request runs before the search listener is attached, so it goes out with
        // whatever text the box holds at that point.
        requestData();
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Returning
                // true consumes that action, and false leaves other actions to their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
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
        // The map is rebuilt on every call, so clearing the search text or using status 0 drops
        // the "search" or "vip_level" key instead of reusing an old value.
        params = new HashMap<>();
        params.put("p", page);
        if(status != 0)
        params.put("vip_level", status);
        // The text is trimmed before the check, so text made only of spaces sends no search key.
        if (!TextUtils.isEmpty(edContent.getText().toString().trim()))
            params.put("search", edContent.getText().toString().trim());
        mNetBuilder.request(ApiManager.getInstance().getMyTeam(params), mRespTeamRoot -> {
            this.mRespTeamRoot = mRespTeamRoot;
            // Whether to clear is decided from the page field when the response arrives, not from
            // the page that was sent.
            if (page == 1) {
                mList.clear();
            }
            if (this.mRespTeamRoot.getUserList().getList() != null) {
                if (this.mRespTeamRoot.getUserList().getList().size() > 0) {
                    // The user list is serialised to JSON and parsed back as List<RespTeam>, so
                    // newly built RespTeam objects are appended.
                    Gson gsonT = new GsonBuilder().enableComplexMapKeySerialization().create();
                    List<RespTeam> list = gsonT.fromJson(gsonT.toJson(this.mRespTeamRoot.getUserList().getList()).toString(), new TypeToken<List<RespTeam>>() {
                    }.getType());
                    mList.addAll(list);
                }
            }
            // The count from every successful response is appended to an empty string, so setText
            // receives text.
            tvNum.setText(this.mRespTeamRoot.getUserCount()+"");
            mAdapter.notifyDataSetChanged();
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Unlike the other lists, this lowers whatever the current page is whenever it is
                // above 1. Example: page 2 fails, so page goes back to 1 and the next load more
                // requests 2 again.
                if (page > 1) {
                    page--;
                }
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Refresh, load more and search all go through requestData, so both indicators are
                // stopped here.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_team_list;
    }
}
