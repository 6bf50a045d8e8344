/*
 * Each static getter hands back exactly one field and does nothing else. Many getters return a
 * field under another name: getAdSlot gives adFormat, getAdWatcher ecpmInfo, getAdInfo slotConfig,
 * getAdSource platform and getAdCallback priceType. A caller must go by each getter's body, not
 * its name. Only getTimeoutMs reads through to a nested object.
 */
package com.pelvavik.plugin;

/**
 * Collects the fields of one network request; AdContext2 reads them through the static getters.
 */
public class AdContextBuilder {
    public AdRequest request;
    public int price;
    public int sceneCode;
    public AdFormat adFormat;
    public EcpmInfo ecpmInfo;
    public String traceId;
    public String appId;
    public String appKey;
    public String codeId;
    public int priority;
    public AdPlatformType platform;
    public PriceType priceType;
    public int weight;
    public boolean switchOn;
    public String extra;
    public AdConfigWrapper slotConfig;

    public static AdRequest getParams(AdContextBuilder b) {
        return b.request;
    }

    /**
     * Returns sceneCode, not the ad format; the format comes from getAdSlot.
     */
    public static int getAdType(AdContextBuilder b) {
        return b.sceneCode;
    }

    public static AdFormat getAdSlot(AdContextBuilder b) {
        return b.adFormat;
    }

    public static int getPrice(AdContextBuilder b) {
        return b.price;
    }

    public static EcpmInfo getAdWatcher(AdContextBuilder b) {
        return b.ecpmInfo;
    }

    public static AdConfigWrapper getAdInfo(AdContextBuilder b) {
        return b.slotConfig;
    }

    // the network's app id (the adapters init the network with it)
    public static String getUnionAppId(AdContextBuilder b) {
        return b.appId;
    }

    public static String getUnionAppKey(AdContextBuilder b) {
        return b.appKey;
    }

    // the network's slot id (the adapters load with it)
    public static String getUnionSlotId(AdContextBuilder b) {
        return b.codeId;
    }

    /**
     * A null ecpmInfo yields 0, so a caller gets 0 both when no EcpmInfo is set and when its
     * requestTimeout is 0.
     */
    public static int getTimeoutMs(AdContextBuilder b) {
        return b.ecpmInfo == null ? 0 : b.ecpmInfo.requestTimeout;
    }

    public static AdPlatformType getAdSource(AdContextBuilder b) {
        return b.platform;
    }

    public static PriceType getAdCallback(AdContextBuilder b) {
        return b.priceType;
    }

    /**
     * Returns weight; getSid returns priority, so the two ranking values must not be swapped.
     */
    public static int getMaxCount(AdContextBuilder b) {
        return b.weight;
    }

    /**
     * Returns traceId, and getSessionId below returns extra.
     */
    public static String getRecordTitle(AdContextBuilder b) {
        return b.traceId;
    }

    public static boolean isEnabled(AdContextBuilder b) {
        return b.switchOn;
    }

    public static int getSid(AdContextBuilder b) {
        return b.priority;
    }

    public static String getSessionId(AdContextBuilder b) {
        return b.extra;
    }
}
