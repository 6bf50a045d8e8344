// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.comm.constants;

public final class Constants {
    private Constants() {
    }

    public static final class PLUGIN {
        public static final int ASSET_PLUGIN_VERSION = 1;

        private PLUGIN() {
        }
    }
}
