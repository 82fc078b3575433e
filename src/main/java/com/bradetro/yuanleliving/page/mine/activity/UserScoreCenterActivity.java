/*
 * Shows the user's score totals and a two-column grid of score goods, opens the related score
 * screens, and fetches and displays a pay code. initialize sets up the grid and the refresh layout
 * and then makes the first request. requestData is the only path that fills mList: it clears the
 * list for page 1, appends for other pages, and refreshes the adapter. The pay-code flow fetches a
 * code and opens a sheet dialog that cannot be cancelled and closes only through its own click
 * event. A RespFlushData event of type "flush" posted on the EventBus reloads the data.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationRB;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.enums.ArticleType;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.data.Resp.mine.RespScore;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.login.activity.LoginActivity;
import com.bradetro.yuanleliving.page.mine.adapter.ScoreGoodsAdapter;
import com.bradetro.yuanleliving.utils.BigDecimalUtils;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分中心
 */
public class UserScoreCenterActivity extends BaseActivity {

    /**
     * These four views are assigned from their layout ids by UserScoreCenterActivity_ViewBinding.
     */
    @BindView(R.id.refresh_layout)  SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)         RecyclerView mRvList;
    @BindView(R.id.tv_total_score)  TextView tv_total_score;
    @BindView(R.id.tv_use_score)    TextView tv_use_score;

    /**
     * requestData replaces this map on every call, so "p" is the only key ever sent.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Holds the latest getMyScore response; the success callback reads the totals and the goods
     * list from it.
     */
    private RespScore mRespScore;
    /**
     * Holds the goods item tapped most recently; its goods_id is passed to the detail screen.
     */
    private RespGoods mRespGoods;

    /**
     * Page number starting at 1; the value 1 tells requestData to replace the list rather than
     * append to it.
     */
    private int page = 1;

    /**
     * Passed to the adapter, and the list that the exchange-click handler indexes by position.
     */
    private List<RespGoods> mList = new ArrayList<>();
    private ScoreGoodsAdapter mAdapter;

    /**
     * Stays non-null while the pay-code dialog is open, so getUserScoreCode does not open a second
     * dialog on top of it.
     */
    private UISheetDialog userPayScoreCodeDialog; //用户付款码
    /**
     * Holds the pay code from the latest fetch, as a string, before it is handed to the dialog.
     */
    private String userScoreCode;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("积分");

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mAdapter = new ScoreGoodsAdapter(mContext, mList);
        mRvList.setLayoutManager(new GridLayoutManager(mContext,2));
        // The spacing between grid cells is 10dp, converted to pixels for the decoration.
        mRvList.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
        mRvList.setAdapter(mAdapter);
        // The exchange button has to be registered as a child click id before the listener below
        // receives its clicks.
        mAdapter.addChildClickViewIds(R.id.btn_exchange);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.btn_exchange) {
                // A user who is not logged in is sent to the login screen, and the tapped item is
                // not remembered.
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // i is the adapter position in mList; a null entry at that position skips the
                // navigation.
                mRespGoods = mList.get(i);
                if (mRespGoods != null) {
                    ARouter.getInstance().build("/mall/GoodsDetailsActivity").withInt("id",mRespGoods.getGoods_id()).navigation();
                }
            }
        });
        // Both gestures are turned off here, so the first page is loaded only by the call at the
        // end of initialize and by the flush event.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes requestData clear the list before it adds the new page.
            page = 1;
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the request, so requestData asks for the next page
            // and appends it to the list.
            page ++;
            requestData();
        });
        requestData();
    }

    private void requestData() {
        // A fresh map is built on each request, so no key from an earlier request is sent again.
        params = new HashMap<>();
        params.put("p",page);
        mNetBuilder.request(ApiManager.getInstance().getMyScore(params),
                respScore -> {
                    mRespScore = respScore;
                    // Both totals are reformatted on every successful response, including
                    // responses for pages after the first.
                    tv_total_score.setText(BigDecimalUtils.getBigDecimalData2(mRespScore.getAllscore()));
                    tv_use_score.setText(BigDecimalUtils.getBigDecimalData2(mRespScore.getScore()));
                    // Example: page 1 returns 10 goods and page 2 returns 8, so the list holds 10
                    // after the first load and 18 after the second.
                    if (page == 1) {
                        mList.clear();
                    }
                    // A missing outer list, a missing inner list or an empty page adds nothing,
                    // but the adapter is still notified and the empty state is still reported.
                    if (mRespScore.getList() != null
                            && mRespScore.getList().getList() != null
                            && mRespScore.getList().getList().size() > 0) {
                        mList.addAll(mRespScore.getList().getList());
                    }
                    mAdapter.notifyDataSetChanged();
                    // Reports whether the list is empty after the new items have been merged in.
                    onDataSuccess(mList.isEmpty());
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        // On failure the items already shown are kept, only the empty flag is
                        // reported, and the server's error message is shown as a toast.
                        onDataFail(httpException, mList.isEmpty());
                        ToastUtils.toastText(httpException.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both indicators are stopped because this callback does not record which
                        // gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_score_center;
    }

    /**
     * Handles taps on the five bound layouts; each case checks isFastDoubleClick with its own id
     * before acting.
     */
    @OnClick({R.id.layout_score_details,R.id.layout_score_pay,R.id.layout_score_description,R.id.layout_day_task,R.id.layout_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_score_details:
                if (ButtonUtils.isFastDoubleClick(R.id.layout_score_details)) {
                    return;
                }
                // Each screen is opened through its ARouter path string.
                ARouter.getInstance().build("/mine/UserScoreDetailsCenterActivity").navigation();
                break;
            case R.id.layout_score_pay:
                if (ButtonUtils.isFastDoubleClick(R.id.layout_score_pay)) {
                    return;
                }
                getUserScoreCode();
                break;
            case R.id.layout_score_description:
                if (ButtonUtils.isFastDoubleClick(R.id.layout_score_description)) {
                    return;
                }
                // The rules screen receives the article id taken from ArticleType.SCORE_DESP.
                ARouter.getInstance().build("/mine/PartnerRuleActivity").withInt("article_id",ArticleType.SCORE_DESP.type).navigation();
                break;
            case R.id.layout_day_task:
                if (ButtonUtils.isFastDoubleClick(R.id.layout_day_task)) {
                    return;
                }
                ARouter.getInstance().build("/mine/TaskCenterActivity").navigation();
                break;
            case R.id.layout_order:
                if (ButtonUtils.isFastDoubleClick(R.id.layout_order)) {
                    return;
                }
                ARouter.getInstance().build("/mine/UserScoreOrderCenterActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户积分付款码
     */
    private void getUserScoreCode() {
        // Fetches the pay code; a failed request shows the server's error message as a toast.
        mNetBuilder.request(ApiManager.getInstance().getPayScoreCode(),
                s -> {
                    // A dialog opens only for a non-empty code and only when no pay-code dialog is
                    // currently open.
                    userScoreCode = String.valueOf(s);
                    if (!TextUtils.isEmpty(userScoreCode) && userPayScoreCodeDialog == null) {
                        showUserPayScoreCodeDialog();
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        super.onRequestFail(httpException);
                        ToastUtils.toastText(httpException.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void showUserPayScoreCodeDialog() {
        // The dialog is created, built and shown first; the cancel button and title are hidden and
        // the code is set after show.
        userPayScoreCodeDialog = new UISheetDialog(mContext, 1, 10021);
        userPayScoreCodeDialog.builder();
        userPayScoreCodeDialog.show();
        userPayScoreCodeDialog.hidCancel();
        userPayScoreCodeDialog.hidTitle();
        // Back presses and taps outside the dialog cannot close it, so the click event below is
        // the only way to clear the field.
        userPayScoreCodeDialog.setCancelable(false);
        userPayScoreCodeDialog.setCanceledOnTouchOutside(false);
        userPayScoreCodeDialog.setUserPayScoreCode(userScoreCode);
        userPayScoreCodeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object value) {
                // Only type 10000 closes the dialog and clears the field, which lets the next pay
                // tap open a new dialog; every other type is ignored.
                if (type == 10000) {
                    userPayScoreCodeDialog.dismiss();
                    userPayScoreCodeDialog = null;
                }
            }
        });
    }

    /**
     * EventBus 事件
     * @param obj 对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        // Every object posted to the EventBus reaches this method on the main thread, and only a
        // RespFlushData whose type is "flush" triggers a reload.
        if (obj instanceof RespFlushData)  {
            RespFlushData respFlushData = (RespFlushData) obj;
            if (respFlushData == null) {
                return;
            }
            if (TextUtils.equals(respFlushData.type, "flush")) {
                // The reload uses whatever value page currently holds.
                requestData();
            }
        }
    }
}
