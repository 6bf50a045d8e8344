// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads;


import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdNetwork;

/** An ad of one position id: filled when the id is set, priced from it, valid for 30 minutes after the load. */
public abstract class LiteAbstractAD implements IBidding {
    protected final String posId;
    protected final String token;
    private long loadTime;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    /** Loads on the main thread: onLoaded on a fill, onNoAD otherwise. */
    protected void fetch(final Runnable onLoaded, final NoAd onNoAd) {
        AdNetwork.log("gdt", posId + " load");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!AdNetwork.fills(posId)) {
                    onNoAd.onNoAD(new AdError(AdNetwork.NO_FILL, "no ad for position"));
                    return;
                }
                loadTime = System.currentTimeMillis();
                onLoaded.run();
            }
        });
    }

    protected interface NoAd {
        void onNoAD(AdError error);
    }

    public int getECPM() {
        return loadTime == 0 ? -1 : AdNetwork.price(posId);
    }

    public boolean isValid() {
        return loadTime > 0 && System.currentTimeMillis() - loadTime < 1800000L;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("request_id", posId + "-" + loadTime);
        return info;
    }

    public String getApkInfoUrl() {
        return "";
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, true, map);
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, false, map);
    }

    protected void log(String event) {
        AdNetwork.log("gdt", posId + " " + event);
    }

}
