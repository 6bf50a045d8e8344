/*
 * Adapts a FusionConfig to the AdRequestParams2 interface the plugin reads. getAppId maps to the
 * channel id, getPosId to the config's app id, getExtras to the extra user data and getSizes to
 * the direct-download network types. Every getter except getPosId catches any Throwable and
 * returns an empty string, null or false, so callers must handle those fallbacks; failures in
 * getPosId propagate.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.FusionConfig;
import com.pelvavik.sdk.ads.config.controller.FusionController;

import java.util.Map;

public class FusionConfigAdapter implements AdRequestParams2 {
    public FusionControllerWrapper controllerWrapper;

    public FusionConfig config;

    public FusionConfigAdapter(FusionConfig fusionConfig) {
        this.config = fusionConfig;
    }

    @Override // com.pelvavik.plugin.AdRequestParams2
    public String getAppId() {
        try {
            return this.config.getChannelId();
        } catch (Throwable unused) {
            return "";
        }
    }

    @Override // com.pelvavik.plugin.AdRequestParams2
    public FusionController getFusionController() {
        try {
            // The wrapper is created once and reused; if creating it throws, null is returned and
            // the next call tries again.
            if (this.controllerWrapper == null) {
                this.controllerWrapper = new FusionControllerWrapper(this.config.getCustomController());
            }
            return this.controllerWrapper;
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.pelvavik.plugin.AdRequestParams2
    public Map getExtras() {
        try {
            return this.config.getExtraUserData();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.pelvavik.plugin.AdRequestParams2
    public String getPosId() {
        return this.config.getAppId();
    }

    @Override // com.pelvavik.plugin.AdRequestParams2
    public int[] getSizes() {
        try {
            return this.config.getDirectDownloadNetworkTypes();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.pelvavik.plugin.AdRequestParams2
    public boolean isLimitPersonalAds() {
        try {
            return this.config.isLimitPersonalAds();
        } catch (Throwable unused) {
            return false;
        }
    }
}
