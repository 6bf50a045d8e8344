package com.pelvavik.plugin;

/**
 * Hands a newly made client id to the device manager, as a cached id is handed.
 */
public class IdCallback {
    public final Wrapper callback;

    public IdCallback(Wrapper callback) {
        this.callback = callback;
    }

    public void onIdReady(String id) {
        ClientIdState.id = id;
        DeviceInfoReporter holder = callback.delegate.initHolder;
        holder.clientId = id;
        holder.deviceInfo.clientId = id;
        holder.putValue(ParamKey.CLIENT_ID, id);
    }
}
