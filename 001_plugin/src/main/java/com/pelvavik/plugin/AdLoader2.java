/*
 * Loads one ad creative from an AdInfo into a caller-supplied FrameLayout, as a video player, a
 * bitmap fetch or a web-rendered image. Callers configure it with setAdSlot, setMuted and
 * addListener, then call show, which stores the container and runs loadAd(false). loadAd(true) is
 * the preload path: it fetches the video file into the file cache or fetches the bitmap, and
 * attaches no views. Adapter classes built in loadAd report back through the static notify helpers
 * and the callback fields. release tears down the video view and its controller and clears every
 * reference, but it leaves loading set, so a later loadAd does nothing.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AdLoader2 {
    public AdInfo adSlot;
    public int width;
    public int height;
    public final Context context;
    public boolean autoPlay = true;
    public FrameLayout container;
    public List listeners;
    public boolean loading = false;
    public boolean muted = false;
    public int targetHeight;
    public int targetWidth;
    public VideoAdView videoView;
    public boolean playing = false;
    public Releasable releaser;
    public AdLoadCallback2 callback;
    public AdLoadCallback2 destroyCallback;


    public AdLoader2(Context context) {
        // Keeps the application context so the loader never holds an Activity; the same context
        // builds VideoAdView and WebAdLoader.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns its argument so a caller can assign and test the flag in one expression.
     */
    public static boolean setPlaying(AdLoader2 adLoader, boolean z) {
        adLoader.playing = z;
        return z;
    }

    public static AdLoader2 create(Context context) {
        return new AdLoader2(context);
    }

    /**
     * Passes the current container to each registered AdRenderable in insertion order; with no
     * listeners added it does nothing. The cast holds because addListener only accepts
     * AdRenderable.
     */
    public static void notifyListeners(AdLoader2 adLoader) {
        if (adLoader.listeners != null && adLoader.listeners.size() > 0) {
            for (AdRenderable renderable : (List<AdRenderable>) adLoader.listeners) {
                renderable.render(adLoader.container);
            }
        }
    }

    /**
     * Static twin of notifyResult, so adapter objects holding this loader can report success or
     * failure.
     */
    public static void notifyCallback(AdLoader2 adLoader, boolean z) {
        if (adLoader.callback != null) {
            adLoader.callback.onCallback(z);
        }
    }

    /**
     * Uses the separate destroyCallback, which release clears together with callback.
     */
    public static void notifyDestroy(AdLoader2 adLoader, boolean z) {
        if (adLoader.destroyCallback != null) {
            adLoader.destroyCallback.onCallback(z);
        }
    }


    public final void notifyResult(boolean z) {
        if (callback != null) {
            callback.onCallback(z);
        }
    }

    /**
     * setAdSlot must have been called first. The container must be non-null because the video and
     * web paths add views to it.
     */
    public void show(FrameLayout frameLayout) {
        this.container = frameLayout;
        loadAd(false);
    }

    public final void loadAd(boolean z) {
        // Nothing in this class clears loading. So only the first loadAd call per instance does
        // work, and a show after a preload call returns at once.
        if (!this.loading) {
            this.loading = true;
            if (AdUtils.isVideo(this.adSlot)) {
                if (z) {
                    // The preload branch reads adSlot.videoInfo.url directly, so it expects
                    // videoInfo to be set; VideoPreloadCallback receives the outcome.
                    FileCacheManager.instance.loadFile(1, adSlot.videoInfo.url, new VideoPreloadCallback(this));
                    return;
                }
                // If a video view already exists, or videoInfo or its URL is missing, nothing is
                // built and no result is reported.
                if (this.videoView == null) {
                    if (adSlot.videoInfo != null && !TextUtils.isEmpty(adSlot.videoInfo.url)) {
                        this.videoView = new VideoAdView(this.context);
                        container.addView(this.videoView);
                        VideoInfo videoInfo = adSlot.videoInfo;
                        this.videoView.setVideoUrl(videoInfo.url);
                        this.videoView.setCoverImage(videoInfo.coverUrl);
                        this.videoView.setTotalFileSize(videoInfo.size);
                        // Explicit sizes win only when both are positive. For example, width 640
                        // with height 0 falls back to the video's own size, and only if both of
                        // those are positive. Otherwise no size is set at all.
                        if (this.width <= 0 || this.height <= 0) {
                            if (videoInfo.width > 0 && videoInfo.height > 0) {
                                this.videoView.hasVideoSize = true;
                                this.videoView.videoWidth = videoInfo.width;
                                this.videoView.videoHeight = videoInfo.height;
                            }
                        } else {
                            this.videoView.viewWidth = width;
                            this.videoView.viewHeight = height;
                        }
                        this.videoView.muted = muted;
                        // This runs after the size block, so in muted mode the screen size
                        // overrides any width and height chosen above.
                        if (muted) {
                            // stretch the player to the screen size
                            this.videoView.viewWidth = AdUtils.getScreenWidth(this.videoView.context);
                            this.videoView.viewHeight = AdUtils.getScreenHeight(this.videoView.context);
                        }
                        videoView.setRenderListener(new RenderListenerAdapter(this));
                        this.videoView.setMediaPlayerListener(new MediaPlayerListenerAdapter(this));
                        this.videoView.autoPlay = autoPlay;
                        this.videoView.prepare();
                        // Success is reported once prepare has been called, not when playback
                        // starts.
                        notifyResult(true);
                    }
                }
            } else if (z) {
                // Preloads an image: a missing URL fails at once, otherwise BitmapLoader reports
                // through the result and error adapters.
                String url = AdUtils.getImageUrl(this.adSlot);
                if (TextUtils.isEmpty(url)) {
                    notifyResult(false);
                } else {
                    BitmapLoader gdtAdLoader = new BitmapLoader();
                    gdtAdLoader.url = url;
                    BitmapLoader gdtAdLoader2 = gdtAdLoader;
                    gdtAdLoader2.callback = new ResultCallbackAdapter(this);
                    gdtAdLoader2.listener = new ErrorCallbackAdapter(this);
                    BitmapLoader.loadBitmap(gdtAdLoader2);
                }
            } else {
                String url = AdUtils.getImageUrl(this.adSlot);
                if (TextUtils.isEmpty(url)) {
                    notifyResult(false);
                } else if (!TextUtils.isEmpty(url)) {
                    WebAdLoader webAdLoader = new WebAdLoader(this.context, muted);
                    // The web loader gets a target size only when both dimensions are positive.
                    if (this.width > 0 && this.height > 0) {
                        webAdLoader.targetWidth = this.width;
                        webAdLoader.targetHeight = this.height;
                    }
                    webAdLoader.adCallback = new RenderCallbackAdapter(this);
                    // CloseCallback receives the web loader itself as well as this loader.
                    webAdLoader.adListener = new CloseCallback(this, webAdLoader);
                    webAdLoader.render(false, this.container, url);
                } else {
                    notifyResult(false);
                }
            }
        }
    }

    public AdLoader2 setAdSlot(AdInfo adSlot) {
        this.adSlot = adSlot;
        return this;
    }

    public AdLoader2 setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    /**
     * The list is created lazily. Null entries are ignored, and duplicates are judged by equals
     * through contains.
     */
    public AdLoader2 addListener(AdRenderable forward) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        if (forward != null && !this.listeners.contains(forward)) {
            this.listeners.add(forward);
        }
        return this;
    }

    /**
     * The controller is stopped first: it is marked prepared, its progress callback leaves the
     * file cache, and it pauses. Its pending handler messages are dropped, and onVideoReset fires
     * before the listener is nulled. Then the player and adConfig are released. After that the
     * view is cleared and detached and its timer stopped. Finally every reference field is nulled.
     */
    public void release() {
        VideoAdView videoAdView = this.videoView;
        if (videoAdView != null) {
            VideoController videoController = videoAdView.controller;
            if (videoController != null) {
                videoController.isPrepared = true;
                FileCacheManager.instance.removeCallback(videoController.progressCallback);
                videoController.pause();
                if (videoController.progressHandler != null) {
                    videoController.progressHandler.removeCallbacksAndMessages(null);
                }
                if (videoController.playerListener != null) {
                    videoController.playerListener.onVideoReset();
                }
                videoController.playerListener = null;
                videoController.surface = null;
                videoController.surfaceTexture = null;
                videoController.release();
                if (videoController.adConfig != null) {
                    videoController.adConfig.release();
                }
                videoController.adConfig = null;
            }
            videoAdView.controller = null;
            videoAdView.clear();
            videoAdView.removeAllViews();
            ViewGroup viewGroup = (ViewGroup) videoAdView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(videoAdView);
            }
            if (videoAdView.timer != null) {
                VideoTimer videoTimer = videoAdView.timer;
                videoTimer.handler.removeCallbacksAndMessages(null);
                videoTimer.started = false;
                videoTimer.running = false;
                videoTimer.listener = null;
                videoAdView.timer = null;
            }
        }
        this.videoView = null;
        this.callback = null;
        this.destroyCallback = null;
        this.releaser = null;
        this.listeners = null;
        this.container = null;
    }
}
