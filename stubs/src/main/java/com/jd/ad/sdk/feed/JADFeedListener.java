// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.feed;

import com.jd.ad.sdk.JADAd;

public interface JADFeedListener extends JADAd.Listener {
}
