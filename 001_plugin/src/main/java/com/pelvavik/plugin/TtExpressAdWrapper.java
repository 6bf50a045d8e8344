/*
 * Wraps a TTNativeExpressAd as a displayable ad; the constructor routes the SDK's express
 * interaction, download and video callbacks to handlers bound to this wrapper. showAd renders the
 * ad according to the slot's format, and release shows interstitial slots from the held activity.
 * getEcpm reads the mediation show price for GroMore-sourced slots and caches it.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public class TtExpressAdWrapper extends BaseAdWrapper {

    public int ecpm;

    public final TTNativeExpressAd ttAd;

    public TtExpressAdWrapper(@NonNull Context context, @NonNull AdContext2 slotInfo,
                              @NonNull TTNativeExpressAd data) {
        super(context, slotInfo);
        ttAd = data;
        ttAd.setExpressInteractionListener(new ExpressInteractionHandler(this));
        ttAd.setDownloadListener(new DownloadStatusListener(this));

        ttAd.setVideoAdListener(new VideoAdListenerAdapter(this));

    }

    @Override
    public void showAd(Activity container, ViewGroup adContainer) {
        if (!isValid()) {
            // Shown or otherwise invalid ads return before the base class is told anything.
            return;
        }
        super.showAd(container, adContainer);
        AdFormat format = slotInfo.params.format;
        if (format == null) {
            // With no format the base show has still run, but nothing is rendered.
            return;
        }
        // formats 0 and 6 render directly, format 2 also gets a dislike callback
        int ordinal = format.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                // The dislike callback is attached before render, using the activity passed to
                // showAd.
                ttAd.setDislikeCallback(container, new DislikeCallbackHandler(this));
                ttAd.render();
                return;
            }
            if (ordinal != 6) {
                // Any other format returns without rendering.
                return;
            }
        }
        ttAd.render();
    }

    @Override
    public void release() {
        // Only interstitial slots show from release, using the held activity.
        if (slotInfo.params.format == AdFormat.FROM_INTERSTITIAL) {
            ttAd.showInteractionExpressAd((Activity) activityRef.get());
        }
    }

    @Override
    public void onBiddingResult(Boolean state, Map params) {

    }

    @Override
    public void destroy() {
        ttAd.destroy();
    }

    @Override
    public View getAdView() {
        return ttAd.getExpressAdView();
    }

    @Override
    public int getEcpm() {
        if (slotInfo.adSource == AdPlatformType.TYPE_GROMORE) {
            // A positive cached price is returned without asking the mediation manager again; 0 is
            // never cached.
            if (ecpm > 0) return ecpm;
            MediationBaseManager mm = ttAd.getMediationManager();
            if (mm != null) {
                MediationAdEcpmInfo info = mm.getShowEcpm();
                if (info != null) {
                    String price = info.getEcpm();
                    if (price != null && !TextUtils.isEmpty(price.trim())) {
                        // After trimming, the string must hold a plain integer, since
                        // Integer.parseInt throws on anything else: " 350 " gives 350.
                        ecpm = Integer.parseInt(price.trim());
                        return ecpm;
                    }

                }
            }
        }
        // Other sources, or a missing manager, info or price, give 0.
        return 0;
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.getInteractionTypeCode(ttAd);
    }

    @Override
    public boolean isValid() {
        return !shown && ttAd != null && super.isValid();
    }
}
