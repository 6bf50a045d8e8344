package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one climb level, with the bidding and floor items on the first level.
 */
public class ResultBundle {
    public List<AdItem> items = new ArrayList();
    public final List<AdItem> biddingItems = new ArrayList();
    public final List<AdItem> floorItems = new ArrayList();
    public AdConfigData config;
    public int maxLevel;
    public boolean reachedLimit;
}
