/*
 * Shows one season competition's ranking: the top three entries in three fixed slots and the rest
 * in a paged list. requestData sends the competition id and page number. A first page rebuilds
 * everything: the viewer's own entry goes first in the list, the first three qualifying ranked
 * entries fill the slots, and the remaining entries follow in the list. Later pages only append to
 * the list, and entries whose score is the string "0" are left out everywhere. The adapter shares
 * mList, so changes are made in place and followed by notifyDataSetChanged.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//赛季比赛排名
public class SeasonCompetitionRankActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.img_user_avatar_1)
    CircleImageView img_user_avatar_1;
    @BindView(R.id.tv_user_name_1)
    TextView tv_user_name_1;
    @BindView(R.id.tv_user_score_1)
    TextView tv_user_score_1;

    @BindView(R.id.img_user_avatar_2)
    CircleImageView img_user_avatar_2;
    @BindView(R.id.tv_user_name_2)
    TextView tv_user_name_2;
    @BindView(R.id.tv_user_score_2)
    TextView tv_user_score_2;

    @BindView(R.id.img_user_avatar_3)
    CircleImageView img_user_avatar_3;
    @BindView(R.id.tv_user_name_3)
    TextView tv_user_name_3;
    @BindView(R.id.tv_user_score_3)
    TextView tv_user_score_3;

    private RespScoreRankInfo oneSelf;//自己的
    private ScoreRankAdapter mAdapter;

    /**
     * Filled from the "id" intent extra by the ARouter injector and sent with every ranking
     * request.
     */
    public String id;

    private Map<String, Object> params = new HashMap<>();

    /**
     * One-based page number, shared by the refresh, load-more and failure handlers.
     */
    private int curPage = 1;
    private RespScoreRankRoot mRespScoreRankRoot;
    /**
     * Holds at most three entries, the ones shown in the top slots.
     */
    private List<RespScoreRankInfo> mTempList = new ArrayList<>();
    /**
     * Backing list of the adapter: the viewer's own entry if it was kept, then every listed ranked
     * entry after the top three.
     */
    private List<RespScoreRankInfo> mList = new ArrayList<>();
    private List<RespScoreRankInfo> mAllList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_season_competition_rank;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("赛季排行详情");

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        //设置排名列表
        mAdapter = new ScoreRankAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        mRvList.setAdapter(mAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 1;
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage += 1;
            requestData();
        });

        requestData();
    }

    private void initTopData() {
        // Each slot is filled only when mTempList has an entry for it; a slot without one keeps
        // the text it already had.
        if (mTempList.size() > 0 && mTempList.get(0) != null) {
            tv_user_name_1.setText(mTempList.get(0).getNickname());
            tv_user_score_1.setText(BigDecimalUtils.getBigDecimalData(mTempList.get(0).getAllscore())+"源积分");
        }
        if (mTempList.size() > 1 && mTempList.get(1) != null) {
            tv_user_name_2.setText(mTempList.get(1).getNickname());
            tv_user_score_2.setText(BigDecimalUtils.getBigDecimalData(mTempList.get(1).getAllscore())+"源积分");
        }
        if (mTempList.size() > 2 && mTempList.get(2) != null) {
            tv_user_name_3.setText(mTempList.get(2).getNickname());
            tv_user_score_3.setText(BigDecimalUtils.getBigDecimalData(mTempList.get(2).getAllscore())+"源积分");
        }
    }

    private void requestData() {
        // A new map on each call, so only id and p are sent.
        params = new HashMap<>();
        params.put("id", id);
        params.put("p", curPage);
        mNetBuilder.request(ApiManager.getInstance().getGameRanking(params), respScoreRankRoot -> {
            mRespScoreRankRoot = respScoreRankRoot;
            // The lists are cleared only when a page-1 response arrives, so a failed refresh
            // leaves the screen as it was.
            if (curPage == 1) {
                mTempList.clear();
                mAllList.clear();
                mList.clear();
            }
            if (mRespScoreRankRoot != null) {
                if (curPage == 1) {
                    if (mRespScoreRankRoot.getOneself() != null) {
                        oneSelf = mRespScoreRankRoot.getOneself();
                        // The viewer's entry is kept as oneSelf even with a score of "0", but then
                        // it is not added to the list; only the exact string "0" counts as zero.
                        if(!oneSelf.getAllscore().equals("0")){
                            mList.add(mRespScoreRankRoot.getOneself());
                        }
                    }
                    if (mRespScoreRankRoot.getRanking() != null) {
                        // With more than three entries, the first three nonzero ones fill the
                        // slots and later nonzero ones go to the list. For example, scores 50, 0,
                        // 40, 30, 20 put 50, 40 and 30 in the slots and only 20 in the list,
                        // because the zero entry is skipped without taking a slot.
                        if (mRespScoreRankRoot.getRanking().getList() != null && mRespScoreRankRoot.getRanking().getList().size() > 3) {
                            for (int a = 0; a < mRespScoreRankRoot.getRanking().getList().size(); a++) {
                                if (mTempList.size() < 3) {
                                    if(!mRespScoreRankRoot.getRanking().getList().get(a).getAllscore().equals("0")){
                                        mTempList.add(mRespScoreRankRoot.getRanking().getList().get(a)); //前三个 放排名前三
                                    }
                                } else {
                                    if(!mRespScoreRankRoot.getRanking().getList().get(a).getAllscore().equals("0")){
                                        mList.add(mRespScoreRankRoot.getRanking().getList().get(a)); //其余的 放列表
                                    }
                                }
                            }
                        } else if (mRespScoreRankRoot.getRanking().getList() != null) {
                            for (RespScoreRankInfo mRespScoreRankInfo : mRespScoreRankRoot.getRanking().getList()) {
                                if(!mRespScoreRankInfo.getAllscore().equals("0")){
                                    mTempList.add(mRespScoreRankInfo); //前三个 放排名前三  所有
                                }
                            }
                        }
                        // Runs only on page 1 and only when a ranking object came back.
                        initTopData();
                    }
                } else {
                    // Later pages never touch the slots; each nonzero entry is appended after what
                    // is already listed.
                    if (mRespScoreRankRoot.getRanking() != null && mRespScoreRankRoot.getRanking().getList() != null && mRespScoreRankRoot.getRanking().getList().size() > 0) {
                        for (RespScoreRankInfo mRespScoreRankInfo : mRespScoreRankRoot.getRanking().getList()) {
                            if(!mRespScoreRankInfo.getAllscore().equals("0")) {
                                mList.add(mRespScoreRankInfo);//不是排行的 后面的 所有
                            }
                        }
                    }
                }
            }
            // Also runs for a null response, so the list redraws with whatever the page-1 clear
            // left behind.
            mAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException httpException) {
                super.onRequestFail(httpException);
                // A failure shows a toast and steps a failed later page back, and the lists keep
                // their current contents.
                if (curPage > 1) {
                    curPage -= 1;
                }
                ToastUtils.toastText(httpException.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both are finished because requestData does not record which gesture started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
