// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.comm.managers.status;

import com.qq.e.comm.constants.Constants;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static int getBuildInPluginVersion() {
        return Constants.PLUGIN.ASSET_PLUGIN_VERSION;
    }
}
