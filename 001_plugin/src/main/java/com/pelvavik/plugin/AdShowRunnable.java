/*
 * Completes a pending reward-video show: if closing is not enabled, the video is not paused and a
 * show is pending, it reports completion with the ad model to the controller. It then schedules a
 * ResumeCheckRunnable after 1500 ms when the loader is a VisibilityController, and finally clears
 * the pending flag.
 */
package com.pelvavik.plugin;

public class AdShowRunnable implements Runnable {
    public final AdViewController host;

    public AdShowRunnable(AdViewController fullScreenActivity) {
        this.host = fullScreenActivity;
    }

    @Override
    public void run() {
        AdViewController activity = this.host;
        if (!activity.closeEnabled && !activity.videoPaused && activity.pendingShow) {
            AdDisplayListener listener = activity.listener;
            if (listener != null) {
                AdDisplayController controller = (AdDisplayController) listener;
                controller.onRewardVideoComplete(activity.adModel);
            }
            AdViewController activity2 = this.host;
            RewardVideoPlayer player = activity2.adLoader;
            if (player != null && (player instanceof VisibilityController)) {
                activity2.mainHandler.postDelayed(new ResumeCheckRunnable(activity2), 1500L);
            }
            AdViewController.setPendingShow(this.host,false);
        }
    }
}
