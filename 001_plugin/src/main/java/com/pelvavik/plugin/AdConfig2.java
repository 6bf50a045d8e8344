package com.pelvavik.plugin;

public class AdConfig2 extends TextData {

    public AdConfig2(AdInfo adInfo) {
        if (adInfo != null) {
            title = adInfo.getDisplayTitle();
            playUrl = adInfo.getPlayUrl();
            landingUrl = adInfo.getLandingUrl();
            templateUrl = adInfo.getTemplateUrl();
            materialJson = adInfo.getMaterialJson();
            sourceUrl = adInfo.getSourceUrl();
            imageUrl = adInfo.getImageUrl();
            token = adInfo.getToken();
        }
    }
}
