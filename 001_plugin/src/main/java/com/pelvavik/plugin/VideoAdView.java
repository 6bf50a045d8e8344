package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The video of an ad: a TextureView played by a VideoController from the cached file (or the url),
 * its cover image until playback starts, and a VideoTimer that plays it only while it is on screen.
 */
public class VideoAdView extends FrameLayout implements VideoListener {
    public final Context context;
    public VideoController controller;
    public VideoTimer timer;
    public TextureView textureView;
    public ImageView coverView;
    public String videoUrl;
    public long totalFileSize;
    public boolean hasVideoSize;
    public int videoWidth;
    public int videoHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean muted;
    public boolean autoPlay = true;
    public RenderListenerAdapter renderListener;
    public MediaPlayerListenerAdapter mediaPlayerListener;

    public VideoAdView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(0xFF000000);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    public void setCoverImage(String url) {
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
        controller = new VideoController();
        controller.videoUrl = videoUrl;
        controller.playerListener = this;
        controller.mediaPlayer = new MediaPlayer();
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new PlayerSurfaceListener2(controller));
        controller.textureView = textureView;
        addView(textureView, videoParams());
        addView(coverView, new LayoutParams(-1, -1));
        timer = new VideoTimer(this, this);
        timer.start();
        FileCacheManager.instance.loadFile(1, videoUrl, controller.progressCallback);
    }

    // The video keeps its aspect inside the view's size, centred.
    public final LayoutParams videoParams() {
        int w = viewWidth > 0 ? viewWidth : ActivityUtils.getScreenWidth(context);
        int h = viewHeight > 0 ? viewHeight : ActivityUtils.getScreenHeight(context);
        if (hasVideoSize && videoWidth > 0 && videoHeight > 0) {
            if (w * videoHeight > h * videoWidth) {
                w = h * videoWidth / videoHeight;
            } else {
                h = w * videoHeight / videoWidth;
            }
        }
        return new LayoutParams(w, h, Gravity.CENTER);
    }

    public void clear() {
        renderListener = null;
        mediaPlayerListener = null;
        coverView.setImageDrawable(null);
    }

    @Override
    public void onTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (controller != null && controller.mediaPlayer != null && controller.surface != null) {
            controller.mediaPlayer.setSurface(controller.surface);
        }
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        coverView.setVisibility(View.GONE);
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
        if (!hasVideoSize && mediaPlayer.getVideoWidth() > 0 && mediaPlayer.getVideoHeight() > 0) {
            hasVideoSize = true;
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();
            textureView.setLayoutParams(videoParams());
        }
        controller.setMuted(muted);
        if (autoPlay) {
            controller.start();
        }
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
