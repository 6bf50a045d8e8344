/*
 * Presents one own-ad AdInfo as NativeAdData, with most getters reading the AdInfo fields
 * directly. bindViews wires the clicks and a one-time impression. Shows and clicks go to the
 * interaction handler when one is set, and otherwise to the request listener. The download methods
 * work through the deep-link info held by the click controller: while it has none, the status is
 * 0, the progress is 0, and pause and resume do nothing. The video methods work on a VideoAdView
 * that getVideoView builds on first use.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

// An own ("ADX") native ad as the NativeAdData cards and apps use; clicks go through AdClickController.
public class AdxNativeAdData implements NativeAdData {
    public final AdInfo adInfo;
    public final AdClickController clickController;
    /**
     * When set, this takes precedence over requestListener for both show and click events.
     */
    public AdInteractionHandler interactionHandler;
    // The request's listener hears shows and clicks that no interaction handler takes
    public NativeAdListener3 requestListener;
    public VideoConfig videoConfig;
    public VideoAdView videoView;
    /**
     * One flag per object, so only the first attach of any bound root reports an impression. Later
     * attaches, or binding a second root, report nothing.
     */
    private boolean impressionReported;

    public AdxNativeAdData(AdInfo adInfo) {
        this.adInfo = adInfo;
        this.clickController = new AdClickController(adInfo);
        // Each ad gets its own tracker and a fresh ClickRecord, so click and impression reports
        // carry this ad's AdInfo.
        this.clickController.setEventListener(new AdEventTracker(adInfo, new ClickRecord()));
    }

    @Override
    public double getPrice() {
        return this.adInfo.createTime;
    }

    @Override
    public void bindViews(ViewGroup root, List list) {
        bindViews(root, list, null);
    }

    @Override
    public void bindViews(ViewGroup root, List view2, List view3) {
        // One listener is shared by every clickable view. The controller handles the click first,
        // then the handler is told. If there is no handler, the request listener is told through
        // onAdLoadedWithView with the clicked view.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickController.handleClick(view);
                if (interactionHandler != null) {
                    interactionHandler.listener.onAdClicked(AdxNativeAdData.this);
                } else if (requestListener != null) {
                    requestListener.onAdLoadedWithView(AdxNativeAdData.this, view);
                }
            }
        };
        // The ad counts as shown once its view is on screen.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (impressionReported) {
                    return;
                }
                impressionReported = true;
                clickController.eventTracker.reportImpression();
                if (interactionHandler != null) {
                    interactionHandler.listener.onAdShown(AdxNativeAdData.this);
                } else if (requestListener != null) {
                    requestListener.onAdLoaded(AdxNativeAdData.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        // Both lists get the same listener, and a null list is skipped, so the two-argument form
        // binds only the first list. Each element is cast to View.
        for (List views : new List[]{view2, view3}) {
            for (int i = 0; views != null && i < views.size(); i++) {
                ((View) views.get(i)).setOnClickListener(listener);
            }
        }
    }

    @Override
    public void setListener(AvailabilityCheck availabilityCheck) {
        // The availability check goes to the click controller rather than being kept here.
        this.clickController.setAdLoadCallback(availabilityCheck);
    }

    @Override
    public AdInfo getAdConfig() {
        return this.adInfo;
    }

    // The label the cards and dialogs show (playUrl); buttonText is the page a click opens.
    @Override
    public String getButtonText() {
        return this.adInfo.playUrl;
    }

    // The app download the ad's click started: 4 running or waiting, 32 paused, 8 done, 0 none.
    @Override
    public int getDownloadStatus() {
        DeepLinkInfo info = this.clickController.deepLinkInfo;
        if (info == null || info.key == null) {
            return 0;
        }
        DownloadStatus status = AdSdkHelper.getTaskStatus(TaskManagerHolder.instance.getTaskState(info));
        // Any state other than the four named ones, such as a failed task, gives 0, the same as no
        // download.
        return status == DownloadStatus.RUNNING || status == DownloadStatus.PENDING ? 4
                : status == DownloadStatus.COMPLETED ? 8 : status == DownloadStatus.IDLE ? 32 : 0;
    }

    @Override
    public int getDuration() {
        return this.adInfo.videoInfo != null ? this.adInfo.videoInfo.duration : 0;
    }

    @Override
    public void setListener(AdInteractionHandler handler) {
        this.interactionHandler = handler;
    }

    // 3 is a video creative, 2 a picture (AdSdkHelper.mapResultCode makes them 2 and 1).
    @Override
    public int getCreativeType() {
        return this.adInfo.videoInfo != null && !TextUtils.isEmpty(this.adInfo.videoInfo.url) ? 3 : 2;
    }

    // 2 is an app download, 1 a landing page.
    @Override
    public int getInteractionType() {
        return TextUtils.isEmpty(this.adInfo.downloadUrl) ? 1 : 2;
    }

    @Override
    public String getTitle() {
        return this.adInfo.adTitle;
    }

    @Override
    public String getDesc() {
        return this.adInfo.adSubtitle;
    }

    @Override
    public String getIconUrl() {
        return this.adInfo.iconUrl;
    }

    @Override
    public String getImageUrl() {
        return this.adInfo.imageUrl;
    }

    @Override
    public List getImageUrls() {
        return this.adInfo.imageList;
    }

    @Override
    public int getWidth() {
        return this.adInfo.targetWidth;
    }

    @Override
    public int getHeight() {
        return this.adInfo.targetHeight;
    }

    // Built on first use; it fetches and plays the ad's video.
    @Override
    public View getVideoView() {
        // Only a video creative gets a view, so for a picture ad this returns null on every call.
        if (this.videoView == null && getCreativeType() == 3) {
            this.videoView = new VideoAdView(AppGlobals.getContext());
            this.videoView.setVideoUrl(this.adInfo.videoInfo.url);
            this.videoView.setCoverImage(this.adInfo.videoInfo.coverUrl);
            this.videoView.setTotalFileSize(this.adInfo.videoInfo.size);
            // Sound follows the video config once one is set, and otherwise the inverse of the
            // ad's muted flag. For example, muted true with no config starts the video silent.
            this.videoView.setVoiceOn(this.videoConfig != null ? this.videoConfig.enabled : !this.adInfo.muted);
            this.videoView.prepare();
        }
        return this.videoView;
    }

    @Override
    public int getVideoWidth() {
        return this.adInfo.videoInfo != null ? this.adInfo.videoInfo.width : 0;
    }

    @Override
    public int getVideoHeight() {
        return this.adInfo.videoInfo != null ? this.adInfo.videoInfo.height : 0;
    }

    @Override
    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
        // A config given before the view exists is kept and applied when getVideoView builds the
        // view.
        if (this.videoView != null) {
            this.videoView.setVoiceOn(videoConfig.enabled);
        }
    }

    @Override
    public void startVideo() {
        // Each player call does nothing until getVideoView has built the view and the view has a
        // controller.
        if (this.videoView != null && this.videoView.controller != null) {
            this.videoView.controller.start();
        }
    }

    @Override
    public void pauseVideo() {
        if (this.videoView != null && this.videoView.controller != null) {
            this.videoView.controller.pause();
        }
    }

    @Override
    public void resumeVideo() {
        // Resume simply calls start on the same controller.
        startVideo();
    }

    @Override
    public void stopVideo() {
        if (this.videoView != null && this.videoView.controller != null) {
            this.videoView.controller.stop();
        }
    }

    // The download's percent, paused and resumed as a click on its notification does.
    @Override
    public int getProgress() {
        // The status is checked first, so the task lookup runs only when a download is known. The
        // percent is progress times 100 divided by length: for example, 250 of 1000 bytes gives
        // 25. A length of 0 or less gives 0.
        DownloadTask task = getDownloadStatus() != 0 ? AdSdkHelper.getTaskRecord(TaskManagerHolder.instance.getTaskState(this.clickController.deepLinkInfo)) : null;
        return task != null && task.getLength() > 0 ? (int) (task.getProgress() * 100 / task.getLength()) : 0;
    }

    @Override
    public void pauseAppDownload() {
        // Only a running or waiting download (status 4) is paused, by cancelling its task by id.
        if (getDownloadStatus() == 4) {
            TaskManagerHolder.instance.cancel(TaskManagerHolder.instance.getTaskState(this.clickController.deepLinkInfo).id);
        }
    }

    @Override
    public void resumeAppDownload() {
        // Only a paused download (status 32) is started again, from the same deep-link info.
        if (getDownloadStatus() == 32) {
            TaskManagerHolder.instance.startDownload(this.clickController.deepLinkInfo);
        }
    }

    @Override
    public Map getExtraInfo() {
        return this.adInfo.extraMap;
    }

    // The own ad's bid result is reported by BaseAdWrapper.reportBidding.
    @Override
    public void sendWinNotice(Map map) {
    }

    /**
     * Empty for the same reason as sendWinNotice.
     */
    @Override
    public void sendLossNotice(Map map) {
    }

    @Override
    public void destroy() {
        // Frees the player only if a video view with a controller was built; a picture ad has
        // nothing to release.
        if (this.videoView != null && this.videoView.controller != null) {
            this.videoView.controller.release();
        }
    }
}
