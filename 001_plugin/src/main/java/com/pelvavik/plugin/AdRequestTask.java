package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the back end (at RequestSender.baseUrl()) for self-served ads of one placement and hands the
 * parsed AdInfos to the callback on the main thread. The request is {"adx": {"posId", "appId",
 * "count", "type"}} and the answer {"code": 200, "data": [ad, ...]}; an ad's "strategy" object fills
 * its renderState. Each request is counted in the ADX store, where AdxAdLoader's caps read it.
 */
public class AdRequestTask {
    public final AdConfig config;
    public final AdLoadCallback3 callback;

    public AdRequestTask(AdConfig config, AdLoadCallback3 callback) {
        this.config = config;
        this.callback = callback;
    }

    public void start() {
        List ads = new ArrayList();
        String error = "\u65e0\u5e7f\u544a\u8fd4\u56de";
        try {
            recordRequest(config.extra);
            JSONObject query = new JSONObject();
            query.put("posId", config.extra);
            query.put("appId", config.slotId);
            query.put("count", config.adCount);
            query.put("type", config.type);
            JSONObject body = new JSONObject();
            body.put("adx", query);
            HttpRequest request = new HttpRequest(RequestSender.baseUrl(), "POST");
            String answer;
            try {
                request.header("Content-Type", "application/json");
                request.send(body.toString());
                int code = request.statusCode();
                answer = code == 200 ? request.body() : null;
            } finally {
                request.connection().disconnect();
            }
            JSONObject reply = TextUtils.isEmpty(answer) ? null : new JSONObject(answer);
            JSONArray data = reply != null && reply.optInt("code") == 200 ? reply.optJSONArray("data") : null;
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null) {
                    AdInfo ad = AdInfo.parse(item);
                    ad.renderState = StrategyConfig.parse(item.optJSONObject("strategy"));
                    ad.placementId = config.extra;
                    ads.add(ad);
                }
            }
        } catch (Throwable t) {
            error = String.valueOf(t);
        }
        final List result = ads;
        final String message = error;
        ActivityUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!result.isEmpty()) {
                    callback.onLoadSuccess(result);
                } else {
                    callback.onLoadError(10020, message);
                }
            }
        });
    }

    // Counts the request for the daily cap and the window, and stamps it for the minimum interval
    public final void recordRequest(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        AdFrequencyStore store = new AdFrequencyStore("_ly_sdk_ad_adx", 110);
        long now = System.currentTimeMillis() / 1000L;
        store.incrementDailyCount(store.getTodayDate(), "api_i_drl" + placementId);
        store.incrementDailyCount(store.getTodayDate(), "apiidhfc" + placementId);
        if (store.getLong("api_i_dhfi_lt" + placementId) == 0L) {
            store.prefs.edit().putLong("api_i_dhfi_lt" + placementId, now).apply();
        }
        store.prefs.edit().putLong("api_i_rin_lt" + placementId, now).apply();
    }
}
