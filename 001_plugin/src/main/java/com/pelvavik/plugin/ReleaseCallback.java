package com.pelvavik.plugin;

/**
 * The video's events for the reward screen: progress and the end go to the player, a playback error
 * ends the screen with REWARD_VIDEO_DATA_ERROR and closes it as its other endings do.
 */
public class ReleaseCallback implements Releasable {
    public final RewardVideoPlayer player;
    public final AdDisplayListener listener;

    public ReleaseCallback(RewardVideoPlayer player, AdDisplayListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onVideoProgress(long position, long duration) {
        player.onProgress(position, duration);
    }

    @Override
    public void onVideoComplete() {
        player.finish();
    }

    @Override
    public void onVideoError(int what, int extra) {
        AdEventTracker tracker = player.getTracker();
        if (tracker != null) {
            tracker.reportVideoPlayError();
        }
        player.controller.finishWithError();
        player.close();
    }
}
