// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
