// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetwork;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(final int count) {
        AdNetwork.log("gdt", posId + " load express");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!AdNetwork.fills(posId)) {
                    listener.onNoAD(new AdError(AdNetwork.NO_FILL, "no ad for position"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<NativeExpressADView>();
                // A count below one still yields one view here.
                for (int i = 0; i < Math.max(1, count); i++) {
                    views.add(new NativeExpressADView(context, posId, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }
}
