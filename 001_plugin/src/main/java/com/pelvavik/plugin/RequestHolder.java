package com.pelvavik.plugin;

import java.util.List;

/**
 * A parsed config response: the config and its waterfall levels.
 */
public class RequestHolder {
    public final AdConfigData request;
    public List<List<AdItem>> items;

    public RequestHolder(AdConfigData request) {
        this.request = request;
    }
}
