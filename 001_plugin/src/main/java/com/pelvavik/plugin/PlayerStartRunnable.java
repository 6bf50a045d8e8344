/*
 * Starts the AnimationOwner's player, creating it first when it is null, but only while the owner
 * is not paused. Any exception is swallowed.
 */
package com.pelvavik.plugin;

public class PlayerStartRunnable implements Runnable {
    public final AnimationOwner videoPlayer;

    public PlayerStartRunnable(AnimationOwner videoPlayer2) {
        this.videoPlayer = videoPlayer2;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            if (this.videoPlayer.player == null) {
                this.videoPlayer.createPlayer();
            }
            if (!this.videoPlayer.paused) {
                AnimationOwner.setPaused(this.videoPlayer, false);
                this.videoPlayer.player.start();
            }
        } catch (Exception e) {
        }
    }
}
