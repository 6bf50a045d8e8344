package com.pelvavik.plugin;

// The countdown, close button and sound switch over a reward video.
public class RewardRenderer extends AdRendererBase {
    public final RewardVideoPlayer player;
    public boolean soundEnabled;

    public RewardRenderer(RewardVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCountdownFinished() {
        player.onCountdownFinished();
    }

    @Override
    public void setMuted(boolean z) {
        soundEnabled = !z;
        player.setMuted(z);
    }
}
