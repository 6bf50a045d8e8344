package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The waterfall of one request split into the bidding level, the fixed levels and the floor level.
 */
public class BidConfig {
    public final List<List<AdItem>> biddingAds = new ArrayList();
    public final List<List<AdItem>> fixedAds = new ArrayList();
    public final List<List<AdItem>> floorAds = new ArrayList();
    public AdConfigData config;
    public LoadStrategy priorityMode = LoadStrategy.ORDER_FIRST;
    // index within fixedAds of the first level to load
    public int startLevel;
}
