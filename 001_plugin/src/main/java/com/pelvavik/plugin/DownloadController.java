package com.pelvavik.plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The self-served ad service: the ADX loader that gates each request by its placement caps, the
 * address the base-URL check reads once (configUrl), and the app id it was started with.
 */
public class DownloadController {
    public String configUrl;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AdxAdLoader adLoader = new AdxAdLoader();
    public final AdxAdLoader loader = adLoader;
    public String placementId;
}
