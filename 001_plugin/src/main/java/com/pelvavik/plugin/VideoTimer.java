package com.pelvavik.plugin;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Polls whether a video view is more than half on screen (VisibilityPollHandler) and plays the
 * video while it is, pausing it while it is not.
 */
public class VideoTimer {
    public final View targetView;
    public final Rect visibleRect = new Rect();
    public final Handler handler;
    public VideoAdView listener;
    public boolean tracking;
    public boolean visible;
    public boolean started;
    public boolean running;

    public VideoTimer(View targetView, VideoAdView listener) {
        this.targetView = targetView;
        this.listener = listener;
        this.handler = new VisibilityPollHandler(this, Looper.getMainLooper());
    }

    public static boolean setVisible(VideoTimer timer, boolean visible) {
        timer.visible = visible;
        return visible;
    }

    public void start() {
        if (!started) {
            started = true;
            tracking = true;
            handler.sendEmptyMessage(0);
        }
    }

    public void onViewVisible(View view) {
        if (listener != null && listener.autoPlay && listener.controller != null) {
            listener.controller.start();
        }
    }

    public void onViewHidden(View view) {
        if (listener != null && listener.controller != null) {
            listener.controller.pause();
        }
    }

    // Runs once per poll: remembers whether the video is playing now.
    public void tick() {
        running = listener != null && listener.controller != null && listener.controller.playState == 3;
    }
}
