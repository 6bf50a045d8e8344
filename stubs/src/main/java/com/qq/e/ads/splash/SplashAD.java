// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import standin.ads.AdNetwork;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;

    /**
     * The fetch delay is ignored in this stub, while the real SDK uses it as the time limit for
     * fetching the splash.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        fetch(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(System.currentTimeMillis() + 1800000L);
            }
        }, new NoAd() {
            @Override
            public void onNoAD(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public void showAd(ViewGroup container) {
        log("show");
        container.addView(AdNetwork.adView(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                listener.onADPresent();
                listener.onADExposure();
                AdNetwork.main().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClose();
                    }
                }, 5000L);
            }

            @Override
            public void onClick() {
                log("click");
                listener.onADClicked();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                log("close");
                listener.onADDismissed();
            }
        }), new ViewGroup.LayoutParams(-1, -1));
    }
}
