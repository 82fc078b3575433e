/*
 * Lists the user's bound bank cards, deletes one on request and opens the add-card screen.
 * BaseListActivity drives the list: onLoad fetches the whole list in one request, hands it to
 * handlePageSuccess, then reports whether mList is empty so the base class can show data or an
 * empty or error state. Deleting removes a card locally only after the server confirms. A
 * RespFlushData event with type "flush" triggers a refresh of the list.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.BindBankListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBindBankListActivity extends BaseListActivity<RespBank> {
    @BindView(R.id.btn_add_bank)
    TextView btnAddBank;

    private RespBank respBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_bank_list;
    }

    /**
     * A new map is built for each delete request, so its only entry is the id of the current card.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("绑定的银行卡");
        // Load-more is off because onLoad sends no page number, so the whole list arrives at once
        // and there is no next page.
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new BindBankListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10)));

        // Both the whole row and its delete area report child clicks. Only layout_delete acts; a
        // tap on layout_root just updates respBank.
        mAdapter.addChildClickViewIds(R.id.layout_root,R.id.layout_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped item is kept in respBank, and deleteBank captures it so its success
            // callback removes that same object from mList.
            respBank = mList.get(position);
            // A null entry in mList is ignored.
            if (respBank == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.layout_delete:
                    deleteBank(respBank.getId());
                    break;
            }
        });

    }

    private void deleteBank(int id) {
        final RespBank target = respBank;
        params = new HashMap<>();
        params.put("id", id);
        // On success the captured card is removed from mList and the whole adapter is redrawn. On
        // failure the server message is toasted and the list stays as it was.
        mNetBuilder.request(ApiManager.getInstance().deleteBankCard(params), result -> {
                    mList.remove(target);
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.toastText("删除成功!");
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                });
    }

    @Override
    public void onLoad(int page) {
        // page is used only by handlePageSuccess and handlePageError; the request itself is the
        // same for every page.
        mNetBuilder.request(ApiManager.getInstance().getBindBankList(), result -> {
                    handlePageSuccess(page, result);
                    // The empty flag is read after handlePageSuccess has applied the result, so it
                    // reflects the new contents of the list.
                    onDataSuccess(mList.isEmpty());
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        handlePageError(page, e);
                        onDataFail(e, mList.isEmpty());
                    }

                });
    }

    @OnClick({R.id.btn_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_bank:
                // Opens the bind-card screen by its ARouter path string, which must match the
                // route that screen is registered under.
                ARouter.getInstance().build("/mine/UserBindBankActivity").navigation();
                break;
        }
    }

    //接收事物处理 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof RespFlushData) {
            RespFlushData respFlushData = (RespFlushData) obj;
            // Events of other classes are skipped. TextUtils.equals returns false for a null type,
            // so only type "flush" starts autoRefresh on the refresh layout.
            if (respFlushData != null && TextUtils.equals(respFlushData.type, "flush")) {
                mRefreshLayout.autoRefresh();
            }
        }
    }


}
