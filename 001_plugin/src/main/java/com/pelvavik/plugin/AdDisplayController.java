package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward video screen's side of one shown ad: its material, tracker and click handler, and the
 * listener of the app that showed it. The reward is granted once, when the video is complete.
 */
public class AdDisplayController implements AdDisplayListener {
    public AdInfo adInfo;
    public AdEventTracker eventTracker;
    public AdClickController clickHandler;
    public List clickableViews = new ArrayList();
    public boolean clickOnFinish;
    public RewardAdListener adListener;
    public RewardVideoAdListener callback;
    public DownloadStateHolder stateHolder;
    public PageTracker adPresenter;
    public View adConfig;
    public boolean rewarded;

    public AdDisplayController(AdInfo adInfo, RewardVideoAdListener callback) {
        this.adInfo = adInfo;
        this.callback = callback;
        this.eventTracker = new AdEventTracker(adInfo, new ClickRecord());
        this.clickHandler = new AdClickController(adInfo);
        this.clickHandler.setEventListener(eventTracker);
    }

    /**
     * The screen is up: touches are recorded for the click macros, shaking the phone clicks, and
     * the impression is reported.
     */
    public void attachToContainer(LifeCycleLayout root, TouchDispatchLayout content) {
        adConfig = root;
        content.setDispatchListener(new TouchEventReceiver(eventTracker.adInfo));
        Activity activity = ActivityUtils.findActivity(root);
        if (activity != null && adPresenter == null) {
            adPresenter = new PageTracker(activity, content, eventTracker);
            adPresenter.start();
        }
        eventTracker.reportImpression();
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onAdError(int type, int code, String message) {
        if (callback != null) {
            callback.onAdError(type, code, message);
        }
    }

    @Override
    public void onRewardVideoComplete(AdInfo adInfo) {
        if (rewarded) {
            return;
        }
        rewarded = true;
        if (callback != null) {
            callback.onVideoComplete();
            callback.onReward();
        }
        if (adListener != null) {
            adListener.onReward();
        }
    }
}
