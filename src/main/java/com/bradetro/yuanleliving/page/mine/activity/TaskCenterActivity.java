/*
 * Loads the daily task summary from the server each time the screen resumes and fills five task
 * rows from it: sign-in, article reading, invitations, new-energy reading and new-energy video.
 * showTasks writes every label from one RespTaskCenter and sets each button through showButton, so
 * a finished task's button is disabled and cannot reach onViewClicked. Clicks either call the
 * server (sign-in, share info, video task) or open another screen. Sign-in reloads the summary
 * itself on success; the others rely on the reload in onResume when the user comes back.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.mine.RespTaskCenter;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.MineFragment2;
import com.bradetro.yuanleliving.utils.BigDecimalUtils;
import com.bradetro.yuanleliving.utils.ButtonUtils;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 每日任务: today's points and the tasks that earn them (sign in, read articles, invite friends,
 * read new-energy knowledge, watch a new-energy video). Reloaded on every return to the screen,
 * since the points of a read article are claimed on the article's own screen.
 */
public class TaskCenterActivity extends BaseActivity {

    /**
     * task_type sent to User/toFinish for the video task; the answer names the video to play.
     */
    private static final int TASK_TYPE_VIDEO = 3;

    /**
     * Of these bound views, layoutTop and imgTop are never touched in this class; the rest are
     * written by showTasks, and btnInvite's label is also set in initialize.
     */
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_today_total_score)
    TextView tvTodayTotalScore;
    @BindView(R.id.tv_sign_desp)
    TextView tvSignDesp;
    @BindView(R.id.btn_sign)
    TextView btnSign;
    @BindView(R.id.tv_view_article_desp)
    TextView tvViewArticleDesp;
    @BindView(R.id.tv_today_view_article_get_score)
    TextView tvTodayViewArticleGetScore;
    @BindView(R.id.btn_view_article)
    TextView btnViewArticle;
    @BindView(R.id.tv_invite_desp)
    TextView tvInviteDesp;
    @BindView(R.id.tv_today_invite_get_score)
    TextView tvTodayInviteGetScore;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.tv_new_energy_desp)
    TextView tvNewEnergyDesp;
    @BindView(R.id.tv_view_new_energy_get_score)
    TextView tvViewNewEnergyGetScore;
    @BindView(R.id.btn_view_new_energy)
    TextView btnViewNewEnergy;
    @BindView(R.id.tv_new_energy_video_desp)
    TextView tvViewNewEnergyVideoDesp;
    @BindView(R.id.tv_view_new_energy_video_get_score)
    TextView tvViewNewEnergyVideoGetScore;
    @BindView(R.id.btn_view_new_energy_video)
    TextView btnViewNewEnergyVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("每日任务");
        // showTasks never sets the invite button, so this label stays and the button is never
        // disabled.
        btnInvite.setText("去邀请");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on every return, so a task finished on another screen
        // is reflected without a manual refresh.
        getTaskCenter();
    }

    private void getTaskCenter() {
        // On success the response goes straight to showTasks. On failure the default
        // SimpleNetCallback handling runs first, then the server's message is toasted, and the
        // labels keep whatever the last successful load put there.
        mNetBuilder.request(ApiManager.getInstance().getTaskCenter(),
                this::showTasks,
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private void showTasks(RespTaskCenter task) {
        // Every numeric field passes through score(), so all figures go through the same
        // BigDecimalUtils conversion. Descriptive fields use text() to fall back to a fixed
        // sentence when the server sends null or an empty string.
        tvTodayTotalScore.setText(score(task.getTodayAllScore()));

        tvSignDesp.setText("每日签到可获得" + score(task.getSign()) + "积分");
        // Only an is_sign of exactly 1 counts as signed; 0 or any other value leaves the button
        // enabled as 签到, and the other done flags below work the same way.
        showButton(btnSign, task.getIs_sign() == 1, "签到", "已签到");

        tvViewArticleDesp.setText(text(task.getEveryTask(), "阅读文章资讯，每日可获得积分"));
        // Shown as earned/limit, e.g. 今日已获得5/20积分 when the two converted values are 5 and 20.
        tvTodayViewArticleGetScore.setText("今日已获得" + score(task.getDayBrowseScore())
                + "/" + score(task.getDayBrowseScoreAll()) + "积分");
        showButton(btnViewArticle, task.getIs_everyTask() == 1, "去完成", "已完成");

        // The extra-reward clause is appended only when inviteRewards_elsejf is non-empty. With
        // converted values 3 and 10 and an empty elsejf, the line reads 每邀请3位好友可获得10积分; with an
        // elsejf of 5 it gains ，另奖励5积分.
        tvInviteDesp.setText("每邀请" + score(task.getInviteRewards_people()) + "位好友可获得"
                + score(task.getInviteRewards_jf()) + "积分"
                + (TextUtils.isEmpty(task.getInviteRewards_elsejf()) ? ""
                : "，另奖励" + score(task.getInviteRewards_elsejf()) + "积分"));
        tvTodayInviteGetScore.setText("已邀请" + score(task.getInvitedCount()) + "人，获得"
                + score(task.getInvitedScore()) + "积分");

        tvNewEnergyDesp.setText(text(task.getNewTaskOneAll(), "阅读新能源知识可获得积分"));
        tvViewNewEnergyGetScore.setText("已获得" + score(task.getNewBrowseScoreOne())
                + "/" + score(task.getNewBrowseScoreOneAll()) + "积分");
        showButton(btnViewNewEnergy, task.getIs_newTaskOneAll() == 1, "去完成", "已完成");

        tvViewNewEnergyVideoDesp.setText(text(task.getNewTaskTwoAll(), "观看新能源视频可获得积分"));
        tvViewNewEnergyVideoGetScore.setText("已获得" + score(task.getNewBrowseScoreTwo())
                + "/" + score(task.getNewBrowseScoreTwoAll()) + "积分");
        showButton(btnViewNewEnergyVideo, task.getIs_newTaskTwoAll() == 1, "去完成", "已完成");
    }

    /**
     * A task not yet done has a blue button; a done one a grey, disabled label (as the day-task
     * rows show them).
     */
    private void showButton(TextView button, boolean done, String todo, String doneText) {
        // The text, clickability, background and colour all follow the same flag, so they never
        // disagree. A disabled button delivers no clicks, which keeps a finished task from being
        // started again.
        button.setText(done ? doneText : todo);
        button.setEnabled(!done);
        button.setBackgroundResource(done ? R.drawable.shape_f5_line_d1_10 : R.drawable.shape_07bbff_to_3369ff);
        button.setTextColor(getResources().getColor(done ? R.color.textcolor_gray_99 : R.color.bgColor_white));
    }

    private static String score(String value) {
        return BigDecimalUtils.getBigDecimalData(value);
    }

    private static String text(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    @OnClick({R.id.btn_sign, R.id.btn_view_article, R.id.btn_invite, R.id.btn_view_new_energy, R.id.btn_view_new_energy_video})
    public void onViewClicked(View view) {
        // Dropped when ButtonUtils reports a repeated tap on the same view id, so a quick double
        // tap does not send two sign-in or task requests.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sign:
                userSign();
                break;
            case R.id.btn_view_article:
            case R.id.btn_view_new_energy:
                // The article centre opens on its new-energy tab; its news tab is next to it.
                // Points of each article are claimed on the article screen.
                ARouter.getInstance().build("/index/ArticleAndNewCenterActivity").navigation();
                break;
            case R.id.btn_invite:
                getMyShare();
                break;
            case R.id.btn_view_new_energy_video:
                watchVideo();
                break;
            default:
                break;
        }
    }

    private void userSign() {
        // Sent with an empty parameter map. On success it toasts and reloads the summary, so the
        // sign row and the totals show the server's updated state.
        mNetBuilder.request(ApiManager.getInstance().userSign(new HashMap<>()),
                o -> {
                    ToastUtils.toastText("签到成功");
                    getTaskCenter();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private void getMyShare() {
        // The share data is handed unchanged to MineFragment2.showShareDialog with this activity's
        // context. Nothing on this screen changes; the invite count only updates on a later
        // reload.
        mNetBuilder.request(ApiManager.getInstance().getMyShare(new HashMap<>()),
                respShare -> MineFragment2.showShareDialog(mContext, respShare),
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    /**
     * Starts the video task (User/toFinish) and plays the video it names.
     */
    private void watchVideo() {
        Map<String, Object> params = new HashMap<>();
        // The only parameter sent; the client names no video, and the one to play comes back in
        // the answer.
        params.put("task_type", TASK_TYPE_VIDEO);
        mNetBuilder.request(ApiManager.getInstance().postDoTask(params),
                respDoTask -> {
                    // A null or empty video_url ends the flow with a toast instead of opening the
                    // player with nothing to play.
                    if (TextUtils.isEmpty(respDoTask.getVideo_url())) {
                        ToastUtils.toastText("暂无可观看的视频");
                        return;
                    }
                    ARouter.getInstance().build("/index/PlayActivity")
                            .withString("videoUrl", respDoTask.getVideo_url())
                            .navigation();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }
}
