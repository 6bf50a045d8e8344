package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 is the play tick: every 400 ms while the player plays it keeps the play position.
 */
public class ProgressHandler extends Handler {
    public final VideoPlayerHolder owner;

    public ProgressHandler(VideoPlayerHolder owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 1) {
                removeMessages(1);
                if (owner.mediaPlayer != null && owner.state == PlayerState.PLAYING) {
                    owner.position = owner.mediaPlayer.getCurrentPosition();
                    sendEmptyMessageDelayed(1, 400);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
