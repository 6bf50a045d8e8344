package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// An own ("ADX") native ad as the NativeAdData cards and apps use; clicks go through AdClickController.
public class AdxNativeAdData implements NativeAdData {
    public final AdInfo adInfo;
    public final AdClickController clickController;

    public AdxNativeAdData(AdInfo adInfo) {
        this.adInfo = adInfo;
        this.clickController = new AdClickController(adInfo);
        this.clickController.setEventListener(new AdEventTracker(adInfo, new ClickRecord()));
    }

    @Override
    public double getPrice() {
        return this.adInfo.createTime;
    }

    @Override
    public void bindViews(ViewGroup root, List list) {
        bindViews(root, list, null);
    }

    @Override
    public void bindViews(ViewGroup root, List view2, List view3) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickController.handleClick(view);
            }
        };
        for (List views : new List[]{view2, view3}) {
            for (int i = 0; views != null && i < views.size(); i++) {
                ((View) views.get(i)).setOnClickListener(listener);
            }
        }
    }

    @Override
    public void setListener(AvailabilityCheck availabilityCheck) {
        this.clickController.setAdLoadCallback(availabilityCheck);
    }

    @Override
    public AdInfo getAdConfig() {
        return this.adInfo;
    }

    @Override
    public String getButtonText() {
        return this.adInfo.buttonText;
    }

    // The own ad's app download is not started by the ad itself.
    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public int getDuration() {
        return this.adInfo.videoInfo != null ? this.adInfo.videoInfo.duration : 0;
    }

    @Override
    public void destroy() {
    }
}
