/*
 * Wraps another IFusionAdSdk and forwards loader creation and initialization to it when one is
 * set. The marker argument to the constructor is not stored.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.sdk.ads.interfaces.IFusionAdSdk;
import com.pelvavik.sdk.ads.interfaces.ILoader;
import com.pelvavik.sdk.ads.interfaces.ValueSet;

public class FusionAdSdkWrapper implements IFusionAdSdk {
    public IFusionAdSdk delegate;

    public FusionAdSdkWrapper(IFusionAdSdk delegate, PluginMarker3 marker) {
        this.delegate = delegate;
    }

    @Override
    public ILoader createLoader(Context context) {
        ILoader loader = null;
        // With no delegate, createLoader returns null and init does nothing, so callers must
        // handle a null loader.
        if (delegate != null) {
            loader = delegate.createLoader(context);
        }
        return loader;
    }

    @Override
    public void init(Context context, ValueSet config) {
        if (delegate != null) {
            delegate.init(context, config);
        }
    }
}
