// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetwork;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    /**
     * The context is never used here.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        AdNetwork.log("gdt", posId + " load native");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!AdNetwork.fills(posId)) {
                    listener.onNoAD(new AdError(AdNetwork.NO_FILL, "no ad for position"));
                    return;
                }
                List<NativeUnifiedADData> ads = new ArrayList<NativeUnifiedADData>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new NativeUnifiedADData(posId));
                }
                listener.onADLoaded(ads);
            }
        });
    }
}
