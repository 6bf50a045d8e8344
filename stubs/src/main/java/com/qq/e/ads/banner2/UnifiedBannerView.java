// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.ads.AdNetwork;

/** A banner of one position: loads into itself, reports the exposure when attached and clicks. */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNetwork.log("gdt", UnifiedBannerView.this.posId + " click");
                UnifiedBannerView.this.listener.onADClicked();
            }
        });
    }

    public void loadAD() {
        AdNetwork.log("gdt", posId + " load banner");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!AdNetwork.fills(posId)) {
                    listener.onNoAD(new AdError(AdNetwork.NO_FILL, "no ad for position"));
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        // Exposure is reported whenever this view is attached, even if no ad was received, while
        // the real banner reports it only once a loaded ad is actually shown.
        super.onAttachedToWindow();
        AdNetwork.log("gdt", posId + " show");
        listener.onADExposure();
    }

    public int getECPM() {
        return AdNetwork.price(posId);
    }

    public void destroy() {
        AdNetwork.log("gdt", posId + " destroy");
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, true, map);
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, false, map);
    }
}
