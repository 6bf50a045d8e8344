/*
 * Relays player events to a VideoPlayerView, updating the view's state and forwarding each event
 * to its optional playerListener. Stop, prepared, complete and error events are ignored once the
 * view's released flag is set. onRelease sets that flag and nulls the view's player, source,
 * render view, cover, container and listener, so later events forward nothing. onPrepared records
 * the video size, applies the mute state and auto-starts when VideoPlayerView allows it.
 */
package com.pelvavik.plugin;

import android.media.MediaPlayer;
import android.view.View;

public class VideoPlayerListener2 implements ResourceHandle {

    public final VideoPlayerView videoView;

    public VideoPlayerListener2(VideoPlayerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayStart(MediaPlayer mp) {
        // Start and pause skip the released check, but after release the listener is null, so
        // nothing reaches it.
        if (videoView.playerListener != null) {
            videoView.playerListener.onPlayStart(mp);
        }
    }

    @Override
    public void onPlayStop(MediaPlayer mp) {
        if (!videoView.released) {
            // When playback stops, the cover is shown again if the cover feature is enabled.
            if (!videoView.released && videoView.coverEnabled && videoView.coverView != null) {
                videoView.coverView.setVisibility(View.VISIBLE);
            }
            if (videoView.playerListener != null) {
                videoView.playerListener.onPlayStop(mp);
            }
        }
    }

    @Override
    public void onPlayPause(MediaPlayer mp) {
        if (videoView.playerListener != null) {
            videoView.playerListener.onPlayPause(mp);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!videoView.released) {
            videoView.videoWidth = mp.getVideoWidth();
            videoView.videoHeight = mp.getVideoHeight();
            videoView.updateVideoSize(videoView.videoWidth, videoView.videoHeight);
            if (videoView.player != null) {
                if (videoView.muteController != null) {
                    // The mute state gives volume 0 on both channels and the unmuted state gives
                    // full volume 1. Without a mute controller, the volume is left unchanged.
                    boolean muteOn = videoView.muteController.isMuted();//检测静音
                    if (videoView.player.mediaPlayer != null) {
                        if (muteOn) {
                            videoView.player.mediaPlayer.setVolume(0F, 0F);
                        } else {
                            videoView.player.mediaPlayer.setVolume(1F, 1F);
                        }
                    }
                }
            }
            // Auto-start happens before the listener's onPrepared, so the listener may see a
            // player that is already playing.
            if (VideoPlayerView.shouldAutoStart(videoView)) {
                videoView.player.start();
            }
            if (videoView.playerListener != null) {
                videoView.playerListener.onPrepared(mp);
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (!videoView.released) {
            if (videoView.playerListener != null) {
                videoView.playerListener.onVideoComplete();
            }
        }
    }

    @Override
    public void onVideoError(int what, int extra) {
        if (!videoView.released) {
            if (videoView.playerListener != null) {
                videoView.playerListener.onVideoError(what, extra);
            }
        }
    }

    @Override
    public void onRelease() {
        // The listener is notified before it and the view's other references are cleared.
        if (videoView.playerListener != null) {
            videoView.playerListener.onRelease();
        }
        videoView.player = null;
        VideoPlayerView.setReleased(videoView, true);
        videoView.videoSource = null;
        videoView.renderView = null;
        videoView.coverView = null;
        videoView.container = null;
        videoView.playerListener = null;
    }
}
