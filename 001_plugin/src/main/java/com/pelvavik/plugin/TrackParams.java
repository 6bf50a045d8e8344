package com.pelvavik.plugin;

/**
 * What the third-party tracking reports an ad under: its unit, request and track ids, the
 * creative's tracking content and the position's callback data.
 */
public class TrackParams {
    public String unitId;
    public String requestId;
    public String trackId;
    public String content;
    public String extra;
}
