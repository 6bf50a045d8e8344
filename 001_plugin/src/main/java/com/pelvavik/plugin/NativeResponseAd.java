/*
 * Wraps a NativeResponse from the ad SDK as an ActionButtonAd. showAd checks isValid, lets the
 * parent show, then sends a type and code chosen by the slot's format to AdHelper.loadAd with an
 * AdContainerCallback. release presents the content view, as a dialog for interstitials or through
 * a wrapped activity for splash ads, which finds its ViewCloseHelper through adTag. Price and
 * bidding results are read from and reported to the same NativeResponse.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.Map;

import org.json.JSONObject;

public class NativeResponseAd extends ActionButtonAd {

    public final NativeResponse nativeResponse;
    /**
     * Current millis followed by two random numbers from 0 to 99, e.g. 1000 then 7 and 42 gives
     * "1000742"; it keys the splash ViewCloseHelper in CallbackRegistry.
     */
    public final String adTag;
    /**
     * Dialog built by release for interstitials; stays null if building it threw.
     */
    public DialogContainer clickDelegate = null;

    public ViewCloseHelper viewHelper;

    public NativeResponseAd(@NonNull Context context, @NonNull AdContext2 slotInfo,
                            @NonNull NativeResponse nativeResponse) {
        super(context, slotInfo);
        this.nativeResponse = nativeResponse;
        this.adTag = System.currentTimeMillis() + generateAdId();
    }

    // Maps an SDK event type to an action flag.
    public static int toActionFlag(NativeResponseAd ad, int type) {
        int flag;
        // Types 0 to 99 share flag 4, and 100 and 101 share 8; negative or other values give 0.
        if (type >= 0 && type < 100) {
            flag = 4;
        } else {
            switch (type) {
                case 100:
                case 101:
                    flag = 8;
                    break;
                case 102:
                    flag = 32;
                    break;
                case 103:
                    flag = 1;
                    break;
                case 104:
                    flag = 16;
                    break;
                default:
                    flag = 0;
                    break;
            }
        }
        return flag;
    }

    @Override
    public void release() {
        try {
            AdFormat format = slotInfo.params.format;
            if (format == null) return;
            switch (format) {
                case INTERSTITIAL: {
                    Activity activity = (Activity) activityRef.get();
                    View contentView = (View) contentRef.get();
                    DialogContainerListener delegate = new DialogContainerListener(this);
                    DialogContainer container;
                    try {
                        container = new DialogContainer(activity);
                        container.contentView = contentView;
                        container.listener = delegate;
                        container.width = 0;
                        container.height = 0;
                        container.build();
                    } catch (Exception e) {
                        container = null;
                    }
                    this.clickDelegate = container;
                    if (container != null) {
                        container.show();
                    }
                    break;
                }

                case SPLASH: {
                    this.viewHelper = new ViewCloseHelper((View) contentRef.get());
                    // Registered under adTag before the activity starts, and the same tag is
                    // passed in the AD_TAG extra.
                    CallbackRegistry.register(adTag, this.viewHelper);
                    Intent intent = new Intent();
                    intent.putExtra(ExtraKeys.AD_TAG, adTag);
                    intent.putExtra("targetType", 100);
                    AdHelper.startWrappedActivity(context, intent);
                    break;
                }
                case INTERACTION:
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getEcpm() {
        // Parses the trimmed level string as an int, e.g. " 150 " gives 150; null or blank gives
        // 0.
        String ecpmLevel = nativeResponse.getECPMLevel();
        return ((ecpmLevel != null) && !TextUtils.isEmpty(ecpmLevel.trim()))
                ? Integer.parseInt(ecpmLevel.trim())
                : 0;
    }

    @Override
    public View getAdView() {
        View child = (View) contentRef.get();
        return child;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void refresh() {
        // Creates nativeAd only once; later calls keep the first instance.
        if (this.nativeAd != null) {
            return;
        }
        this.nativeAd = new BaiduNativeAdData(this);
    }

    @Override
    public boolean isValid() {
        // An ad that has been shown, or that has no response, is no longer valid.
        return !this.shown && nativeResponse != null && super.isValid();
    }

    /**
     * Two truncated random values from 0 to 99, concatenated, so the result has two to four
     * digits.
     */
    public final String generateAdId() {
        double v = Math.random() * 100;
        double v2 = Math.random() * 100;
        StringBuilder sb = new StringBuilder();
        sb.append((int) v);
        sb.append((int) v2);
        return sb.toString();
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        // Invalid ads are skipped silently; the parent's showAd runs before the format-specific
        // request.
        if (!this.isValid()) {
            return;
        }
        super.showAd(activity, container);
        try {
            AdFormat format = slotInfo.params.format;
            if (format == null) {
                return;
            }
            JSONObject params = new JSONObject();
            // Each listed format sends its own type and code; formats not listed send an empty
            // object.
            switch (format) {
                case INTERACTION:
                    params.put(ParamKeys.KEY_TYPE, 4);
                    params.put(ParamKeys.KEY_CODE, 4002);
                    break;
                case DRAW_VIDEO:
                    params.put(ParamKeys.KEY_TYPE, 2);
                    params.put(ParamKeys.KEY_CODE, 2000);
                    break;
                case INTERSTITIAL:
                    params.put(ParamKeys.KEY_TYPE, 3);
                    params.put(ParamKeys.KEY_CODE, 3000);
                    break;
                case SPLASH:
                    params.put(ParamKeys.KEY_TYPE, 6);
                    params.put(ParamKeys.KEY_CODE, 6000);
                    break;
            }
            AdHelper.loadAd(this.context, params, observer, new AdContainerCallback(this));
        } catch (Throwable e) {
        }
    }

    @Override
    public void onBiddingResult(Boolean isWinner, Map biddingInfo) {
        // Reports the auction outcome with the bidding info to the response, as success for a
        // winner and failure otherwise.
        if (isWinner) {
            AdSdkHelper.reportBiddingSuccessFromMap(nativeResponse, biddingInfo);
        } else {
            AdSdkHelper.reportBiddingFailureFromMap(nativeResponse, biddingInfo);
        }
    }
}
