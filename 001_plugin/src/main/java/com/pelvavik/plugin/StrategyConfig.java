package com.pelvavik.plugin;

/**
 * How a self-served ad is shown and clicked: the strategy id and click-tracking switch sent with
 * every tracking event, the confirm dialogs before a download or a deep link, and the reward
 * countdown in seconds (extraId).
 */
public class StrategyConfig {
    public String straId = "";
    public boolean optcEnabled;
    public int popEnabled;
    public int popMode;
    public int cancelable;
    public int extraId = 30;
    public int sLevel;
    public int sdLevel;
    public int enabled;
    public int skipPercent;
    public boolean consumed;
}
