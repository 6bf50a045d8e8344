/*
 * Abstract base for a loaded ad that takes part in price bidding. It wraps an AdContext2 holding
 * slot configuration, price and bid data. It stamps a creation time that makes the ad expire after
 * 30 minutes, and getAdType turns the price into a cached value scaled by a ratio. Win or loss
 * results are reported through EventReporter2. A generic AdListener is stored into the typed field
 * of AdListenerHolder chosen by slot ordinal. Subclasses implement onBiddingResult and override
 * the no-op lifecycle methods.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public abstract class BaseAdWrapper implements BiddableAd {
    @NonNull
    public final AdContext2 slotInfo;
    public int cachedFloorPrice;
    public Context context;
    public long createTime;
    public AdListenerHolder listenerHolder;
    public boolean shown;
    public SoftReference activityRef;
    public SoftReference contentRef;
    public final ViewGroup container;

    public BaseAdWrapper(@NonNull Context context, @NonNull AdContext2 adSlotInfo) {
        // Start of the 30-minute validity window read by getLoadTime.
        this.createTime = System.currentTimeMillis();
        this.shown = false;
        this.cachedFloorPrice = 0;
        this.context = context.getApplicationContext();

        // The default container is the wrapper's own FrameLayout, held softly; showAd replaces it
        // only when given a non-null group.
        this.container = new FrameLayout(this.context);
        this.contentRef = new SoftReference(this.container);
        // Empty until showAd supplies an Activity.
        this.activityRef = new SoftReference(null);
        this.listenerHolder = new AdListenerHolder(adSlotInfo);
        this.slotInfo = adSlotInfo;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void release() {
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void resume() {
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        this.activityRef = new SoftReference<Activity>(activity);
        if (viewGroup != null) {
            this.contentRef = new SoftReference<ViewGroup>(viewGroup);
        }
        this.shown = true;
        AdContext2 adSlotInfo = this.slotInfo;
        String id = adSlotInfo.unionAppId;
        String placment = adSlotInfo.adSlot.name();
    }

    @Override
    public int getPrice2() {
        AdContext2 slot = this.slotInfo;
        if (slot.adCallback == PriceType.BIDDING_PRICE) {
            slot.price = this.getEcpm();
        }
        return this.slotInfo.price;
    }

    @Override
    @NonNull
    public AdContext2 getAdInfo() {
        return this.slotInfo;
    }

    // Ads stay valid for 30 minutes after creation; returns the remaining time.
    @Override
    public long getLoadTime() {
        // Example: an ad created 10 minutes ago gives 1800000 - 600000 = 1200000 ms left. At
        // exactly 30 minutes it returns 0, so isValid turns false.
        long currentTimeMillis = System.currentTimeMillis() - this.createTime;
        return currentTimeMillis > 1800000L ? 0L : 1800000L - currentTimeMillis;
    }

    @Override
    public String getPlacementId() {
        return "";
    }

    @Override
    public String getSourceName() {
        return "";
    }

    @Override
    public int getUnionType() {
        return this.slotInfo.adSource.unionType;
    }

    @Override
    public boolean isValid() {
        return getLoadTime() > 0L;
    }

    @Override
    public void reportBiddingFail(Map map) {
        // The event report goes out for every slot; the subclass hook runs only for bidding-price
        // slots.
        reportBidding(false);
        if (this.slotInfo.adCallback == PriceType.BIDDING_PRICE) {
            onBiddingResult(Boolean.FALSE, map);
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        reportBidding(true);
        if (this.slotInfo.adCallback == PriceType.BIDDING_PRICE) {
            onBiddingResult(Boolean.TRUE, map);
        }
    }

    public abstract void onBiddingResult(Boolean isSuccess, Map map);

    public final void reportBidding(boolean z) {
        AdContext2 slot = this.slotInfo;
        BidInfo bidInfo = slot.adLoader;
        // The report needs the slot to be enabled and bid info to be present. If a put fails, the
        // exception is ignored and the partly filled object is still sent.
        if (slot.enabled && bidInfo != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(ParamKeys.encodedValueUpperH, bidInfo.bidToken);
                jSONObject.put(ParamKeys.encodedValueT, bidInfo.bidId);
                jSONObject.put(ParamKeys.encodedValueU, z ? bidInfo.winNotice : bidInfo.lossNotice);
            } catch (Exception ignored) {
            }
            EventReporter2.reportWithContext("ctrl_agent_bidding", AdSdkHelper.jsonToMap(jSONObject), slot, slot.params);
        }
    }

    @Override
    public int getAdType() {
        // A positive result is cached in cachedFloorPrice; zero is recomputed on each call.
        int i = this.cachedFloorPrice;
        if (i <= 0) {
            i = getPrice2();
            String placementId = this.getPlacementId();
            AdContext2 slot = this.slotInfo;
            try {
                EcpmInfo priceConfig = slot.adWatcher;
                if (priceConfig.ecpmEnabled) {
                    int ratio = priceConfig.ecpm;
                    if (!TextUtils.isEmpty(placementId)) {
                        Map map = slot.adWatcher.childEcpmMap;
                        if (map != null && map.containsKey(placementId)) {
                            ratio = (Integer) map.get(placementId);
                        }
                    }
                    // The ratio is per mille, and a child entry for the placement id overrides the
                    // slot-wide one. Example: price 2000 with ratio 850 gives 2000*850/1000 =
                    // 1700.
                    i = (i * ratio) / 1000;
                }
                // Results below 1 become 0. If the price config is null, the exception is
                // swallowed and the unscaled price is kept and cached.
                if (i < 1) {
                    i = 0;
                }
            } catch (Exception e) {
            }
            this.cachedFloorPrice = i;
        }
        return i;
    }

    @Override
    public void setAdListener(AdListener adListener) {
        AdListenerHolder holder = this.listenerHolder;
        if (adListener != null) {
            try {
                // The slot ordinal picks the field. A listener of the wrong type throws a
                // ClassCastException that is swallowed, leaving the field unset; ordinals above 7
                // are ignored.
                switch (holder.adSlotInfo.getSlot().ordinal()) {
                    case 0:
                        holder.bannerListener = (BannerAdListener) adListener;
                        break;
                    case 1:
                        holder.interstitialListener = (InterstitialListener) adListener;
                        break;
                    case 2:
                        holder.expressListener = (ExpressAdListener) adListener;
                        break;
                    case 3:
                        holder.rewardVideoListener = (RewardAdListener2) adListener;
                        break;
                    case 4:
                        holder.nativeListener = (NativeAdListener) adListener;
                        break;
                    case 5:
                        holder.drawListener = (DrawAdListener) adListener;
                        break;
                    case 6:
                        holder.splashListener = (DrawAdListener2) adListener;
                        break;
                    case 7:
                        holder.feedListener = (FeedAdListener) adListener;
                        break;
                    default:
                        break;
                }
            } catch (Throwable throwable) {
            }
        }
    }
}
