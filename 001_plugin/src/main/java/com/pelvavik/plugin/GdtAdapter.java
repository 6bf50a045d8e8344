/*
 * Connects the GDT ad SDK to the plugin's provider interface. It reports and performs SDK
 * initialization, and it builds the buyer id and SDK info config for bidding. For each slot it
 * either constructs the matching format adapter directly or, when the slot is enabled, first
 * builds a bid request and hands it to a background task whose response callback continues the
 * load. Adapters receive the slot info and dispatcher and run themselves from their constructors.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class GdtAdapter implements AdSdkProvider {
    @Override
    public String getProviderName() {
        // The provider name is the built-in plugin version turned into a string.
        return String.valueOf(AdSdkHelper.getBuildInPluginVersion());
    }

    @Override
    public AdPlatformType getAdType() {
        return AdPlatformType.TYPE_GDT;
    }

    @Override
    public synchronized void initialize(Context context, String appId, String name) {
        // An init-start event carrying the app id, name and plugin version is reported before the
        // SDK is initialized, so the event is sent even if initialization then fails.
        EventParamsBuilder builder = new EventParamsBuilder("un_apt_init_start")
                .put("union_app_id", appId)
                .put("union_app_name", name)
                .put("union_type", "")
                .put("union_version", String.valueOf(AdSdkHelper.getBuildInPluginVersion()));
        EventReporter2.report("", builder.params);
        GdtInitializer.init(context, appId, name);
    }

    /**
     * Chooses an adapter by slot kind and constructs it, and the constructor starts the load. The
     * object itself is not kept.
     */
    public final void dispatchAdapter(AdContext2 slotInfo, AdLoadDispatcher dispatcher) {
        try {
            int adType = slotInfo.adType;
            switch (slotInfo.adSlot) {
                case BANNER:
                    new TemplateAdapter(slotInfo, dispatcher);
                    break;
                case REWARD_VIDEO:
                    new GdtRewardVideoAdapter(slotInfo, dispatcher);
                    break;
                case INTERSTITIAL:
                    // For interstitials, ad type 6 selects the same adapter used for full-screen
                    // video, and any other type uses the plain interstitial adapter.
                    if (adType == 6) {
                        new InterstitialAdapter2(slotInfo, dispatcher);
                    } else {
                        new InterstitialAdapter(slotInfo, dispatcher);
                    }
                    break;
                case FULL_SCREEN_VIDEO:
                    new InterstitialAdapter2(slotInfo, dispatcher);
                    break;
                case INTERACTION:
                    new BannerAdapter(slotInfo, dispatcher);
                    break;
                case SPLASH:
                    new DrawAdapter(slotInfo, dispatcher);
                    break;
                case FEED:
                    new TencentNativeAdapter(slotInfo, dispatcher);
                    break;
                // A slot kind with no case reports a not-supported error instead of throwing.
                default:
                    AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT;
                    dispatcher.dispatchError(errorCode.code, errorCode.message);
                    break;
            }
        } catch (Exception e) {
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            dispatcher.dispatchError(errorCode.code, errorCode.message);
        }
    }

    @Override
    public JSONObject getConfig(String appId) {
        try {
            // The tag id is the app id with a leading zero, so app id 123 gives tag id 0123; it is
            // also echoed back in the result.
            String tagId = "0" + appId;
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            String sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(tagId);
            // The config is returned only when both the buyer id and the SDK info are non-empty.
            // Otherwise, or on any throwable, the method returns null.
            if (!TextUtils.isEmpty(buyerId) && !TextUtils.isEmpty(sdkInfo)) {
                JSONObject config = new JSONObject();
                config.put("buyerId", buyerId);
                config.put("sdkInfo", sdkInfo);
                config.put("tagid", tagId);
                return config;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public void loadAd(@NonNull AdContext2 slotInfo, @NonNull AdLoadDispatcher dispatcher) {
        JSONObject data;
        // Slots that are not enabled skip the bid request and load directly through the format
        // adapter.
        if (!slotInfo.enabled) {
            dispatchAdapter(slotInfo, dispatcher);
            return;
        }
        data = new JSONObject();
        // A failure while the request is built is swallowed, so the task may receive an empty or
        // partly filled object.
        try {
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            String sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(slotInfo.unionSlotId);
            JSONObject params = new JSONObject();
            JSONObject payload = new JSONObject();
            params.put(BidKeys.KEY_PAYLOAD, payload);
            JSONArray slots = new JSONArray();
            payload.put(BidKeys.KEY_SLOTS, slots);
            JSONObject slotObj = new JSONObject();
            slotObj.put(BidKeys.KEY_POS_ID, slotInfo.unionAppId);
            slotObj.put(BidKeys.KEY_SESSION_ID, slotInfo.sessionId);

            String formatKey = BidKeys.KEY_FORMAT;
            AdFormat fmt = slotInfo.params.adFormat;
            String formatVal = "00";
            // The format code is the enum ordinal plus one, written as two digits: ordinal 0 gives
            // 01 and ordinal 7 gives 08. A null format, or an ordinal above 7, gives 00.
            if (fmt != null) {
                switch (fmt.ordinal()) {
                    case 0:
                        formatVal = "01";
                        break;
                    case 1:
                        formatVal = "02";
                        break;
                    case 2:
                        formatVal = "03";
                        break;
                    case 3:
                        formatVal = "04";
                        break;
                    case 4:
                        formatVal = "05";
                        break;
                    case 5:
                        formatVal = "06";
                        break;
                    case 6:
                        formatVal = "07";
                        break;
                    case 7:
                        formatVal = "08";
                        break;
                    default:
                        formatVal = "00";
                        break;
                }
            }
            slotObj.put(formatKey, formatVal);
            slotObj.put(BidKeys.KEY_BUYER_ID, buyerId);
            slotObj.put(BidKeys.KEY_SDK_INFO, sdkInfo);
            slotObj.put(BidKeys.KEY_APP_ID, slotInfo.unionSlotId);
            slots.put(slotObj);
            data.put(BidKeys.KEY_PARAMS, params);
        } catch (Throwable ignored) {
        }

        // The response callback keeps this adapter, the slot and the dispatcher so the load can
        // continue once the request returns.
        DeviceInfoParams task = new DeviceInfoParams(new ResponseParseCallback(this, slotInfo, dispatcher), slotInfo, data);
        ExecutorService executor = ThreadPools.executor;
        TaskQueue.instance.enqueue(task);
    }
}
