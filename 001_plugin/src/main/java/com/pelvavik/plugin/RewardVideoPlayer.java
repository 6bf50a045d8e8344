package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * What the reward video screen shows over its ad: the subclass builds its controls through the
 * hooks, this class hands them the video's progress, end, errors, clicks and close. The video's
 * progress is reported (start, quartiles) and its end grants the reward.
 */
public abstract class RewardVideoPlayer {
    public final Context context;
    public final AdInfo adInfo;
    public final AdViewController controller;
    public RelativeLayout layout;
    public boolean started;
    public boolean finished;
    public boolean closed;

    public RewardVideoPlayer(Context context, AdInfo adInfo, AdViewController controller) {
        this.context = context;
        this.adInfo = adInfo;
        this.controller = controller;
    }

    public abstract void startCountdown();

    public abstract void showRewardLayout(boolean startMuted, RelativeLayout layout);

    public abstract void onProgressUpdate(long position, long duration);

    public abstract boolean isSkippable();

    public abstract void onAdStart();

    public abstract void onAdResume();

    public abstract void onAdFinished();

    public abstract void onAdClosed();

    public abstract void hideSkipButton();

    public abstract void showSkipButton();

    public abstract void resumeAd();

    public abstract void pauseAd();

    public abstract void releaseAd();

    public abstract void onAdMessage(int result, String code);

    public void show() {
        startCountdown();
        onAdStart();
    }

    // Lays the player's controls over the screen once it is up.
    public void load(AdInfo ad, ViewGroup root) {
        if (layout != null) {
            return;
        }
        layout = new RelativeLayout(context);
        root.addView(layout, new ViewGroup.LayoutParams(-1, -1));
        ActivityUtils.runOnLayout(layout, new Runnable() {
            @Override
            public void run() {
                showRewardLayout(adInfo.muted, layout);
            }
        });
    }

    public void attachRenderer(AdRendererBase renderer) {
        if (controller.controller != null) {
            controller.controller.addListener(renderer);
        }
    }

    // A tap on the view clicks the ad.
    public void bindClickView(final View view) {
        if (view == null) {
            return;
        }
        if (controller.listener != null) {
            ((AdDisplayController) controller.listener).clickableViews.add(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onViewClicked(v);
            }
        });
    }

    public void updateLayout() {
        if (layout != null) {
            layout.bringToFront();
            layout.requestLayout();
        }
    }

    public VideoController getAdContext() {
        AdLoader2 loader = controller.controller;
        if (loader == null || loader.videoView == null) {
            return null;
        }
        return loader.videoView.controller;
    }

    public final AdEventTracker getTracker() {
        return controller.listener != null ? ((AdDisplayController) controller.listener).eventTracker : null;
    }

    public void resume() {
        if (finished) {
            return;
        }
        resumeAd();
        VideoController video = getAdContext();
        if (video != null) {
            video.start();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void setMuted(boolean muted) {
        VideoController video = getAdContext();
        if (video != null) {
            video.setMuted(muted);
        }
    }

    public void onProgress(long position, long duration) {
        AdEventTracker tracker = getTracker();
        if (!started) {
            started = true;
            onAdResume();
            if (tracker != null) {
                tracker.reportVideoStart();
            }
        }
        if (tracker != null) {
            tracker.updateProgress(position, duration);
        }
        onProgressUpdate(position, duration);
    }

    /**
     * The video has ended: the reward is granted, the controls give way to the skip button, and a
     * tap on the screen now closes it (or clicks the ad when the ad asks so).
     */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        onAdFinished();
        showSkipButton();
        if (controller.listener != null) {
            controller.listener.onRewardVideoComplete(adInfo);
        }
        if (controller.webView != null) {
            controller.webView.setOnClickListener(new ExpressViewClickListener(controller));
        }
    }

    // The close button over the video.
    public void onCountdownFinished() {
        close();
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        releaseAd();
        onAdClosed();
        if (controller.controller != null) {
            controller.controller.release();
        }
        controller.closeAd();
    }
}
