package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The reward video of templates 2010/2011: a tap anywhere opens the ad, and coming back from it
 * earns the reward (AdViewController.onVisibilityChanged). The countdown and close button sit over
 * the video.
 */
public class VisibilityController extends RewardVideoPlayer {
    public DelegatingAdRenderer renderer;

    public VisibilityController(Context context, AdInfo adInfo, AdViewController controller) {
        super(context, adInfo, controller);
    }

    @Override
    public void startCountdown() {
        renderer = new DelegatingAdRenderer(this);
        attachRenderer(renderer);
    }

    @Override
    public void showRewardLayout(boolean startMuted, RelativeLayout layout) {
        bindClickView(layout);
        updateLayout();
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        if (renderer != null) {
            renderer.updateCountdown(position, duration);
        }
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public void onAdStart() {
    }

    @Override
    public void onAdResume() {
        if (renderer != null) {
            renderer.showControls();
        }
    }

    @Override
    public void onAdFinished() {
        if (renderer != null) {
            renderer.setCountdownVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void hideSkipButton() {
        if (renderer != null) {
            renderer.setCloseVisibility(View.GONE);
        }
    }

    @Override
    public void showSkipButton() {
        if (renderer != null) {
            renderer.setCloseVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resumeAd() {
    }

    @Override
    public void pauseAd() {
    }

    @Override
    public void releaseAd() {
    }

    @Override
    public void onAdMessage(int result, String code) {
    }
}
