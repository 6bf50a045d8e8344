package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.BiddingListener;

/**
 * Handed to the Baidu ad with a bidding loss report; the SDK asks nothing of it.
 */
public class BidFailListener implements BiddingListener {
}
