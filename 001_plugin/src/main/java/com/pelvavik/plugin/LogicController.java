package com.pelvavik.plugin;

/**
 * Third-party tracking of one ad handed to the host: its network, request and trace ids, the id
 * the tracker knows it under (the network's slot id), the context whose content the creative's
 * tracking comes from, and whether its exposure and impression went out.
 */
public class LogicController {
    public final AdContext2 adInfo;
    public final AdContext2 creative;
    public final AdPlatformType platform;
    public final SessionInfo unit;
    public final String requestId;
    public final String trackId;
    public boolean exposureReported;
    public boolean impressionReported;

    public LogicController(TrackedAdProxy proxy) {
        this.adInfo = proxy.ad.getAdInfo();
        this.creative = adInfo;
        this.platform = adInfo.adSource;
        this.unit = adInfo.params.session;
        this.requestId = String.valueOf(adInfo.params.id);
        this.trackId = adInfo.unionSlotId;
    }

    // The position's report switch (reportMode 1)
    public boolean isEnabled() {
        return adInfo.adWatcher != null && adInfo.adWatcher.reportEnabled;
    }
}
