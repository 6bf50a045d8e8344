package com.pelvavik.plugin;

/**
 * Bid of an ad from a bidding network: token, id and the win and loss notices to send back.
 */
public class BidInfo {
    public String bidToken;
    public String bidId;
    public String winNotice;
    public String lossNotice;
}
