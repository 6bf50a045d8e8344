// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.nativead;

import standin.ads.AdNetwork;

public class JADVideoReporter {
    private final String slotId;

    JADVideoReporter(String slotId) {
        this.slotId = slotId;
    }

    public void reportVideoWillStart() {
        AdNetwork.log("jd", slotId + " video start");
    }

    public void reportVideoPause(float seconds) {
        AdNetwork.log("jd", slotId + " video pause " + seconds);
    }

    public void reportVideoResume(float seconds) {
        AdNetwork.log("jd", slotId + " video resume " + seconds);
    }
}
