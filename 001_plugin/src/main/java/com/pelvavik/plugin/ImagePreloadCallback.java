package com.pelvavik.plugin;

import android.graphics.Bitmap;

// The image of a reward ad is preloaded: the ad counts as cached.
public class ImagePreloadCallback implements BitmapCallback2 {
    public final RewardVideoAd2 ad;

    public ImagePreloadCallback(RewardVideoAd2 ad) {
        this.ad = ad;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (ad.errorCallback != null) {
            ((RewardVideoAdListener) ad.errorCallback).onRewardVideoCached();
        }
    }
}
