package com.pelvavik.plugin;

/**
 * The ad plan a click runs under: its ad, whether its clicks are sampled for the plan's report
 * url, whether a plug-in may answer its package checks (under the slot key), and whether the ad
 * was clicked lately.
 */
public class AdReportContext {
    public AdInfo ad;
    public String reportUrl;
    public String slotKey;
    public boolean sampled;
    public boolean enabled;
    public boolean recentAd;

    public boolean checkRecentAd() {
        return recentAd;
    }

    public boolean isSampled() {
        return sampled;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSlotKey() {
        return slotKey;
    }
}
