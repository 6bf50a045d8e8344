/*
 * Pairs an ExpressInteractionAd with the ResultCallback to notify for it; neither reference can be
 * reassigned.
 */
package com.pelvavik.plugin;

public class LoaderListenerPair {
    public final ExpressInteractionAd loader;
    public final ResultCallback listener;

    public LoaderListenerPair(ExpressInteractionAd loader, ResultCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }
}
