/*
 * Holds one frequency strategy per AdEventType2 and checks a request's code id against all of
 * them, reporting the first one that limits it. recordEvent passes an event of a given type to its
 * matching strategy with null extra data.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Iterator;

public class LimitController {
    public String name;

    /**
     * The iteration order of this HashMap decides which limiter is checked and reported first.
     */
    public final HashMap limiters = new HashMap<>();

    public LimitController() {
        limiters.put(AdEventType2.REQUEST_NUMBER, new RequestCounter());
        limiters.put(AdEventType2.CLICK, new ClickLimitStrategy());
        limiters.put(AdEventType2.SHOW, new ExposureLimit());
        limiters.put(AdEventType2.REWARD, new RewardCounter());
        limiters.put(AdEventType2.REQUEST_INTERVAL, new RateLimitRecord());
        limiters.put(AdEventType2.FAILED, new FailCountStrategy());
    }

    public boolean isLimited(AdRequest request, FrequencyRule data) {
        String codeId = request.slot.getCodeId();
        boolean limited = false;
        Iterator iterator = limiters.values().iterator();

        while (iterator.hasNext()) {
            FrequencyStrategy limiter = (FrequencyStrategy) iterator.next();
            if (limiter.isLimited(codeId, data)) {
                limited = true;
                // Only the first limiting strategy's storage key is reported, because the loop
                // stops here.
                EventReporter2.reportWithContext("ctrl_res", (new EventParamsBuilder("limit")).put("limitKey", limiter.getStorageKey()).params, null, request);
                break;
            }
        }

        return limited;
    }

    public void recordEvent(String codeId, AdEventType2 type) {
        FrequencyStrategy limiter = (FrequencyStrategy) limiters.get(type);
        // Event types with no registered strategy are ignored.
        if (limiter != null) {
            limiter.record(codeId, (HashMap) null);
        }


    }
}
