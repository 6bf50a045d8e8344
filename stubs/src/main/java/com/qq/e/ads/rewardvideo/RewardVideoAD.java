// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.ads.AdNetwork;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId, null);
        this.listener = listener;
    }

    public void loadAD() {
        fetch(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        }, new NoAd() {
            @Override
            public void onNoAD(AdError error) {
                listener.onError(error);
            }
        });
    }

    public void showAD(Activity activity) {
        log("show");
        AdNetwork.play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClick() {
                log("click");
                listener.onADClick();
            }

            @Override
            public void onComplete() {
                listener.onVideoComplete();
                log("reward");
                // The reward map here is always empty, while the real SDK fills it with details of
                // the reward.
                listener.onReward(new HashMap<String, Object>());
            }

            @Override
            public void onClose() {
                log("close");
                listener.onADClose();
            }
        });
    }
}
