/*
 * Shows a paged list of bank names, lets the user pick one, and hands the choice back by posting a
 * RespFlushBank event on EventBus before closing. Tapping a row makes it the only selected entry
 * and stores it in mRespBank. Both the title bar's right text and the confirm button then require
 * a selection before they post. onLoad asks the server for page p and passes the result or error
 * to BaseListActivity's helpers.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushBank;
import com.bradetro.yuanleliving.data.Resp.mine.RespBank;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.SelectBankNameListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserBindBankSelectBankActivity extends BaseListActivity<RespBank> {

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private RespBank mRespBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_select_bank;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the immersion title bar and enables keyboard handling, so the layout
        // adjusts when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("选择银行");
        // The right title text does the same job as the confirm button; both paths share the same
        // null check and event.
        setTitleRightText("确定");

    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // With no selection nothing is posted and the screen stays open.
        if (mRespBank == null) {
            ToastUtils.toastText("请选择银行");
            return;
        }
        // The event is posted before finish, so subscribers receive the chosen bank while this
        // screen closes.
        EventBus.getDefault().post(new RespFlushBank(mRespBank));
        finish();
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new SelectBankNameListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every item's flag is cleared before the tapped one is set, so at most one bank shows
            // as selected. For example, tapping row 2 after row 0 leaves only row 2 flagged, and
            // mRespBank points at it.
            if (view.getId() == R.id.layout_root) {
                mRespBank = mList.get(position);
                for (RespBank respBank : mList) {
                    respBank.setSelected(false);
                }
                mRespBank.setSelected(true);
                // A full redraw is needed because the row that was selected before has changed as
                // well.
                mAdapter.notifyDataSetChanged();
            }

        });

    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        params = new HashMap<>();
        // A new map is built for each call, with the requested page number under the key "p".
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getBankNameList(params), result -> {
                    handlePageSuccess(page, result);
                    onDataSuccess(mList.isEmpty());
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // On failure the empty or error state is set from whether mList is empty,
                        // and the server message is toasted.
                        super.onRequestFail(e);
                        onDataFail(e, mList.isEmpty());
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Same check as onRightTextClick: without a selection no event is posted.
                if (mRespBank == null) {
                    ToastUtils.toastText("请选择银行");
                    return;
                }
                EventBus.getDefault().post(new RespFlushBank(mRespBank));
                finish();
                break;
        }
    }


}
