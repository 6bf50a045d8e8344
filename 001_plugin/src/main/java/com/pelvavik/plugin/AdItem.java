/*
 * Plain data holder for one waterfall entry, with no logic beyond a short log form.
 */
package com.pelvavik.plugin;

import java.util.List;

/**
 * One waterfall entry as parsed by AdSdkHelper.parseAdItem.
 */
public class AdItem {
    public int positionId;
    public String extraId;
    public String name;
    public String appId;
    public String appKey;
    public int weight;
    public String codeId;
    public int renderType;
    public int style;
    public int platformCode;
    public int level;
    public List<Integer> ecpmCodes;
    public String extraName;
    public int price;
    public int priority;
    public int bidMode;
    public String sceneType;
    public String adTypeCode;
    public int templateId;
    public String extraInfo;
    public boolean switchOn;
    public String extra;

    /**
     * Prints only codeId, platform code and price; app keys and every other field stay out of the
     * log text.
     */
    @Override
    public String toString() {
        return "{codeId=" + codeId + ", platform=" + platformCode + ", price=" + price + "}";
    }
}
