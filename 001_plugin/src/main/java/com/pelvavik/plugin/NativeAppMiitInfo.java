/*
 * Fills the app details of an own ADX native ad from its AdInfo: name, version, developer,
 * permissions link and privacy link. Each is null when there is no ad info, and the other details
 * keep the parent's null or 0.
 */
package com.pelvavik.plugin;

// The app details of an own (ADX) native ad, from its ad info.
public class NativeAppMiitInfo extends NamedAppMiitInfo {
    public final AdInfo adInfo;

    public NativeAppMiitInfo(NativeAdWrapper4 impl) {
        this(impl.owner.wrappedAd.getAdConfig());
    }

    public NativeAppMiitInfo(AdInfo adInfo) {
        super(adInfo != null ? adInfo.appName : null);
        this.adInfo = adInfo;
    }

    @Override
    public String getAppVersion() {
        return adInfo != null ? adInfo.appVersion : null;
    }

    @Override
    public String getDeveloperName() {
        return adInfo != null ? adInfo.appDeveloper : null;
    }

    @Override
    public String getPermissionsUrl() {
        return adInfo != null ? adInfo.permissionUrl : null;
    }

    @Override
    public String getPrivacyUrl() {
        return adInfo != null ? adInfo.privacyUrl : null;
    }
}
