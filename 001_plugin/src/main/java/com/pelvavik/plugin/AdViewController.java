/*
 * Runs a full-screen reward ad inside a host Activity. The constructor sets up an AdLoader2 with
 * the ad slot and a mute choice. showAd builds the view tree once, picks a player from the ad's
 * format and template, wires the loader's callbacks and makes the tree the activity's content.
 * Click, resume and visibility callbacks then share the pendingShow, displayed, videoPaused,
 * stopped and closeEnabled flags to decide when completion is reported and when a delayed show is
 * posted. Wherever the listener is used it is cast to AdDisplayController, and closeAd and
 * finishWithError both end by finishing the activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.List;

public class AdViewController {
    public AdDisplayListener listener;

    public LifeCycleLayout webView;

    public RewardVideoPlayer adLoader;

    public boolean loadingStarted = false;

    public ProgressBar progressBar = null;

    public AdLoader2 controller;

    public boolean displayed = false;

    public long totalTime = 0;

    /**
     * Set by onResume while a show is pending. When closing is enabled, a hidden view re-posts a
     * show only if this flag is set.
     */
    public boolean videoPaused = false;

    public boolean stopped = false;

    public long lastResumeTime = 0;

    /**
     * While false, hiding the view with a pending show posts a delayed show whatever videoPaused
     * holds.
     */
    public boolean closeEnabled = false;

    public TouchDispatchLayout loadingLayout;

    /**
     * Set when a click lands on a VisibilityController player, and cleared once the view turns
     * visible and completion has been reported.
     */
    public boolean pendingShow = false;

    /**
     * Bound to the main looper, so the runnables that onVisibilityChanged posts with a delay run
     * on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdInfo adModel;

    public Activity activity;

    public AdViewController(Activity activity2, AdInfo model, AdDisplayListener adViewListener) {
        this.activity = activity2;
        this.adModel = model;
        this.listener = adViewListener;
        this.controller = AdLoader2.create(activity2);
        this.controller.setAdSlot(model);
        // The loader is muted on phones, and on tablets when getOrientation returns 1. Only a
        // tablet with any other orientation plays with sound.
        this.controller.setMuted(!AdUtils.isTablet(activity2) || AdUtils.getOrientation(activity2) == 1);
    }

    /**
     * These static setters return the value they store, so a caller can assign and test in one
     * expression.
     */
    public static boolean setDisplayed(AdViewController adViewController, boolean displayed) {
        adViewController.displayed = displayed;
        return displayed;
    }

    public static boolean setPendingShow(AdViewController adViewController, boolean pendingShow) {
        adViewController.pendingShow = pendingShow;
        return pendingShow;
    }

    public static boolean setStopped(AdViewController adViewController, boolean stopped) {
        adViewController.stopped = stopped;
        return stopped;
    }

    /**
     * Shows the ad only when the listener holds ad info, an event tracker and a click handler and
     * adModel is set. In any other case it reports a data error and finishes the activity.
     */
    public void showAd() {
        AdDisplayListener adDisplayListener = this.listener;
        boolean ready;
        if (adDisplayListener != null) {
            AdDisplayController rewardAd = (AdDisplayController) adDisplayListener;
            // All three parts must be present; a null listener also counts as not ready.
            ready = rewardAd.adInfo != null && rewardAd.eventTracker != null && rewardAd.clickHandler != null;
        } else {
            ready = false;
        }
        if (ready && this.adModel != null) {
            // The view tree and the player are created on the first call only. Later calls reuse
            // them and just reattach the callbacks and the content view.
            if (this.webView == null) {
                this.loadingLayout = new TouchDispatchLayout(this.activity);
                // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the touch overlay fills the
                // screen and centers the spinner.
                this.loadingLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
                this.loadingLayout.setOnClickListener(new ViewClickListener2(this));
                this.webView = new LifeCycleLayout(this.activity);
                this.webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // The spinner is square with a side of 15% of the screen width; a screen 1080 px
                // wide gives 162 px.
                int progressSize = (int) (AdUtils.getScreenWidth(this.activity) * 0.15f);
                this.progressBar = new ProgressBar(this.activity);
                this.progressBar.setLayoutParams(new FrameLayout.LayoutParams(progressSize, progressSize, 17));
                this.loadingLayout.addView(this.progressBar);
                this.webView.addView(this.loadingLayout);
                Context tApplication = this.activity.getApplicationContext();
                AdInfo adModel2 = this.adModel;
                int displayMode = AdUtils.getAdFormat(adModel2);
                int displayMode2 = AdUtils.getAdTemplate(adModel2);
                // The template counts only for format 400; any other format forces 2000, which
                // selects RewardAdView. For example, format 400 with template 2011 picks
                // VisibilityController, while format 300 with template 2011 picks RewardAdView.
                if (displayMode != 400) {
                    displayMode2 = 2000;
                }
                if (displayMode2 == 2010 || displayMode2 == 2011) {
                    this.adLoader = new VisibilityController(tApplication, adModel2, this);
                } else {
                    this.adLoader = new RewardAdView(tApplication, adModel2, this);
                }
                if (this.adLoader == null) {
                    finishWithError();
                    return;
                }
                // The loader is sized to the full screen and given a ReleaseCallback that holds
                // the player and the listener.
                this.controller.width = AdUtils.getScreenWidth(this.activity);
                this.controller.height = AdUtils.getScreenHeight(this.activity);
                this.controller.releaser = new ReleaseCallback(this.adLoader, this.listener);
                this.adLoader.show();
            }
            // -16777216 is 0xFF000000, opaque black.
            this.webView.setBackgroundColor(-16777216);
            // New show and destroy callbacks are attached on every call, before the loader is
            // shown in the overlay.
            this.controller.callback = new ShowCallback(this);
            this.controller.destroyCallback = new DestroyCallback(this);
            this.controller.show(this.loadingLayout);
            this.webView.setViewLifeCycleListener(new ButtonClickHandler(this));
            // Replaces the activity's whole content with the ad view tree.
            this.activity.setContentView(this.webView);
            return;
        }
        finishWithError();
    }

    /**
     * Reports REWARD_VIDEO_DATA_ERROR to the listener, with -1 as the second argument, and then
     * finishes the activity. Each step is skipped when its target is null.
     */
    public void finishWithError() {
        AdDisplayListener adDisplayListener = this.listener;
        if (adDisplayListener != null) {
            ((AdDisplayController) adDisplayListener).onAdError(ErrorCode.REWARD_VIDEO_DATA_ERROR.code, -1, ErrorCode.REWARD_VIDEO_DATA_ERROR.message);
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            activity2.finish();
        }
    }

    /**
     * Resumes the player and records lastResumeTime. While a show is pending, it also marks the
     * video paused and clears displayed.
     */
    public void onResume() {
        RewardVideoPlayer rewardAdView = this.adLoader;
        if (rewardAdView != null) {
            rewardAdView.resume();
        }
        if (this.pendingShow) {
            this.videoPaused = true;
        }
        if (this.pendingShow && this.displayed) {
            this.displayed = false;
        }
        this.lastResumeTime = System.currentTimeMillis();
    }

    /**
     * Reports the close tracking URLs and removes the "close" entry from the ad's tag map. It then
     * dismisses and drops any download dialog, calls onAdClosed, clears the ad's callback and
     * external listener, and finally finishes the activity.
     */
    public void closeAd() {
        AdDisplayListener adDisplayListener = this.listener;
        if (adDisplayListener != null) {
            AdDisplayController rewardAd = (AdDisplayController) adDisplayListener;
            AdEventTracker tracker = rewardAd.eventTracker;
            if (tracker != null) {
                AdUtils.reportUrls(tracker.getTrackingUrls("close"), tracker.buildMacroParams(new HashMap()));
                if (tracker.adData.tagMap != null) {
                    tracker.adData.tagMap.remove("close");
                }
            }
            AdClickController clickHandler = rewardAd.clickHandler;
            if (clickHandler != null) {
                AdDownloadDialogHelper dialogHolder = clickHandler.dialogHelper;
                if (dialogHolder != null) {
                    Dialog dialog = dialogHolder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialogHolder.dialog = null;
                }
                clickHandler.dialogHelper = null;
            }
            RewardVideoAdListener adListener = rewardAd.adListener;
            if (adListener != null) {
                adListener.onAdClosed();
            }
            // Once these are cleared, later onViewClicked calls for this ad no longer reach the
            // external listener.
            rewardAd.callback = null;
            rewardAd.adListener = null;
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            activity2.finish();
        }
    }

    /**
     * When the view is hidden, it posts AdShowRunnable after 1000 ms if the controller is not
     * stopped, a show is pending, a player exists, and either closing is disabled or the video was
     * paused. When the view is visible with a pending show, it reports completion, schedules
     * ResumeCheckRunnable after 1500 ms for a VisibilityController player, and clears pendingShow
     * so that completion is reported once for each pending show.
     */
    public final void onVisibilityChanged(boolean isVisibleToUser) {
        RewardVideoPlayer rewardAdView;
        if (!isVisibleToUser) {
            if (!this.stopped && this.pendingShow && (rewardAdView = this.adLoader) != null && (!this.closeEnabled || this.videoPaused)) {
                this.mainHandler.postDelayed(new AdShowRunnable(this), 1000);
            }
        } else if (this.pendingShow) {
            if (this.listener != null) {
                ((AdDisplayController) this.listener).onRewardVideoComplete(this.adModel);
            }
            RewardVideoPlayer rewardAdView2 = this.adLoader;
            if (rewardAdView2 != null && (rewardAdView2 instanceof VisibilityController)) {
                this.mainHandler.postDelayed(new ResumeCheckRunnable(this), 1500);
            }
            this.pendingShow = false;
        }
    }

    public final void onViewClicked(View view) {
        AdDisplayListener adDisplayListener = this.listener;
        if (adDisplayListener != null) {
            AdDisplayController rewardAd = (AdDisplayController) adDisplayListener;
            AdInfo adInfo = rewardAd.adInfo;
            if (adInfo != null) {
                ClickPolicy policy = adInfo.clickPolicy;
                if (policy != null) {
                    // In mode 0, the first click on a view outside clickableViews marks the policy
                    // triggered. A null clickableViews list leaves the flag unchanged.
                    if (!policy.triggered && view != null && policy.mode == 0) {
                        List clickableViews = rewardAd.clickableViews;
                        if (clickableViews != null && !clickableViews.contains(view)) {
                            policy.triggered = true;
                        }
                    }
                    // With a rate of at least 100 and a nonzero mode, a click is recorded only
                    // while 0 < count < limit. With a limit of 3, a count of 2 records the click
                    // but a count of 0 or 3 does not. Every other policy records each click.
                    if (policy.rate >= 100 && policy.mode != 0) {
                        int count = policy.count;
                        if (count > 0 && count < policy.limit) {
                            rewardAd.adInfo.recordClick();
                        }
                    } else {
                        rewardAd.adInfo.recordClick();
                    }
                }
            }
            AdClickController clickHandler = rewardAd.clickHandler;
            if (clickHandler != null) {
                clickHandler.handleClick(view);
            }
            if (rewardAd.adListener != null) {
                rewardAd.adListener.onAdClicked();
            }
        }
        // For a VisibilityController player, a click marks a show pending and runs the hidden-view
        // branch, which may post AdShowRunnable one second later.
        RewardVideoPlayer rewardAdView = this.adLoader;
        if (rewardAdView != null && (rewardAdView instanceof VisibilityController)) {
            this.pendingShow = true;
            onVisibilityChanged(false);
        }
    }

    /**
     * Handles clicks on the ad view and needs webView and adLoader to be set, as showAd does. It
     * resumes first, then removes the webView click listener, so this runs only once until a
     * listener is set again.
     */
    public static void handleClick(AdViewController adViewController, View view) {
        adViewController.onResume();
        adViewController.webView.setOnClickListener(null);
        boolean finished = adViewController.adLoader.isFinished();
        AdDisplayListener adDisplayListener = adViewController.listener;
        // A finished player ends the ad through the destroy callback with true, unless the ad has
        // clickOnFinish set. An unfinished player, or clickOnFinish, sends the click to
        // onViewClicked.
        if ((adDisplayListener != null && ((AdDisplayController) adDisplayListener).clickOnFinish) ? false : finished) {
            AdLoader2 loader = adViewController.controller;
            if (loader != null && loader.destroyCallback != null) {
                loader.destroyCallback.onCallback(true);
            }
        } else {
            adViewController.onViewClicked(view);
        }
    }
}
