/*
 * Turns a yes/no result into a load: on success it builds a loader, stores it on the owning
 * BaseAdLoader and starts it, then reports true onward; on failure it only reports false to the
 * next callback, if any.
 */
package com.pelvavik.plugin;

public class ConditionalCallback implements AdLoadCallback2 {
    public final AdNetworkLoader loader;
    public final BaseAdLoader owner;
    public final AdLoadCallback2 nextCallback;

    public ConditionalCallback(BaseAdLoader BaseAdLoader2, AdNetworkLoader AdNetworkLoader2, AdLoadCallback2 callback) {
        this.owner = BaseAdLoader2;
        this.loader = AdNetworkLoader2;
        this.nextCallback = callback;
    }

    @Override
    public void onCallback(boolean success) {
        if(success){
            // The loader is stored on the owner before startLoad runs, and nextCallback is both
            // passed to startLoad and called here right after.
            this.owner.loader = this.loader.build();
            this.owner.startLoad(this.owner.loader, this.nextCallback);
            AdLoadCallback2 callback = this.nextCallback;
            if (callback != null) {
                callback.onCallback(true);
            }
            return;
        }
        AdLoadCallback2 callback2 = this.nextCallback;
        if (callback2 != null) {
            callback2.onCallback(false);
        }
    }

    }
