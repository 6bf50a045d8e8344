/*
 * Receives playback events for a VideoAdView, updates that view's cover, end, thumbnail, progress
 * and replay widgets, and then forwards each event to the view's own listener when one is set.
 * Most handlers return at once when the view is released, so a late player callback leaves its
 * widgets alone. onVideoPause, onVideoPrepared and onVideoReset do not check the released flag.
 * The size callback also computes the aspect ratio, records the base measured size, applies the
 * mute state and may start playback.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

public class VideoPlayerListener implements VideoListener {
    public final VideoAdView videoView;

    public VideoPlayerListener(final VideoAdView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onTextureAvailable(SurfaceTexture surfaceTexture, int n, int n2) {
        // For a released view the start report and the forwarding of the texture are both skipped.
        if (videoView.isReleased) {
            return;
        }
        if (videoView.controller != null) {
            // Any exception from the report is swallowed, so the listener below is still notified.
            try {
                // the start event is reported only once per controller
                if (!videoView.controller.startReported) {
                    videoView.controller.startReported = true;
                    VideoEventReporter.INSTANCE.report(1, videoView.controller.adData, videoView.controller.extraData);
                }
            } catch (Exception e) {
            }
        }
        if (videoView.listener != null) {
            videoView.listener.onTextureAvailable(surfaceTexture, n, n2);
        }
    }

    @Override
    public void onVideoStart(final MediaPlayer mediaPlayer) {
        if (videoView.isReleased) {
            return;
        }
        if (!videoView.isReleased) {
            // Starting playback hides the cover, end and bottom progress views and shows the main
            // progress bar, which may be absent.
            videoView.coverView.setVisibility(View.GONE);
            videoView.endView.setVisibility(View.GONE);
            videoView.bottomProgress.setVisibility(View.GONE);
            if (videoView.progressBar != null) {
                videoView.progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (videoView.listener != null) {
            videoView.listener.onVideoStart(mediaPlayer);
        }
    }

    @Override
    public void onVideoPause(final MediaPlayer mediaPlayer) {
        // Pause is forwarded even after release, because this method has no released check.
        if (videoView.listener != null) {
            videoView.listener.onVideoPause(mediaPlayer);
        }
    }

    @Override
    public void onVideoSizeReady(final MediaPlayer mediaPlayer) {
        if (videoView.isReleased) {
            return;
        }
        // A size already given to the view takes precedence; only without one are the player's
        // width and height used.
        if (!videoView.hasVideoSize) {
            videoView.videoWidth = mediaPlayer.getVideoWidth();
            videoView.videoHeight = mediaPlayer.getVideoHeight();
        }
        // Float division, so 1280x720 gives about 1.78. A height of 0 yields Infinity or NaN
        // instead of throwing.
        videoView.aspectRatio = videoView.videoWidth / (float) videoView.videoHeight;
        // A negative baseWidth means the base size has not been captured yet, so the measured size
        // is recorded only the first time.
        if (videoView.baseWidth < 0) {
            videoView.baseWidth = videoView.getMeasuredWidth();
            videoView.baseHeight = videoView.getMeasuredHeight();
        }
        // The layout is refreshed after the ratio and base size are set, so it sees the new
        // values.
        videoView.refreshLayout();
        if (videoView.controller != null && videoView.muteState != null) {
            // The player is muted when the mute state's enabled flag is false. The cast requires
            // muteState to be a VideoConfig.
            videoView.controller.setMuted(!((VideoConfig) videoView.muteState).enabled);
        }
        // With autoplay, the controller starts here, once the size is known.
        if (VideoAdView.isAutoPlay(videoView)) {
            videoView.controller.start();
        }
        if (videoView.listener != null) {
            videoView.listener.onVideoSizeReady(mediaPlayer);
        }
    }

    @Override
    public void onVideoComplete() {
        if (videoView.isReleased) {
            return;
        }
        if (!videoView.isReleased) {
            // The end view appears only when an end-card url or end-card ad exists. The replay
            // button additionally needs hasEndCard to return true.
            if (!TextUtils.isEmpty(videoView.endCardUrl) || videoView.endCardAd != null) {
                videoView.endView.setVisibility(View.VISIBLE);
                if (videoView.hasEndCard()) {
                    videoView.replayButton.setVisibility(View.VISIBLE);
                }
            }
            // These four views are hidden whether or not an end card is shown.
            videoView.thumbnailView.setVisibility(View.GONE);
            videoView.coverView.setVisibility(View.GONE);
            videoView.bottomProgress.setVisibility(View.GONE);
            if (videoView.progressBar != null) {
                videoView.progressBar.setVisibility(View.GONE);
            }
        }
        if (videoView.listener != null) {
            videoView.listener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError(final int n, final int n2) {
        if (videoView.isReleased) {
            return;
        }
        if (!videoView.isReleased) {
            // shows a built-in placeholder image over the failed video
            final Bitmap decodeBase64Bitmap = AdHelper.decodeBase64Bitmap("iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAYAAABV7bNHAAAABHNCSVQICAgIfAhkiAAAAAlwSFlzAAALEgAACxIB0t1+/AAAABx0RVh0U29mdHdhcmUAQWRvYmUgRmlyZXdvcmtzIENTNXG14zYAAAAVdEVYdENyZWF0aW9uIFRpbWUAMS8zMS8xMS4YNZwAAAMiSURBVHic7ZzhedowEIZPXYBsAJ2AZgLYINkg2SBsgLMB3YARMkIyQbtByQZkgq8/LBJsLJ8s3Ukq1fs8/CFYOr/PWccpSgwAqrj5ljuA0qmCGKoghiqIoQpiqII4AHRemWK4AfCCL14A3GSKpeujEEHncj4lZYqlLEEA1gNyTqwzxFOcoMOIoEOGeMoRBKAZkXOiSRxTGYLQLsxHD0FHJFyw+z5ylvkdEc08Pjezn81DjgzC+MLsYp0otvyPGIDXAEGviWLLKwjAY4CcE48J4ssnCO3CPFbWOQ5QXrD7PlIv0hsimkdcP7djJMP0s8YYozIRgAUR/REa7rsx5iA0Voe+j5QZJFmq05X9FGsQwso6x1op1s4rySOGtqeKWXuGeDfGLITHTP+IAYhdmF3M7diqqGaQLckH8mspQvggooUx5ig1YOoMaoiX82xGIKLnkWtndg411AQB+EFET1rjn/Fk51JBM4NSduBqc6kIAnBPRCuNsR2s7JziiAuyC3OO/ZudRp+mkUFaZZ1DpU8TFWT7raTNZI+NjUEM6QxqSO87jw/iZV9MkO2NHqTGi+BBsk+TzKB8G+uXiMUiIgjtVuhSYiwhlhDano0WlLGsc4iUfYkM2lDehdnFjAQqapQgW1K3sUEoso0t+7EZtI+8PgX7mIuDBdlSmrLfCmUVU/ZjMmgfcW1q9qEXBglCeyQlR78VyhyBx2gmb7km2EbVwmt7VmLL1ffYSmkEHaOZlEF2a/PX1EkK49YY89v1w9gMKvEb81Qm3YO3INvb/AtlnWM1qU/r/6rV8ZnYYytjNEx8Pgc9p+I8RoPA4y+5tlG18N6eZQWh/H4rlC08+jSfDLqGhdkFe2+jgtD2MHdS0RTIHZg+jcuga86eE6P36BSE9mhJSduoWiwxcoxmUJAtgY1WRAXSuMr+YKsBYEdpTmaUxE9jzObCR/8NIrqGfiuUWyLq9GlDj1iTJJQyafpvDGXQ//6/KjrbGfWvnhmGBL0nj6IcLu59SNA9Eb3px1Icb9Tee4ehNahyRl2DGKoghiqIoQpiqIIYqiCGKoihCmL4C/UCvLV1Rb/EAAAAAElFTkSuQmCC");
            // If decoding yields null, no view changes and only the listener hears of the error.
            if (decodeBase64Bitmap != null) {
                videoView.coverView.setImageBitmap(decodeBase64Bitmap);
                videoView.bottomProgress.setVisibility(View.GONE);
                if (videoView.progressBar != null) {
                    videoView.progressBar.setVisibility(View.GONE);
                }
                // The end view and the cover are both shown, so the image takes the place of the
                // video.
                videoView.endView.setVisibility(View.VISIBLE);
                videoView.coverView.setVisibility(View.VISIBLE);
            }
        }
        if (videoView.listener != null) {
            videoView.listener.onVideoError(n, n2);
        }
    }

    @Override
    public void onVideoProgressUpdate(final long n, final long n2) {
        if (videoView.isReleased) {
            return;
        }
        // A total of zero or less would divide by zero, so the update is dropped without notifying
        // the listener.
        if (n2 <= 0L) {
            return;
        }
        // The position is multiplied by 100 in long arithmetic before dividing, so 30000 of 120000
        // gives 25; dividing first would give 0.
        final int setProgress =(int)(n * 100L / n2);
        if (videoView.progressBar != null) {
            // This drives the main progressBar, while onPlayProgress drives bottomProgress.
            videoView.progressBar.setProgress(setProgress);
        }
        if (videoView.listener != null) {
            videoView.listener.onVideoProgressUpdate(n, n2);
        }
    }

    @Override
    public void onPlayProgress(long n, long n2) {
        if (videoView.isReleased) {
            return;
        }
        // When the player reports no total, the view's stored duration is used if it is positive;
        // for example, a total of 0 with a duration of 60000 becomes 60000.
        if (n2 <= 0L) {
            final long duration = videoView.duration;
            if (duration > 0L) {
                n2 = duration;
            }
        }
        // A negative position, or a total that is still unknown, ends the update without calling
        // the listener.
        if (n < 0L || n2 <= 0L) {
            return;
        }
        final int setProgress =(int)(n * 100L / n2);
        videoView.bottomProgress.setProgress(setProgress);
        if (videoView.listener != null) {
            videoView.listener.onPlayProgress(n, n2);
        }
    }

    @Override
    public void onVideoPrepared(final MediaPlayer mediaPlayer) {
        // Prepared events are only forwarded; the widgets change only when playback starts or the
        // size is ready.
        if (videoView.listener != null) {
            videoView.listener.onVideoPrepared(mediaPlayer);
        }
    }

    @Override
    public void onVideoReset() {
        // Reset goes to the view itself, is not forwarded to the listener, and runs even after
        // release.
        videoView.reset();
    }
}
