/*
 * Drives ad video playback through a MediaPlayer and tracks progress in the integer field
 * playState. start moves it to 3 and begins progress messages, pause sets 4, stop sets 5, and
 * release returns it to -1 and drops the player. isCompleted checks for 6, which no method shown
 * here sets. Progress runs as message 1 on a main-looper handler. Completion, prepare, error and
 * download listeners are built once per controller and each holds this controller.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import java.util.Map;

public class VideoController {

    public String videoUrl;
    public VideoListener playerListener;

    public static final String TAG = "wu";

    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    public int videoWidth;
    public int videoHeight;
    public boolean isPrepared = false;
    public boolean isLocked = false;
    public AdSession adConfig;
    public AdEventTracker adData;
    public Map extraData;
    public boolean startReported;

    public int playState = -1;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    /**
     * Returns true when prepared. Otherwise it needs a context from adConfig and returns whether
     * ActivityUtils2 judges that activity unusable. The cast assumes the context is an Activity.
     */
    public final boolean isActivityVisible() {
        if (!isPrepared && (adConfig == null || adConfig.getContext() == null)) {
            return false;
        }
        return isPrepared || ActivityUtils2.isActivityUnusable((Activity) adConfig.getContext());
    }

    public boolean isCompleted() {
        return playState == 6;
    }

    public void pause() {
        try {

            // Progress messages stop even when the player is not actually paused.
            if (progressHandler != null) {
                progressHandler.removeMessages(1);
            }

            // Pauses only a player past state 2 that is not already paused. The pause callback
            // fires only when coming from playing, which is state 3.
            if (playState > 2 && playState != 4 && mediaPlayer != null) {
                int oldState = playState;
                playState = 4;
                mediaPlayer.pause();
                if (oldState == 3 && playerListener != null) {
                    playerListener.onVideoPause(mediaPlayer);
                }
            }
        } catch (Exception e) {
        }

    }

    public void start() {
        try {
            // A locked controller ignores start entirely.
            if (isLocked) {
                return;
            }

            // Starts from state 2 or later unless already playing. Progress messages restart after
            // a 400 ms delay.
            if ( playState >= 2 && playState != 3 && mediaPlayer != null) {
                int oldState = playState;
                playState = 3;
                progressHandler.removeMessages(1);
                progressHandler.sendEmptyMessageDelayed(1, 400L);
                mediaPlayer.start();

                // onVideoStart fires on a first start and again on resume from pause. Restarting
                // from stopped (state 5) fires nothing.
                if (oldState != 4 && oldState != 5 && playerListener != null) {
                    playerListener.onVideoStart(mediaPlayer);
                }
                if (oldState == 4 && playerListener != null) {
                    playerListener.onVideoStart(mediaPlayer);
                    return;
                }
            }

        } catch (Exception e) {
        }
    }

    public void release() {
        try {
            if(mediaPlayer != null) {
                // The player is reset before release. State -1 makes start, pause and stop no-ops
                // until a new player exists.
                mediaPlayer.reset();
                mediaPlayer.release();
                playState = -1;
                mediaPlayer = null;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Stops playback (state 5) and the progress ticks; nothing happens before the player starts.
     */
    public void stop() {
        try {
            progressHandler.removeMessages(1);
            // State 5 makes a later start take the path that fires no callback.
            if (playState > 2 && mediaPlayer != null) {
                playState = 5;
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
    }

    // The surface goes with the player once it is stopped or its activity is gone
    public boolean shouldReleaseSurface() {
        return isActivityVisible();
    }

    /**
     * Built with the main looper, so progress messages are handled on the main thread.
     */
    public final Handler progressHandler = new VideoProgressHandler(this, Looper.getMainLooper());

    public boolean isMuted = false;

    /**
     * Does nothing when there is no player yet. Otherwise it sets both channels to either zero or
     * full volume.
     */
    public void setMuted(boolean muted) {

        if (mediaPlayer != null) {
            if (muted) {
                mediaPlayer.setVolume(0.0F, 0.0F);
            } else {
                mediaPlayer.setVolume(1.0F, 1.0F);
            }
        }
    }

    public FileLoadListener progressCallback = new FileDownloadCallback(this);
    public final MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    public final MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    public final MediaPlayer.OnErrorListener errorListener = new MediaErrorListener(this);
}
