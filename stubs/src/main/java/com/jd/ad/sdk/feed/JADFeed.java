// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.feed;

import android.content.Context;

import com.jd.ad.sdk.JADAd;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADFeed extends JADAd {

    public JADFeed(Context context, JADSlot slot) {
        super(context, slot);
    }

    public void loadAd(JADFeedListener listener) {
        load(listener, 0);
    }
}
