// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import standin.ads.AdNetwork;

public class DownloadStatusController {
    private boolean paused;

    /** Pauses a running download or resumes a paused one. */
    public void changeDownloadStatus() {
        paused = !paused;
        AdNetwork.log("csj", paused ? "download paused" : "download resumed");
    }
}
