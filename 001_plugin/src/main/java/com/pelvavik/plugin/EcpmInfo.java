package com.pelvavik.plugin;

import java.util.Map;

/**
 * Price settings of one waterfall position, built by AdSdkHelper.buildEcpmInfo. ecpm and the
 * child values are ratios in thousandths (0-2000) applied to an ad's price.
 */
public class EcpmInfo {
    public int positionId;
    public int ecpm;
    public boolean ecpmEnabled;
    public Map<String, Integer> childEcpmMap;
    public boolean reportEnabled;
    public boolean cacheEnabled;
    public int cacheCount;
    public String extraInfo;
    public int requestTimeout;
    public int retryCount;
    public int loadInterval;
    public int strategy;
    public String extraId;
    public String extraName;
    public String commonCallback;
}
