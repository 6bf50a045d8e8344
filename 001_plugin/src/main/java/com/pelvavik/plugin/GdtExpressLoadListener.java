/*
 * One listener serves a whole GDT express load. onADLoaded builds a wrapper per view, records it
 * in a view-to-wrapper map and dispatches the list through the banner adapter's callback, while
 * onNoAD or an empty result dispatches an error instead. Later exposure, click, close and render
 * callbacks look the view up in that map and forward to its wrapper.
 */
package com.pelvavik.plugin;

import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps each loaded GDT express view for the loader's callback and passes each view's later
 * events to its wrapper.
 */
public class GdtExpressLoadListener implements NativeExpressADListener {
    public final BannerAdapter owner;
    /**
     * Keyed by the SDK's view objects; entries are only added, on load.
     */
    public final Map<NativeExpressADView, ExpressAdCallback> wrappers = new HashMap<NativeExpressADView, ExpressAdCallback>();

    public GdtExpressLoadListener(BannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // A null or empty list counts as a failed load, so the callback never receives an empty ad
        // list.
        if (views == null || views.isEmpty()) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        for (NativeExpressADView view : views) {
            NativeExpressAdWrapper wrapper = new NativeExpressAdWrapper(owner.context, owner.request, view);
            // Mapped before dispatching, so events for a view that arrive after the ads are handed
            // on already find their wrapper.
            wrappers.put(view, wrapper);
            ads.add(wrapper);
        }
        owner.callback.dispatchAds(ads);
    }

    @Override
    public void onNoAD(AdError error) {
        // A null error still ends the load, with the adapter's generic load-fail code.
        if (error != null) {
            owner.callback.dispatchError(error.getErrorCode(), error.getErrorMsg());
        } else {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        // A view not recorded by this listener's load is ignored; the same check guards each
        // forwarding method below.
        ExpressAdCallback wrapper = wrappers.get(view);
        if (wrapper != null) wrapper.onADExposure(view);
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        ExpressAdCallback wrapper = wrappers.get(view);
        if (wrapper != null) wrapper.onADClicked(view);
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        ExpressAdCallback wrapper = wrappers.get(view);
        if (wrapper != null) wrapper.onADClosed(view);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        ExpressAdCallback wrapper = wrappers.get(view);
        if (wrapper != null) wrapper.onRenderSuccess(view);
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        ExpressAdCallback wrapper = wrappers.get(view);
        if (wrapper != null) wrapper.onRenderFail(view);
    }
}
