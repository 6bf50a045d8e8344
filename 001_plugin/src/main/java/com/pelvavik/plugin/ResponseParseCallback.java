package com.pelvavik.plugin;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Answer of the GDT server-to-server bid request: the token it carries goes into the slot's bid
 * info, then the slot is loaded as usual. Without a token the loaders report a load error.
 */
public class ResponseParseCallback implements JsonCallback {
    public final GdtAdapter adapter;
    public final AdContext2 slotInfo;
    public final AdLoadDispatcher dispatcher;

    public ResponseParseCallback(GdtAdapter adapter, AdContext2 slotInfo, AdLoadDispatcher dispatcher) {
        this.adapter = adapter;
        this.slotInfo = slotInfo;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(Object result) {
        try {
            JSONObject json = result instanceof JSONObject ? (JSONObject) result : new JSONObject(String.valueOf(result));
            String token = json.optString(BidKeys.KEY_TOKEN);
            if (!TextUtils.isEmpty(token)) {
                BidInfo bidInfo = slotInfo.adLoader != null ? slotInfo.adLoader : new BidInfo();
                bidInfo.bidToken = token;
                slotInfo.adLoader = bidInfo;
            }
        } catch (Throwable ignored) {
        }
        adapter.dispatchAdapter(slotInfo, dispatcher);
    }
}
