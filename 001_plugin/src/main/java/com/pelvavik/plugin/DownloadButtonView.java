/*
 * Full-screen ad view. setViewInteractionListener sizes the view to the screen, shows a centred
 * spinner and starts an AdLoader2 for the material, with load, result and release callbacks bound
 * to this view. addActionButton adds the bottom app-info and action bar. onError refreshes that
 * bar's button text. notifyInteraction forwards to the dismiss handler; onShow calls it, and
 * finish calls it and then detaches the view.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class DownloadButtonView extends BaseAdView2 {
    public IconOverlay actionButton;
    /**
     * Field initializers run after the super constructor returns, so this reads the material the
     * base class has already set.
     */
    public boolean isDownloadAd = ActivityUtils.isDownloadApp(this.material);
    public boolean showProgress;
    public int viewHeight;
    public int viewWidth;

    public DownloadButtonView(Context context, DimensionInfo adConfig3, AdDataWrapper adDataWrapper) {
        super(context, adConfig3, adDataWrapper, false);
        this.viewWidth = ActivityUtils.getScreenWidth(context);
        this.viewHeight = ActivityUtils.getScreenHeight(context);
    }

    /**
     * Builds the label from the ad data's download status and button text (0 and null when there
     * is no ad data), the download flag and a type code: 2 for the special type, 100 for link ads,
     * otherwise 0.
     */
    private String getButtonText() {
        int i;
        NativeAdData adData = ((AdDataWrapper) this.adConfig).adData;
        int downloadStatus = adData != null ? adData.getDownloadStatus() : 0;
        String buttonText = adData != null ? adData.getButtonText() : null;
        AdInfo adMaterial = this.material;
        if (ActivityUtils.isSpecialType(adMaterial)) {
            i = 2;
        } else {
            i = ActivityUtils.isLinkType(adMaterial) ? 100 : 0;
        }
        return ActivityUtils.buildButtonText(downloadStatus, buttonText, this.isDownloadAd, i);
    }

    @Override
    public void setViewInteractionListener(DismissHandler dismissHandler) {
        super.setViewInteractionListener(dismissHandler);
        // Decides whether the VoiceAdapter countdown overlay and its releaser are attached to the
        // loader.
        this.showProgress = ActivityUtils.shouldShowProgress(this.material);
        setBackgroundColor(0);
        setLayoutParams(new FrameLayout.LayoutParams(this.viewWidth, this.viewHeight));
        // Spinner side is 15% of the screen width, for example 162 px on a 1080 px screen; gravity
        // 17 centres it.
        int screenWidth = (int) (((float) ActivityUtils.getScreenWidth(this.context)) * 0.15f);
        ProgressBar progressBar = new ProgressBar(this.context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.gravity = 17;
        progressBar.setLayoutParams(layoutParams);
        addView(progressBar);
        // Visibility flag shared by the countdown overlay and the result adapter; false when the
        // material hides its overlay.
        boolean z = !this.material.overlayHidden;
        AdLoader2 adLoader = new AdLoader2(this.context);
        adLoader.adSlot = this.material;
        adLoader.autoPlay = true;
        // Playback is unmuted only on a tablet whose getOrientation is not 1.
        adLoader.muted = !(ActivityUtils.isTablet(this.context) && ActivityUtils.getOrientation(this.context) != 1);
        adLoader.width = this.viewWidth;
        adLoader.height = this.viewHeight;
        if (this.showProgress) {
            VoiceAdapter rewardCountdownOverlay = new VoiceAdapter(this, adLoader);
            rewardCountdownOverlay.shown = z;
            adLoader.addListener(rewardCountdownOverlay);
            adLoader.releaser = new LoaderReleaser(this, rewardCountdownOverlay);
        }
        adLoader.callback = new LoaderCallbackAdapter(this);
        adLoader.destroyCallback = new LoaderResultAdapter(this, adLoader, z, progressBar);
        adLoader.container = this;
        adLoader.loadAd(false);
    }

    @Override
    public void onShow() {
        notifyInteraction();
        super.onShow();
    }

    /**
     * Bar spans the view width less 10 dp on each side, wraps its height and sits bottom-centre
     * (gravity 81), 30 dp up, or 60 dp up on tablets.
     */
    public static void addActionButton(DownloadButtonView downloadButtonView) {
        String appName = ActivityUtils.getAppName(downloadButtonView.material);
        String appVersion = ActivityUtils.getAppVersion(downloadButtonView.material);
        String appDeveloper = ActivityUtils.getAppDeveloper(downloadButtonView.material);
        downloadButtonView.actionButton = new IconOverlay(downloadButtonView.context, downloadButtonView.isDownloadAd, appName, appVersion, appDeveloper, downloadButtonView.getButtonText());
        int dpToPx = ActivityUtils.dpToPx(downloadButtonView.context, 10.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(downloadButtonView.viewWidth - (dpToPx * 2), -2);
        layoutParams.gravity = 81;
        layoutParams.bottomMargin = dpToPx * 3;
        if (ActivityUtils.isTablet(downloadButtonView.context)) {
            layoutParams.bottomMargin = dpToPx * 6;
        }
        // Tablet width is half the view in orientation 2, otherwise two thirds. For example, a
        // 1600 px view with 20 px per 10 dp gives 760 px in orientation 2.
        if (ActivityUtils.isTablet(downloadButtonView.context)) {
            if (ActivityUtils.getOrientation(downloadButtonView.context) == 2) {
                layoutParams.width = (downloadButtonView.viewWidth / 2) - (dpToPx * 2);
            } else {
                layoutParams.width = (int) (downloadButtonView.viewWidth / 1.5 - (dpToPx * 2));
            }
        }
        downloadButtonView.addView(downloadButtonView.actionButton, layoutParams);
    }

    @Override
    public void onError(int i, String str) {
        // An error before addActionButton has created the bar changes nothing.
        IconOverlay iconOverlay = this.actionButton;
        if (iconOverlay != null) {
            iconOverlay.setButtonText(getButtonText());
        }
    }

    // The countdown overlay's close: the owner hears of it and the view leaves its parent.
    public void finish() {
        notifyInteraction();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Does nothing when no dismiss handler has been set.
     */
    public void notifyInteraction() {
        DismissHandler viewInteractionListener = getViewInteractionListener();
        if (viewInteractionListener != null) {
            viewInteractionListener.dismiss();
        }
    }
}
