package com.pelvavik.plugin;

/**
 * Ad networks. PluginLoader picks the provider class by ordinal (CSJ and GroMore share one);
 * the server names a network by code.
 */
public enum AdPlatformType {
    TYPE_ADX(0, "adx"),
    TYPE_GDT(1, "gdt"),
    TYPE_CSJ(2, "csj"),
    TYPE_BAIDU(3, "baidu"),
    TYPE_KS(4, "ks"),
    TYPE_GROMORE(5, "gromore"),
    TYPE_JD(6, "jd"),
    TYPE_UNKNOWN(-1, "unknown");

    public final int code;

    public final String value;

    public final String name;

    public final int unionType;

    // The key of this network's part of the bidding token
    public final String jsonKey;

    AdPlatformType(int code, String value) {
        this.code = code;
        this.value = value;
        this.name = value;
        this.unionType = code;
        this.jsonKey = value;
    }

    public static AdPlatformType fromCode(int code) {
        for (AdPlatformType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return TYPE_UNKNOWN;
    }
}
