/*
 * Loads a reward-video ad and launches its playback screen. A load result keeps the first AdInfo,
 * creates its event tracker and preloads the video file or first image, telling the listener when
 * the video is cached. showAd then stores the listener, ad data and config in AdHelper caches
 * under this instance's key and starts an activity carrying that key. Bidding outcomes go through
 * the tracker once an ad has loaded.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class RewardVideoAd2 extends BaseAdLoader2 implements AdLoadCallback3, AdEventListener {

    public AdInfo adData;
    public AdEventTracker tracker;
    public CallbackAdLoader mediaCache;
    public final String key;

    public RewardVideoAd2(Context context, AdConfig adConfig, RewardVideoAdListener callback) {
        super(context, adConfig, callback);
        adConfig.setType(4);
        // The key is the current time in milliseconds followed by generateKey's digits, tying the
        // cached objects to this instance.
        key = System.currentTimeMillis() + generateKey();
        mediaCache = new CallbackAdLoader(getAppContext(), this.adConfig);
    }

    public void showAd(Activity container, ShowCallback callback) {
        boolean isValid = !TextUtils.isEmpty(key) && adConfig != null;
        // Showing needs a key, a config, and either a non-empty video URL or a non-empty first
        // image. Otherwise the listener gets REWARD_VIDEO_DATA_ERROR.
        if (isValid && (adData != null && adData.videoInfo != null && !TextUtils.isEmpty(adData.videoInfo.url)
                || (adData != null && adData.imageList != null && adData.imageList.size() > 0 && !TextUtils.isEmpty((CharSequence) adData.imageList.get(0))))) {

            // clear caches
            AdHelper.clearCaches();
            // Listener, ad data and config are stored under the same key that the intent carries
            // as rewardKey.
            AdHelper.putFeedCache(key, (RewardVideoAdListener) errorCallback);
            AdHelper.putBannerCache(key, adData);
            AdHelper.putSplashCache(key, adConfig);

            Intent intent = new Intent();

            intent.putExtra("intentKey", "rewardMedia");
            intent.putExtra("rewardKey", key);
            // The activity starts from the given one (the screen's host reads the key).
            if (container != null) {
                // With a null activity nothing is started, though the caches have already been
                // filled.
                ActivityUtils.startActivity(container, intent);
            }


        } else if (errorCallback != null) {
            ((RewardVideoAdListener) errorCallback).onAdError(1, ErrorCode.REWARD_VIDEO_DATA_ERROR.code, ErrorCode.REWARD_VIDEO_DATA_ERROR.message);
        }
    }

    @Override
    public void onSuccess(Map params) {
        if (tracker != null && adData != null) {
            tracker.reportWinNotice(params);
        }
    }

    @Override
    public void onFailure(Map params) {
        if (tracker != null && adData != null) {
            tracker.reportLoss(params);
        }
    }

    @Override
    public void onLoadSuccess(List list) {
        // A null or empty list is reported to the listener as "ad empty".
        if (list == null || list.isEmpty()) {
            if (errorCallback != null) {
                ((RewardVideoAdListener) errorCallback).onAdError(1, -1, "ad empty");
            }
            return;
        }

        AdInfo rewardOb = (AdInfo) list.get(0);

        // Only the first item is used, and a null first item is reported the same way as an empty
        // list.
        adData = rewardOb;
        if (adData == null) {
            if (errorCallback != null) {
                ((RewardVideoAdListener) errorCallback).onAdError(1, -1, "ad empty");
            }
            return;
        }

        // The tracker exists from here on, which is what lets onSuccess and onFailure report.
        tracker = new AdEventTracker(adData, new ClickRecord());
        // Without a listener the ad is kept, but no preload happens and nothing is reported.
        if (errorCallback != null) {
            ((RewardVideoAdListener) errorCallback).setAdData(this);

            if (adData.videoInfo != null && !TextUtils.isEmpty(adData.videoInfo.url)) {
                try {
                    if (adData != null && adData.videoInfo != null && !TextUtils.isEmpty(adData.videoInfo.url)) {
                        // Any exception here is swallowed, and onRewardVideoCached follows whether
                        // or not this call threw.
                        FileCacheManager.instance.loadFile(1, adData.videoInfo.url, null);
                    }
                } catch (Exception e) {
                }

                if (adConfig != null) {
                    double ratio = adData.minRatio;
                }

                ((RewardVideoAdListener) errorCallback).onRewardVideoCached();
            } else {
                if (adData.imageList != null && adData.imageList.size() > 0) {
                    String url = (String) adData.imageList.get(0);

                    BitmapLoader loader = new BitmapLoader();
                    loader.url = url;
                    // Image-only ads get no onRewardVideoCached from this method; the bitmap load
                    // reports to ImagePreloadCallback instead. An empty image list leads to
                    // nothing further.
                    loader.listener = new ImagePreloadCallback(this);
                    BitmapLoader.loadBitmap(loader);
                }
            }
        }

    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public void onLoadError(int errCode, String errMsg) {
        if (errorCallback != null) {
            ((RewardVideoAdListener) errorCallback).onAdError(1, errCode, errMsg);
        }
    }

    public final String generateKey() {
        // Two random whole numbers from 0 to 99 are concatenated, so the length varies: 7 and 42
        // give "742".
        return "" + ((int)(Math.random() * 100)) + ((int)(Math.random() * 100));
    }
}
