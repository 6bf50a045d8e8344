/*
 * Delivers a token to the adapter's listener, but only when that listener implements
 * AdS2STokenListener.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.AdViewErrorListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

public class TokenDelivery implements Runnable {

    public final AdLoadListenerAdapter owner;
    public final String token;

    public TokenDelivery(AdLoadListenerAdapter adloadlisteneradapter, String s) {
        super();
        owner = adloadlisteneradapter;
        token = s;
    }

    @Override
    public void run() {
        AdListener adListener = owner.listener;
        // Listeners of any other type never receive the token, and an instanceof check on null is
        // false.
        if (adListener instanceof FusionAdNative.AdS2STokenListener) {
            ((FusionAdNative.AdS2STokenListener) adListener).onTokenReceived(token);
        }
    }
}
