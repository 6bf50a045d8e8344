/*
 * Sends deep-link failure and pop-failure tracking for an ad click controller through its event
 * tracker. Each kind is sent at most once per tracker, because its reported flag is set before
 * sending.
 */
package com.pelvavik.plugin;

import java.util.HashMap;

/**
 * 事件结果上报
 */
public class DeepLinkResultReporter {
    public final AdClickController owner;

    public DeepLinkResultReporter(AdClickController owner) {
        this.owner = owner;
    }

    /**
     * 深度链接 结果
     */
    public void reportFailure(int resultCode) {
        AdEventTracker eventListener = owner.eventTracker;
        if (eventListener != null && !eventListener.deeplinkReported) {
            eventListener.deeplinkReported = true;
            HashMap extras = new HashMap<>();
            // Both tracking URLs get the same extras, a result flag of 1 and the given code as the
            // reason, plus the common parameters; then both event names are sent.
            extras.put("__DP_RESULT__", 1);
            extras.put("__DP_REASON__", resultCode);
            TrackingEvent deeplinkResultUrl = eventListener.findTrackingEvent("deeplink_result");
            ActivityUtils.sendTrackingEvent(deeplinkResultUrl, eventListener.appendCommonParams(extras));
            TrackingEvent deeplinkFailUrl = eventListener.findTrackingEvent("deeplink_fail");
            ActivityUtils.sendTrackingEvent(deeplinkFailUrl, eventListener.appendCommonParams(extras));
            eventListener.sendEvents(new String[]{"deeplink_fail", "deeplink_result"});
        }
    }

    public void reportPopFail() {
        AdEventTracker eventListener = owner.eventTracker;
        // Nothing is sent when the owner has no tracker.
        if (eventListener != null && !eventListener.popFailReported) {
            eventListener.popFailReported = true;
            eventListener.sendEvents(new String[]{"pop_fail"});
        }
    }
}
