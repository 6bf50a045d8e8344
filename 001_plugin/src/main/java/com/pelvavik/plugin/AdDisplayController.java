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
    public RewardVideoAdListener adListener;
    public RewardAdListener callback;
    public DownloadStateHolder stateHolder;
    public PageTracker adPresenter;
    public View adConfig;
    public boolean rewarded;

    public AdDisplayController(AdInfo adInfo, RewardVideoAdListener adListener) {
        this.adInfo = adInfo;
        this.adListener = adListener;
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
        content.setDispatchListener(new TouchEventReceiver(eventTracker.clickRecord));
        Activity activity = ActivityUtils.findActivity(root);
        if (activity != null && adPresenter == null) {
            adPresenter = new PageTracker(activity, content, eventTracker);
            adPresenter.start();
        }
        eventTracker.reportImpression();
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    @Override
    public void onAdError(int type, int code, String message) {
        if (adListener != null) {
            adListener.onAdError(type, code, message);
        }
    }

    @Override
    public void onRewardVideoComplete(AdInfo adInfo) {
        if (rewarded) {
            return;
        }
        rewarded = true;
        if (adListener != null) {
            adListener.onVideoComplete();
            adListener.onReward();
        }
        if (callback != null) {
            callback.onReward();
        }
    }
}
