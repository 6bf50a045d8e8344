/*
 * Holds the playback state for one video: the MediaPlayer, its surface and TextureView, a
 * PlayerState, and an optional JADNative whose video reporter is told about pauses, starts and
 * resumes. pause and resume move the state between PLAYING and PAUSE, clear or schedule message 1
 * on a main-looper handler, and notify the ResourceHandle listener. MediaPlayer callbacks and
 * download progress go to listener objects built around this holder. Reporter failures are caught
 * separately, so they never undo a state change.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.jd.ad.sdk.nativead.JADNative;

import java.lang.ref.WeakReference;

/**
 * 控制视频播放
 */
public class VideoPlayerHolder {
    /**
     * Held weakly so the holder does not keep the activity alive; isActivityAlive treats a cleared
     * reference as a dead activity.
     */
    public WeakReference activityRef;
    public int position;
    public String videoUrl;
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public int duration;
    public PlayerState state = PlayerState.NONE;
    public MediaPlayer mediaPlayer;
    public boolean prepared = false;
    public ResourceHandle listener;
    /**
     * Message 1 is scheduled 400 ms ahead by resume and removed by pause.
     */
    public final Handler progressHandler = new ProgressHandler(this, Looper.getMainLooper());

    public JADNative jadNative;
    public FileLoadListener progressCallback = new VideoDownloadCallback(this);

    public final MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);
    public final MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);
    public final MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);

    /**
     * Static setter that also returns the value, so a caller can set and test the flag in one
     * expression.
     */
    public static boolean setPrepared(VideoPlayerHolder holder, boolean prepared) {
        holder.prepared = prepared;
        return prepared;
    }

    public void pause() {
        try {
            // Pending message 1 is cleared even when the method returns early below.
            progressHandler.removeMessages(1);
            PlayerState oldState = state;
            // Nothing changes for states whose value is 2 or lower, or for PAUSE; only other
            // states are switched to PAUSE and the player paused.
            if (oldState.value <= 2) {
                return;
            }
            // 已暂停则不重复暂停
            if (oldState == PlayerState.PAUSE) {
                return;
            }

            if (mediaPlayer == null) {
                return;
            }

            state = PlayerState.PAUSE;
            mediaPlayer.pause();
            // The listener hears about a pause only when the player was PLAYING, not when it
            // leaves other states above 2.
            if (oldState == PlayerState.PLAYING && listener != null) {
                listener.onPlayPause(mediaPlayer);
            }
        } catch (Exception e) {
            // An exception skips the reporter call below, so a failed pause is never reported.
            return;
        }
        try {
            if (jadNative != null) {
                jadNative.getJADVideoReporter().reportVideoPause(getCurrentSeconds());
            }
        } catch (Throwable th) {
        }
    }

    public void resume() {
        try {
            PlayerState oldState = state;
            // Unlike pause, resume accepts a state of value 2, so that state can be started here
            // even though pause ignores it.
            if (oldState.value < 2) {
                return;
            }
            // 若视频已为播放状态，不可再次播放
            if (oldState == PlayerState.PLAYING) {
                return;
            }

            if (mediaPlayer == null) {
                return;
            }

            state = PlayerState.PLAYING;
            // Removing before sending leaves at most one pending message 1.
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessageDelayed(1, 400);
            mediaPlayer.start();
            // From any state other than PAUSE or STOP, this is treated as a first start: the
            // listener gets onPlayStart, the reporter gets a will-start event, and the method then
            // returns before the resume report.
            if (oldState != PlayerState.PAUSE && oldState != PlayerState.STOP) {
                if (listener != null) {
                    listener.onPlayStart(mediaPlayer);
                }
                try {
                    if (jadNative != null) {
                        jadNative.getJADVideoReporter().reportVideoWillStart();
                    }
                } catch (Throwable th) {
                }
            }

            // From STOP the method returns here with no listener or reporter call; only a resume
            // from PAUSE goes on to onPlayStart and the resume report.
            if (oldState != PlayerState.PAUSE) {
                return;
            }

            if (listener != null) {
                listener.onPlayStart(mediaPlayer);
            }
        } catch (Exception e) {
            return;
        }
        try {
            if (jadNative != null) {
                jadNative.getJADVideoReporter().reportVideoResume(getCurrentSeconds());
            }
        } catch (Throwable th) {
        }
    }

    public final float getCurrentSeconds() {
        // Divides the duration field by 1000, so 15000 gives 15.0; position is not used.
        return (float) duration / 1000.0f;
    }

    public static boolean isActivityAlive(VideoPlayerHolder holder) {
        if (holder.activityRef == null || holder.activityRef.get() == null) {
            return false;
        }
        // The activity counts as alive only when the reference is live and ActivityTracker also
        // reports it alive.
        return ActivityTracker.isAlive((Activity) holder.activityRef.get());
    }

    public boolean isComplete() {
        if (state == PlayerState.COMPLETE) {
            return true;
        }
        return false;
    }
}
