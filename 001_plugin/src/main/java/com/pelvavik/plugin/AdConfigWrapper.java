/*
 * Wraps an AdCode and exposes its express and image sizes, orientation, mute flag, refresh
 * duration and extra map. Image size and orientation fall back to fields set on this wrapper
 * whenever the AdCode reports zero for them.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.pelvavik.sdk.ads.config.AdCode;

import java.util.HashMap;

public class AdConfigWrapper {
    public int defaultImgWidth = 0;
    public int defaultImgHeight = 0;
    public int defaultOrientation;
    // set from the waterfall item by AdSdkHelper.buildAdTask
    public int style;
    public int renderType;
    public int templateId;
    @NonNull
    public final AdCode adCode;


    public AdConfigWrapper(@NonNull AdCode adCode) {
        this.adCode = adCode;
    }


    public float getExpressHeight() {
        return adCode.getExpressViewAcceptedHeight();
    }


    public float getExpressWidth() {
        return adCode.getExpressViewAcceptedWidth();
    }


    public HashMap getExtraMap() {
        return adCode.getExtraMap();
    }


    /**
     * Zero from the AdCode means unset; for example, an accepted height of 0 with defaultImgHeight
     * 320 returns 320, while any nonzero accepted height is returned as is.
     */
    public int getImgHeight() {
        return adCode.getImgAcceptedHeight() == 0 ? defaultImgHeight : adCode.getImgAcceptedHeight();
    }


    public int getImgWidth() {
        return adCode.getImgAcceptedWidth() == 0 ? defaultImgWidth : adCode.getImgAcceptedWidth();
    }


    public boolean isMute() {
        return adCode.getMute();
    }

    public int getOrientation() {
        return adCode.getOrientation() == 0 ? defaultOrientation : adCode.getOrientation();
    }

    public int getRefreshDuration() {
        return adCode.getRefreshDuration();
    }


    @Override
    public String toString() {
        // Returns an empty string, so logging this object shows none of its contents.
        return "";
    }
}
