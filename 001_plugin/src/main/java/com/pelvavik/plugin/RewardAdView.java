/*
 * A rewarded video screen built on RewardVideoPlayer. startCountdown attaches a RewardRenderer as
 * adController, and showRewardLayout adds the skip countdown, a bottom info bar with the click
 * target, and a centered description. Playback callbacks forward progress, resume and finish
 * events to adController, which only startCountdown sets, so those callbacks do nothing before it
 * runs. releaseAd stops the countdown and drops the bar's references.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public class RewardAdView extends RewardVideoPlayer {
    public RewardSkipView skipButton;
    public IconOverlay bottomBar;
    /**
     * Computed once in the constructor from layout type 4 and the ad config, then passed to the
     * bottom bar and to message formatting.
     */
    public boolean isFullScreen;

    public AdRendererBase adController;

    @Override
    public void startCountdown() {
        RewardRenderer renderer = new RewardRenderer(this);
        adController = renderer;
        // Sound is on exactly when the ad is not marked muted.
        renderer.soundEnabled = !adInfo.muted;
        attachRenderer(renderer);
    }

    @Override
    public void showRewardLayout(boolean startMuted, RelativeLayout layout) {
        int width = layout.getWidth();
        // The countdown comes from renderState.extraId and defaults to 30 when renderState is null
        // or the value is zero or negative. For example, extraId 15 gives 15 and extraId -5 gives
        // 30.
        int countdownSeconds = adInfo.renderState != null ? adInfo.renderState.extraId : 30;
        skipButton = new RewardSkipView(context, countdownSeconds <= 0 ? 30 : countdownSeconds, "可获得奖励 | 跳过", "恭喜获得奖励 | 跳过");
        skipButton.setOnSkipListener(new SkipClickListener(this));
        // The skip button's top margin is 32dp on tablets and 16dp on phones.
        int paddingT = ActivityUtils.isTablet(context) ? ActivityUtils.dpToPx(context, 32) : ActivityUtils.dpToPx(context, 16);
        RelativeLayout.LayoutParams skipLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        skipLp.topMargin = paddingT;
        skipLp.leftMargin = ActivityUtils.dpToPx(context, 10);
        skipLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout.addView(skipButton, skipLp);
        // kick off the countdown ticks
        if (skipButton.countdown != null) {
            // Pending messages are cleared before the first tick is sent, so calling this twice
            // does not leave two tick chains queued.
            skipButton.countdown.handler.removeCallbacksAndMessages(null);
            skipButton.countdown.handler.sendEmptyMessage(0);
        }
        String desc = ActivityUtils.getTitle(adInfo);
        String desc2 = ActivityUtils.getSubtitle(adInfo);
        String url = ActivityUtils.getDescription(adInfo);
        // The bar starts with a message formatted from result 0 and no code, and onAdMessage
        // replaces it later.
        bottomBar = new IconOverlay(context, isFullScreen, desc, desc2, url, ActivityUtils.formatMessage(0, null, isFullScreen));
        int margin = ActivityUtils.dpToPx(layout.getContext(), 10);
        RelativeLayout.LayoutParams lpInfo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpInfo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpInfo.leftMargin = margin;
        lpInfo.rightMargin = margin;
        lpInfo.bottomMargin = margin * 3;
        // On tablets the bar is narrowed and centered: half the screen width in landscape and
        // width/1.5 in portrait. A 1200px screen gives 600 or 800.
        if (ActivityUtils.isTablet(context)) {
            int orientation = ActivityUtils.getOrientation(context);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lpInfo.width = ActivityUtils.getScreenWidth(context) / 2;
            } else {
                lpInfo.width = (int) (ActivityUtils.getScreenWidth(context) / 1.5);
            }
            lpInfo.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            lpInfo.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        layout.addView(bottomBar, lpInfo);
        // Only the bar's bottom button is registered as the ad's click view.
        bindClickView(bottomBar.getBottomButton());
        RelativeLayout.LayoutParams lpText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpText.addRule(RelativeLayout.CENTER_IN_PARENT);
        lpText.leftMargin = ActivityUtils.dpToPx(context, 30);
        lpText.rightMargin = ActivityUtils.dpToPx(context, 30);
        // The description text size is 2% of the layout width in pixels, halved on landscape
        // tablets. Width 1080 gives 21px, or 10px on a landscape tablet, and an unmeasured layout
        // gives 0.
        int contentSize = (int) (width * 0.02F);
        int defaultDescSize = ActivityUtils.isTablet(context) ? (ActivityUtils.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE ? contentSize / 2 : contentSize) : contentSize;
        AdDescriptionView textView = new AdDescriptionView(context, false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultDescSize);
        TextData config = new AdConfig2(adInfo);
        config.maxLines = 10;
        config.prefix = null;
        textView.setLineTextType(1);
        textView.setData(config);
        // The background is black with alpha 0x48, so the video shows through behind the text.
        textView.setBackgroundColor(Color.parseColor("#48000000"));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int margin2 = ActivityUtils.dpToPx(context, 45);
        layoutParams.leftMargin = margin2;
        // The top margin is twice the side margins, 90dp against 45dp.
        layoutParams.topMargin = margin2 * 2;
        layoutParams.rightMargin = margin2;
        layout.addView(textView, layoutParams);
        final int padding = ActivityUtils.dpToPx(context, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        updateLayout();
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        if (adController != null) {
            adController.updateCountdown(position, duration);
        }
    }

    @Override
    public boolean isSkippable() {
        // This view always reports itself as not skippable.
        return false;
    }

    @Override
    public void onAdStart() {

    }

    @Override
    public void onAdResume() {
        if (adController != null) {
            adController.showControls();
        }
    }

    @Override
    public void onAdFinished() {
        if (adController != null) {
            adController.hideCountdownAndClose();
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void hideSkipButton() {
        if (skipButton != null) {
            skipButton.hide();
        }
    }

    @Override
    public void showSkipButton() {
        if (skipButton != null) {
            skipButton.show();
        }
    }

    @Override
    public void resumeAd() {
    }

    /**
     * Hides the skip button, unmutes, starts the media player if one exists and is not playing,
     * and shows the close control. All of this after the first line needs a non-null ad context.
     */
    @Override
    public void pauseAd() {
        if (skipButton != null) {
            skipButton.hide();
        }
        if (getAdContext() != null) {
            getAdContext().setMuted(false);
            if (getAdContext().mediaPlayer == null || !getAdContext().mediaPlayer.isPlaying()) {
                if (getAdContext().mediaPlayer != null) {
                    getAdContext().mediaPlayer.start();
                }
            }
            if (adController != null) {
                adController.setCloseVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void releaseAd() {
        if (skipButton != null) {
            if (skipButton.countdown != null) {
                skipButton.countdown.stop();
            }
        }
        if (bottomBar != null) {
            // Clearing the listener, context and icon lets them be collected even while the bar
            // itself is still referenced.
            bottomBar.listener = null;
            bottomBar.hostContext = null;
            bottomBar.iconBitmap = null;
        }
    }

    public RewardAdView(Context context, AdInfo adConfig, AdViewController controller) {
        super(context, adConfig, controller);
        isFullScreen = ActivityUtils.isFullScreenLayout(4, adConfig);
    }

    @Override
    public void onAdMessage(int result, String code) {
        // Messages that arrive before showRewardLayout has built the bar are dropped.
        if (bottomBar != null) {
            String message = ActivityUtils.formatMessage(result, code, isFullScreen);
            bottomBar.setText(message);
        }
    }
}
