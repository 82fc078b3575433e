/*
 * initImmersionBar hides the system bars. initialize then checks the URL that the ARouter injector
 * placed in videoUrl, and either closes the screen or sets up the player and starts it. onDestroy
 * releases the player before the base class runs its own teardown.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.video.SampleVideo;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Plays the video of the String extra "videoUrl" full screen; the player is released when the
 * screen closes.
 */
public class PlayActivity extends BaseActivity {

    @Autowired
    public String videoUrl;

    @BindView(R.id.video_player)
    SampleVideo videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        // A null or empty URL shows a toast and finishes before the player is set up, so onDestroy
        // then releases a player that never started.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.toastText("视频地址为空");
            finish();
            return;
        }
        videoPlayer.setUp(videoUrl);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        // videoPlayer is a bound view, and the check covers a destroy that happens before binding
        // has filled it.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
