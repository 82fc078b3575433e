/*
 * Wraps a VideoView built in code. setUp sets the source, startPlayLogic plays it, and release
 * stops playback and frees the player. setUp must come before startPlayLogic.
 */
package com.bradetro.yuanleliving.components.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen video player: Android's VideoView with its standard play/pause/seek controls.
 */
public class SampleVideo extends FrameLayout {

    private final VideoView mVideoView;

    public SampleVideo(Context context) {
        this(context, null);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MediaController controller = new MediaController(context);
        // Anchored to the video so the controls appear over it.
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
    }

    public void setUp(String url) {
        mVideoView.setVideoURI(Uri.parse(url));
    }

    public void startPlayLogic() {
        mVideoView.start();
    }

    public void release() {
        // Stops playback and frees the media player, so setUp must be called again before playing.
        mVideoView.stopPlayback();
    }
}
