/*
 * Drives periodic progress reports for a video controller on the given looper, using messages
 * whose what value is 1.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class VideoProgressHandler extends Handler {
    public final VideoController owner;

    public VideoProgressHandler(final VideoController owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        try {
            if (msg.what == 1) {
                // Pending ticks are cleared first, so only one chain of 400 ms updates runs at a
                // time.
                this.removeMessages(1);
                VideoController controller;
                if (this.owner.mediaPlayer != null) {
                    controller = this.owner;
                    // The current playback position is stored in the owner's videoHeight field,
                    // and videoWidth is the bound it is compared against.
                    controller.videoHeight = controller.mediaPlayer.getCurrentPosition();
                }

                // The next tick is scheduled and progress reported only while videoWidth is
                // positive and a listener exists. For example, a position of 12000 against 30000
                // repeats, while 30001 against 30000 stops the chain.
                if (this.owner.videoWidth > 0 && this.owner.playerListener != null && this.owner.videoHeight <= this.owner.videoWidth) {
                    this.sendEmptyMessageDelayed(1, 400L);
                    this.owner.playerListener.onVideoProgressUpdate(this.owner.videoHeight, this.owner.videoWidth);
                }
            }
        } catch (Exception ignored) {
        }

    }
}
