/*
 * Sends tracking requests for a set of event keys. For each non-empty key in urls, it looks up the
 * TrackingEvent in the owner's tag map and sends a GET to every URL in that event's list, using
 * the app signature as user agent. Automatic redirects are off on the first request, and a 302
 * answer is followed by hand one hop to its Location. Failures are swallowed per URL, so one bad
 * URL does not stop the rest, and the current connection is disconnected after each attempt.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RedirectPrefetcher implements Runnable {
    public final AdEventTracker owner;
    public final String[] urls;

    public RedirectPrefetcher(AdEventTracker tracker, String[] urlArray) {
        this.owner = tracker;
        this.urls = urlArray;
    }

    @Override
    public void run() {
        // Nothing is sent when the map is missing or empty.
        Map reports = this.owner.adData.tagMap;
        if (reports != null && !reports.isEmpty()) {
            String[] urlArr = this.urls;

            for (int urlIndex = 0; urlIndex < urlArr.length; ++urlIndex) {
                String url = urlArr[urlIndex];
                if (!TextUtils.isEmpty(url)) {
                    // Entries in urls are keys into tagMap, not the request URLs themselves. A key
                    // with no event is skipped.
                    TrackingEvent ping = (TrackingEvent) reports.get(url);
                    if (ping != null) {
                        List pingList = ping.urlList;
                        if (pingList != null && !pingList.isEmpty()) {
                            List urls = ping.urlList;
                            if (urls != null) {
                                Iterator iterator = urls.iterator();

                                while (iterator.hasNext()) {
                                    String urlItem = (String) iterator.next();
                                    HttpRequest request = null;

                                    try {
                                        HttpRequest setup = HttpRequest.get(urlItem).configure();
                                        HttpRequest req = setup.build();
                                        // Automatic redirects are disabled so a 302 can be seen
                                        // and its Location requested explicitly with the same user
                                        // agent.
                                        req.connection().setInstanceFollowRedirects(false);
                                        request = req.withUserAgent(DeviceInfo.appSignature);
                                        int code = request.statusCode();
                                        // Only a 302 leads to a second request; any other status
                                        // ends with the first response.
                                        if (code != 200 && code == 302) {
                                            String location = request.connection().getHeaderField("Location");
                                            if (!TextUtils.isEmpty(location)) {
                                                // The first connection is closed before the second
                                                // one is made. request is then replaced, so the
                                                // finally block closes the second.
                                                request.connection().disconnect();
                                                HttpRequest setup2 = HttpRequest.get((CharSequence) location).configure();
                                                HttpRequest finalReq = setup2.build();
                                                HttpRequest finalRequest = finalReq.withUserAgent(DeviceInfo.appSignature);

                                                request = finalRequest;
                                                // The second response is read without checking its
                                                // status.
                                                finalRequest.statusCode();
                                            }
                                        }
                                    } catch (Throwable ignore) {
                                    } finally {
                                        // request is still null when building the first request
                                        // throws, so nothing is disconnected in that case.
                                        if (request != null) {
                                            request.connection().disconnect();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
