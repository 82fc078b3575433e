/*
 * Shows a paged list of RespMessage items fetched from getMessageList in a vertical RecyclerView.
 * newInstance packs a status int into the fragment arguments and onCreate copies it back out.
 * initRecyclerView builds the adapter over the base class's shared mList. onLoad then requests one
 * page at a time and reports each result or failure through the base class's paging hooks. Tapping
 * an item's layout_root only records that item in mRespMessage; no screen is opened.
 */
package com.bradetro.yuanleliving.page.index.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.index.RespMessage;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.MessageListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:消息列表
 */
public class MessageListFragment extends BaseListFragment<RespMessage> {
    /**
     * 请求的参数容器
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Copied from the arguments in onCreate; stays 0 when the fragment was created without
     * arguments.
     */
    private int status;
    /**
     * Holds the item most recently tapped through layout_root, set by the child-click listener.
     */
    private RespMessage mRespMessage;

    public static MessageListFragment newInstance(int status) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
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
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new MessageListAdapter(getActivity(), mList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        // The child-click listener below only hears clicks from view ids registered here, so the
        // layout_root case depends on this call.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    mRespMessage = mList.get(position);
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
        // A new map on every call means no key from an earlier request is carried over; the only
        // parameter sent is p, the page number passed in.
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getMessageList(params), respNewBaseListInfo -> {
            handlePageSuccess(page, respNewBaseListInfo.getList());
            // mList.isEmpty() is evaluated after handlePageSuccess has run, so the flag sees the
            // list as it stands once this page is handled.
            onDataSuccess(mList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Gives the base class the error together with whether nothing is listed yet, then
                // shows the server's message from e.getErrMsg() as a toast.
                onDataFail(e, mList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }


}
