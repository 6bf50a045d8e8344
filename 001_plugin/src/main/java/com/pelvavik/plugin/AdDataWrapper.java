/*
 * Adapts a native ad object to the VideoAdData interface, answering each query from the wrapped ad
 * and returning 0 or null where a getter checks for a missing ad.
 */
package com.pelvavik.plugin;

public class AdDataWrapper implements VideoAdData {
    public NativeAdData adData;
    public AdInfo videoData;

    public AdDataWrapper(DimensionInfo ksFeedAd, NativeAdData adData) {
        // adData must be non-null here because its config is read at once, and toMediaInfo keeps
        // using that captured config.
        this.adData = adData;
        this.videoData = adData.getAdConfig();
    }

    @Override
    public TextData toMediaInfo() {
        return new AdConfig2(this.videoData);
    }

    @Override
    public AdInfo getVideoModel() {
        return this.adData != null ? this.adData.getAdConfig() : null;
    }

    @Override
    public String getButtonText() {
        return this.adData.getButtonText();
    }

    @Override
    public int getDownloadStatus() {
        return this.adData != null ? this.adData.getDownloadStatus() : 0;
    }

    @Override
    public long getVideoDuration() {
        return this.adData != null ? (long) this.adData.getDuration() : 0L;
    }
}
