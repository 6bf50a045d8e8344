// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.nativead;

import android.content.Context;

import com.jd.ad.sdk.JADAd;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADNative extends JADAd {
    private final JADVideoReporter videoReporter;

    public JADNative(Context context, JADSlot slot) {
        super(context, slot);
        this.videoReporter = new JADVideoReporter(slot.slotId);
    }

    public JADVideoReporter getJADVideoReporter() {
        return videoReporter;
    }
}
