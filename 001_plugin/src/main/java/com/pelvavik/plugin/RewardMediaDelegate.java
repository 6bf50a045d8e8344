/*
 * Runs the reward video inside a generic proxy activity's lifecycle. onBeforeCreate sets the
 * window titleless and full screen; requestWindowFeature only takes effect before the content is
 * set, which is why it sits there. onAfterCreate finds the listener and AdInfo stored under the
 * intent's key, pairs them in an AdDisplayController and starts an AdViewController. The remaining
 * callbacks forward start/stop, resume/pause visibility and the final release to that controller,
 * and each does nothing while it is null.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The reward video screen in the proxy activity: reads the ad and its listener cached under the
 * intent's "rewardKey" (RewardVideoAd2.showAd) and runs an AdViewController over them.
 */
public class RewardMediaDelegate implements ActivityCallbacks2 {
    public Activity activity;
    public AdViewController controller;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate(Bundle bundle, Intent intent) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onAfterCreate(Bundle bundle, Intent intent) {
        // A null intent gives a null key, so bannerCache is not read. adInfo and display then stay
        // null, yet the controller is still built and asked to show.
        String key = intent != null ? intent.getStringExtra("rewardKey") : null;
        RewardVideoAdListener listener = AdHelper.getFeedAd(key);
        AdInfo adInfo = AdHelper.bannerCache != null && key != null ? (AdInfo) AdHelper.bannerCache.get(key) : null;
        // A display controller exists only when an AdInfo was found; it joins the ad with the
        // listener cached under the same key.
        AdDisplayController display = adInfo != null ? new AdDisplayController(adInfo, listener) : null;
        controller = new AdViewController(activity, adInfo, display);
        controller.showAd();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onStart() {
        if (controller != null) {
            // Clears the stopped flag on start; onStop sets it again.
            AdViewController.setStopped(controller, false);
        }
    }

    @Override
    public void onResume() {
        if (controller != null) {
            controller.onResume();
            controller.onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        if (controller != null) {
            // The video, when the loader exposes one, is paused first; then the screen is reported
            // hidden.
            VideoController video = controller.adLoader != null ? controller.adLoader.getAdContext() : null;
            if (video != null) {
                video.pause();
            }
            controller.onVisibilityChanged(false);
        }
    }

    @Override
    public void onStop() {
        if (controller != null) {
            AdViewController.setStopped(controller, true);
        }
    }

    @Override
    public void onDestroy() {
        // On destroy only the loader held by the controller is released.
        if (controller != null && controller.controller != null) {
            controller.controller.release();
        }
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    // Back does not leave the reward video; its skip and close buttons do.
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
