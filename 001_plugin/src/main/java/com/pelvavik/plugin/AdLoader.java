/*
 * Starts one ad load per loader and detaches it on destroy. loadAd resolves the numeric format and
 * builds an AdRequest. It then reports a ctrl_create event and, when context, ad code and format
 * are all present, runs an AdLoadTask on the SDK executor. destroy drops the context and detaches
 * the listener from the fill controller cached for the last request, so destroy only affects the
 * cache after loadAd has run.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.sdk.ads.config.AdCode;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.ILoader;
import com.pelvavik.sdk.ads.interfaces.ValueSet;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class AdLoader implements ILoader {
    public AdRequest request;
    /**
     * Held weakly so the loader does not keep the caller's Context alive; once destroy sets it to
     * null, loadAd reports a failure.
     */
    public WeakReference contextRef;

    public AdLoader(Context context) {
        this.contextRef = new WeakReference(context);
    }

    public void destroy() {
        this.contextRef = null;
        FillControllerCache controllerCache = GlobalCache.cache;
        AdRequest adRequest = this.request;
        controllerCache.getClass();
        // Without a prior loadAd there is nothing to detach, but the destroy event is still
        // reported with a null request.
        if (adRequest != null) {
            controllerCache.writeLock.lock();
            try {
                Map map = (Map) controllerCache.slotMap.get(controllerCache.buildKey(adRequest));
                if (map != null) {
                    // The controller is looked up first by the slot key from buildKey, then by the
                    // session's lastTime.
                    AdFillController adFillController = (AdFillController) map.get(adRequest.session.lastTime);
                    if (adFillController != null) {
                        AdCode adCode = adRequest.adCode;
                        adCode.getCodeId();
                        Long l = adRequest.session.lastTime;
                        if (adFillController.adListener != null) {
                            adFillController.adListener = null;
                        }
                    }
                }
            } catch (Exception unused) {
            } finally {
                controllerCache.writeLock.unlock();
            }
        }
        HashMap hashMap = new HashMap();
        hashMap.put("subEventName", "destroy");
        EventReporter2.reportWithContext("ctrl_create", hashMap, null, this.request);
    }

    @Override // com.pelvavik.sdk.ads.interfaces.ILoader
    public void loadAd(int i, ValueSet valueSet) {
        AdFormat adFormat;
        AdFormat[] values = AdFormat.values();
        int i2 = 0;
        // Scans the first ten AdFormat values for a matching code; if none matches, the format is
        // TYPE_UNKNOWN.
        while (true) {
            if (i2 >= 10) {
                adFormat = AdFormat.TYPE_UNKNOWN;
                break;
            } else {
                adFormat = values[i2];
                if (adFormat.code == i) {
                    break;
                } else {
                    i2++;
                }
            }
        }
        try {
            // ValueSet keys 2 and 3 carry the AdCode and the AdListener; a wrong type throws
            // ClassCastException, which the outer catch swallows.
            AdCode adCode = (AdCode) valueSet.objectValue(2);
            AdListener adListener = (AdListener) valueSet.objectValue(3);
            Context context = this.contextRef == null ? null : (Context) this.contextRef.get();
            // The request is built even on failure so the failure event can carry it.
            this.request = new AdRequest(context, adFormat, adCode);
            if (this.contextRef != null && adCode != null && adFormat != AdFormat.TYPE_UNKNOWN) {
                HashMap hashMap = new HashMap();
                hashMap.put("subEventName", "success");
                EventReporter2.reportWithContext("ctrl_create", hashMap, null, this.request);
                Executor executor = ExecutorProvider.getExecutor();
                AdLoadTask adLoadTask = new AdLoadTask(this, adListener);
                ExecutorWrapper executorWrapper = (ExecutorWrapper) executor;
                Executor delegate = executorWrapper.executor;
                // Without a delegate executor the task is not run and nothing is reported.
                if (delegate != null) {
                    delegate.execute(new ExecutorTask(executorWrapper, adLoadTask));
                }
            } else {
                // In the failure report each boolean is true when that input was missing; for
                // example, adForm is true when the code matched no format.
                EventReporter2.reportWithContext("ctrl_create",
                        new EventParamsBuilder("fail").put("context", Boolean.valueOf(this.contextRef == null))
                        .put("adCode", Boolean.valueOf(adCode == null)).put("adForm", Boolean.valueOf(adFormat == AdFormat.TYPE_UNKNOWN)).params,
                        null, this.request);
            }
        } catch (Exception unused) {
        }
    }
}
