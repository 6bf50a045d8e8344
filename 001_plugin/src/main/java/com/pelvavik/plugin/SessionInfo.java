package com.pelvavik.plugin;

import java.util.UUID;

/**
 * Timing of one ad request. lastTime (its creation time) is the request's id; the fill controller
 * stamps totalBytes when it starts, pauseCount when the config answers and retryCount at the end.
 */
public class SessionInfo {
    public final Long lastTime = Long.valueOf(System.currentTimeMillis());

    // Other names the waterfall tasks read the creation time under
    public final Long createTime = lastTime;

    public final Long timeout = lastTime;

    public final Long startTime = lastTime;

    public final String sessionId = UUID.randomUUID().toString();

    // The trace id is the session id
    public final String id = sessionId;

    public Long totalBytes = lastTime;

    public Long pauseCount = lastTime;

    public Long retryCount = lastTime;
}
