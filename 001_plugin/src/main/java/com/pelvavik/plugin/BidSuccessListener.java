package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.BiddingListener;

/**
 * Handed to the Baidu ad with a bidding win report; the SDK asks nothing of it.
 */
public class BidSuccessListener implements BiddingListener {
}
