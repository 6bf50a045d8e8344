// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.multi;

public final class BuildConfig {
    public static final String VERSION_NAME = "stand-in";

    private BuildConfig() {
    }
}
