package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.AdCode;

/**
 * A position the remote config names for preloading: its code id, its format name and the
 * AdCode it is loaded with.
 */
public class AdSlot {
    public int codeId;
    public String type;
    public AdCode code;
}
