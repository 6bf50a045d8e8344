/*
 * Base for ad loaders: the constructor stores the slot's context, the slot and the dispatcher,
 * then starts loading at once by passing loadWith a CallbackAdapter over this loader.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class BaseAdLoader3 {
    public Context context;
    @NonNull
    public AdContext2 request;
    @NonNull
    public AdLoadDispatcher callback;

    public abstract void loadWith(AdCallback adCallback);

    public abstract void release();


    public BaseAdLoader3(@NonNull AdContext2 adSlotInfo, @NonNull AdLoadDispatcher loadDispatcher) {
        this.context = adSlotInfo.getContext();
        this.request = adSlotInfo;
        this.callback = loadDispatcher;
        // Runs before any subclass field initializer or constructor body, so loadWith sees only
        // the fields set here.
        load();
    }

    public final void load() {
        loadWith(new CallbackAdapter(this));
    }
}
