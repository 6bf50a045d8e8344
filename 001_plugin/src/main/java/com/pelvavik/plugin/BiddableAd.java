package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.util.Map;

/**
 * An ad a network returned, as the waterfall, the pool and the host-facing proxies see it.
 * getPrice2 is the price, getAdType the price after the position's ratio. release is the second
 * step of show (the network's own show or render).
 */
public interface BiddableAd {
    void destroy();

    void release();

    View getAdView();

    void resume();

    void showAd(Activity activity, ViewGroup viewGroup);

    int getPrice2();

    AdContext2 getAdInfo();

    long getLoadTime();

    String getPlacementId();

    String getSourceName();

    int getUnionType();

    boolean isValid();

    void reportBiddingFail(Map map);

    void reportBiddingSuccess(Map map);

    int getAdType();

    void setAdListener(AdListener adListener);

    int getEcpm();

    int getInteractionType();
}
