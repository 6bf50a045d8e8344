/*
 * Adapts Baidu portrait video ads to the base loader. loadWith only initializes the Baidu SDK with
 * the union app id and key, then reports success right away. The actual ad request, sized to the
 * screen, happens in release.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

public class BaiduPortraitVideoAdLoader extends BaseAdLoader3 {
    public BaiduPortraitVideoAdLoader(@NonNull AdContext2 adSlotInfo, @NonNull AdLoadDispatcher dispatcher) {
        super(adSlotInfo, dispatcher);
    }

    @Override
    public void loadWith(AdCallback adCallback) {
        BaiduSdkInitializer.init2(this.context, this.request.unionAppId, this.request.unionAppKey);
        adCallback.onResult(Boolean.TRUE);
    }

    @Override
    public void release() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            RequestParameters build = new RequestParameters.Builder().setWidth(width).setHeight(height).downloadAppConfirmPolicy(1).build();
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(this.context, this.request.unionSlotId);
            baiduNativeManager.setAppSid(this.request.unionAppId);
            baiduNativeManager.loadPortraitVideoAd(build, new PortraitVideoLoadListener(this));
        } catch (Throwable th) {
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR;
            this.callback.dispatchError(error.code, error.message);
            int code = error.code;
            String message = error.message;
        }
    }
}
