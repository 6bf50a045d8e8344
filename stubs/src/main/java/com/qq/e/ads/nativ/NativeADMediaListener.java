// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.nativ;

public interface NativeADMediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoCompleted();
}
