/*
 * Loads GDT self-rendered feed ads in two steps. loadWith initialises the GDT SDK with the app id
 * and key, then reports ready. release starts the request with this object as listener. Results
 * arrive in onADLoaded or onNoAD, and both report to the dispatcher.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * GDT self-rendered feed loader: each loaded NativeUnifiedADData goes to the flow as a NativeAdWrapper2.
 */
public class TencentNativeAdapter extends BaseAdLoader3 implements NativeADUnifiedListener {

    public TencentNativeAdapter(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        GdtInitializer.init(context, request.unionAppId, request.unionAppKey);
        // Reports ready as soon as init returns.
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            // loadData(1) asks for a single ad. Anything thrown while creating or starting the
            // request becomes a load error.
            new NativeUnifiedAD(context, request.unionSlotId, this).loadData(1);
        } catch (Throwable e) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // A null or empty list is treated as a failed load, not as an empty success.
        if (ads == null || ads.isEmpty()) {
            callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        List adList = new ArrayList();
        for (NativeUnifiedADData data : ads) {
            adList.add(new NativeAdWrapper2(context, request, data));
        }
        callback.dispatchAds(adList);
    }

    @Override
    public void onNoAD(AdError error) {
        callback.dispatchError(error.getErrorCode(), error.getErrorMsg());
    }
}
