package com.pelvavik.plugin;

/**
 * Ad formats by the host's code (loadAd's adType); the server names a format by the constant's
 * name. Only the first ten constants are searched by code, so TYPE_UNKNOWN stays among them.
 */
public enum AdFormat {
    BANNER(0),
    INTERSTITIAL(1),
    INTERACTION(2),
    REWARD_VIDEO(3),
    SPLASH(4),
    FEED(5),
    DRAW_VIDEO(6),
    FULL_SCREEN_VIDEO(7),
    BID_TOKEN(8),
    TYPE_UNKNOWN(-1);

    // Names the load flow uses for the same formats
    public static final AdFormat FROM_INTERSTITIAL = INTERSTITIAL;
    public static final AdFormat FROM_NATIVE_EXPRESS = INTERACTION;
    public static final AdFormat FROM_SPLASH = SPLASH;
    public static final AdFormat FROM_NATIVE = FEED;
    public static final AdFormat FROM_BID_TOKEN = BID_TOKEN;

    public final int code;

    // Other names the reports read the code under
    public final int typeId;

    public final int adType;

    public final int typeCode;

    AdFormat(int code) {
        this.code = code;
        this.typeId = code;
        this.adType = code;
        this.typeCode = code;
    }
}
