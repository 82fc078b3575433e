/*
 * Shows a paged score ranking with a three-person podium above a list. Each request fetches page
 * curPage. Page 1 resets the lists, puts the user's own entry first in mList, sends the first
 * three ranked entries to the podium and the rest to mList. Later pages append their whole ranking
 * to mList. The refresh and load-more gestures set curPage and call requestData, and the
 * completion callback closes both indicators. A button opens the season competition screen.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.components.SpaceItemDecorationB;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreRankInfo;
import com.bradetro.yuanleliving.data.Resp.mine.RespScoreRankRoot;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.ScoreRankAdapter;
import com.bradetro.yuanleliving.utils.BigDecimalUtils;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 源积分排行榜
 */
public class ScoreRankActivity extends BaseActivity {

    @BindView(R.id.btn_season_competition)
   TextView btn_season_competition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.img_user_avatar_1)
    CircleImageView img_user_avatar_1;
    @BindView(R.id.img_user_avatar_2)
    CircleImageView img_user_avatar_2;
    @BindView(R.id.img_user_avatar_3)
    CircleImageView img_user_avatar_3;

    @BindView(R.id.tv_user_score_1)
    TextView tv_user_score_1;
    @BindView(R.id.tv_user_score_2)
    TextView tv_user_score_2;
    @BindView(R.id.tv_user_score_3)
    TextView tv_user_score_3;
    @BindView(R.id.tv_user_name_1)
    TextView tv_user_name_1;
    @BindView(R.id.tv_user_name_2)
    TextView tv_user_name_2;
    @BindView(R.id.tv_user_name_3)
    TextView tv_user_name_3;

    /**
     * This is the same list instance held by ScoreRankAdapter, so it is always changed in place
     * and followed by notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<RespScoreRankInfo> mList = new ArrayList<>();
    private List<RespScoreRankInfo> mAllList = new ArrayList<>();
    /**
     * Holds at most the first three ranked entries from page 1, which initTopData shows in the
     * podium.
     */
    private List<RespScoreRankInfo> mTempList = new ArrayList<>();
    private ScoreRankAdapter mAdapter;
    private Map<String, Object> params = new HashMap<>();
    /**
     * One-based page number sent as p. Pull-to-refresh sets it to 1, load more increments it
     * before the request, and a failed load more steps it back.
     */
    private int curPage = 1;
    private RespScoreRankInfo oneSelf;
    private RespScoreRankRoot mRespScoreRankRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_rank;

    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("源积分排行榜");

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mAdapter = new ScoreRankAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10.0F)));
        mRvList.setAdapter(mAdapter);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh starts again from page 1, which makes the success callback clear the lists.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 1;
            requestData();
        });
        // The page is advanced before the request. If the request fails, onRequestFail steps it
        // back, so the next load more asks for the same page.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage++;
            requestData();
        });
        requestData();
    }

    /**
     * Fills the three podium slots from mTempList by position, each guarded by size and null
     * checks. With two entries only slots 1 and 2 are written, and slot 3 keeps whatever text it
     * already shows.
     */
    private void initTopData() {
        if (mTempList.size() > 0 && mTempList.get(0) != null) {
            tv_user_name_1.setText(mTempList.get(0).getNickname());
            tv_user_score_1.setText(BigDecimalUtils.getBigDecimalData(mTempList.get(0).getAllscore()) + "源积分");
        }
        if (mTempList.size() > 1 && mTempList.get(1) != null) {
            tv_user_name_2.setText(mTempList.get(1).getNickname());
            tv_user_score_2.setText(BigDecimalUtils.getBigDecimalData(mTempList.get(1).getAllscore()) + "源积分");
        }
        if (mTempList.size() > 2 && mTempList.get(2) != null) {
            tv_user_name_3.setText(mTempList.get(2).getNickname());
            tv_user_score_3.setText(BigDecimalUtils.getBigDecimalData(mTempList.get(2).getAllscore()) + "源积分");
        }
    }

    private void requestData() {
        // Rebuilt on each call, so only the current p is sent.
        params = new HashMap<>();
        params.put("p", curPage);
        mNetBuilder.request(ApiManager.getInstance().getMyScoreRank(params),
                respRoot -> {
                    mRespScoreRankRoot = respRoot;
                    // Lists are cleared only for page 1 and only after a successful response, so a
                    // failed refresh keeps the current rows.
                    if (curPage == 1) {
                        mTempList.clear();
                        mAllList.clear();
                        mList.clear();
                    }

                    if (mRespScoreRankRoot != null) {
                        if (curPage == 1) {
                            if (mRespScoreRankRoot.getOneself() != null) {
                                oneSelf = mRespScoreRankRoot.getOneself();
                                // The user's own entry is added first, so it sits at the top of
                                // the list above all ranked rows.
                                mList.add(mRespScoreRankRoot.getOneself());
                            }

                            if (mRespScoreRankRoot.getRanking() != null) {
                                // With more than three entries, the first three go to the podium
                                // and the rest to the list. For example, 10 entries give 3 podium
                                // slots and 7 rows, plus the user's row, so mList has 8 items.
                                // With three or fewer entries, all of them go to the podium and
                                // the list holds only the user's row.
                                if (mRespScoreRankRoot.getRanking().getList() != null
                                        && mRespScoreRankRoot.getRanking().getList().size() > 3) {
                                    for (int i = 0; i < mRespScoreRankRoot.getRanking().getList().size(); i++) {
                                        if (i < 3) {
                                            mTempList.add(mRespScoreRankRoot.getRanking().getList().get(i));
                                        } else {
                                            mList.add(mRespScoreRankRoot.getRanking().getList().get(i));
                                        }
                                    }
                                } else if (mRespScoreRankRoot.getRanking().getList() != null) {
                                    mTempList.addAll(mRespScoreRankRoot.getRanking().getList());
                                }
                                // Runs only when a ranking object is present; a page 1 without one
                                // leaves the podium text unchanged.
                                initTopData();

                            }
                        } else {
                            // Later pages skip the podium and append their full list in the order
                            // received.
                            if (mRespScoreRankRoot.getRanking() != null
                                    && mRespScoreRankRoot.getRanking().getList() != null
                                    && mRespScoreRankRoot.getRanking().getList().size() > 0) {
                                mList.addAll(mRespScoreRankRoot.getRanking().getList());
                            }

                        }
                    }

                    // Called on every success, including a null body, so the list reflects any
                    // clearing done above.
                    mAdapter.notifyDataSetChanged();
                },
                new SimpleNetCallback() {

                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // Only load-more pages are stepped back; a failed refresh stays on page 1.
                        if (curPage > 1) {
                            curPage--;
                        }
                        ToastUtils.toastText(ex.getErrMsg());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both indicators are finished here, because this callback does not know
                        // which gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }


    @OnClick({R.id.btn_season_competition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_season_competition:
                // When isFastDoubleClick returns true, the handler ends without navigating, so
                // rapid repeat taps do not open the screen twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_season_competition)) {
                    return;
                }
                // Opens the screen registered under this route path through ARouter.
                ARouter.getInstance().build("/mine/SeasonCompetitionActivity").navigation();
                break;
        }
    }
}
