// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import standin.ads.AdNetwork;

public final class GDTAdSdk {
    private static String appId;
    private static boolean started;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static class GDTAdManager {
        /**
         * The ids here are built from the app id and position id, not real SDK tokens, and are
         * null before a start.
         */
        public String getBuyerId(Map<String, Object> params) {
            return started ? "buyer-" + appId : null;
        }

        public String getSDKInfo(String posId) {
            return started ? "sdk-" + appId + "-" + posId : null;
        }
    }

    public static void init(Context context, String id) {
        initWithoutStart(context, id);
        started = appId != null;
    }

    public static void initWithoutStart(Context context, String id) {
        AdNetwork.log("gdt", "init " + id);
        appId = TextUtils.isEmpty(id) ? null : id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null) {
            AdNetwork.log("gdt", "start fail");
            listener.onStartFailed(new IllegalStateException("app id is empty"));
            return;
        }
        started = true;
        AdNetwork.log("gdt", "start");
        listener.onStartSuccess();
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
