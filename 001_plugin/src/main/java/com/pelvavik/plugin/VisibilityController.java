package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The reward video of templates 2010/2011: a tap anywhere opens the ad, and coming back from it
 * earns the reward (AdViewController.onVisibilityChanged). The countdown and close button sit over
 * the video.
 */
public class VisibilityController extends RewardVideoPlayer {
    public DelegatingAdRenderer renderer;
    public EarlyRewardView earlyRewardView;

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

    // The close button before the reward pauses the video and offers the reward for opening the ad.
    @Override
    public void onCountdownFinished() {
        if (finished || layout == null) {
            close();
            return;
        }
        if (earlyRewardView == null) {
            // The card names shaking when the screen's shake detector is on.
            boolean shake = controller.listener != null && ((AdDisplayController) controller.listener).adPresenter != null;
            earlyRewardView = new EarlyRewardView(context, shake);
            earlyRewardView.confirmButton.setText(TextUtils.isEmpty(adInfo.playUrl) ? "了解更多" : adInfo.playUrl);
            earlyRewardView.hintText.setText("放弃奖励");
            earlyRewardView.setOnCancelListener(new AdRequestWrapper(this));
            int margin = ActivityUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            layout.addView(earlyRewardView, params);
        }
        earlyRewardView.setVisibility(View.VISIBLE);
        earlyRewardView.bringToFront();
        VideoController video = getAdContext();
        if (video != null) {
            video.pause();
        }
    }

    // The offer's close cross: back to the video.
    public void onCancel() {
        resume();
    }

    // The offer's button clicks the ad; coming back from it earns the reward.
    public void onConfirm(View view) {
        controller.onViewClicked(view);
    }

    // The offer's hint line gives up the reward.
    public void onGiveUp() {
        close();
    }
}
