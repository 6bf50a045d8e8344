/*
 * The setters fill in the url, cover, mute flag and sizes; prepare then builds the controller,
 * surface, child views and timer in one pass and starts the cache fetch. The view registers itself
 * as the controller's VideoListener. It passes play, pause, progress, completion and error on to
 * mediaPlayerListener and passes preparation on to renderListener. VideoTimer reads autoPlay and
 * controller to start or pause playback.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The video of an ad: a TextureView played by a VideoController from the cached file (or the url),
 * its cover image until playback starts, and a VideoTimer that plays it only while it is on screen.
 * VideoPlayerListener keeps the views in step with the player and hands each event on to listener.
 */
public class VideoAdView extends FrameLayout implements VideoListener {
    public final Context context;
    public VideoController controller;
    public VideoTimer timer;
    public TextureView textureView;
    public ImageView coverView;
    public String videoUrl;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public long totalFileSize;
    public boolean hasVideoSize;
    /**
     * Video pixel size; while either value is zero or less, videoParams fills the whole area
     * instead of letterboxing.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Explicit view size; when it is zero or less, videoParams falls back to baseWidth/baseHeight,
     * then to the screen size.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Kept so that a mute choice made before prepare reaches the controller created there.
     */
    public boolean muted;
    /**
     * Read by VideoTimer: when false, coming on screen does not start playback, though leaving the
     * screen still pauses it.
     */
    public boolean autoPlay = true;
    public RenderListenerAdapter renderListener;
    public MediaPlayerListenerAdapter mediaPlayerListener;
    public VideoListener listener;
    public boolean isReleased;
    public View endView;
    public View thumbnailView;
    public View replayButton;
    public ProgressBar bottomProgress;
    public ProgressBar progressBar;
    public float aspectRatio;
    public int baseWidth = -1;
    public int baseHeight = -1;
    public VideoConfig muteState;
    public String endCardUrl;
    public Object endCardAd;
    public long duration;

    public VideoAdView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(0xFF000000);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The end, thumbnail, replay and progress views start hidden, and none of the children is
        // attached until prepare.
        endView = new View(context);
        endView.setBackgroundColor(0xFF000000);
        endView.setVisibility(View.GONE);
        thumbnailView = new View(context);
        thumbnailView.setVisibility(View.GONE);
        replayButton = new View(context);
        replayButton.setVisibility(View.GONE);
        bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgress.setVisibility(View.GONE);
    }

    public static boolean isAutoPlay(VideoAdView view) {
        return view.autoPlay;
    }

    public boolean hasEndCard() {
        return endCardAd != null;
    }

    public void refreshLayout() {
        if (textureView != null) {
            textureView.setLayoutParams(videoParams());
        }
    }

    // The player is gone: later events no longer touch the views.
    public void reset() {
        isReleased = true;
    }

    /**
     * Must be set before prepare, which copies it into the controller and hands it to the cache
     * fetch; a later change does not reach the player.
     */
    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    public void setCoverImage(String url) {
        // The cover can load before prepare attaches coverView; the image is then held by the
        // detached view.
        BitmapLoader loader = new BitmapLoader();
        loader.url = url;
        loader.load(coverView);
    }

    public void setTotalFileSize(long size) {
        this.totalFileSize = size;
    }

    public void setRenderListener(RenderListenerAdapter listener) {
        this.renderListener = listener;
    }

    public void setMediaPlayerListener(MediaPlayerListenerAdapter listener) {
        this.mediaPlayerListener = listener;
    }

    public void setVoiceOn(boolean on) {
        // Before prepare only the flag changes; prepare applies it to the new controller.
        muted = !on;
        if (controller != null) {
            controller.setMuted(muted);
        }
    }

    /**
     * Builds the player and its surface, then fetches the video into the cache; the player is
     * prepared once the file is there (FileDownloadCallback) and starts when its size is known.
     */
    public void prepare() {
        // Run once per view: a second call would add endView and the other children again, and
        // addView throws IllegalStateException for a child that already has a parent.
        controller = new VideoController();
        controller.videoUrl = videoUrl;
        controller.playerListener = new VideoPlayerListener(this);
        controller.mediaPlayer = new MediaPlayer();
        controller.setMuted(muted);
        listener = this;
        textureView = new TextureView(context);
        // The surface listener gets the controller, which holds the surface once the texture
        // exists.
        textureView.setSurfaceTextureListener(new PlayerSurfaceListener2(controller));
        controller.textureView = textureView;
        // Children are added bottom to top, so the cover draws over the video and the replay
        // button and bottom bar sit on top. Here -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        addView(textureView, videoParams());
        addView(endView, new LayoutParams(-1, -1));
        addView(thumbnailView, new LayoutParams(-1, -1));
        addView(coverView, new LayoutParams(-1, -1));
        addView(replayButton, new LayoutParams(-2, -2, Gravity.CENTER));
        addView(bottomProgress, new LayoutParams(-1, -2, Gravity.BOTTOM));
        // The view is both the polled target and the timer's listener; start posts the first
        // visibility poll.
        timer = new VideoTimer(this, this);
        timer.start();
        FileCacheManager.instance.loadFile(1, videoUrl, controller.progressCallback);
    }

    // The video keeps its aspect inside the view's size, centred.
    public final LayoutParams videoParams() {
        int w = viewWidth > 0 ? viewWidth : baseWidth > 0 ? baseWidth : ActivityUtils.getScreenWidth(context);
        int h = viewHeight > 0 ? viewHeight : baseHeight > 0 ? baseHeight : ActivityUtils.getScreenHeight(context);
        if (videoWidth > 0 && videoHeight > 0) {
            // Example: a 1080x1920 area with a 1920x1080 video gives 1080*1080 = 1166400, which is
            // not more than 1920*1920 = 3686400. The height therefore shrinks to 1080*1080/1920 =
            // 607 (integer division), and the video is laid out 1080x607, centred.
            if (w * videoHeight > h * videoWidth) {
                w = h * videoWidth / videoHeight;
            } else {
                h = w * videoHeight / videoWidth;
            }
        }
        return new LayoutParams(w, h, Gravity.CENTER);
    }

    /**
     * Drops both adapters so that later player events are no longer forwarded, and frees the cover
     * bitmap; the controller is not touched.
     */
    public void clear() {
        renderListener = null;
        mediaPlayerListener = null;
        coverView.setImageDrawable(null);
    }

    @Override
    public void onTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The surface is attached only if the controller already has one; otherwise nothing is
        // attached here.
        if (controller != null && controller.mediaPlayer != null && controller.surface != null) {
            controller.mediaPlayer.setSurface(controller.surface);
        }
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onPlayStateChanged(true);
        }
    }

    @Override
    public void onVideoPause(MediaPlayer mediaPlayer) {
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onPlayStateChanged(false);
        }
    }

    @Override
    public void onVideoSizeReady(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoComplete() {
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onComplete();
        }
    }

    @Override
    public void onVideoError(int what, int extra) {
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onError(what, extra);
        }
    }

    @Override
    public void onVideoProgressUpdate(long position, long duration) {
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onProgress(position, duration);
        }
    }

    @Override
    public void onPlayProgress(long current, long total) {
    }

    /**
     * Render start is reported when the player is prepared.
     */
    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        if (renderListener != null) {
            renderListener.onRenderStart();
        }
    }

    @Override
    public void onVideoReset() {
    }
}
