// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.config;

import com.pelvavik.sdk.ads.config.controller.FusionController;

import java.util.Map;

public class FusionConfig {
    private String appId;
    private String channelId;
    private FusionController customController;
    private Map extraUserData;
    private int[] directDownloadNetworkTypes;
    private boolean limitPersonalAds;

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public FusionController getCustomController() {
        return customController;
    }

    public Map getExtraUserData() {
        return extraUserData;
    }

    public int[] getDirectDownloadNetworkTypes() {
        return directDownloadNetworkTypes;
    }

    public boolean isLimitPersonalAds() {
        return limitPersonalAds;
    }

    public static class Builder {
        private final FusionConfig config = new FusionConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChannelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public Builder setCustomController(FusionController controller) {
            config.customController = controller;
            return this;
        }

        public Builder setExtraUserData(Map extraUserData) {
            config.extraUserData = extraUserData;
            return this;
        }

        public Builder setDirectDownloadNetworkTypes(int... types) {
            config.directDownloadNetworkTypes = types;
            return this;
        }

        public Builder setLimitPersonalAds(boolean limit) {
            config.limitPersonalAds = limit;
            return this;
        }

        public FusionConfig build() {
            return config;
        }
    }
}
