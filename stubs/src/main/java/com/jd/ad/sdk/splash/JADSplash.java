// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.splash;

import android.content.Context;

import com.jd.ad.sdk.JADAd;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADSplash extends JADAd {

    public JADSplash(Context context, JADSlot slot) {
        super(context, slot);
    }

    public void loadAd(JADSplashListener listener) {
        load(listener, slot.skipTime * 1000L);
    }
}
