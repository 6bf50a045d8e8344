/*
 * Reward ad built on the plugin's own ad data. The constructor builds the eCPM config, creates an
 * id and starts a CallbackAdLoader, whose ListLoadCallback receives the result. release stores the
 * ad data, the config and a RewardCallback in AdHelper's caches under that id and starts an
 * activity that is given the id. Without a video URL it reports a show error instead. Win and loss
 * notices go to the event tracker only when both it and adData are set.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Map;

public class RewardInteractionAd extends BaseAdWrapper {
    public AdInfo adData;
    public final String adId;
    public AdEventTracker listener;
    public final AdConfig slotInfo2;

    public RewardInteractionAd(@NonNull Context context, @NonNull AdContext2 adContext, @NonNull ResultCallback callback) {
        super(context, adContext);
        this.slotInfo2 = AdSdkHelper.buildEcpmConfig(adContext);
        // Current millis followed by two random numbers as text, for example 123456 with 42 and 7
        // gives 123456427.
        this.adId = System.currentTimeMillis() + generateId();
        new CallbackAdLoader(context, this.slotInfo2).loadAds(new ListLoadCallback(this, adContext, callback));
    }

    public final String generateId() {
        // Each part is 0 to 99 and is not zero-padded, so the suffix has two to four digits.
        return String.valueOf((int) (Math.random() * 100.0d)) + ((int) (Math.random() * 100.0d));
    }

    @Override
    public void showAd(Activity activity, final ViewGroup viewGroup) {
        if (isValid()) {
            super.showAd(activity, viewGroup);
        }
    }

    @Override
    public void onBiddingResult(Boolean bool, Map map) {
        if (bool.booleanValue()) {
            AdEventTracker adEventTracker = this.listener;
            if (adEventTracker != null && this.adData != null) {
                adEventTracker.reportWinNotice(map);
            }
        } else {
            AdEventTracker adEventTracker2 = this.listener;
            if (adEventTracker2 != null && this.adData != null) {
                adEventTracker2.reportLoss(map);
            }
        }
    }

    @Override
    public void release() {
        // Playing needs a non-empty id and a video URL; anything else falls through to the show
        // error below.
        if (!TextUtils.isEmpty(this.adId)) {
            AdInfo adInfo = this.adData;
            if (!(adInfo == null || adInfo.videoInfo == null || TextUtils.isEmpty(this.adData.videoInfo.url))) {
                // clearCaches runs before the three entries are stored under adId, which the
                // activity receives as rewardKey.
                AdHelper.clearCaches();
                AdHelper.putBannerCache(this.adId, this.adData);
                AdHelper.putSplashCache(this.adId, this.slotInfo2);
                AdHelper.putFeedCache(this.adId, new RewardCallback(this));
                Intent intent = new Intent();
                intent.putExtra("intentKey", "rewardMedia");
                intent.putExtra("rewardKey", this.adId);
                ActivityUtils.startActivitySafely(this.context, intent);
                return;
            }
        }
        this.listenerHolder.notifyError(AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.message);
    }

    @Override
    public int getEcpm() {
        // Returns adData.layoutStyle, and getPlacementId returns adData.packageName; both throw
        // NullPointerException until adData is set.
        return this.adData.layoutStyle;
    }

    @Override
    public String getPlacementId() {
        return this.adData.packageName;
    }

    @Override
    public int getInteractionType() {
        // Click actions 1 and 2 pass through, and any other value becomes 0.
        int i = this.adData.clickAction;
        if (i == 2) {
            return 2;
        }
        return i == 1 ? 1 : 0;
    }

    @Override
    public boolean isValid() {
        // False once the ad has been shown, before adData arrives, or when the base check fails.
        return !this.shown && this.adData != null && super.isValid();
    }
}
