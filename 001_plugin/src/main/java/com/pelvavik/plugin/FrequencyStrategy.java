package com.pelvavik.plugin;

import java.util.HashMap;

/**
 * One cap of LimitController: checked before a request, counted when its event happens, reloaded
 * with today's counts on a day change.
 */
public interface FrequencyStrategy {
    boolean isLimited(String codeId, FrequencyRule rule);

    void record(String codeId, HashMap data);

    void reset();

    String getStorageKey();
}
