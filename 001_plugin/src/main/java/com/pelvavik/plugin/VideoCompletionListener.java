/*
 * On playback completion, sets the VideoController's play state to 6 and tells its player listener
 * about a final progress update and completion. It then removes pending message 1 from the
 * controller's progress handler. The listener calls are skipped when no player listener is set.
 */
package com.pelvavik.plugin;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoController videoView;

    public VideoCompletionListener(VideoController target) {
        this.videoView = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        this.videoView.playState = 6;
        if (this.videoView.playerListener != null) {
            this.videoView.playerListener.onVideoProgressUpdate(this.videoView.videoWidth, this.videoView.videoWidth);
            this.videoView.playerListener.onVideoComplete();
        }
        this.videoView.progressHandler.removeMessages(1);
    }
}
