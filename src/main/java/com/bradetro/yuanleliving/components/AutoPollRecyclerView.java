/*
 * running says a tick is scheduled now. canRun says the caller wants scrolling; it survives
 * detaching, so onAttachedToWindow can restart it. Each tick schedules the next one on the view's
 * own message queue.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that, once started, scrolls itself a few pixels every tick until stopped. Leaving
 * the window pauses it, coming back resumes it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * About one frame at 60 fps; with STEP 2 that is about 125 px per second.
     */
    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;
    private boolean running;
    private boolean canRun;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Both axes are passed; a layout that scrolls in only one direction moves along
                // that one.
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Restarting removes any pending tick first, so two ticks are never queued at once.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // canRun is left as it was, which lets onAttachedToWindow resume.
        removeCallbacks(autoPollTask);
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canRun && !running) {
            start();
        }
    }
}
