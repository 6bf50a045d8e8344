// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.config;

import java.util.HashMap;

public class AdCode {
    private String codeId;
    private int adCount = 1;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private final HashMap extraMap = new HashMap();
    private boolean mute;
    private int orientation;
    private int refreshDuration;
    private long timeOut;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public HashMap getExtraMap() {
        return extraMap;
    }

    public boolean getMute() {
        return mute;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRefreshDuration() {
        return refreshDuration;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public static class Builder {
        private final AdCode adCode = new AdCode();

        public Builder setCodeId(String codeId) {
            adCode.codeId = codeId;
            return this;
        }

        public AdCode build() {
            return adCode;
        }
    }
}
