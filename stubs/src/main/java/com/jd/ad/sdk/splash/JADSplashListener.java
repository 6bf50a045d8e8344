// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.splash;

import com.jd.ad.sdk.JADAd;

public interface JADSplashListener extends JADAd.Listener {
}
