// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
    public String adUserName;
    public String adTitle;

    public AdExposureFailedReason setAdnType(int adnType) {
        this.adnType = adnType;
        return this;
    }

    public AdExposureFailedReason setAdnName(String adnName) {
        this.adnName = adnName;
        return this;
    }

    public AdExposureFailedReason setAdUserName(String adUserName) {
        this.adUserName = adUserName;
        return this;
    }

    public AdExposureFailedReason setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        return this;
    }

    @Override
    public String toString() {
        return "winEcpm=" + winEcpm + " adnType=" + adnType + " adnName=" + adnName;
    }
}
